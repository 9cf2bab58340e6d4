/*
 * Renders a row of tab labels. The tab at index mSelect gets the shape_e63939_r11 background and
 * R.color.color_text_white text, and every other tab gets the outlined shape and
 * R.color.color_999999 text. select() stores the new index and rebinds every row, so both the old
 * and new tabs redraw.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AnalysisTopEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Mega645AnalysisTopAdapter extends BaseQuickAdapter<Mega645AnalysisTopEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any call to select.
     */
    private int mSelect = 0;

    public Mega645AnalysisTopAdapter(List<Mega645AnalysisTopEntity> list) {
        super(R.layout.adapter_mega_645_analysis_top, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mega645AnalysisTopEntity item) {
        TextView tvText = helper.getView(R.id.tv_text);
        if (helper.getAdapterPosition() == mSelect) {
            tvText.setBackgroundResource(R.drawable.shape_e63939_r11);
            tvText.setTextColor(ZUiUtils.getColor(mContext, R.color.color_text_white));
        } else {
            tvText.setBackgroundResource(R.drawable.shape_ffffff_srkdbdbdb_r11);
            tvText.setTextColor(ZUiUtils.getColor(mContext, R.color.color_999999));
        }
        tvText.setText(ZDataTool.isNullString(item.getName()) ? "" : item.getName());
    }

    public void select(int select) {
        this.mSelect = select;
        // A full refresh is used because the previously highlighted row must also be redrawn in
        // its unselected style.
        notifyDataSetChanged();
    }

}
