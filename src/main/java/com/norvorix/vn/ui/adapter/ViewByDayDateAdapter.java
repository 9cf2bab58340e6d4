/*
 * Shows a row of dates. The date at mSelect gets the shape_cc0000_r12 background and white text,
 * and the others get no background and color_666666 text. setSelect moves the highlight and
 * rebinds every row, so the selection only changes when a caller passes the new position.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.ViewByDayDateEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class ViewByDayDateAdapter extends BaseQuickAdapter<ViewByDayDateEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first date is highlighted until setSelect is called.
     */
    private int mSelect = 0;

    public ViewByDayDateAdapter(List<ViewByDayDateEntity> list) {
        super(R.layout.adapter_view_by_day_date, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewByDayDateEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        // Selection follows the adapter position, not the date, so changing the list without
        // calling setSelect highlights whatever now sits at that index.
        int position = helper.getAdapterPosition();
        if (position == mSelect) {
            tvName.setBackgroundResource(R.drawable.shape_cc0000_r12);
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            // Clearing the background with 0 removes a highlight that a recycled view may still
            // carry from another position.
            tvName.setBackgroundResource(0);
            tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_666666));
        }
        String date = item.getDate();
        tvName.setText(ZDataTool.isNullString(date) ? "" : date);
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
}
