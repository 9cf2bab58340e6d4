/*
 * Shows a two-tab statistics screen that compares full-prize percentages between two regions: the
 * base class's region (mParams.regionCode, labelled by tvProvince) and a second region held in
 * mRegionCode2 and mLotCode2. initChildView runs the setup steps in a fixed order and ends with
 * requestData. requestData asks FullPercentPresenter for the percent list or the miss list,
 * depending on mTypeSelect. The presenter answers through getPercentData or getPercentMissData,
 * which fill the matching adapter. Sorting hands the visible adapter's current rows to the
 * presenter's sort methods, and a new second province from getOtherSelectProvince triggers a
 * reload.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOptionsSelectCallback;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.entity.OptionsItem;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.event.ProvinceSelectedEvent;
import com.norvorix.vn.mvp.contract.FullPercentContract;
import com.norvorix.vn.mvp.model.FullPercentModel;
import com.norvorix.vn.mvp.presenter.FullPercentPresenter;
import com.norvorix.vn.ui.activity.SettingAddressActivity;
import com.norvorix.vn.ui.adapter.FullPrizeMissPercentContrastAdapter;
import com.norvorix.vn.ui.adapter.FullPrizePercentContrastAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.ui.widget.indicator.ColorFlipPagerTitleView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDialogTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FullPrizePercentContrastFragment extends BaseStatisticsTopFragment implements FullPercentContract.View, IOptionsSelectCallback {
    /**
     * Direction values stored in mNumberSort and passed to the presenter's sortByCode and
     * sortByCodeMiss.
     */
    private static final int DESC = 0;
    private static final int ASC = 1;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_miss)
    RecyclerView rvListMiss;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_number_sort)
    ImageView ivNumberSort;
    @BindView(R.id.iv_percent_sort)
    ImageView ivPercentSort;
    @BindView(R.id.tv_province_new)
    TextView tvProvinceNew;
    @BindView(R.id.tv_tip_old)
    TextView tvTipOld;
    @BindView(R.id.tv_tip_new)
    TextView tvTipNew;
    @BindView(R.id.tv_percent_sort)
    TextView tvPercentSort;
    @BindView(R.id.ll_select_province_container)
    LinearLayout llProvinceContainer;
    @BindView(R.id.ll_period_container)
    LinearLayout llPeriodContainer;

    /**
     * Tab titles, filled in initData; it must be set before the navigator adapter calls getCount,
     * which reads its length.
     */
    private String[] CHANNELS;
    /**
     * 0 selects the left tab (percent list, rvList) and 1 selects the right tab (miss list,
     * rvListMiss); the default 0 makes the first request a percent request.
     */
    private int mTypeSelect;
    /**
     * Created in initData and attached in initMagicIndicator; switchPages uses it to move the
     * indicator because no ViewPager drives the tabs.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    private FullPrizePercentContrastAdapter mAdapter;
    private FullPrizeMissPercentContrastAdapter mMissAdapter;
    /**
     * initSort overrides this DESC default with ASC before any data is loaded.
     */
    private int mNumberSort = DESC;
    private FullPercentPresenter mPresenter;
    private List<OptionsItem> mOptions;
    /**
     * Direction flags passed to sortByPercent and sortByPercent2: options 0 and 1 set mPercentRed
     * to 1 and 0, options 2 and 3 set mPercentBlue to 1 and 0.
     */
    private int mPercentRed = 0;
    private int mPercentBlue = 0;
    /**
     * Index of the last chosen sort option, passed back to the dialog as its preselected entry.
     */
    private int mOptionSelect;
    /**
     * Read from the "tag" argument by getBundle; it stays 0 when the fragment has no arguments.
     */
    private int mTag;
    /**
     * Code of the second region; initData assigns the same default again, and a province event
     * replaces it.
     */
    private String mRegionCode2 = "200003";
    /**
     * Null until a province event arrives, and sent to the presenter as it is.
     */
    private String mLotCode2;

    /**
     * Puts the tag into the arguments Bundle so that it survives when the system recreates the
     * fragment.
     */
    public static FullPrizePercentContrastFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        FullPrizePercentContrastFragment fragment = new FullPrizePercentContrastFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this fragment as its view, and getPresenterArray hands the same
        // instance to the base class.
        mPresenter = new FullPercentPresenter(new FullPercentModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_prize_percent_contrast;
    }


    /**
     * Order matters: initData creates CHANNELS and the container helper before initMagicIndicator
     * uses them, and both adapters exist before requestData can deliver rows into them.
     */
    @Override
    protected void initChildView(View view) {
        getBundle();
        setView();
        initData();
        initSort();
        initList();
        initListMiss();
        initListener();
        initMagicIndicator();
        requestData();
    }

    private void setView() {
        // Forces the province container to the dp_82 width; if the container has no layout params
        // yet, nothing changes.
        int width = ZUiUtils.getDimens(R.dimen.dp_82);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llProvinceContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = width;
        }
    }

    private void initListener() {
    }

    private void initMagicIndicator() {
        // Adjust mode spreads the two titles across the full width, and each title click calls
        // switchPages with its index.
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context, ZUiUtils.getDimens(R.dimen.sp_17), ZUiUtils.getDimens(R.dimen.sp_15));
                colorFlipPagerTitleView.setText(CHANNELS[index]);
                colorFlipPagerTitleView.setNormalColor(ZUiUtils.getColor(mActivity, R.color.color_333333));
                colorFlipPagerTitleView.setSelectedColor(ZUiUtils.getColor(mActivity, R.color.color_e63939));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchPages(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 50dp line width instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(ZUiUtils.dp2px(context, 4));
                indicator.setLineWidth(ZUiUtils.dp2px(context, 50));
                indicator.setRoundRadius(ZUiUtils.dp2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(mActivity, R.color.color_e63939));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected in switchPages animate the indicator to the tapped
        // title.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Index 0 shows the percent list and index 1 shows the miss list. A tap on the
     * already-selected tab still clears the list and reloads, and any other index reloads without
     * changing mTypeSelect.
     */
    private void switchPages(int index) {
        switch (index) {
            case 0:
                mTypeSelect = 0;
                mFragmentContainerHelper.handlePageSelected(0, false);
                showLeftList();
                break;
            case 1:
                mTypeSelect = 1;
                mFragmentContainerHelper.handlePageSelected(1, false);
                showRightList();
                break;
            default:
                break;
        }
        requestData();
    }

    private void showRightList() {
        // The period container is hidden on this tab because only the percent request sends
        // mParams.num and mParams.week. Clearing the adapter keeps old rows from showing while the
        // new request loads.
        llPeriodContainer.setVisibility(View.GONE);
        mMissAdapter.setNewData(null);
        rvListMiss.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    private void showLeftList() {
        llPeriodContainer.setVisibility(View.VISIBLE);
        mAdapter.setNewData(null);
        rvListMiss.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    private void initData() {
        mFragmentContainerHelper = new FragmentContainerHelper();
        CHANNELS = new String[]{ZUiUtils.getString(mContext, R.string.full_prize_percent_contrast_title_left),
                ZUiUtils.getString(mContext, R.string.full_prize_percent_contrast_title_right)};
        // An empty regionCode means no base region; onSortClicked and skipOtherAddress turn it
        // into -1. The lot code defaults to "1-101", and loading asks the presenter to show
        // progress.
        mParams.regionCode = "";
        mParams.lotCode = "1-101";
        mParams.loading = true;
        //省
        tvProvince.setText(ZUiUtils.getString(mContext, R.string.north));
        mRegionCode2 = "200003";
        // The second side starts with the default southern province label, while the first side
        // shows the north label.
        tvProvinceNew.setText(R.string.default_southern_province);
        setDefaultProvinceType(PROVINCE_PICKER_OTHER);
        mOptions = new ArrayList<>();
        // The index of each string becomes its option value, and onOptionsSelect handles positions
        // 0 to 3, so the order of this array fixes which sort each entry runs.
        String[] percentArr = ZUiUtils.getStringArray(mContext, R.array.percent_contrast_arr);
        for (int i = 0, length = percentArr.length; i < length; i++) {
            OptionsItem item = new OptionsItem(percentArr[i], i);
            mOptions.add(item);
        }
    }

    /**
     * Matches the up icon with ASC, so the first tap on number sort switches to DESC.
     */
    private void initSort() {
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        mNumberSort = ASC;
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, linearLayoutManager.getOrientation());
        rvList.addItemDecoration(itemDecoration);
        mAdapter = new FullPrizePercentContrastAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    private void initListMiss() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvListMiss.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, linearLayoutManager.getOrientation());
        rvListMiss.addItemDecoration(itemDecoration);
        mMissAdapter = new FullPrizeMissPercentContrastAdapter(mActivity, null);
        rvListMiss.setAdapter(mMissAdapter);
    }

    /**
     * Called from initChildView, switchPages, onRetryRequest and getOtherSelectProvince. Each call
     * resets the sort labels, copies both province names into the tip labels, and then asks for
     * the tab's data.
     */
    private void requestData() {
        resetDefaultSort();
        tvTipOld.setText(tvProvince.getText().toString());
        tvTipNew.setText(tvProvinceNew.getText().toString());
        if (mTypeSelect == 0) {
            requestPercentData();
        } else {
            requestPercentMissData();
        }
    }

    private void requestPercentData() {
        // The percent request also sends num and week from the base params; the miss request below
        // omits them.
        mPresenter.getPercentList(mParams.loading, mParams.lotCode, mLotCode2, mParams.regionCode, mRegionCode2, mParams.num, mParams.week);
    }

    private void requestPercentMissData() {
        mPresenter.getMissPercentList(mParams.loading, mParams.lotCode, mLotCode2, mParams.regionCode, mRegionCode2);
    }

    private void resetDefaultSort() {
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        tvPercentSort.setText(ZUiUtils.getString(mContext, R.string.percent1));
    }

    /**
     * One handler serves three bound views, which the binding class wires through debounced
     * listeners.
     */
    @OnClick({R.id.ll_number_sort,
            R.id.ll_percent_sort,
            R.id.ll_default_province_new})
    public void onSortClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_default_province_new:
                // Empty codes become -1. Integer.valueOf throws NumberFormatException if either
                // code is not numeric. The region code of the other side goes in as not_select,
                // and address_type 666 marks this as the second-province pick.
                String regionCode2 = ZDataTool.isNullString(mRegionCode2) ? "-1" : mRegionCode2;
                int notSelect = ZDataTool.isNullString(mParams.regionCode) ? -1 : Integer.valueOf(mParams.regionCode);
                Intent intent = new Intent(mActivity, SettingAddressActivity.class);
                intent.putExtra("regionCode", Integer.valueOf(regionCode2));
                intent.putExtra("address_type", 666);
                intent.putExtra("not_select", notSelect);
                startActivity(intent);
                break;
            case R.id.ll_number_sort:
                // Toggles the direction: from ASC (after initSort) the first tap sets DESC with
                // the down icon, and the next tap sets ASC with the up icon. Only the visible
                // tab's rows are sorted.
                if (mNumberSort == DESC) {
                    mNumberSort = ASC;
                    ivNumberSort.setImageResource(R.drawable.icon_sort_up);
                } else {
                    mNumberSort = DESC;
                    ivNumberSort.setImageResource(R.drawable.icon_sort_down);
                }
                if (mTypeSelect == 0) {
                    mPresenter.sortByCode(mAdapter.getData(), mNumberSort);
                } else {
                    mPresenter.sortByCodeMiss(mMissAdapter.getData(), mNumberSort);
                }
                break;
            case R.id.ll_percent_sort:
                // Opens a single-choice dialog over mOptions with mOptionSelect preselected; the
                // choice comes back through onOptionsSelect because this fragment is the callback.
                ZDialogTool.getInstance().showOptionsSelectOne(mActivity, mOptions, this, 0, mOptionSelect);
                break;
            default:
                break;
        }
    }

    @Override
    protected void skipOtherAddress() {
        super.skipOtherAddress();
        int notSelect = ZDataTool.isNullString(mRegionCode2) ? -1 : Integer.valueOf(mRegionCode2);
        String regionCode = ZDataTool.isNullString(mParams.regionCode) ? "-1" : mParams.regionCode;
        Intent intent = new Intent(mActivity, SettingAddressActivity.class);
        intent.putExtra("regionCode", Integer.valueOf(regionCode));
        intent.putExtra("address_type", -1);
        intent.putExtra("not_select", notSelect);
        startActivity(intent);
    }

    @Override
    protected void getOtherSelectProvince(ProvinceSelectedEvent event) {
        super.getOtherSelectProvince(event);
        if (!ZDataTool.isNullString(event.id)) {
            tvProvinceNew.setText(event.name);
        } else {
            tvProvinceNew.setText(ZUiUtils.getString(mContext, R.string.north));
        }
        mLotCode2 = event.lotCode;
        mRegionCode2 = event.id;
        requestData();
    }

    @Override
    public void getPercentData(List<FullPrizePercentEntity> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void getPercentMissData(List<FullPrizePercentMissEntity> list) {
        mMissAdapter.setNewData(list);
    }

    @Override
    public void onOptionsSelect(int position, int options1, int options2, View v, int delayCode) {
        this.mOptionSelect = position;
        OptionsItem item = mOptions.get(mOptionSelect);
        if (item != null) {
            String name = item.getName();
            if (!ZDataTool.isNullString(name)) {
                tvPercentSort.setText(name);
            }
        }
        switch (mOptionSelect) {
            case 0:
                mPercentRed = 1;
                sort1();
                break;
            case 1:
                mPercentRed = 0;
                sort1();
                break;
            case 2:
                mPercentBlue = 1;
                sort2();
                break;
            case 3:
                mPercentBlue = 0;
                sort2();
                break;
            default:
                break;
        }
    }

    /**
     * Sorts the visible tab's current rows with the mPercentRed flag, using sortByPercent on tab 0
     * and sortByPercentMiss on tab 1.
     */
    private void sort1() {
        if (mTypeSelect == 0) {
            mPresenter.sortByPercent(mAdapter.getData(), mPercentRed);
        } else {
            mPresenter.sortByPercentMiss(mMissAdapter.getData(), mPercentRed);
        }
    }

    /**
     * Same as sort1 but for the second percent sort, with the mPercentBlue flag and the
     * presenter's "2" methods.
     */
    private void sort2() {
        if (mTypeSelect == 0) {
            mPresenter.sortByPercent2(mAdapter.getData(), mPercentBlue);
        } else {
            mPresenter.sortByPercentMiss2(mMissAdapter.getData(), mPercentBlue);
        }
    }
}
