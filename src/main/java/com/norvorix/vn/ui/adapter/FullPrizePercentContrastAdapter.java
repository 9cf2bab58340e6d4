/*
 * Binds FullPrizePercentEntity rows into adapter_full_prize_percent_contrast, where each row
 * compares two values side by side: two formatted counts and two percentage bars. Each bar is
 * sized the same way from a shared minimum width and a maximum derived from the screen width, so
 * both bars in a row and across rows use the same scale. convert stripes the row through
 * setBackground first and then fills both halves.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class FullPrizePercentContrastAdapter extends BaseQuickAdapter<FullPrizePercentEntity, BaseViewHolder> {
    /**
     * Minimum bar width, added to both bars so their labels always fit.
     */
    private final int mMinWidth = ZUiUtils.getDimens(R.dimen.dp_50);
    /**
     * Space a bar can grow into: screen width minus 130dp minus the minimum.
     */
    private final int mMaxWidth = ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_130) - mMinWidth;
    /**
     * Count template with one placeholder, used for both counts.
     */
    private String xCountFormat;

    public FullPrizePercentContrastAdapter(Context mContext, List<FullPrizePercentEntity> datas) {
        super(R.layout.adapter_full_prize_percent_contrast, datas);
        xCountFormat = ZUiUtils.getString(mContext,R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullPrizePercentEntity item) {
        setBackground(helper);
        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());
        int count = item.getCount();
        int count2 = item.getCount2();
        helper.setText(R.id.tv_count,String.format(xCountFormat,count));
        helper.setText(R.id.tv_count2,String.format(xCountFormat,count2));
        TextView tv_percent = helper.getView(R.id.tv_percent);
        // Each bar is hidden independently when its own count is zero or less. INVISIBLE keeps the
        // space, so the other bar stays in place.
        if (count>0){
            tv_percent.setVisibility(View.VISIBLE);
        }else {
            tv_percent.setVisibility(View.INVISIBLE);
        }
        TextView tv_percent2 = helper.getView(R.id.tv_percent2);
        if (count2>0){
            tv_percent2.setVisibility(View.VISIBLE);
        }else {
            tv_percent2.setVisibility(View.INVISIBLE);
        }
        double percent = item.getPercent();
        double percent2 = item.getPercent2();
        // Both percents use the same scale, where 10% or more means full width. For example, 3%
        // gives 0.3 and 12% is capped to 1.
        double per1 = percent / 10;
        double per2 = percent2 / 10;
        if (per1 > 1){
            per1 = 1;
        }
        if (per2 > 1){
            per2 = 1;
        }
        // Using one maximum for both bars keeps their lengths comparable. For example, with maxW
        // 500 and factors 0.3 and 1, the bars get 150 and 500 pixels plus the minimum each.
        int maxW = mMaxWidth;
        int w1 = (int) (maxW * per1) + mMinWidth;
        int w2 = (int) (maxW * per2) + mMinWidth;
        // Both casts require the two percent views to be children of LinearLayouts in this layout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tv_percent.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv_percent2.getLayoutParams();
        layoutParams1.width = w1;
        layoutParams2.width = w2;
        // Labels show the raw doubles, so 3 appears as "3.0%".
        tv_percent.setText(percent+"%");
        tv_percent2.setText(percent2+"%");
    }

    private void setBackground(BaseViewHolder helper) {
        // Here the row root is a FrameLayout, striped white on even positions and color_s_item on
        // odd ones.
        FrameLayout fl_item = helper.getView(R.id.fl_item);
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition%2 == 0){
            fl_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            fl_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_s_item));
        }
    }
}
