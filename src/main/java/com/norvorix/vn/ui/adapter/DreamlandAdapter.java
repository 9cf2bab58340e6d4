/*
 * Binds each dream entity to a row that shows its name and number. Either value is replaced with
 * an empty string when the data tool judges it null or empty, so a recycled row never keeps stale
 * text.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DreamlandEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * <pre>
 *     desc   :梦之旅 - 数字迷
 * </pre>
 */
public class DreamlandAdapter extends BaseQuickAdapter<DreamlandEntity, BaseViewHolder> {

    public DreamlandAdapter(List<DreamlandEntity> datas) {
        super(R.layout.adapter_dreamland, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DreamlandEntity item) {
        String name = item.getName();
        helper.setText(R.id.tv_name, ZDataTool.isNullString(name) ? "" : item.getName());
        String number = item.getNumber();
        helper.setText(R.id.tv_number, ZDataTool.isNullString(number) ? "" : item.getNumber());
    }

}
