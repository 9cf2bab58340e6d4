/*
 * Binds each row's name, result, award count and money text; name, count and money show an empty
 * string when ZDataTool.isNullString reports them empty.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645BottomEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class Mega645BottomAdapter extends BaseQuickAdapter<Mega645BottomEntity, BaseViewHolder> {

    public Mega645BottomAdapter(List<Mega645BottomEntity> list) {
        super(R.layout.adapter_mega_645_bottom, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mega645BottomEntity item) {
        helper.setText(R.id.tv_name, ZDataTool.isNullString(item.getName()) ? "" : item.getName());
        // The result is passed as-is, without the empty check applied to the other three fields.
        helper.setText(R.id.tv_result, item.getResult());
        helper.setText(R.id.tv_count, ZDataTool.isNullString(item.getAwardCount()) ? "" : item.getAwardCount());
        helper.setText(R.id.tv_money, ZDataTool.isNullString(item.getMoney()) ? "" : item.getMoney());
    }
}
