/*
 * Lists past draws, one row per ListBean, showing the issue number, the draw date and the drawn
 * numbers. The comma-separated draw code is split: every value but the last becomes a red TextView
 * created in code and added to ll_draw_code, and the last value goes into tv_spec.
 */
package com.norvorix.vn.ui.adapter;

import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class PowerAllPeriodsAdapter extends BaseQuickAdapter<PowerAllPeriodsEntity.ListBean, BaseViewHolder> {
    /**
     * Right margin in pixels placed after each number view, read once from a dimension resource.
     */
    private int mPadding;

    public PowerAllPeriodsAdapter(List<PowerAllPeriodsEntity.ListBean> data) {
        super(R.layout.adapter_power_periods, data);
        mPadding = ZUiUtils.getDimens(R.dimen.dp_15);
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerAllPeriodsEntity.ListBean item) {
        TextView tvSpec = helper.getView(R.id.tv_spec);
        // Prefixes the issue with "#", so issue 123 shows as "#123".
        helper.setText(R.id.tv_issue, String.format("#%s", item.getPreDrawIssue()));
        helper.setText(R.id.tv_date, (ZDataTool.isNullString(item.getPreDrawDate()) ? "" : item.getPreDrawDate()));

        LinearLayout llDrawCode = helper.getView(R.id.ll_draw_code);
        String preDrawCode = item.getPreDrawCode();
        // With no draw code, the special field and old number views left in
        // ll_draw_code from a recycled row are cleared.
        if (!ZDataTool.isNullString(preDrawCode)) {
            // For "1,2,3,4,5,6,7" this yields seven strings: six number views and "7" as the
            // special value.
            String[] code = preDrawCode.split(",");
            if (llDrawCode.getChildCount() > 0)
                llDrawCode.removeAllViews();
            // the last number is the special one, shown separately
            int size = code.length - 1;
            for (int i = 0; i < size; i++) {
                String c = code[i];
                TextView tv = new TextView(llDrawCode.getContext());
                // Each number is sized to its text, with the same fixed text size and color,
                // spaced by mPadding.
                RecyclerView.LayoutParams rp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                rp.rightMargin = mPadding;
                tv.setTextColor(ZUiUtils.getColor(mContext, R.color.color_main));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setLayoutParams(rp);
                tv.setText(c);
                llDrawCode.addView(tv);
            }
            // When the code holds a single value, size is 0, so no number views are added and that
            // value alone fills tv_spec.
            String special = code[size];
            tvSpec.setText((!ZDataTool.isNullString(special) ? special : ""));
        } else {
            llDrawCode.removeAllViews();
            tvSpec.setText("");
        }
    }
}
