/*
 * Binds FullPrizePercentEntity rows into adapter_mega645_analysis, showing the code, a formatted
 * count and a percentage bar whose width grows with the percent. The bar width is a fixed minimum
 * plus a share of the space left on screen, taken from fields computed from the screen width and
 * dimens when the adapter is built. convert first stripes the row through setBackground and then
 * fills the texts and sizes the bar.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class FullPrizePercentAdapter extends BaseQuickAdapter<FullPrizePercentEntity, BaseViewHolder> {
    /**
     * Smallest bar width, so a bar near 0% still has room for its percent label.
     */
    private final int mMinWidth = ZUiUtils.getDimens(R.dimen.dp_50);
    /**
     * Extra width a bar can gain: screen width minus a 130dp margin minus the minimum, so minimum
     * plus maximum never exceeds the screen width less 130dp.
     */
    private final int mMaxWidth = ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_130) - mMinWidth;
    /**
     * Count template read from the applicationContext argument; it takes the count as its only
     * argument.
     */
    private String xCountFormat;

    public FullPrizePercentAdapter(Context mContext, List<FullPrizePercentEntity> datas, Context applicationContext) {
        super(R.layout.adapter_mega645_analysis, datas);
        xCountFormat = ZUiUtils.getString(applicationContext,R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullPrizePercentEntity item) {
        setBackground(helper);
        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());
        int count = item.getCount();
        helper.setText(R.id.tv_count,String.format(xCountFormat,count));
        TextView tv_percent = helper.getView(R.id.tv_percent);
        // A count of zero or less hides the bar with INVISIBLE, which keeps its space so the row
        // layout does not shift.
        if (count>0){
            tv_percent.setVisibility(View.VISIBLE);
        }else {
            tv_percent.setVisibility(View.INVISIBLE);
        }
        double percent = item.getPercent();
        // Dividing by 10 and capping at 1 makes the bar full width at 10% and above. For example,
        // 4.5% gives 0.45.
        double aDouble = percent / 10;
        if (aDouble > 1){
            aDouble = 1;
        }
        // Example: with mMaxWidth 600px and percent 2.5, the factor is 0.25, so the bar is 150px
        // plus mMinWidth, truncated to whole pixels.
        int v = (int) (mMaxWidth * aDouble) + mMinWidth;
        // The cast relies on tv_percent sitting inside a LinearLayout in this layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_percent.getLayoutParams();
        layoutParams.width = v;
        // The raw double is printed, so a percent of 5 appears as "5.0%".
        tv_percent.setText(percent+"%");
    }

    private void setBackground(BaseViewHolder helper) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        int adapterPosition = helper.getAdapterPosition();
        // Even positions are white and odd ones color_s_item.
        if (adapterPosition%2 == 0){
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_s_item));
        }
    }
}
