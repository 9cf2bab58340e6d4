/*
 * Base for a tabbed detail screen. A subclass supplies a layout holding magic_indicator and
 * base_view_pager, the page fragments and extra setup. initView builds titles from a string array
 * and hands fragments and titles to a BaseFragmentPageAdapter on the ViewPager. It then builds a
 * MagicIndicator tab strip whose titles jump to their page on tap and which follows swipes through
 * ViewPagerHelper. Titles must be built before both adapters read them.
 */
package com.norvorix.vn.ui.fragment.viet.base;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.R;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * <pre>
 *     desc   : color detail base
 * </pre>
 */
public abstract class NewColorBaseFragment extends BaseFragment {

    MagicIndicator magicIndicator;
    protected ViewPager mViewPager;

    /**
     * Page fragments from the subclass, passed together with mTitles to the pager adapter.
     */
    private ArrayList<BaseFragment> mFragments;
    private List<String> mTitles;
    private int mSelectIndex = 0;

    public NewColorBaseFragment() {
    }

    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView(View rootView) {

        findView(rootView);

        // Titles come first because both the pager adapter and the navigator adapter read mTitles.
        initTitle();

        initFragments();

        initViewPager();

        initIndicator();

        clickListener();

        initChildView(rootView);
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
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        BaseFragmentPageAdapter adapter = new BaseFragmentPageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
    }

    protected abstract ArrayList<BaseFragment> getFragments();

    private void findView(View rootView) {
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        mViewPager = rootView.findViewById(R.id.base_view_pager);
    }

    private void initTitle() {
        mTitles = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the resource array, so mTitles cannot
        // grow or shrink.
        String[] arrstr = ZUiUtils.getStringArray(mContext, R.array.new_color_arr);
        mTitles = Arrays.asList(arrstr);
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_toolbar));

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly across the strip width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives an empty strip.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title fades between translucent white and solid white as its page is
                // scrolled to or away from.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZUiUtils.getDimens(R.dimen.sp_14));
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own index, so tapping a title selects the
                        // matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ZUiUtils.dp2px(context, 2.0f));
                indicator.setLineWidth(ZUiUtils.dp2px(context, 20.0f));
                indicator.setRoundRadius(ZUiUtils.dp2px(context, 1.0f));
                // The line's leading edge accelerates and its trailing edge decelerates, so it
                // stretches and then shrinks while sliding between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(mActivity, R.color.color_text_white));
                return indicator;
            }
        });
        // The indicator forwards events to this navigator, and ViewPagerHelper.bind then feeds it
        // the pager's scroll and selection events.
        magicIndicator.setNavigator(commonNavigator);
        // 绑定'magicIndicator'与'mViewPager'
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Moves the tab highlight to selectIndex, then rebuilds the titles from the navigator adapter.
     */
    private void notifyNavigator(int selectIndex) {
        magicIndicator.getNavigator().onPageSelected(selectIndex);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }


    /**
     * The layout must contain magic_indicator and base_view_pager, because findView's results are
     * used without null checks.
     */
    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View rootView);

}
