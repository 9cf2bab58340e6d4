/*
 * Lists KENO draw periods, each row showing the issue number with a "#" prefix, the draw date, and
 * the drawn numbers laid out in a FlexboxLayout. A number is colored color_ffcf70 when it is found
 * in the input string set through setInput, and color_main otherwise. The number cells are rebuilt
 * on each bind, and their width is chosen so ten fit on one line.
 */
package com.norvorix.vn.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class KENOAllPeriodsAdapter extends BaseQuickAdapter<KENOAllPeriodsEntity.ListBean, BaseViewHolder> {

    private String mInput;
    /**
     * Right margin after each number cell.
     */
    private int mPadding = ZUiUtils.getDimens(R.dimen.dp_10);
    /**
     * Cell width lets ten cells, each with its margin, fit beside a 90dp allowance. Example: a
     * 1080px screen, 90dp as 270px and a margin of 30px give (1080 - 270 - 300) / 10 = 51px.
     */
    private int mWidth = (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_90) - mPadding*10)/10;

    public KENOAllPeriodsAdapter(List<KENOAllPeriodsEntity.ListBean> datas) {
        super(R.layout.adapter_keno_all_periods, datas);
    }

    /**
     * No refresh is triggered here, so rows already on screen keep their colors until the adapter
     * is notified.
     */
    public void setInput(String input) {
        this.mInput = input;
    }

    @Override
    protected void convert(BaseViewHolder helper, KENOAllPeriodsEntity.ListBean item) {
        helper.setText(R.id.tv_issue, String.format("#%s", item.getPreDrawIssue()));
        String preDrawDate = item.getPreDrawDate();
        helper.setText(R.id.tv_date, ZDataTool.isNullString(preDrawDate) ? "" : preDrawDate);
        FlexboxLayout flex_draw_code = helper.getView(R.id.flex_draw_code);
        String drawCode = item.getPreDrawCode();
        // A draw without codes still clears the cells left over from a recycled row.
        if (ZDataTool.isNullString(drawCode)) {
            if (flex_draw_code.getChildCount() > 0) {
                flex_draw_code.removeAllViews();
            }
        } else {
            String[] codes = drawCode.split(",");
            if (flex_draw_code.getChildCount() > 0) {
                flex_draw_code.removeAllViews();
            }
            for (String code : codes) {
                // One TextView is created per drawn number, at 15sp, with a fixed width and a
                // right margin.
                TextView textView = new TextView(flex_draw_code.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = mPadding;
                textView.setTextColor(getColor(code));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setLayoutParams(layoutParams);
                textView.setText(code);
                flex_draw_code.addView(textView);
            }
        }
    }

    private int getColor(String curNumber){
        if (ZDataTool.isNullString(mInput)){
            return ZUiUtils.getColor(mContext,R.color.color_main);
        }else if (mInput.contains(curNumber)){
            return ZUiUtils.getColor(mContext,R.color.color_ffcf70);
        }else {
            return ZUiUtils.getColor(mContext,R.color.color_main);
        }
    }
}
