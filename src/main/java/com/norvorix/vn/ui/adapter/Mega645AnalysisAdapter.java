/*
 * Shows one row per number with an alternating background, its count text and a percentage bar
 * whose width grows with the item's percent. The bar is tvPercent itself: convert resizes its
 * existing LinearLayout params in place, between a fixed minimum and the screen space left over.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Mega645AnalysisAdapter extends BaseQuickAdapter<Mega645AnalysisEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Format string from R.string.x_count1, filled with the item's count.
     */
    private String xCountFormat;
    private final int mMinWidth = ZUiUtils.getDimens(R.dimen.dp_50);
    /**
     * Computed at construction from the screen width, minus dp_130 and minus the minimum width; it
     * is the extra width a full bar adds.
     */
    private final int mMaxWidth = ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_130) - mMinWidth;

    public Mega645AnalysisAdapter(Context context, List<Mega645AnalysisEntity.LotteryInfoBean> list) {
        super(R.layout.adapter_mega645_analysis, list);
        xCountFormat = ZUiUtils.getString(context, R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mega645AnalysisEntity.LotteryInfoBean item) {
        setBackground(helper);
        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());

        int count = item.getCount();

        helper.setText(R.id.tv_count, String.format(xCountFormat, item.getCount()));
        TextView tvPercent = helper.getView(R.id.tv_percent);
        if (count > 0) {
            tvPercent.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so rows stay aligned when the
            // count is 0.
            tvPercent.setVisibility(View.INVISIBLE);
        }
        double percent = item.getPercent();
        // The bar is full at 10 percent and above. Example: percent 4.5 gives rate 0.45 and width
        // mMinWidth + (int)(mMaxWidth * 0.45); percent 12 is capped to rate 1, giving mMinWidth +
        // mMaxWidth.
        double rate = percent / 10;
        if (rate > 1) {
            rate = 1;
        }
        int containerWidth = (int) (mMaxWidth * rate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPercent.getLayoutParams();
        layoutParams.width = mMinWidth + containerWidth;
        // The double is concatenated as-is, so 4.5 shows "4.5%" and 5 shows "5.0%".
        tvPercent.setText(percent + "%");
    }

    private void setBackground(BaseViewHolder helper) {
        LinearLayout container = helper.getView(R.id.ll_item);
        // Odd positions use R.color.color_ffffff and even positions use R.color.color_f4f7fa.
        if (helper.getAdapterPosition() % 2 != 0) {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
        }
    }

}
