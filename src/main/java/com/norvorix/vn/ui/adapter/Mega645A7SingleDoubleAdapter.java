/*
 * Binds one draw per row: an alternating row background, the row position, the date, and a line of
 * odd/even badges built from the first g1 entry's code array. addTextView rebuilds the badge
 * container on every bind. getSingleDouble sets each badge's label, shape and text colour from the
 * number's parity, using two labels loaded in the constructor.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Mega645A7SingleDoubleAdapter extends BaseQuickAdapter<Mega645A7SingleDoubleEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Index 0 labels odd numbers and index 1 labels even numbers.
     */
    private String[] mSingleDoubleArr;

    public Mega645A7SingleDoubleAdapter(Context context, List<Mega645A7SingleDoubleEntity.LotteryInfoBean> list) {
        super(R.layout.adapter_mega_a7_single_double, list);
        mSingleDoubleArr = ZUiUtils.getStringArray(context, R.array.single_double_arr);
    }


    @Override
    protected void convert(BaseViewHolder helper, Mega645A7SingleDoubleEntity.LotteryInfoBean item) {
        setBackground(helper);
        // Shows the 0-based adapter position, so the first row reads "0".
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition()));
        helper.setText(R.id.tv_date, ZDataTool.isNullString(item.getDate()) ? "" : item.getDate());
        List<Mega645A7SingleDoubleEntity.LotteryInfoBean.G1Bean> g1 = item.getG1();
        LinearLayout llContainer = helper.getView(R.id.ll_item);
        // A null or empty g1 list clears the row.
        if (g1 == null || g1.isEmpty()) {
            llContainer.removeAllViews();
        } else {
            // Only the first G1Bean is shown; any later entries are not used.
            Mega645A7SingleDoubleEntity.LotteryInfoBean.G1Bean g1Bean = g1.get(0);
            String[] drawCode = g1Bean.getCode();
            addTextView(drawCode, llContainer);
        }
    }

    private void addTextView(String[] arr, LinearLayout container) {
        int textSize = ZUiUtils.getDimens(R.dimen.dp_22);
        // Badges are dp_22 squares with a dp_8 gap to the right.
        int rightMarginSize = ZUiUtils.getDimens(R.dimen.dp_8);
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        for (String s : arr) {
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_single_double);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textSize, textSize);
            layoutParams.rightMargin = rightMarginSize;
            textView.setLayoutParams(layoutParams);
            // An empty entry stays 0 and gets the even label; non-empty text that is not an
            // integer makes parseInt throw NumberFormatException.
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
        // -1 returns an empty label and skips both the shape change and the fill change. Example:
        // "12" is even and gets the index 1 label; "45" is odd and gets the index 0 label.
        if (number == -1) {
            singleDouble = "";
        } else {
            if (number % 2 != 0) {
                singleDouble = mSingleDoubleArr[0];
                textView.setBackgroundResource(R.drawable.shape_ffffff_srk4566a2_r2);
                textView.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
            } else {
                singleDouble = mSingleDoubleArr[1];
                textView.setBackgroundResource(R.drawable.shape_ffffff_srke63939_r2);
                textView.setTextColor(ZUiUtils.getColor(mContext, R.color.color_e63939));
            }
            // This runs after setBackgroundResource because the cast in setSolidColor depends on
            // the shape drawable that was just set.
            setSolidColor(textView);
        }
        return singleDouble;
    }


    private void setBackground(BaseViewHolder helper) {
        LinearLayout container = helper.getView(R.id.ll_container);
        // Odd positions use R.color.color_ffffff and even positions use R.color.color_f4f7fa, so
        // rows 0, 2 and 4 share one colour and rows 1, 3 and 5 the other.
        if (helper.getAdapterPosition() % 2 != 0) {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
        }
    }

    private void setSolidColor(TextView textView) {
        // The fill becomes R.color.color_ffffff while the stroke from the shape resource stays.
        GradientDrawable drawable = (GradientDrawable) textView.getBackground();
        drawable.setColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
    }

}
