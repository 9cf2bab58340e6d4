/*
 * Abstract base for a screen of fragment pages under an evenly spaced tab strip whose titles come
 * from a string array resource. initView finds the indicator and the pager in the subclass's
 * layout, loads the titles, takes the subclass's fragments and builds a BaseFragmentPageAdapter
 * from both. It then binds a CommonNavigator to the pager, so tab taps change pages and swipes
 * move the highlight. Subclasses supply the layout id, the fragments and initChildView, which runs
 * last; mViewPager is protected so they can work with the pager directly.
 */
package com.norvorix.vn.ui.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.ui.adapter.BaseFragmentPageAdapter;
import com.norvorix.vn.util.ZUiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class NewColorBaseActivity extends BaseActivity {

    protected ViewPager mViewPager;

    private ArrayList<BaseFragment> mFragments;
    private List<String> mTitles;
    private int mSelectIndex = 0;

    MagicIndicator magicIndicator;

    /**
     * Both magic_indicator and base_view_pager must be in the subclass layout, because findView
     * looks them up and every later step uses them.
     */
    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView() {
        // The views must be found before anything else, and titles and fragments must exist before
        // the adapter is made. The navigator is bound after the pager has its adapter, and the
        // subclass hook runs only once all of this is in place.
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

    private void initTitle() {
        mTitles=new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by the resource array, one tab per entry.
        mTitles= Arrays.asList(ZUiUtils.getStringArray(mContext, R.array.new_color_arr));
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(ZUiUtils.getColor(this, R.color.color_toolbar));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full strip width instead of letting the strip
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the titles are missing, leaving the strip empty.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setText(mTitles.get(index));
                // COMPLEX_UNIT_PX applies the dimension value as raw pixels, so it is not scaled
                // again as sp.
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZUiUtils.getDimens(context, R.dimen.sp_14));
                // Unselected titles are white at alpha 0x80, about half opacity, and each title
                // blends toward solid white as its page scrolls into selection.
                pagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                pagerTitleView.setSelectedColor(Color.WHITE);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tab keeps its own index, so tapping the first tab selects page 0.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ZUiUtils.dp2px(context, 2));
                indicator.setLineWidth(ZUiUtils.dp2px(context, 20));
                // A 1dp radius is half the 2dp height, which rounds both ends of the 20dp line.
                indicator.setRoundRadius(ZUiUtils.dp2px(context, 1));
                // An accelerating leading edge and a decelerating trailing edge stretch the line
                // while it travels between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(NewColorBaseActivity.this,R.color.color_text_white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding passes the pager's scroll offsets and selection to the navigator, keeping the
        // title colours and the line in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void notifyNavigator(int index) {
        magicIndicator.getNavigator().onPageSelected(index);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }
}
