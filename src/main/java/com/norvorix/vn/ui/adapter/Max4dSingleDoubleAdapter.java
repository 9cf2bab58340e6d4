/*
 * Binds one draw per row into a date label and six slots of odd/even badges: one slot from g1, two
 * from g2 and three from g3. convert writes each slot's award name and passes its GBean to
 * setRealData, which hands the code array to addTextView. addTextView rebuilds the slot's
 * LinearLayout with one inflated TextView per code. getSingleDouble then picks each badge's label,
 * shape and text colour from whether its number is odd or even, using two labels loaded once in
 * the constructor.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Max4dSingleDoubleAdapter extends BaseQuickAdapter<Max4dSingleDoubleEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Labels from R.array.single_double_arr: index 0 is used for odd numbers and index 1 for even
     * numbers, so the array needs at least two entries.
     */
    private final String[] mSingleDoubleArr;

    public Max4dSingleDoubleAdapter(Context context, List<Max4dSingleDoubleEntity.LotteryInfoBean> list) {
        super(R.layout.adapter_max_4d_single_double, list);
        mSingleDoubleArr = ZUiUtils.getStringArray(context, R.array.single_double_arr);
    }


    @Override
    protected void convert(BaseViewHolder helper, Max4dSingleDoubleEntity.LotteryInfoBean item) {
        // The date is followed by the 1-based row position in brackets, so the item at adapter
        // position 2 shows its date followed by "(3)".
        helper.setText(R.id.tv_date, String.format("%s(%s)", item.getDate(), helper.getAdapterPosition() + 1));
        LinearLayout llItem1 = helper.getView(R.id.ll_item1);
        LinearLayout llItem21 = helper.getView(R.id.ll_item21);
        LinearLayout llItem22 = helper.getView(R.id.ll_item22);
        LinearLayout llItem31 = helper.getView(R.id.ll_item31);
        LinearLayout llItem32 = helper.getView(R.id.ll_item32);
        LinearLayout llItem33 = helper.getView(R.id.ll_item33);
        List<Max4dSingleDoubleEntity.LotteryInfoBean.GBean> g1 = item.getG1();

        // A null or empty group clears its badge slots so a recycled holder does not keep the
        // badges of an earlier row.
        if (g1 == null || g1.size() == 0) {
            llItem1.removeAllViews();
        } else {
            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g1Bean = g1.get(0);
            helper.setText(R.id.tv_name1, ZDataTool.isNullString(g1Bean.getAwards()) ? "" : g1Bean.getAwards());
            setRealData(llItem1, g1Bean);
        }
        List<Max4dSingleDoubleEntity.LotteryInfoBean.GBean> g2 = item.getG2();
        if (g2 == null || g2.size() == 0) {
            llItem21.removeAllViews();
            llItem22.removeAllViews();
        } else {
            // A non-empty g2 list is read at indices 0 and 1, and a non-empty g3 list at 0, 1 and
            // 2, so these lists are expected to hold at least two and three entries.
            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g21Bean = g2.get(0);
            helper.setText(R.id.tv_name21, ZDataTool.isNullString(g21Bean.getAwards()) ? "" : g21Bean.getAwards());
            setRealData(llItem21, g21Bean);
            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g22Bean = g2.get(1);

            helper.setText(R.id.tv_name22, ZDataTool.isNullString(g22Bean.getAwards()) ? "" : g22Bean.getAwards());
            setRealData(llItem22, g22Bean);
        }
        List<Max4dSingleDoubleEntity.LotteryInfoBean.GBean> g3 = item.getG3();
        if (g3 == null || g3.size() == 0) {
            llItem31.removeAllViews();
            llItem32.removeAllViews();
            llItem33.removeAllViews();
        } else {
            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g31Bean = g3.get(0);
            helper.setText(R.id.tv_name31, ZDataTool.isNullString(g31Bean.getAwards()) ? "" : g31Bean.getAwards());
            setRealData(llItem31, g31Bean);

            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g32Bean = g3.get(1);

            helper.setText(R.id.tv_name32, ZDataTool.isNullString(g32Bean.getAwards()) ? "" : g32Bean.getAwards());
            setRealData(llItem32, g32Bean);
            Max4dSingleDoubleEntity.LotteryInfoBean.GBean g33Bean = g3.get(2);

            helper.setText(R.id.tv_name33, ZDataTool.isNullString(g33Bean.getAwards()) ? "" : g33Bean.getAwards());
            setRealData(llItem33, g33Bean);
        }
    }

    /**
     * A null bean clears the slot; otherwise its code array becomes the slot's badges.
     */
    private void setRealData(LinearLayout llContainer, Max4dSingleDoubleEntity.LotteryInfoBean.GBean drawCode) {
        if (drawCode == null) {
            llContainer.removeAllViews();
        } else {
            addTextView(drawCode.getCode(), llContainer);
        }
    }

    private void addTextView(String[] arr, LinearLayout container) {
        int textSize = ZUiUtils.getDimens(R.dimen.dp_22);
        int rightMarginSize = ZUiUtils.getDimens(R.dimen.dp_4);
        // Clearing first keeps a recycled slot from piling up badges on every bind.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        for (String s : arr) {
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_single_double);
            // Each badge is a dp_22 square with a dp_4 gap to its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textSize, textSize);
            layoutParams.rightMargin = rightMarginSize;
            textView.setLayoutParams(layoutParams);
            // An entry that ZDataTool.isNullString reports as empty counts as 0, which is even;
            // any other entry must be integer text, or parseInt throws NumberFormatException.
            int number = 0;
            if (!ZDataTool.isNullString(s)) {
                number = Integer.parseInt(s);
            }
            textView.setText(getSingleDouble(textView, number));
            container.addView(textView);
        }
    }

    private String getSingleDouble(TextView textView, int number) {
        String singleDouble;
        int color1 = ZUiUtils.getColor(mContext, R.color.color_4566a2);
        int color2 = ZUiUtils.getColor(mContext, R.color.color_e63939);
        int white = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        // -1 yields an empty label and leaves the inflated background unchanged. Example: "7"
        // gives 7 % 2 = 1, so it gets the index 0 label and R.color.color_4566a2 text; "-3" gives
        // -1, which is also odd; "0" or an empty entry gets the index 1 label.
        if (number == -1) {
            singleDouble = "";
        } else if (number % 2 != 0) {
            singleDouble = mSingleDoubleArr[0];
            textView.setBackgroundResource(R.drawable.shape_ffffff_srk4566a2_r2);
            textView.setTextColor(color1);
        } else {
            singleDouble = mSingleDoubleArr[1];
            textView.setBackgroundResource(R.drawable.shape_ffffff_srke63939_r2);
            textView.setTextColor(color2);
        }
        // This also runs for -1, so the inflated background of view_item_single_double must itself
        // be a GradientDrawable.
        setSolidColor(textView, white);
        return singleDouble;
    }

    private void setSolidColor(TextView textView, int color) {
        // The cast relies on the background being a GradientDrawable and throws ClassCastException
        // for any other drawable; setColor replaces only the fill and keeps the shape's stroke.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setColor(color);
    }

}
