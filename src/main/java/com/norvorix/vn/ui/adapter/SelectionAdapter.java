/*
 * Shows query results, one row per SelectionEntity, with its code, occurrence count and
 * percentage. A code or percentage that ZDataTool.isNullString reports is shown as an empty
 * string.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SelectionEntity;
import com.norvorix.vn.util.ZDataTool;

import java.util.List;

/**
 * 交流-查询-结果
 */
public class SelectionAdapter extends BaseQuickAdapter<SelectionEntity, BaseViewHolder> {
    public SelectionAdapter(List<SelectionEntity> data) {
        super(R.layout.adapter_selection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionEntity item) {
        TextView tvNumber = helper.getView(R.id.tv_number);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        tvNumber.setText(ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());
        tvPercent.setText(ZDataTool.isNullString(item.getPercent()) ? "" : item.getPercent());
        // The int count is turned into a String first, because TextView.setText(int) would treat
        // the number as a string resource id.
        tvCount.setText(String.valueOf(item.getCount()));
    }
}
