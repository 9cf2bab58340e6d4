/*
 * Abstract base for a screen of fragment pages under a tab strip with three fixed region titles.
 * initView finds the indicator and the pager in the subclass's layout, builds the titles, asks the
 * subclass for its fragments and wraps both in a BaseFragmentPageAdapter. It then builds a
 * CommonNavigator whose tabs switch the pager and binds it to the pager, so swiping moves the tab
 * highlight. Subclasses supply the layout id, the fragment list and initChildView, which runs
 * last, once the pager and indicator are ready.
 */
package com.norvorix.vn.ui.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.ui.adapter.BaseFragmentPageAdapter;
import com.norvorix.vn.ui.widget.indicator.ColorFlipPagerTitleView;
import com.norvorix.vn.util.ZUiUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class BaseStatisticsActivity extends BaseActivity {

    ViewPager mViewPager;

    private ArrayList<BaseFragment> mFragments;
    private List<String> mTitles;
    private int mSelectIndex = 0;

    MagicIndicator magicIndicator;

    /**
     * The subclass layout must contain magic_indicator and base_view_pager, since findView looks
     * both up and the later steps call methods on them.
     */
    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView() {
        // Order matters: the views are found first, titles and fragments must exist before the
        // adapter is built from them, and the indicator is bound only after the pager has its
        // adapter.
        findView();
        initTitle();
        initFragments();
        initViewPager();
        initIndicator();
        clickListener();
        initChildView();
    }

    private void clickListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initFragments() {
        mFragments = getFragments();
    }

    private void initViewPager() {
        // Fragments and titles reach the adapter as given, while the tab strip takes its tab count
        // from mTitles alone.
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
    }

    private void findView() {
        magicIndicator = findViewById(R.id.magic_indicator);
        mViewPager = findViewById(R.id.base_view_pager);
    }

    protected abstract int getChildLayoutId();

    protected abstract void initChildView();

    protected abstract ArrayList<BaseFragment> getFragments();

    /**
     * Three labels are read from string resources in the order southern, north, central, and tab
     * index n selects pager page n.
     */
    private void initTitle() {
        mTitles=new ArrayList<>();
        mTitles.add(ZUiUtils.getString(mContext,R.string.southern));
        mTitles.add(ZUiUtils.getString(mContext,R.string.north));
        mTitles.add(ZUiUtils.getString(mContext,R.string.central));
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fafafa"));
        CommonNavigator navigator = new CommonNavigator(this);
        // With a pivot of 0.65, an overflowing strip scrolls so that the selected tab sits at 65%
        // of the strip's width.
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the titles were never built, so the navigator then shows no tabs.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mTitles.get(index));
                colorFlipPagerTitleView.setNormalColor(ZUiUtils.getColor(BaseStatisticsActivity.this,R.color.color_999999));
                colorFlipPagerTitleView.setSelectedColor(ZUiUtils.getColor(BaseStatisticsActivity.this,R.color.color_333333));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so a tap on the third tab moves the pager to
                        // page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ZUiUtils.dp2px(context,6));
                indicator.setLineWidth(ZUiUtils.dp2px(context,20));
                // A 3dp radius is half the 6dp height, so both ends of the 20dp line are fully
                // round.
                indicator.setRoundRadius(ZUiUtils.dp2px(context,3));
                // The leading edge accelerates and the trailing edge decelerates, which stretches
                // the line between tabs during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(BaseStatisticsActivity.this,R.color.color_10a89a));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding forwards the pager's scroll and selection callbacks to the navigator, so the
        // title colours and the line follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void notifyNavigator(int index) {
        magicIndicator.getNavigator().onPageSelected(index);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }
}
