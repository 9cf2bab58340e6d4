/*
 * Pages a fixed list of ready-made views in a ViewPager. Each page's key object is the view
 * itself, so instantiateItem attaches and returns it and isViewFromObject compares by identity.
 */
package com.norvorix.vn.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainGuidePageAdapter extends PagerAdapter {

    private List<View> mViewList;

    public MainGuidePageAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the page's view from the pager while the list still holds it, so it can be
        // added again when the page returns.
        container.removeView(mViewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }
}
