/*
 * Shows a sectioned statistics menu in a RecyclerView and opens StatisticsV2Activity for the
 * tapped entry. mItemSelect picks which list is built: 0 gives the traditional list and any other
 * value gives the current list. The same field later decides which header positions ignore taps
 * and which category and tag go into the launch Bundle. initView builds the grid, the click
 * listener and the category options. Choosing an option through onOptionsSelect updates
 * mItemSelect and refills the list in place, and tapping the menu view starts a navigation
 * animation with this fragment as its dismiss callback.
 */
package com.norvorix.vn.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.callback.IOptionsSelectCallback;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.OptionsItem;
import com.norvorix.vn.entity.StatisticsMainDataEntity;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.ui.activity.statistics.StatisticsV2Activity;
import com.norvorix.vn.ui.adapter.StatisticsMainV2Adapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZAnimationTool;
import com.norvorix.vn.util.ZDialogTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:统计-首页
 */
public class StatisticsFragment extends BaseFragment implements IMenuNavDissmissCallback, IOptionsSelectCallback {
    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;

    @BindView(R.id.ll_week_select)
    LinearLayout llCategoryOptions;
    @BindView(R.id.tv_options_selection)
    TextView tvCategoryOptions;
    /**
     * Selected category index from the options picker: 0 shows the traditional list and 1 the
     * current list. The skipped positions in initListener and the tag cases in clickItem both
     * depend on it.
     */
    private int mItemSelect = 0;

