/*
 * Pager adapter that serves fragments and titles straight from the lists passed in, kept by
 * reference rather than copied.
 */
package com.norvorix.vn.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseTabFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    // 接受FragmentManager
    public BaseTabFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Fewer titles than fragments gives an empty title. Example: with 3 titles, position 3
        // compares 2 < 3 and returns "".
        if ((mTitles.size() - 1) < position) {
            return "";
        }
        return mTitles.get(position);
    }
}
