/*
 * Hosts the Mega645 detail, all-periods and analysis pages in the inherited pager and lets a tap
 * on an all-periods row open that draw on the detail page. getFragments builds the detail page
 * first, the list with this container as listener second, and analysis last. onItemClick selects
 * pager item 0 and feeds the detail fragment the row and its number.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IMegaItemClickListener;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.ui.fragment.viet.base.NewColorBaseFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645AllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645AnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645DetailFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

/**
 * Mega645容器Fragment
 * <p>
 * 使用方式：
 * Mega645ContainerFragment.newInstance();
 */

public class Mega645ContainerFragment extends NewColorBaseFragment implements IMegaItemClickListener {

    /**
     * Assigned inside getFragments. It is null before that, which the check in onItemClick covers.
     */
    private Mega645DetailFragment mDetailFragment;
    private Mega645AllPeriodsFragment mAllPeriodsFragment;

    public static Mega645ContainerFragment newInstance() {
        Bundle args = new Bundle();
        Mega645ContainerFragment fragment = new Mega645ContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        // The layout these containers share.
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
        // Unlike the Max and Power containers, both fields are overwritten with new instances on
        // each call, so onItemClick targets the latest detail fragment.
        fragments.add(mDetailFragment = Mega645DetailFragment.newInstance());
        (mAllPeriodsFragment = Mega645AllPeriodsFragment.newInstance()).setOnItemClickListener(this);
        fragments.add(mAllPeriodsFragment);
        fragments.add(Mega645AnalysisFragment.newInstance());
        return fragments;
    }

    @Override
    public void onItemClick(Mega645AllPeriodsEntity.ListBean data, int preNum) {
        // 切换到详情页
        mViewPager.setCurrentItem(0);

        // 设置详情页数据
        if (mDetailFragment != null) {
            mDetailFragment.setPageNum(preNum);
            mDetailFragment.setAllData(data);
        }
    }
}
