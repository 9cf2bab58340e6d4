/*
 * Hosts four analysis tabs and shows one child fragment at a time in fl_child_fragment. It builds
 * on BaseNewColorAnalysisFragment, whose filter state mParams, tvWeek and flPeriod it uses, and
 * opens on the percent tab. Each select method resets the week filter, marks only its own tab as
 * selected, builds a new child and shows it. Filter changes reach the visible child through
 * onRetryRequest. That method finds the tab by its selected flag and passes mParams.week and
 * mParams.num to the child's retryRequestData.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.adapter.Mega645AnalysisTopAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7PercentFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7SingleDoubleFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7ThreeFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7TwoFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * 开奖分析
 */
public class Mega645AnalysisFragment extends BaseNewColorAnalysisFragment {


    @BindView(R.id.tv_code_two)
    TextView tvCodeTwo;
    @BindView(R.id.tv_code_three)
    TextView tvCodeThree;
    @BindView(R.id.tv_single_double)
    TextView tvSingleDouble;
    @BindView(R.id.tv_percent)
    TextView tvPercent;

    private Mega645AnalysisTopAdapter mTopAdapter;

    private MegaA7TwoFragment           mCode2Fragment;
    private MegaA7ThreeFragment         mCode3Fragment;
    private MegaA7SingleDoubleFragment  mSingleDoubleFragment;
    private MegaA7PercentFragment       mPercentFragment;

    public static Mega645AnalysisFragment newInstance() {

        Bundle bundle = new Bundle();
        Mega645AnalysisFragment mMega4dDetailsFragment = new Mega645AnalysisFragment();
        mMega4dDetailsFragment.setArguments(bundle);
        return mMega4dDetailsFragment;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initChildView(View view) {
        showView();
        initListener();
    }

    private void showView(){
        final String[] strings = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        // Entries three to five of new_color_period_arr become the sort tags, so the array needs
        // at least five items.
        initSortTag(strings[2], strings[3], strings[4]);
        // INVISIBLE hides the period control but, unlike GONE, keeps its space in the layout.
        flPeriod.setVisibility(View.INVISIBLE);

        // Percent is the starting tab, so one tab flag is already set before any tap.
        selectPercent();
    }

    private void initListener(){

    }

    private void selectPercent(){
        // The reset runs first, so each newly shown child starts with the all-weeks filter instead
        // of the filter chosen on the previous tab.
        resetParams();
        tvPercent.setSelected(true);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(false);
        if(mPercentFragment != null) mPercentFragment = null;
        // A new child is built on every tap, so coming back to a tab creates a fresh instance
        // rather than reusing the earlier one.
        mPercentFragment = MegaA7PercentFragment.newInstance();
        ZFragmentTool.showChildFragment(this, mPercentFragment, R.id.fl_child_fragment);
    }

    private void selectCodeTwo(){
        resetParams();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(true);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(false);
        if(mCode2Fragment != null) mCode2Fragment = null;
        mCode2Fragment = MegaA7TwoFragment.newInstance();
        ZFragmentTool.showChildFragment(this, mCode2Fragment, R.id.fl_child_fragment);
    }

    private void selectCodeThree(){
        resetParams();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(true);
        tvSingleDouble.setSelected(false);
        if(mCode3Fragment != null) mCode3Fragment = null;
        mCode3Fragment = MegaA7ThreeFragment.newInstance();
        ZFragmentTool.showChildFragment(this, mCode3Fragment, R.id.fl_child_fragment);
    }

    private void selectSingleDouble(){
        resetParams();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(true);
        if(mSingleDoubleFragment != null) mSingleDoubleFragment = null;
        mSingleDoubleFragment = MegaA7SingleDoubleFragment.newInstance();
        ZFragmentTool.showChildFragment(this, mSingleDoubleFragment, R.id.fl_child_fragment);
    }

    private void resetParams(){
        // The label and mParams.week are cleared together so the shown week and the filter sent to
        // children stay in step; initParams and goneDialogAndReset then finish the reset in the
        // base class.
        tvWeek.setText(getString(R.string.week_all));

        mParams.week = "";
        initParams();
        goneDialogAndReset();
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_mega_645_analysis;
    }

    @OnClick({R.id.tv_code_two, R.id.tv_code_three, R.id.tv_percent, R.id.tv_single_double})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick maps to one select method; views outside that list never call
        // this method.
        switch (view.getId()) {
            case R.id.tv_code_three:
                selectCodeThree();
                break;
            case R.id.tv_code_two:
                selectCodeTwo();
                break;
            case R.id.tv_percent:
                selectPercent();
                break;
            case R.id.tv_single_double:
                selectSingleDouble();
                break;
        }
    }

    @Override
    public void onRetryRequest() {
        super.onRetryRequest();

        // Tab state is kept only in the views' selected flags. Each select method sets exactly one
        // of them, so the final else always means the single/double tab.
        if(tvPercent.isSelected()){
            if(mPercentFragment != null) mPercentFragment.retryRequestData(mParams.week, mParams.num);
        } else {
            if(tvCodeTwo.isSelected()){
                if(mCode2Fragment != null) mCode2Fragment.retryRequestData(mParams.week, mParams.num);
            } else if(tvCodeThree.isSelected()){
                if(mCode3Fragment != null) mCode3Fragment.retryRequestData(mParams.week, mParams.num);
            } else {
                if(mSingleDoubleFragment != null) mSingleDoubleFragment.retryRequestData(mParams.week, mParams.num);
            }
        }
    }

    /**
     * Only the two code tabs have counts to reset; the percent and single/double children are left
     * as they are.
     */
    private void resetCount(){
        if(mCode2Fragment != null) mCode2Fragment.resetCount();
        if(mCode3Fragment != null) mCode3Fragment.resertCount();
    }

    @Override
    public void onRightLCRListener(int pageIndex) {
        super.onRightLCRListener(pageIndex);
        resetCount();
        onRetryRequest();
    }

    @Override
    public void onWeekSelect() {
        // Choosing a week resets the counts here, but this override does not itself start a
        // reload.
        super.onWeekSelect();
        resetCount();
    }
}
