/*
 * Hosts three KENO pages (detail, all-periods list and analysis) in the pager inherited from
 * NewColorBaseFragment, and sends a click on the list to the detail page. newInstance stores a
 * draw-issue number in the arguments. initView copies it into mPreDrawIssue before the base setup,
 * and getFragments hands it to the detail page. The container is the list's click listener, so
 * onItemClick gets the chosen row, selects pager item 0 and pushes the row and its number into
 * mDetailFragment.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IKenoItemClickCallback;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.ui.fragment.viet.base.NewColorBaseFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENOAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENOAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENODetailFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

public class KENOContainerFragment extends NewColorBaseFragment implements IKenoItemClickCallback {

    /**
     * Issue number taken from the arguments and passed to the detail fragment's factory.
     */
    private long mPreDrawIssue;

    /**
     * Kept so onItemClick can reach the detail page. It is null until getFragments has run, hence
     * the check there.
     */
    private KENODetailFragment mDetailFragment;

    public static KENOContainerFragment newInstance(long preDrawIssue) {
        Bundle args = new Bundle();
        args.putLong("preDrawIssue", preDrawIssue);
        KENOContainerFragment fragment = new KENOContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_container_keno;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // An empty array, as this container has no presenters of its own.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View rootView) {
        // The issue number must be read before the child fragments are built
        getBundleData();
        super.initView(rootView);
    }

    private void getBundleData() {
        Bundle args = getArguments();
        // Without arguments the field keeps its default of 0, and that 0 is what the detail page
        // receives.
        if (args == null) {
            return;
        }
        mPreDrawIssue = args.getLong("preDrawIssue");
    }

    @Override
    protected void initChildView(View view) {

    }

    @Override
    protected ArrayList<BaseFragment> getFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // A fresh detail fragment replaces the stored reference on every call, so onItemClick
        // always updates the most recently built one.
        mDetailFragment = KENODetailFragment.newInstance(mPreDrawIssue);
        fragments.add(mDetailFragment);
        KENOAllPeriodsFragment fragment = KENOAllPeriodsFragment.newInstance();
        fragment.setOnItemClickListener(this);
        fragments.add(fragment);
        fragments.add(KENOAnalysisFragment.newInstance());
        return fragments;
    }

    @Override
    public void onItemClick(KENOAllPeriodsEntity.ListBean data, long preNum) {
        // 切换到详情页
        mViewPager.setCurrentItem(0);

        // 设置详情页数据
        if (mDetailFragment != null) {
            mDetailFragment.setPageNum(preNum);
            mDetailFragment.setAllData(data);
        }
    }
}
