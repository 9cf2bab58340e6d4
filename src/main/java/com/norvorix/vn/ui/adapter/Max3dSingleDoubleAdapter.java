/*
 * Binds one Max3D draw per row: a "date(#issue)" header and four groups of badge containers, sized
 * 2, 4, 6 and 8, filled from the item's g1 to g4 lists. Each container takes the bean at its own
 * index within its group. Each integer in that bean's singledouble list becomes one small TextView
 * whose label and outline come from a two-entry string array. Because rows are recycled, every
 * path either rebuilds a container's children or removes them, so no badges from an earlier item
 * remain.
 */
package com.norvorix.vn.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

public class Max3dSingleDoubleAdapter extends BaseQuickAdapter<Max3dSingleDoubleEntity.LotteryInfoBean, BaseViewHolder> {

    /**
     * Read once; index 0 labels value 1, and index 1 labels every other value except -1.
     */
    private final String[] mSingleDoubleArr;

    public Max3dSingleDoubleAdapter(Context context, List<Max3dSingleDoubleEntity.LotteryInfoBean> data) {
        super(R.layout.adapter_max3d_single_double, data);
        mSingleDoubleArr = ZUiUtils.getStringArray(context, R.array.single_double_arr);
    }

    @Override
    protected void convert(BaseViewHolder helper, Max3dSingleDoubleEntity.LotteryInfoBean item) {
        LinearLayout ll3D11 = helper.getView(R.id.ll_3d_11);
        LinearLayout ll3D12 = helper.getView(R.id.ll_3d_12);
        LinearLayout ll3D21 = helper.getView(R.id.ll_3d_21);
        LinearLayout ll3D22 = helper.getView(R.id.ll_3d_22);
        LinearLayout ll3D23 = helper.getView(R.id.ll_3d_23);
        LinearLayout ll3D24 = helper.getView(R.id.ll_3d_24);
        LinearLayout ll3D31 = helper.getView(R.id.ll_3d_31);
        LinearLayout ll3D32 = helper.getView(R.id.ll_3d_32);
        LinearLayout ll3D33 = helper.getView(R.id.ll_3d_33);
        LinearLayout ll3D34 = helper.getView(R.id.ll_3d_34);
        LinearLayout ll3D35 = helper.getView(R.id.ll_3d_35);
        LinearLayout ll3D36 = helper.getView(R.id.ll_3d_36);
        LinearLayout ll3D41 = helper.getView(R.id.ll_3d_41);
        LinearLayout ll3D42 = helper.getView(R.id.ll_3d_42);
        LinearLayout ll3D43 = helper.getView(R.id.ll_3d_43);
        LinearLayout ll3D44 = helper.getView(R.id.ll_3d_44);
        LinearLayout ll3D45 = helper.getView(R.id.ll_3d_45);
        LinearLayout ll3D46 = helper.getView(R.id.ll_3d_46);
        LinearLayout ll3D47 = helper.getView(R.id.ll_3d_47);
        LinearLayout ll3D48 = helper.getView(R.id.ll_3d_48);

        helper.setText(R.id.tv_date, String.format("%s(#%s)", item.getDate(), item.getIssue()));
        List<Max3dSingleDoubleEntity.LotteryInfoBean.GBean> g1 = item.getG1();
        // A null or empty group clears all its containers at once instead of looking up each
        // index.
        if (g1 == null || g1.size() == 0) {
            ll3D11.removeAllViews();
            ll3D12.removeAllViews();
        } else {
            // Missing beans clear their container, because getBean returns null for them.
            setRealData(ll3D11, getBean(g1, 0));
            setRealData(ll3D12, getBean(g1, 1));
        }

        List<Max3dSingleDoubleEntity.LotteryInfoBean.GBean> g2 = item.getG2();
        if (g2 == null || g2.size() == 0) {
            ll3D21.removeAllViews();
            ll3D22.removeAllViews();
            ll3D23.removeAllViews();
            ll3D24.removeAllViews();
        } else {
            setRealData(ll3D21, getBean(g2, 0));
            setRealData(ll3D22, getBean(g2, 1));
            setRealData(ll3D23, getBean(g2, 2));
            setRealData(ll3D24, getBean(g2, 3));
        }

        List<Max3dSingleDoubleEntity.LotteryInfoBean.GBean> g3 = item.getG3();
        if (g3 == null || g3.size() == 0) {
            ll3D31.removeAllViews();
            ll3D32.removeAllViews();
            ll3D33.removeAllViews();
            ll3D34.removeAllViews();
            ll3D35.removeAllViews();
            ll3D36.removeAllViews();
        } else {
            setRealData(ll3D31, getBean(g3, 0));
            setRealData(ll3D32, getBean(g3, 1));
            setRealData(ll3D33, getBean(g3, 2));
            setRealData(ll3D34, getBean(g3, 3));
            setRealData(ll3D35, getBean(g3, 4));
            setRealData(ll3D36, getBean(g3, 5));
        }

        List<Max3dSingleDoubleEntity.LotteryInfoBean.GBean> g4 = item.getG4();
        if (g4 == null || g4.size() == 0) {
            ll3D41.removeAllViews();
            ll3D42.removeAllViews();
            ll3D43.removeAllViews();
            ll3D44.removeAllViews();
            ll3D45.removeAllViews();
            ll3D46.removeAllViews();
            ll3D47.removeAllViews();
            ll3D48.removeAllViews();
        } else {
            // In every group, beans beyond the container count are ignored; a g4 of ten beans
            // shows only the first eight.
            setRealData(ll3D41, getBean(g4, 0));
            setRealData(ll3D42, getBean(g4, 1));
            setRealData(ll3D43, getBean(g4, 2));
            setRealData(ll3D44, getBean(g4, 3));
            setRealData(ll3D45, getBean(g4, 4));
            setRealData(ll3D46, getBean(g4, 5));
            setRealData(ll3D47, getBean(g4, 6));
            setRealData(ll3D48, getBean(g4, 7));
        }

    }

