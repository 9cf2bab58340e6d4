/*
 * Binds Max4D prize rows with the award name, the winning result and the number of people, showing
 * an empty string for any missing field.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max4dBottomEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

public class Max4dBottomAdapter extends BaseQuickAdapter<Max4dBottomEntity, BaseViewHolder> {
    public Max4dBottomAdapter(List<Max4dBottomEntity> data) {
        super(R.layout.adapter_max_4d_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max4dBottomEntity item) {
        helper.setText(R.id.tv_award, ZDataTool.isNullString(item.getAwardName()) ? "" : item.getAwardName());
        // Every comma in the result becomes a tab, so "1234,5678" shows as 1234 and 5678 separated
        // by a tab; replaceAll takes a regex, but a comma matches only itself.
        helper.setText(R.id.tv_result, ZDataTool.isNullString(item.getResult()) ? "" :
                item.getResult().replaceAll(",", "\t"));
        helper.setText(R.id.tv_count, ZDataTool.isNullString(item.getPeopleCount()) ? "" : item.getPeopleCount());
    }
}
