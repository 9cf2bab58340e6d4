/*
 * Hosts the Max4D detail, all-periods and analysis pages in the inherited pager and connects the
 * list to the detail page. getFragments orders them detail, list, analysis, and registers this
 * container as the list's listener. When a row is clicked, onItemClick selects pager item 0, then
 * gives the detail fragment the clicked row and its number.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IMaxItemClickListener;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.ui.fragment.viet.base.NewColorBaseFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.Max4dAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.Max4dAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.Max4dDetailFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

/**
 * Max4D容器Fragment
 * <p>
 * 使用方式：
 * Max4dContainerFragment.newInstance();
 */

public class Max4dContainerFragment extends NewColorBaseFragment implements IMaxItemClickListener {

    /**
     * Stays null until getFragments builds it, so onItemClick checks it before use.
     */
    private Max4dDetailFragment mDetailFragment;
    private Max4dAllPeriodsFragment mAllPeriodFragment;

    public static Max4dContainerFragment newInstance() {
        Bundle args = new Bundle();
        Max4dContainerFragment fragment = new Max4dContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        // Uses the same layout resource as the Mega645 container.
        return R.layout.fragment_mega645_detail;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initChildView(View rootView) {

    }

    @Override
    protected ArrayList<BaseFragment> getFragments() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Only created when absent, so a second getFragments call returns the same detail and list
        // instances. The analysis fragment is always new.
        if (mDetailFragment == null) {
            mDetailFragment = Max4dDetailFragment.newInstance();
        }
        fragments.add(mDetailFragment);
        if (mAllPeriodFragment == null) {
            mAllPeriodFragment = Max4dAllPeriodsFragment.newInstance();
        }
        // Reassigned even for a reused instance, keeping this container as the list's click
        // target.
        mAllPeriodFragment.setOnItemClickListener(this);
        fragments.add(mAllPeriodFragment);
        fragments.add(Max4dAnalysisFragment.newInstance());
        return fragments;
    }

    @Override
    public void onItemClick(Max4dAllPeriodsEntity.ListBean data, int preNum) {
        // 切换到详情页
        mViewPager.setCurrentItem(0);

        // 设置详情页数据
        if (mDetailFragment != null) {
            mDetailFragment.setPageNum(preNum);
            mDetailFragment.setAllData(data);
        }
    }
}
