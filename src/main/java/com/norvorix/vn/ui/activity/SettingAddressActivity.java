/*
 * Shows a region picker with three swipeable pages: southern, north and central. Each page is a
 * ProvinceSelectedFragment built from the same starting name, launch type and blocked region, all
 * read from the launching Intent. initView orders its steps: intent data first because the
 * fragments use it, titles before the adapter and tab strip that read them, and the starting page
 * last once the adapter exists. Picks arrive as AddressSelectedEvent over EventBus and fill the
 * current-province label.
 */
package com.norvorix.vn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.ui.adapter.BaseFragmentPageAdapter;
import com.norvorix.vn.ui.fragment.ProvinceSelectedFragment;
import com.norvorix.vn.ui.widget.indicator.ColorFlipPagerTitleView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义城市
 *
 */

public class SettingAddressActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_current_province)
    TextView tvCurrentProvince;
    @BindView(R.id.base_view_pager)
    ViewPager mViewPager;
    private int mRegionCode;
    /**
     * This and the next field are passed unchanged to all three fragments and are not otherwise
     * read here.
     */
    private int mType;
    private int mNotSelectRegionCode;
    /**
     * Starting name shared by every page; it stays null when there is no Intent.
     */
    private String mSelectName;
    /**
     * Index of the page last selected; 0 until the pager reports a selection.
     */
    private int mSelectIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_address;
    }

    @Override
    protected void initView() {
        getIntentData();
        initTitle();
        initFragments();
        initViewPager();
        initIndicator();
        initListener();
        initProvince();
    }

    //索引
    private void initProvince() {
        String ss = String.valueOf(mRegionCode);
        if (ss.startsWith("3")) {//中部
            mViewPager.setCurrentItem(2);
        } else if (ss.startsWith("2")) {//南部
            mViewPager.setCurrentItem(0);
        } else  {//北部
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * 获取传递的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Without an Intent every field keeps its default: mRegionCode is 0 and mSelectName is
        // null.
        if (intent == null) {
            return;
        }
        mRegionCode = intent.getIntExtra("regionCode", 0);//当前城市
        mType = intent.getIntExtra("address_type", 0);//启动当前页面类型
        mNotSelectRegionCode = intent.getIntExtra("not_select", 0);//列表不支持选择的地区
        // -1 selects the localized north label instead of a province lookup; any other code,
        // including the default 0, goes through VnHelp.getProvince.
        mSelectName = mRegionCode == -1 ? getString(R.string.north) : VnHelp.getProvince(mRegionCode);
    }

    private void initListener() {
        // Added before initProvince moves the pager, so a starting page other than 0 is also
        // stored in mSelectIndex.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置默认省份
     */
    private void setDefaultProvince() {
        ProvinceSelectedFragment provinceSelectedFragment = (ProvinceSelectedFragment) mFragments.get(mSelectIndex);
        if (provinceSelectedFragment == null) {
            return;
        }
        String currentProvince = provinceSelectedFragment.getSelectName();

        if (ZDataTool.isNullString(currentProvince)) {
            return;
        }
        tvCurrentProvince.setText(currentProvince);
    }

    /**
     * 滑动的Fragment
     */
    private ArrayList<BaseFragment> mFragments;

    /**
     * 标题
     */
    private ArrayList<String> mTitles;

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Pages are added in the same order as the titles in initTitle and get codes 1, 2 and 3,
        // so each pager index is its code minus one.
        mFragments = new ArrayList<>();

        mFragments.add(ProvinceSelectedFragment.newInstance(1, mSelectName, mType, mNotSelectRegionCode));
        mFragments.add(ProvinceSelectedFragment.newInstance(2, mSelectName, mType, mNotSelectRegionCode));
        mFragments.add(ProvinceSelectedFragment.newInstance(3, mSelectName, mType, mNotSelectRegionCode));

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The adapter is given the titles list itself, so initTitle must already have filled it.
        BaseFragmentPageAdapter pageAdapter = new BaseFragmentPageAdapter(getSupportFragmentManager(), mFragments,
                mTitles);
        mViewPager.setAdapter(pageAdapter);
    }

    private void initTitle() {
        mTitles = new ArrayList<>();
        mTitles.add(ZUiUtils.getString(mContext, R.string.southern));
        mTitles.add(ZUiUtils.getString(mContext, R.string.north));
        mTitles.add(ZUiUtils.getString(mContext, R.string.central));
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles list, so titles and fragments must stay the
                // same length for tabs to line up with pages.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles are grey when unselected and darker when selected. A tap jumps the pager
                // to the same index, which the click listener captures as the final parameter.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));

                simplePagerTitleView.setNormalColor(ZUiUtils.getColor(SettingAddressActivity.this, R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ZUiUtils.getColor(SettingAddressActivity.this, R.color.color_333333));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline fits the title text width, uses the main colour, and accelerates
                // at its start and decelerates at its end as it moves.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(SettingAddressActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the tab strip so the underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    /**
     * Delivered on the main thread, so the label is set directly. Names rejected by
     * ZDataTool.isNullString are ignored and the old text stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProvince(AddressSelectedEvent event) {
        String name = event.name;
        if (ZDataTool.isNullString(name)) {
            return;
        }
        tvCurrentProvince.setText(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events arrive only while the activity
        // exists; dropping either call leaves the default bus holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
