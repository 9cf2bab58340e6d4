/*
 * Shows a number-comparison grid by year and month. Title rows hold twelve month labels, and data
 * rows each show a number followed by a row of per-month codes. Both kinds of row build their
 * cells at bind time as fixed-size TextViews, clearing old cells first so a recycled holder never
 * shows extra cells. Each entity's item type picks one of the two layouts registered in the
 * constructor.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.SpecialNumberByYMEntity;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

/**
 * 号码对比-按年月对比
 */
public class SpecialNumberByYMAdapter extends BaseMultiItemQuickAdapter<SpecialNumberByYMEntity, BaseViewHolder> {

    public static final int typeTitle = 1;
    public static final int typeData = 0;
    /**
     * Cell width and height in pixels, from dp_55 and dp_40. Title and data cells share them, so
     * the columns line up.
     */
    private final int mWidth;
    private final int mHeight;
    /**
     * Short month names. addTitle reads indices 0 to 11, so the array must hold at least twelve
     * entries.
     */
    private String[] mMonthArr;

    public SpecialNumberByYMAdapter(Context context, List<SpecialNumberByYMEntity> data) {
        super(data);
        mWidth = ZUiUtils.getDimens(R.dimen.dp_55);
        mHeight = ZUiUtils.getDimens(R.dimen.dp_40);
        mMonthArr = ZUiUtils.getStringArray(context, R.array.month_simple);
        addItemType(typeTitle, R.layout.adapter_special_number_title);
        addItemType(typeData, R.layout.adapter_special_number_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialNumberByYMEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case typeData:
                LinearLayout item1 = helper.getView(R.id.ll_container);
                int adapterPosition = helper.getAdapterPosition();
                // Striping counts every adapter position, title rows included: even positions get
                // color_f4f7fa and odd ones get white.
                if (adapterPosition % 2 == 0) {
                    item1.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_f4f7fa));
                } else {
                    item1.setBackgroundColor(ZUiUtils.getColor(mContext, R.color.color_ffffff));
                }
                helper.setText(R.id.tv_number, ZDataTool.isNullString(item.getNumber()) ? "" : item.getNumber());
                addData(helper, item);
                break;
            case typeTitle:
                addTitle(helper);
                break;
            default:
                break;
        }
    }

    private void addTitle(BaseViewHolder helper) {
        LinearLayout titleContainer = helper.getView(R.id.ll_title);
        if (titleContainer.getChildCount() > 0)
            titleContainer.removeAllViews();
        for (int i = 0; i < 12; i++) {
            TextView tv = new TextView(titleContainer.getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(ZUiUtils.getColor(mContext, R.color.color_25292d));
            tv.setGravity(Gravity.CENTER);
            tv.setText(mMonthArr[i]);
            titleContainer.addView(tv);
        }
    }

    private void addData(BaseViewHolder helper, SpecialNumberByYMEntity item) {
        final LinearLayout dataContainer = helper.getView(R.id.ll_data);
        // Cleared for the same reason as the title row, because the new item's list may differ in
        // length from the previous one.
        if (dataContainer.getChildCount() > 0)
            dataContainer.removeAllViews();

        // One cell is made per list entry, in list order. A null entry or an empty code gives a
        // blank cell, so later codes stay in their columns.
        List<SpecialYearContainerEntity.LotteryInfoBean> data = item.getList();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            TextView tv = new TextView(dataContainer.getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mHeight));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(ZUiUtils.getColor(mContext, R.color.color_4566a2));
            tv.setGravity(Gravity.CENTER);

            SpecialYearContainerEntity.LotteryInfoBean year = data.get(i);
            if (year == null) {
                tv.setText("");
            } else {
                String code = year.getCode();
                if (ZDataTool.isNullString(code)) {
                    tv.setText("");
                } else {
                    // 号码末两位标红
                    SpannableString sp = new SpannableString(code);
                    int length = sp.length();
                    // Colours the last two characters red. For example, for the code 12345 the
                    // length is 5 and the span covers indices 3 to 5, so 45 is red.
                    sp.setSpan(new ForegroundColorSpan(ZUiUtils.getColor(mContext, R.color.color_e63939)), length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(sp);
                }
            }
            dataContainer.addView(tv);
        }
    }
}
