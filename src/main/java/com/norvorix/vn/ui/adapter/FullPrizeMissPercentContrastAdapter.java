/*
 * Binds each miss-percentage entity to a row that compares two series: two formatted counts and
 * two bars whose widths scale with two percentages. Each bar's width is a fixed minimum plus a
 * share of the remaining screen width, with percentages capped at 100. A bar is hidden but keeps
 * its space when its count is zero. Rows alternate white and gray by position.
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
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 必中特码-开奖结果-全奖项 遗号概率比较与出现概率比较的adapter
 * </pre>
 */
public class FullPrizeMissPercentContrastAdapter extends BaseQuickAdapter<FullPrizePercentMissEntity, BaseViewHolder> {

    private final int mMinWidth;
    private final int mMaxWidth;
    private String xCountFormat;

    public FullPrizeMissPercentContrastAdapter(Context context, List<FullPrizePercentMissEntity> missEntities) {
        super(R.layout.adapter_full_prize_miss_percent_contrast, missEntities);
        mMinWidth = ZUiUtils.getDimens(R.dimen.dp_50); //最小宽度
        // This is the bar span left after the 130 dp margin and the minimum width; for example,
        // with a 390 px margin and a 150 px minimum, a 1080 px screen leaves 540 px.
        mMaxWidth = ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_130) - mMinWidth; //最大宽度
        xCountFormat = ZUiUtils.getString(context, R.string.x_count1);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullPrizePercentMissEntity item) {
        // 1.set background
        setBackground(helper);

        helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getCode()) ? "" : item.getCode()); //数字

        //2.出现次数
        int count = item.getCount();
        int count2 = item.getCount2();
        helper.setText(R.id.tv_count, String.format(xCountFormat, count));
        helper.setText(R.id.tv_count2, String.format(xCountFormat, count2));

        //是否显示百分比
        TextView tvPercent = helper.getView(R.id.tv_percent);
        // INVISIBLE is used rather than GONE so the bar keeps its space and rows stay aligned when
        // a count is zero.
        if (count > 0) {
            tvPercent.setVisibility(View.VISIBLE);
        } else {
            tvPercent.setVisibility(View.INVISIBLE);
        }

        TextView tvPercent2 = helper.getView(R.id.tv_percent2);
        if (count2 > 0) {
            tvPercent2.setVisibility(View.VISIBLE);
        } else {
            tvPercent2.setVisibility(View.INVISIBLE);
        }

        //4.设置最新的位置
        double percent = item.getPercent();
        double percent2 = item.getPercent2();
        double progress = percent / 100d;
        double progress2 = percent2 / 100d;

        // Percentages above 100 are capped so the bar never grows past the minimum plus the full
        // span.
        if (progress > 1) {
            progress = 1;
        }
        if (progress2 > 1) {
            progress2 = 1;
        }

        int width = mMaxWidth * 1;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvPercent.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvPercent2.getLayoutParams();
        // Width is the scaled span plus the minimum; for example, a 540 px span at 25 percent
        // gives 135 plus 150, or 285 px.
        params.width = (int) (width * progress) + mMinWidth;
        params2.width = (int) (width * progress2) + mMinWidth;

        //5.set 概率百分比
        tvPercent.setText(""); //不显示百分比
        tvPercent2.setText("");
    }


    private void setBackground(BaseViewHolder helper) {
        FrameLayout container = helper.getView(R.id.fl_item);
        int pos = helper.getAdapterPosition();
        // Even positions get white and odd positions get gray.
        if (pos % 2 == 0) {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_s_item));
        }
    }

}
