/*
 * Lists past draws, with each row showing the issue prefixed by "#", the draw date, and the
 * comma-separated draw code split into one TextView per number. Each bind clears the code
 * container before adding views, so a recycled row shows only the current item's numbers.
 */
package com.norvorix.vn.ui.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Mega645AllPeriodsAdapter extends BaseQuickAdapter<Mega645AllPeriodsEntity.ListBean, BaseViewHolder> {


    /**
     * Right margin after each number, read once from R.dimen.dp_15.
     */
    private int mPadding;

    public Mega645AllPeriodsAdapter(List<Mega645AllPeriodsEntity.ListBean> list) {
        super(R.layout.adapter_mega_645_periods, list);
        mPadding = ZUiUtils.getDimens(R.dimen.dp_15);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mega645AllPeriodsEntity.ListBean item) {
        helper.setText(R.id.tv_issue, String.format("#%s", item.getPreDrawIssue()));
        helper.setText(R.id.tv_date, ZDataTool.isNullString(item.getPreDrawDate()) ? "" : item.getPreDrawDate());
        LinearLayout llContainer = helper.getView(R.id.ll_draw_code);
        String preDrawCode = item.getPreDrawCode();
        // Clear old balls from a recycled holder before returning early.
        if (ZDataTool.isNullString(preDrawCode)) {
            llContainer.removeAllViews();
            return;
        }
        // "05,12,33" gives three TextViews. split does not trim, so "05, 12" shows " 12" with its
        // leading space, and a trailing comma adds no empty entry.
        String[] preDrawCodeArr = preDrawCode.split(",");
        if (llContainer.getChildCount() > 0) {
            llContainer.removeAllViews();
        }

        for (String s : preDrawCodeArr) {
            TextView textView = new TextView(llContainer.getContext());

            // WRAP_CONTENT lets each number take its own text width, and the right margin spaces
            // the numbers apart.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = mPadding;
            textView.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(layoutParams);
            textView.setText(s);
            llContainer.addView(textView);
        }

    }
}