    /**
     * A bounds-checked lookup that returns null instead of throwing when i is past the end; index
     * 3 of a three-item list gives null.
     */
    private Max3dSingleDoubleEntity.LotteryInfoBean.GBean getBean(List<Max3dSingleDoubleEntity.LotteryInfoBean.GBean> beanList, int i) {
        if (beanList.size() > i) {
            return beanList.get(i);
        } else {
            return null;
        }
    }

    /**
     * A null bean empties the container; otherwise the container is rebuilt from the bean's
     * singledouble values.
     */
    private void setRealData(LinearLayout linearLayout, Max3dSingleDoubleEntity.LotteryInfoBean.GBean bean) {
        if (bean == null) {
            linearLayout.removeAllViews();
        } else {
            List<Integer> singleOrDouble = bean.getSingledouble();
            addTextView(singleOrDouble, linearLayout);
        }
    }

    private void addTextView(List<Integer> singleOrDouble, LinearLayout linearLayout) {
        // Each badge is a 22 dp square with a 4 dp gap on its right, resolved to pixels before the
        // loop.
        int dimens = ZUiUtils.getDimens(R.dimen.dp_22);
        int marginDimens = ZUiUtils.getDimens(R.dimen.dp_4);
        // Old badges are cleared first, so rebinding a recycled row does not append to its
        // previous contents.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (int value : singleOrDouble) {
            // The inflated layout must have a TextView as its root for this cast.
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_single_double);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimens, dimens);
            layoutParams.rightMargin = marginDimens;
            textView.setLayoutParams(layoutParams);
            textView.setText(getSingleDouble(textView, value));
            linearLayout.addView(textView);
        }
    }

    /**
     * Chooses the label and styling for one value. -1 gives blank text and keeps the inflated
     * layout's own background. 1 gives the first label with the color_4566a2 outline shape. Any
     * other value, such as 0 or 2, gives the second label with the color_e63939 outline shape. The
     * text colour matches the outline.
     */
    private String getSingleDouble(TextView textView, int value) {
        String text;
        int singleBorderColor = ZUiUtils.getColor(mContext, R.color.color_4566a2);
        int doubleBorderColor = ZUiUtils.getColor(mContext, R.color.color_e63939);
        int bgColor = ZUiUtils.getColor(mContext, R.color.color_ffffff);
        if (value == -1) {
            text = "";
        } else if (value == 1) {
            text = mSingleDoubleArr[0];
            textView.setBackgroundResource(R.drawable.shape_ffffff_srk4566a2_r2);
            textView.setTextColor(singleBorderColor);
        } else {
            text = mSingleDoubleArr[1];
            textView.setBackgroundResource(R.drawable.shape_ffffff_srke63939_r2);
            textView.setTextColor(doubleBorderColor);
        }
        // The color_ffffff fill is set on every path, including -1, after any background swap, so
        // it applies to the drawable actually in use.
        setSolidColor(textView, bgColor);
        return text;
    }

    /**
     * Casts the current background to GradientDrawable, so every background this view can hold
     * (the layout's own and both shapes) must be a GradientDrawable, or the cast throws
     * ClassCastException.
     */
    private void setSolidColor(TextView textView, int color) {
        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
        gradientDrawable.setColor(color);
    }
}
