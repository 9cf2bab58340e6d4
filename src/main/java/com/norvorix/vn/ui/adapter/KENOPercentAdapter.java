/*
 * Binds Mega645AnalysisEntity.LotteryInfoBean rows into adapter_keno_percent, showing the code, a
 * formatted count and a horizontal percent bar. The bar width is a minimum plus a share of the
 * screen width left after a 130dp margin, computed once when the adapter is created. convert
 * stripes the row through setBackground before filling the texts and sizing the bar.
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

public class KENOPercentAdapter extends BaseQuickAdapter<Mega645AnalysisEntity.LotteryInfoBean, BaseViewHolder> {
    /**
     * Minimum bar width, which keeps room for the label even at 0%.
     */
    private final int mMinWidth = ZUiUtils.getDimens(R.dimen.dp_50);
    /**
     * Largest extra bar width: screen width minus 130dp minus the minimum.
     */
    private final int mMaxWidth = ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_130) - mMinWidth;
    /**
     * Count template loaded from the constructor's Context, with the count as its single argument.
     */
    private String xCountFormat;

    public KENOPercentAdapter(Context mContext, List<Mega645AnalysisEntity.LotteryInfoBean> datas) {
        super(R.layout.adapter_keno_percent, datas);
        xCountFormat = ZUiUtils.getString(mContext,R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mega645AnalysisEntity.LotteryInfoBean item) {
        setBackground(helper);
        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode());
        int count = item.getCount();
        helper.setText(R.id.tv_count,String.format(xCountFormat,count));
        TextView tv_percent = helper.getView(R.id.tv_percent);
        // With a count of zero or less, the bar is hidden but still takes its space, so the
        // columns stay aligned.
        if (count>0){
            tv_percent.setVisibility(View.VISIBLE);
        }else {
            tv_percent.setVisibility(View.INVISIBLE);
        }
        double percent = item.getPercent();
        // The percent is scaled so 10% fills the bar, and higher values are capped at 1. For
        // example, 7.5% gives 0.75.
        double aDouble = percent / 10;
        if (aDouble > 1){
            aDouble = 1;
        }
        // Example: with mMaxWidth 400px and percent 5, the result is 200px plus mMinWidth.
        int v = (int) (mMaxWidth * aDouble) + mMinWidth;
        // The cast needs tv_percent's parent in adapter_keno_percent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_percent.getLayoutParams();
        layoutParams.width = v;
        // The double is printed as is, so 5 shows as "5.0%".
        tv_percent.setText(percent+"%");
    }

    private void setBackground(BaseViewHolder helper) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        int adapterPosition = helper.getAdapterPosition();
        // White on even positions and color_s_item on odd ones, reassigned on every bind.
        if (adapterPosition%2 == 0){
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_ffffff));
        }else {
            ll_item.setBackgroundColor(ZUiUtils.getColor(mContext,R.color.color_s_item));
        }
    }
}
