/*
 * Base class for activities that show tabs over a ViewPager of BaseFragments. initView finds both
 * views by fixed ids, creates the title and fragment lists, and calls initWidget.
 * initTitleAndViewPager then builds the titles from getTitles, one fragment per title from
 * getFragment, and an adapter that shares both lists. Index i in the titles, the fragments and the
 * pager pages refers to the same tab.
 */
package com.norvorix.vn.base;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabContainerActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    protected TabLayout mTabContainer;
    protected ViewPager mViewPager;

    protected BaseTabFragmentAdapter mFragmentAdapter;

    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    protected int pos;

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    /**
     * 每个Tab对应的fragmentd
     */
    protected abstract BaseFragment getFragment(int currPosition);

    protected abstract void initWidget();

    /**
     * 每个Tab的title
     */
    protected abstract List<String> getTitles();

    @Override
    protected int getLayoutId() {
        return getLayout();
    }

    @Override
    protected void initView() {
        mTabContainer = findViewById(R.id.base_tab_container);
        mViewPager = findViewById(R.id.base_view_pager);
        if (mTabContainer != null) {
            mTabContainer.addOnTabSelectedListener(this);
        }
        // base_view_pager must exist in the layout; only the tab bar is checked for null here.
        mViewPager.addOnPageChangeListener(this);
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        initWidget();
    }

    private void setTitles(TabLayout mTabs) {
        if (mTabs != null) {
            // Clearing first keeps a repeated build from duplicating titles.
            if (mTitles.size() > 0) {
                mTitles.clear();
            }
            mTitles.addAll(getTitles());
            int size = mTitles.size();
            for (int i = 0; i < size; i++) {
                mTabs.addTab(mTabs.newTab().setText(mTitles.get(i)));
            }
        }
    }

    /**
     * 设置Fragment
     */
    protected void setFragments() {
        // getFragment is called once per title, in title order, so fragment i matches tab i.
        if (mTitles != null && mTitles.size() > 0) {
            int size = mTitles.size();
            for (int i = 0; i < size; i++) {
                mFragments.add(getFragment(i));
            }
        }
    }

    public BaseFragment getCurrentFragment() {
        return mFragments.get(mViewPager.getCurrentItem());
    }

    protected void setTitleAttr(TabLayout mTabs) {

    }

    protected int setCurrentTab() {
        return 0;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Holds the index of the leftmost visible page, which can differ from the selected page
        // during a swipe.
        pos = i;
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    public void initTitleAndViewPager(){
        // Must follow initView, which creates the lists. setupWithViewPager rebuilds the tab row
        // from the adapter's page titles, and with autoRefresh true it follows later adapter
        // changes. The first page shown comes from setCurrentTab.
        mFragments.clear();
        setTitles(mTabContainer);
        setTitleAttr(mTabContainer);
        setFragments();
        mFragmentAdapter = new BaseTabFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabContainer.setupWithViewPager(mViewPager, true);
        mViewPager.setCurrentItem(setCurrentTab());
    }

    public void notifyTitle(){
        // Relabels existing tabs in place without rebuilding fragments; an index with no tab is
        // skipped.
        int size = getTitles().size();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mTabContainer.getTabAt(i);
            if (tab!=null)
                tab.setText(getTitles().get(i));
        }
    }

}
