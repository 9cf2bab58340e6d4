/*
 * Shows a grid of head, tail or special-sum statistics. The grid has a header row of digits 0 to
 * 9, and three tabs switch the mode. Each tab sets mSelectType, which is the query string sent to
 * the presenter, and sets a matching adapter type from 1 to 3. The presenter returns rows through
 * getFullHeadTail, which sets the adapter's region before the data. A request is sent from a tab
 * click or a retry, using the shared mParams fields from the base class.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.FullHeadTailContract;
import com.norvorix.vn.mvp.model.FullHeadTailModel;
import com.norvorix.vn.mvp.presenter.FullHeadTailPresenter;
import com.norvorix.vn.ui.adapter.FullPrizeH3T3Adapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 按头、尾、特别号和尾统计
 */
public class FullPrizeByHeadTailFragment extends BaseStatisticsTopFragment implements FullHeadTailContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    private FullPrizeH3T3Adapter mAdapter;
    private FullHeadTailPresenter mPresenter;
    private int mTag;
    /**
     * The query value sent with each request; it must stay paired with the adapter type that the
     * select methods set.
     */
    private String mSelectType = "head";
    /**
     * Each header cell gets one thirteenth of the screen width, using integer division; for
     * example, 1080 px gives 83 px. This is computed once, when the fragment is constructed.
     */
    private final int mWidth = ZUiUtils.getScreenWidth() / 13;
    private final int mHeight = ZUiUtils.getDimens(R.dimen.dp_40);


    public static FullPrizeByHeadTailFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        FullPrizeByHeadTailFragment fragment = new FullPrizeByHeadTailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mTag = arguments.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FullHeadTailPresenter(new FullHeadTailModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_prize_by_head_tail_code;
    }

    @Override
    protected void initChildView(View view) {
        getBundle();
        setHead();
        // initList must come before selectLeft, because selectLeft calls mAdapter.setType.
        // selectLeft only sets the initial mode and sends no request.
        initList();
        setDefaultProvince(mTag);
        selectLeft();
        initListener();
    }


    protected void setHead() {
        // Appends ten centered cells labelled 0 to 9 to llContainer. Calling this again would add
        // a second set.
        for (int i = 0; i < 10; i++) {
            TextView textView = new TextView(mActivity);
            // The dimension is applied in pixels, so it is not scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZUiUtils.getDimens(R.dimen.sp_15));
            textView.setWidth(mWidth);
            textView.setHeight(mHeight);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_25292d));
            textView.setText(String.valueOf(i));
            llContainer.addView(textView);
        }
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new FullPrizeH3T3Adapter(null);
        rvList.setAdapter(mAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        rvList.addItemDecoration(decoration);
    }

    private void initListener() {
    }

    private void requestData() {
        mPresenter.getFullHeadTail(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num, mParams.week, mSelectType);
    }

    private void selectLeft() {
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        tvCenter.setSelected(false);
        // The pairs are head with 1, tail with 2 and specialsumtail with 3.
        mSelectType = "head";
        mAdapter.setType(1);
    }

    private void selectCenter() {
        tvLeft.setSelected(false);
        tvRight.setSelected(false);
        tvCenter.setSelected(true);
        mSelectType = "tail";
        mAdapter.setType(2);
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        tvCenter.setSelected(false);
        mSelectType = "specialsumtail";
        mAdapter.setType(3);
    }

    @OnClick({R.id.tv_left, R.id.tv_center, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                selectLeft();
                requestData();
                break;
            case R.id.tv_center:
                selectCenter();
                requestData();
                break;
            case R.id.tv_right:
                selectRight();
                requestData();
                break;
        }
    }

    @Override
    public void getFullHeadTail(List<FullH3T3Entity.ListBean> headTailList) {
        // When regionCode is empty, the region is 1 if lotCode starts with "1" and 0 otherwise;
        // for example, "" and "102" give 1. A non-empty regionCode is parsed as an int and throws
        // if it is not numeric. The region is set before the data so the new rows are bound with
        // it.
        mAdapter.setRegionCode(ZDataTool.isNullString(mParams.regionCode) ? mParams.lotCode
                .startsWith("1") ? 1 : 0 : Integer.parseInt(mParams.regionCode), mParams.lotCode);
        mAdapter.setNewData(headTailList);
    }
}