    public static StatisticsFragment newInstance() {
        Bundle args = new Bundle();
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // The grid is built while mItemSelect is still 0, so the traditional list shows first,
        // matching the first option text that initOptionsData sets.
        initGrid();
        initListener();
        initOptionsData();
        llCategoryOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitleSelect();
            }
        });
    }


    private void initListener() {
        rvGrid.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 7 and 13 are the section headers that getList inserts, and position
                // 0 is the only header in getTraditionalList; taps on headers return before
                // clickItem, so no activity opens.
                if (mItemSelect == 1) {
                    if (position == 0 || position == 7 | (position == 13)) {
                        return;
                    }
                } else {
                    if (position == 0) {
                        return;
                    }
                }
                clickItem(position);
            }
        });
    }

    private StatisticsMainV2Adapter mAdapter;
    private List<StatisticsMainSectionEntity> gridList;

    private void initGrid() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvGrid.setLayoutManager(linearLayoutManager);
        // gridList keeps the list object handed to the adapter so that refreshList can refill it
        // later.
        gridList = (mItemSelect == 0) ? getTraditionalList() : getList();
        mAdapter = new StatisticsMainV2Adapter(gridList);
        rvGrid.setAdapter(mAdapter);
    }

    /**
     * Builds the current list with one data entry per label and the icon at the same index, so the
     * label array must not be longer than icons or icons[i] throws ArrayIndexOutOfBoundsException.
     */
    private List<StatisticsMainSectionEntity> getList() {
        String[] labels = ZUiUtils.getStringArray(mContext, R.array.statistics_main_current_arr);
        int[] icons = {
                R.drawable.icon_all_doublenumber,
                R.drawable.icon_all_lianma,
                R.drawable.icon_all_datecount,
                R.drawable.icon_alll_touwei,
                R.drawable.icon_alll_sertw,
                R.drawable.icon_all_dui,
                R.drawable.icon_fullaward_lately,
                R.drawable.icon_all_percent,
                R.drawable.icon_all_prize_acc,
                R.drawable.icon_fullaward_code,
                R.drawable.icon_percomp,
                R.drawable.icon_special_st_week,
                R.drawable.icon_special_month,
                R.drawable.icon_special_killnum,
                R.drawable.icon_special_custom,
                R.drawable.icon_special_custom,
        };
        List<StatisticsMainSectionEntity> lists = new ArrayList<>();
        StatisticsMainDataEntity mainDataEntity;
        for (int i = 0, size = labels.length; i < size; i++) {
            mainDataEntity = new StatisticsMainDataEntity(labels[i], icons[i]);
            lists.add(new StatisticsMainSectionEntity(mainDataEntity));
        }
        String[] statistics_main_head_arr = ZUiUtils.getStringArray(mContext, R.array.statistics_main_current_head_arr);
        // Headers are inserted in ascending order, and each index counts the headers already
        // added. After the header at 0, items 0 to 5 sit at 1 to 6, so index 7 follows them. Items
        // 6 to 10 then fill 8 to 12, and the header at 13 pushes item 11 onward to 14 and up.
        lists.add(0, new StatisticsMainSectionEntity(true, statistics_main_head_arr[0]));
        lists.add(7, new StatisticsMainSectionEntity(true, statistics_main_head_arr[1]));
        lists.add(13, new StatisticsMainSectionEntity(true, statistics_main_head_arr[2]));
        return lists;
    }

    /**
     * Builds the traditional list from a four-entry icon array, so at most four labels fit. With
     * one header at 0, the entries land at positions 1 to 4, matching clickItem's cases.
     */
    private List<StatisticsMainSectionEntity> getTraditionalList() {
        String[] statistics_main_traditional_arr = ZUiUtils.getStringArray(mContext, R.array.statistics_main_traditional_arr);
        int[] icons = {
                R.drawable.icon_special_custom,
                R.drawable.icon_special_custom,
                R.drawable.icon_special_custom,
                R.drawable.icon_special_custom
        };
        List<StatisticsMainSectionEntity> lists = new ArrayList<>();
        StatisticsMainDataEntity mainDataEntity;
        for (int i = 0, size = statistics_main_traditional_arr.length; i < size; i++) {
            mainDataEntity = new StatisticsMainDataEntity(statistics_main_traditional_arr[i], icons[i]);
            lists.add(new StatisticsMainSectionEntity(mainDataEntity));
        }
        //添加头布局
        String[] statistics_main_head_arr = ZUiUtils.getStringArray(mContext, R.array.statistics_main_traditional_head_arr);
        lists.add(0, new StatisticsMainSectionEntity(true, statistics_main_head_arr[0]));
        return lists;
    }

    /**
     * Looks up the tapped row and stops if it is missing or carries no data entry in entity.t.
     * Otherwise it launches StatisticsV2Activity with a Bundle holding the category, taken from
     * mItemSelect, and a tag chosen by adapter position.
     */
    private void clickItem(int position) {
        StatisticsMainSectionEntity entity = mAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        StatisticsMainDataEntity t = entity.t;
        if (t == null) {
            return;
        }
        Bundle mBundle = new Bundle();

        if (mItemSelect == 1) {
            mBundle.putInt("category", 1);
            // Cases follow getList's layout: 1 to 6 are the first section, 8 to 12 the second and
            // 14 to 17 the third. A position with no case leaves only category in the Bundle.
            switch (position) {
                case 1:
                    mBundle.putInt("tag", ConstantConfig.DOUBLENUMBER);
                    break;
                case 2:
                    mBundle.putInt("tag", ConstantConfig.SERIALCODE);
                    break;
                case 3:
                    mBundle.putInt("tag", ConstantConfig.VIEWBYDAY);
                    break;
                case 4: //头尾
                    mBundle.putInt("tag", ConstantConfig.HEADTAIL);
                    break;
                case 5: // 合头尾
                    mBundle.putInt("tag", ConstantConfig.HEADTAILSEARCH);
                    break;
                case 6: //对
                    mBundle.putInt("tag", ConstantConfig.NUMBERPAIR);
                    break;
                case 8:
                    mBundle.putInt("tag", ConstantConfig.FULLPRIZEBYHEADTAIL);
                    break;
                case 9:
                    mBundle.putInt("tag", ConstantConfig.FULLPRIZEPERCENT);
                    break;
                case 10:
                    mBundle.putInt("tag", ConstantConfig.FULLPRIZEACCURATE);
                    break;
                case 11:
                    mBundle.putInt("tag", ConstantConfig.FULLPRIZENOTAPPEARING);
                    break;
                case 12:
                    mBundle.putInt("tag", ConstantConfig.FULLPRIZENOTPERCENTCONTRAST);
                    break;
                case 14:
                    mBundle.putInt("tag", ConstantConfig.SPECIALNUMBERBYWEEK);
                    break;
                case 15:
                    mBundle.putInt("tag", ConstantConfig.SPECIALNUMBERBYMONTH);
                    break;
                case 16:
                    mBundle.putInt("tag", ConstantConfig.SPECIALHEADTAIL);
                    break;
                case 17:
                    mBundle.putInt("tag", ConstantConfig.SPECIALNOTAPPEARING);
                    break;
            }
        } else if (mItemSelect == 0) {
            mBundle.putInt("category", 0);
            // Cases 1 to 4 are the four rows after getTraditionalList's single header.
            switch (position) {
                case 1:
                    mBundle.putInt("tag", ConstantConfig.FULLROWSTASTISTIC);
                    break;
                case 2:
                    mBundle.putInt("tag", ConstantConfig.COMBINATIONSTATISTIC);
                    break;
                case 3:
                    mBundle.putInt("tag", ConstantConfig.FULLAWARDLISTSTATISTIC);
                    break;
                case 4:
                    mBundle.putInt("tag", ConstantConfig.MAXENTIREROWTASTISTIC);
                    break;
            }
        }

        // The same Bundle is sent whichever branch ran; when mItemSelect is neither 0 nor 1 it
        // carries no keys.
        ZActivityTool.skipActivity(mActivity, StatisticsV2Activity.class, mBundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_statistics;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    public void onNavDismiss() {
    }

    /**
     * Passes this fragment as the IMenuNavDissmissCallback; its onNavDismiss does nothing.
     */
    @OnClick(R.id.tv_menu)
    public void onViewClicked() {
        ZAnimationTool.navAnimationIn(mActivity, 3, null, this);
    }

    private void showTitleSelect() {
        // Opens a single-choice options dialog over mTitleOptions, with this fragment receiving
        // the pick in onOptionsSelect and mItemSelect passed alongside. mTitleOptions must already
        // be filled by initOptionsData.
        ZDialogTool.getInstance().showOptionsSelectOneV2(getActivity(), mTitleOptions, this, 0, mItemSelect, getString(R.string.statistic_type_title));
    }

    private ArrayList<OptionsItem> mTitleOptions;

    /**
     * Wraps each category label in an OptionsItem whose id is its index, so the picker's options1
     * index doubles as the mItemSelect value. The label starts on the first option, which needs
     * the array to be non-empty.
     */
    private void initOptionsData() {
        mTitleOptions = new ArrayList<>();
        String[] optionsArr = ZUiUtils.getStringArray(mContext, R.array.statistic_category_title_arr);
        for (int i = 0; i < optionsArr.length; i++) {
            OptionsItem optionsItem = new OptionsItem(optionsArr[i], i);
            mTitleOptions.add(optionsItem);
        }
        tvCategoryOptions.setText(mTitleOptions.get(0).getPickerViewText());
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v, int selectId) {
        // options1 indexes mTitleOptions and becomes mItemSelect before the list is rebuilt, so
        // later taps use the new layout and category.
        tvCategoryOptions.setText(mTitleOptions.get(options1).getPickerViewText());
        mItemSelect = options1;
        refreshList();
    }

    /**
     * Refills the list object that initGrid handed to the adapter instead of creating a new
     * adapter, then notifies the adapter so every row is redrawn.
     */
    private void refreshList() {
        gridList.clear();
        gridList.addAll((mItemSelect == 0) ? getTraditionalList() : getList());
        mAdapter.notifyDataSetChanged();
    }
}
