/*
 * Shows one row per draw with an alternating background, the row's adapter position, its date, and
 * an odd/even label for each code of the first g1 entry. Labels come from the string array
 * single_double_arr: the first string for odd codes and the second for even codes, each with its
 * own outlined shape and text color. Codes are parsed as integers, so every non-empty code must be
 * numeric. When there is no g1 entry, both the label row and tv_last are emptied so nothing from a
 * recycled row stays visible.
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

public class PowerSingleDoubleAdapter extends BaseQuickAdapter<Mega645A7SingleDoubleEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Odd and even labels loaded once from resources; index 0 is used for odd codes and index 1
     * for even codes.
     */
    private String[] mSingleDoubleArr;

    public PowerSingleDoubleAdapter(Context context, List<Mega645A7SingleDoubleEntity.LotteryInfoBean> data) {
        super(R.layout.adapter_power_single_double, data);
        mSingleDoubleArr = ZUiUtils.getStringArray(context, R.array.single_double_arr);
    }


    @Override
    protected void convert(BaseViewHolder helper, Mega645A7SingleDoubleEntity.LotteryInfoBean item) {
        setBackground(helper);
        // The number column shows the holder's adapter position, not a field of the item.
        helper.setText(R.id.tv_number, String.valueOf(helper.getAdapterPosition()));
        helper.setText(R.id.tv_date, (ZDataTool.isNullString(item.getDate()) ? "" : item.getDate()));

        List<Mega645A7SingleDoubleEntity.LotteryInfoBean.G1Bean> g1 = item.getG1();

        LinearLayout llItem = helper.getView(R.id.ll_item);
        if (g1 == null || g1.isEmpty()) {
            llItem.removeAllViews();
            helper.setText(R.id.tv_last, "");
        } else {
            // Only the first g1 entry is shown.
            Mega645A7SingleDoubleEntity.LotteryInfoBean.G1Bean g1Bean = g1.get(0);
            String[] s = g1Bean.getCode();
            addTextView(s, llItem, helper);
        }
    }

    // all codes but the last go into the row; the last one is shown in tv_last
    private void addTextView(String[] codeArr, LinearLayout llItem, BaseViewHolder helper) {
        // Expects at least one code, since the last entry is read outside the loop.
        int length = codeArr.length;
        int mWidth = ZUiUtils.getDimens(R.dimen.dp_22);
        int padding = ZUiUtils.getDimens(R.dimen.dp_8);
        TextView tv;
        if (llItem.getChildCount() > 0) {
            llItem.removeAllViews();
        }
        for (int i = 0; i < length - 1; i++) {
            String code = codeArr[i];
            tv = (TextView) ZUiUtils.inflate(R.layout.view_item_single_double);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(mWidth, mWidth);
            // The last cell in the row gets no right margin, so the row ends flush with its edge.
            llp.rightMargin = (i == length - 2 ? 0 : padding);
            tv.setLayoutParams(llp);
            // An empty code counts as 0 and so shows as even; the same holds for the last code.
            tv.setText(getSingleDouble(tv, (ZDataTool.isNullString(code) ? 0 : Integer.parseInt(code))));
            llItem.addView(tv);
        }
        tv = helper.getView(R.id.tv_last);
        // tv_last is a fixed view in the row layout, so only its text and style are replaced; it
        // is never removed.
        tv.setText(getSingleDouble(tv, (ZDataTool.isNullString(codeArr[length - 1]) ? 0 : Integer.parseInt(codeArr[length - 1]))));
    }

    private String getSingleDouble(TextView view, int code) {
        String str;
        // -1 yields empty text and leaves the view's current background and color unchanged.
        if (code == -1) {
            str = "";
        } else {
            // Java's % keeps the sign, so -3 % 2 is -1 and still counts as odd.
            if (code % 2 != 0) {
                str = mSingleDoubleArr[0];
                view.setBackgroundResource(R.drawable.shape_ffffff_srk4566a2_r2);
                view.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
            } else {
                str = mSingleDoubleArr[1];
                view.setBackgroundResource(R.drawable.shape_ffffff_srke63939_r2);
                view.setTextColor(ZUiUtils.getColor(mContext, R.color.color_e63939));
            }
            // The fill is set only after the shape is applied, since it recolors that new
            // background.
            setSolidColor(view);
        }
        return str;
    }

    private void setBackground(BaseViewHolder helper) {
        LinearLayout ll_container = helper.getView(R.id.ll_container);
        int position = helper.getAdapterPosition();
        // Odd positions get white and even positions get color_f4f7fa, the same striping used
        // elsewhere in these lists.
        if (position % 2 != 0) {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
        } else {
            ll_container.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
        }
    }

    private void setSolidColor(TextView view) {
        // Casts the background that was just set; the outlined shape drawables must load as
        // GradientDrawable, or this cast fails.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
    }

}
