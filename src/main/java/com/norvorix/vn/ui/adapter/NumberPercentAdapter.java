/*
 * Supplies rows inflated from adapter_number_percent for a list of NumberPercentEntity; convert
 * sets no views, so each row shows only the layout's own static content.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.NumberPercentEntity;

import java.util.List;

public class NumberPercentAdapter extends BaseQuickAdapter<NumberPercentEntity, BaseViewHolder> {

    public NumberPercentAdapter(List<NumberPercentEntity> data) {
        super(R.layout.adapter_number_percent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberPercentEntity item) {

    }
}
