/*
 * Shows one Max 3D draw at a time: a date header, twenty number rows in groups of 2, 4, 6 and 8,
 * and a bottom table of prizes and winner counts. requestData asks for page mPageNum with a page
 * size of 1, so each page is exactly one draw. getMax3DHistory stores the total page count in
 * mMaxPageNum and draws the first item through setAllData. onDateSwitchListener moves mPageNum
 * between 1 and mMaxPageNum before it requests again, and setPageNum lets a caller choose which
 * page the next request uses.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.entity.Max3dBottomEntity;
import com.norvorix.vn.mvp.contract.Max3DContract;
import com.norvorix.vn.mvp.model.Max3DModel;
import com.norvorix.vn.mvp.presenter.Max3DPresenter;
import com.norvorix.vn.ui.adapter.Max3dBottomAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorDetailTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class Max3dDetailFragment extends BaseNewColorDetailTopFragment implements Max3DContract.AllPeriodsView {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    //底部数据列表
    private Max3dBottomAdapter mAdapter;
    //请求的接口对象
    private Max3DPresenter mPresenter;
    //号码显示布局
    @BindView(R.id.ll_3d_11)
    LinearLayout ll3d11;
    @BindView(R.id.ll_3d_12)
    LinearLayout ll3d12;
    @BindView(R.id.ll_3d_21)
    LinearLayout ll3d21;
    @BindView(R.id.ll_3d_22)
    LinearLayout ll3d22;
    @BindView(R.id.ll_3d_23)
    LinearLayout ll3d23;
    @BindView(R.id.ll_3d_24)
    LinearLayout ll3d24;
    @BindView(R.id.ll_3d_31)
    LinearLayout ll3d31;
    @BindView(R.id.ll_3d_32)
    LinearLayout ll3d32;
    @BindView(R.id.ll_3d_33)
    LinearLayout ll3d33;
    @BindView(R.id.ll_3d_34)
    LinearLayout ll3d34;
    @BindView(R.id.ll_3d_35)
    LinearLayout ll3d35;
    @BindView(R.id.ll_3d_36)
    LinearLayout ll3d36;
    @BindView(R.id.ll_3d_41)
    LinearLayout ll3d41;
    @BindView(R.id.ll_3d_42)
    LinearLayout ll3d42;
    @BindView(R.id.ll_3d_43)
    LinearLayout ll3d43;
    @BindView(R.id.ll_3d_44)
    LinearLayout ll3d44;
    @BindView(R.id.ll_3d_45)
    LinearLayout ll3d45;
    @BindView(R.id.ll_3d_46)
    LinearLayout ll3d46;
    @BindView(R.id.ll_3d_47)
    LinearLayout ll3d47;
    @BindView(R.id.ll_3d_48)
    LinearLayout ll3d48;

    /**
     * Holds the total page count from the last reply and is 0 until a reply arrives. Because the
     * left-switch check uses equality, a left switch before any reply always advances the page.
     */
    private int mMaxPageNum;

    public static Max3dDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        Max3dDetailFragment fragment = new Max3dDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Max3DPresenter(new Max3DModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        initList();
        requestData(false);
    }

    private void test(){
        setPrize("689",ll3d11);
        setPrize("689",ll3d12);

        setPrize("689",ll3d21);
        setPrize("689",ll3d22);
        setPrize("689",ll3d23);
        setPrize("689",ll3d24);

        setPrize("689",ll3d31);
        setPrize("689",ll3d32);
        setPrize("689",ll3d33);
        setPrize("689",ll3d34);
        setPrize("689",ll3d35);
        setPrize("689",ll3d36);

        setPrize("689",ll3d41);
        setPrize("689",ll3d42);
        setPrize("689",ll3d43);
        setPrize("689",ll3d44);
        setPrize("689",ll3d45);
        setPrize("689",ll3d46);
        setPrize("689",ll3d47);
        setPrize("689",ll3d48);
    }

    private void requestData(boolean b) {
        // A page size of 1 makes mPageNum the same as the draw's position in the history, and b is
        // passed straight to the presenter.
        mPresenter.getMax3DHistory(b, mPageNum, 1, "");
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new Max3dBottomAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Draws one 30dp circle TextView for each character. For example, "123" gives three circles,
     * with a 5dp right margin after the first two only.
     */
    private void addTextView(char[] arr, LinearLayout linearLayout) {
        int viewSize = ZUiUtils.getDimens(R.dimen.dp_30);
        int margin = ZUiUtils.getDimens(R.dimen.dp_5);
        // Removing the old children makes each call replace the row instead of adding to it.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        int size = arr.length;
        for (int i = 0; i < size; i++) {
            char s = arr[i];
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            textView.setBackgroundResource(R.drawable.oval_ffffff_stke63939_bg);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewSize, viewSize);
            if (i != size - 1) {
                layoutParams.rightMargin = margin;
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(String.valueOf(s));
            ZUiUtils.changeShapeColor(mActivity, textView, R.color.color_ffffff);
            linearLayout.addView(textView);
        }
    }

    private void setPrize(String prizeStr, LinearLayout layout) {
        // A null or empty string returns without touching the layout, so the digits already shown
        // in that row stay.
        if (ZDataTool.isNullString(prizeStr)) {
            return;
        }
        char[] arr = prizeStr.toCharArray();
        addTextView(arr,layout);
    }

    /**
     * Builds as many table rows as the longer of the two prize lists and fills the shorter side
     * with empty strings. For example, three high prizes and one top prize give three rows, and
     * rows two and three have blank top-prize cells. Each count string must have at least as many
     * entries as its prize string, because counts are read with the prize index.
     */
    private void setBottom(Max3dAllPeriodsEntity.ListBean bean) {
        try {
            String prize1 = bean.getPreDrawPrize();
            String count1 = bean.getPreDrawPrizeNum();
            String count2 = bean.getPreDrawHighestPrizeNum();
            String prize2 = bean.getPreDrawHighestPrize();
            String[] prizeArr1 = prize1.split(",");
            String[] countArr1 = count1.split(",");
            String[] prizeArr2 = prize2.split(",");
            String[] countArr2 = count2.split(",");
            int max1 = prizeArr1.length;
            int max2 = prizeArr2.length;
            int max = max1 >= max2 ? max1 : max2;
            List<Max3dBottomEntity> list = new ArrayList<>();
            for (int i = 0; i < max; i++) {
                Max3dBottomEntity entity = new Max3dBottomEntity();
                // The same check as i >= max1: past the end of the first list, that side is blank.
                if (i > max1 - 1) {
                    entity.setPrize1("");
                    entity.setCount1("");
                } else {
                    entity.setPrize1(prizeArr1[i]);
                    entity.setCount1(countArr1[i]);
                }
                if (i > max2 - 1) {
                    entity.setPrize2("");
                    entity.setCount2("");
                } else {
                    entity.setPrize2(prizeArr2[i]);
                    entity.setCount2(countArr2[i]);
                }
                list.add(entity);
            }
            // Only runs if all four strings split without error, so a failure leaves the previous
            // table in place.
            mAdapter.setNewData(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_max_3d_detail;
    }

    @Override
    protected void onDateSwitchListener(boolean isLeft) {
        super.onDateSwitchListener(isLeft);
        // Left raises mPageNum by one and right lowers it by one. At the limit (mPageNum equal to
        // mMaxPageNum, or equal to 1) a tip is shown and no request is sent. For example, with
        // page 3 of 3, a left switch only shows the tip.
        if (isLeft) {
            if (mPageNum == mMaxPageNum) {
                showMessage(getString(R.string.mega_new_issue_tip1));
                return;
            }
            mPageNum = mPageNum + 1;
        } else {
            if (mPageNum == 1) {
                showMessage(getString(R.string.mega_new_issue_tip));
                return;
            }
            mPageNum = mPageNum - 1;
        }
        // Only reached when the page really changed, and true is passed on to the presenter.
        requestData(true);
    }

    @Override
    public void getMax3DHistory(Max3dAllPeriodsEntity bean) {
        // The total is stored even when the list is empty, so the limits follow the latest reply.
        mMaxPageNum = bean.getTotalPages();
        List<Max3dAllPeriodsEntity.ListBean> list = bean.getList();
        // An empty or null list, or a null first item, leaves the whole view as it was.
        if (list != null && list.size() != 0) {
            Max3dAllPeriodsEntity.ListBean listBean = list.get(0);
            if (listBean == null) {
                return;
            }
            setAllData(listBean);
        }

    }

    /**
     * Order is date, then bottom table, then number rows. The four entries in the code list must
     * split into at least 2, 4, 6 and 8 values. A shorter entry throws, the error is caught, and
     * the rows already set before it keep their new digits.
     */
    public void setAllData(Max3dAllPeriodsEntity.ListBean listBean) {
        try {
            setDate(listBean.getPreDrawTime(), listBean.getPreDrawIssue());
            setBottom(listBean);
            List<String> prizeList = listBean.getPreDrawCodeArr();

            String[] arr1 = prizeList.get(0).split(",");
            setPrize(arr1[0], ll3d11);
            setPrize(arr1[1], ll3d12);

            String[] arr2 = prizeList.get(1).split(",");
            setPrize(arr2[0], ll3d21);
            setPrize(arr2[1], ll3d22);
            setPrize(arr2[2], ll3d23);
            setPrize(arr2[3], ll3d24);

            String[] arr3 = prizeList.get(2).split(",");
            setPrize(arr3[0], ll3d31);
            setPrize(arr3[1], ll3d32);
            setPrize(arr3[2], ll3d33);
            setPrize(arr3[3], ll3d34);
            setPrize(arr3[4], ll3d35);
            setPrize(arr3[5], ll3d36);

            String[] arr4 = prizeList.get(3).split(",");
            setPrize(arr4[0], ll3d41);
            setPrize(arr4[1], ll3d42);
            setPrize(arr4[2], ll3d43);
            setPrize(arr4[3], ll3d44);
            setPrize(arr4[4], ll3d45);
            setPrize(arr4[5], ll3d46);
            setPrize(arr4[6], ll3d47);
            setPrize(arr4[7], ll3d48);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageNum(int num) {
        // Only stores the value; it takes effect the next time requestData runs.
        mPageNum = num;
    }
}
