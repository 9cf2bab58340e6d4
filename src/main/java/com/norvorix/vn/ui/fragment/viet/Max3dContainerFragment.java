/*
 * Hosts the Max3D detail, all-periods and analysis pages in the inherited pager and routes a click
 * on an all-periods row to the detail page. getFragments adds the detail page first, then the list
 * with this container as its click listener, then analysis. onItemClick selects pager item 0 and
 * passes the row and its number to the detail fragment.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IMax3DItemClickListener;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.ui.fragment.viet.base.NewColorBaseFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dDetailFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

/**
 * Max3D容器Fragment
 * <p>
 * 使用方式：
 * Max3dContainerFragment.newInstance();
 */

public class Max3dContainerFragment extends NewColorBaseFragment implements IMax3DItemClickListener {

    /**
     * Null until getFragments first runs, which is why onItemClick guards it.
     */
    private Max3dDetailFragment mDetailFragment;
    private Max3dAllPeriodsFragment mAllPeriodFragment;

    public static Max3dContainerFragment newInstance() {
        Bundle args = new Bundle();
        Max3dContainerFragment fragment = new Max3dContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        // Shares the layout resource used by the Mega645 container.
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
        // The detail and list fragments are created once and reused if getFragments runs again.
        // The analysis page is rebuilt on every call.
        if (mDetailFragment == null) {
            mDetailFragment = Max3dDetailFragment.newInstance();
        }
        fragments.add(mDetailFragment);
        if (mAllPeriodFragment == null) {
            mAllPeriodFragment = Max3dAllPeriodsFragment.newInstance();
        }
        // Set on every call, so a reused list instance still reports clicks to this container.
        mAllPeriodFragment.setOnItemClickListener(this);
        fragments.add(mAllPeriodFragment);
        fragments.add(Max3dAnalysisFragment.newInstance());
        return fragments;
    }

    @Override
    public void onItemClick(Max3dAllPeriodsEntity.ListBean data, int preNum) {
        // 切换到详情页
        mViewPager.setCurrentItem(0);

        // 设置详情页数据
        if (mDetailFragment != null) {
            mDetailFragment.setPageNum(preNum);
            // The page number is set before the row data, the same order every container here
            // uses.
            mDetailFragment.setAllData(data);
        }
    }
}
