/*
 * Requests a date-two list for one region and shows it in a vertical list, with no mode tabs.
 * initChildView reads the region tag, applies it, builds the list and issues the first request,
 * and retries and count changes request again. The presenter's getDateTwoList callback updates the
 * max title, refreshes the tip with the current start and end dates and replaces the list data,
 * while onError empties the list.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.util.ZUiUtils;

/**
 * 侦查全包少二
 *
 */
public class DFullPrizeLess2Fragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.FullDateTwoView,
        DetectingTheBallContract.ErrorView {


    @BindView(R.id.tv_number_tip)
    TextView tvNumberTip;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    /* top adapters */
    private DetectingTheBallAdapter mTopAdapter;

    /**
     * Region tag from the arguments; 0 if none were given.
     */
    private int mTag;  //区域

    public static DFullPrizeLess2Fragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        DFullPrizeLess2Fragment fragment = new DFullPrizeLess2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mTag = bundle.getInt("tag");
    }


    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_d_full_prize_less_two;
    }

    @Override
    protected void initChildView(View view) {
        getBundle();
        // The count label is written directly as 2 here; this class never assigns mCount.
        tvCount.setText(String.valueOf(2));
        setDefaultProvince(mTag);

        initTopList();

        mSelectType = "change";
        // mTopAdapter must exist before its listener is attached, so initTopList runs first.
        setTopAdapterListener(mTopAdapter);

        requestData();
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
        mTopAdapter.clearSelect();
        goneBottom();
        // Only region code, end date and mCount are sent; the result arrives through
        // getDateTwoList or onError.
        mPresenter.getDateTwoList(mParams.regionCode, mParams.endTimeYMD, mCount);
    }

    private void initTopList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(manager);
        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(mActivity, manager.getOrientation());
        divider.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_019386));
        rvTop.addItemDecoration(divider);

        mTopAdapter = new DetectingTheBallAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    @Override
    protected void onCountChange(int count) {
        requestData();
    }

    private void setTopTip() {
        String format = String.format(ZUiUtils.getString(mContext, R.string.d_full_date_top_less2_format),
                mStartDate, mEndDate);

        tvNumberTip.setText(Html.fromHtml(format));
    }


    @Override
    public void getDateTwoList(DetectingTheBallContainerEntity entity) {
        setMaxTitle(entity.getMax());
        // The tip is set only here, so it is written after a successful response rather than at
        // startup.
        setTopTip();
        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    @Override
    public void onError(String err) {
        mTopAdapter.setNewData(null);
    }


}
