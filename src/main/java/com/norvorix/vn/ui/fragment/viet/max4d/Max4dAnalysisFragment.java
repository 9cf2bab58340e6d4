/*
 * Trend-analysis screen for Max 4D with two tabs, position and single/double, each shown as a
 * child fragment in fl_child_fragment. The week and period filters come from
 * BaseNewColorAnalysisFragment and are held in mParams. Every tab switch resets those filters and
 * shows a new child instance, with the position tab selected at start. A retry or a period change
 * forwards mParams.week and mParams.num to the child of whichever tab is selected. This fragment
 * has no presenter of its own; the children load the data.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AnalysisTopEntity;
import com.norvorix.vn.ui.adapter.Max4dAnalysisAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.analysisChild.Max4dPositionFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.analysisChild.Max4dSingleDoubleFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势分析
 */
public class Max4dAnalysisFragment extends BaseNewColorAnalysisFragment {

    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_single_double)
    TextView tvSingleDouble;

    private Max4dAnalysisAdapter mAdapter;
    private Max4dPositionFragment mPositionFragment;
    private Max4dSingleDoubleFragment mSingleDoubleFragment;

    public static Max4dAnalysisFragment newInstance() {
        Bundle args = new Bundle();
        Max4dAnalysisFragment fragment = new Max4dAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns an empty array because this fragment issues no requests itself.
        return new IMvpPresenter[0];
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_max_4d_analysis;
    }

    @Override
    protected void initChildView(View view) {
        showView();
        // setWeek runs after showView, so the week choices are supplied once the position tab is
        // already showing.
        setWeek(getWeek());
    }

    /**
     * Pairs each week label from the resource array with a request code by index: 0 gets "" (all
     * weeks), 1 TUESDAY, 2 THURSDAY and 3 SATURDAY. For example, i = 2 produces (mon2Sun[2],
     * "THURSDAY"). The array may hold at most four entries, or weekArr[i] is out of bounds.
     */
    private List<Mega645AnalysisTopEntity> getWeek() {
        String[] mon2Sun = ZUiUtils.getStringArray(mContext, R.array.new_color_week_arr2);
        String[] weekArr = new String[]{"", "TUESDAY", "THURSDAY", "SATURDAY"};

        List<Mega645AnalysisTopEntity> weekList = new ArrayList<>();
        for (int i = 0; i < mon2Sun.length; i++) {
            weekList.add(new Mega645AnalysisTopEntity(mon2Sun[i], weekArr[i]));
        }
        return weekList;
    }

    private void showView() {
        String[] numArr = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        // Entries 2, 3 and 4 of the period array become the sort tags, so that array needs at
        // least five entries.
        initSortTag(numArr[2], numArr[3], numArr[4]);
        // INVISIBLE rather than GONE hides the period selector but keeps its space in the layout.
        flPeriod.setVisibility(View.INVISIBLE);
        // Makes the position tab the default one when the screen opens.
        selectPosition();
    }

    @OnClick({R.id.tv_position, R.id.tv_single_double})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position:
                selectPosition();
                break;
            case R.id.tv_single_double:
                selectSingleDouble();
                break;
        }
    }

    private void selectPosition() {
        // Filters are reset before the tab changes, so the new child starts from "all weeks" and
        // the default parameters.
        resetParams();
        tvPosition.setSelected(true);
        tvSingleDouble.setSelected(false);

        if (mPositionFragment != null) {
            mPositionFragment = null;
        }
        // A new child instance is created on each selection, so the tab always starts fresh
        // instead of reusing an earlier child.
        mPositionFragment = Max4dPositionFragment.newInstance();
        ZFragmentTool.showChildFragment(Max4dAnalysisFragment.this, mPositionFragment, R.id.fl_child_fragment);
    }

    private void selectSingleDouble() {
        resetParams();
        tvPosition.setSelected(false);
        tvSingleDouble.setSelected(true);

        if (mSingleDoubleFragment != null) {
            mSingleDoubleFragment = null;
        }
        mSingleDoubleFragment = Max4dSingleDoubleFragment.newInstance();
        ZFragmentTool.showChildFragment(Max4dAnalysisFragment.this, mSingleDoubleFragment, R.id.fl_child_fragment);
    }

    private void resetParams() {
        tvWeek.setText(getString(R.string.week_all));
        // An empty week value means no week filter, matching index 0 of the week codes.
        mParams.week = "";
        initParams();
        goneDialogAndReset();
    }

    @Override
    public void onRetryRequest() {
        super.onRetryRequest();
        // The selected state of tvPosition decides the target; whenever it is not selected, the
        // single/double child is used. Either child can still be null before its tab has been
        // shown, hence the checks.
        if (tvPosition.isSelected()) {
            if (mPositionFragment != null) {
                mPositionFragment.retryRequestData(mParams.week, mParams.num);
            }
        } else {
            if (mSingleDoubleFragment != null) {
                mSingleDoubleFragment.retryRequestData(mParams.week, mParams.num);
            }
        }
    }

    @Override
    public void onRightLCRListener(int num) {
        super.onRightLCRListener(num);
        // After the base class records the newly chosen period count, the data is fetched again
        // through the same path as a retry.
        onRetryRequest();
    }

}
