/*
 * Hosts the Power 6/55 detail, all-periods and analysis pages in the inherited pager and routes a
 * click on an all-periods row to the detail page. getFragments places detail first, the list
 * second with this container as its listener, and analysis third. onItemClick selects pager item
 * 0, then passes the row and its number to the detail fragment.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IPowerItemClickListener;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.ui.fragment.viet.base.NewColorBaseFragment;
import com.norvorix.vn.ui.fragment.viet.power.PowerAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.power.PowerAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.power.PowerDetailFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

/**
 * Power655容器Fragment
 * <p>
 * 使用方式：
 * Power655ContainerFragment.newInstance();
 */

public class Power655ContainerFragment extends NewColorBaseFragment implements IPowerItemClickListener {

    /**
     * Null before getFragments runs, so onItemClick only forwards data once it exists.
     */
    private PowerDetailFragment mDetailFragment;
    private PowerAllPeriodsFragment mAllPeriodFragment;

    public static Power655ContainerFragment newInstance() {
        Bundle args = new Bundle();
        Power655ContainerFragment fragment = new Power655ContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        // Reuses the Mega645 detail layout resource.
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
        // The detail and list fragments survive repeated getFragments calls through these null
        // checks, while PowerAnalysisFragment is created anew each time.
        if (mDetailFragment == null) {
            mDetailFragment = PowerDetailFragment.newInstance();
        }
        fragments.add(mDetailFragment);
        if (mAllPeriodFragment == null) {
            mAllPeriodFragment = PowerAllPeriodsFragment.newInstance();
        }
        // Applied on every call so a reused list still delivers clicks here.
        mAllPeriodFragment.setOnItemClickListener(this);
        fragments.add(mAllPeriodFragment);
        fragments.add(PowerAnalysisFragment.newInstance());
        return fragments;
    }

    @Override
    public void onItemClick(PowerAllPeriodsEntity.ListBean data, int preNum) {
        // 切换到详情页
        mViewPager.setCurrentItem(0);

        // 设置详情页数据
        if (mDetailFragment != null) {
            mDetailFragment.setPageNum(preNum);
            mDetailFragment.setAllData(data);
        }

    }
}
