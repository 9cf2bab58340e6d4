/*
 * Shows each string in one text view. The text color is reset on every bind so a recycled view
 * does not keep a color set earlier, and flagged strings become empty text.
 */
package com.norvorix.vn.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class TodayDrawBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TodayDrawBottomAdapter(List<String> list) {
        super(R.layout.adapter_today_draw_bottom, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setTextColor(ZUiUtils.getColor(mContext, R.color.color_333333));
        tvName.setText(ZDataTool.isNullString(item) ? "" : item);
    }
}
