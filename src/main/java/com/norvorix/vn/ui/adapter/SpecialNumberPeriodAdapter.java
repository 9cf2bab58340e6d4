/*
 * Inflates adapter_special_number_period for each SpecialNumberPeriodEntity. convert sets no
 * views, so every row shows the layout as inflated.
 */
package com.norvorix.vn.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SpecialNumberPeriodEntity;

import java.util.List;

/**
 * 号码对比-按期数对比
 * 选择日期模块
 */
public class SpecialNumberPeriodAdapter extends BaseQuickAdapter<SpecialNumberPeriodEntity, BaseViewHolder> {

    public SpecialNumberPeriodAdapter(List<SpecialNumberPeriodEntity> data) {
        super(R.layout.adapter_special_number_period, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialNumberPeriodEntity item) {
    }
}
