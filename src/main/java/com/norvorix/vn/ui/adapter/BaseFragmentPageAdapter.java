/*
 * Feeds a state-saving fragment pager from a caller-supplied fragment list and title list, keeping
 * both list references as given. The fragment list alone sets the page count, so the title list
 * may be shorter than it.
 */
package com.norvorix.vn.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvorix.vn.base.BaseFragment;

import java.util.List;

public class BaseFragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    public BaseFragmentPageAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get an empty title, e.g. with 3 titles position
        // 3 returns "".
        if (mTitles.size() - 1 < position) return "";
        return mTitles.get(position);
    }
}
