/*
 * Shows combination statistics for a chosen set of numbers as a three-column grid, with tabs that
 * choose the request type and a popup that chooses a week. initChildView sets everything up in a
 * fixed order and sends the first request. Tab taps, week picks and number-selection events each
 * update shared state (mTypeSelect, mParams.week, the number text) and then call requestData
 * again. The presenter answers through getCombinationStatistics, which rebuilds statsList, the
 * list behind the grid adapter. The number text view also holds the current selection, because
 * requestData reads it directly.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.CombinationStatisticsEntity;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.entity.StatisticsMainDataEntity;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.libs.form.core.SmartTable;
import com.norvorix.vn.mvp.contract.CombinationStatisticContract;
import com.norvorix.vn.mvp.model.CombinationStatisticModel;
import com.norvorix.vn.mvp.presenter.CombinationStatisticPresenter;
import com.norvorix.vn.ui.activity.RulesActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivityV2;
import com.norvorix.vn.ui.adapter.CombinationStatisticsAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.ui.widget.indicator.ColorFlipPagerTitleView;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the combination-statistics contract, and uses mContext, mActivity,
 * mParams and mWeekIds without declaring them here.
 */
public class CombinationStatisticsFragment extends BaseStatisticsTopFragment  implements CombinationStatisticContract.View {


    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.table)
    SmartTable<String> table;
    @BindView(R.id.tv_go_to_rules_page)
    TextView tvTest;

    @BindView(R.id.tv_numbers_selection_title)
    TextView tvNumberTitleSelectorTitle;

    @BindView(R.id.rv_grid)
    RecyclerView rvGrid;




    /**
     * Tag and product id come from the arguments and stay 0 when no arguments were set; both are
     * forwarded unchanged to the number search screen.
     */
    private int mTag;
    /**
     * Request type sent to the presenter, from 1 to 3, set from the tab index by switchPages;
     * initChildView starts it at 1.
     */
    private int mTypeSelect;

    /**
     * Comma-joined numbers, built from the default list at start and rebuilt from each selection
     * event.
     */
    private String mCodeArr;

    private String mDateFormat;

    /**
     * Tab labels; they must be loaded before initMagicIndicator, since the navigator adapter reads
     * their length and entries.
     */
    private String[] CHANNELS;
    /**
     * Rows behind the grid: handed to the adapter once, then cleared and refilled in place by
     * getCombinationStatistics.
     */
    List<StatisticsMainSectionEntity> statsList = new ArrayList<>();
    /**
     * mAllWeekList holds every week option; mWeekList is the filtered subset shown in the popup,
     * rebuilt by onWeekStatusChange.
     */
    private ArrayList<NomPopupEntity> mWeekList;
    private ArrayList<NomPopupEntity> mAllWeekList;
    private WeekPopup mWeekPopup;
    private int productID;

    private CombinationStatisticsAdapter mAdapter;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private CombinationStatisticPresenter mPresenter;
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Stores tag and productID as fragment arguments, which survive recreation and are read back
     * by getBundle.
     */
    public static CombinationStatisticsFragment newInstance(int tag, int productID) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("productID", productID);
        CombinationStatisticsFragment fragment = new CombinationStatisticsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mTag = bundle.getInt("tag");
        productID = bundle.getInt("productID");
    }

    private void initUI() {
        tvNumberTitleSelectorTitle.setText(getString(R.string.choose_number_title_selector_title_max));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Creates the presenter with this fragment as its view; getPresenterArray hands the same
        // instance to the base class.
        mPresenter = new CombinationStatisticPresenter(new CombinationStatisticModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_combination_statistics;
    }


    /**
     * Order matters: arguments are read before anything forwards them, the week lists exist before
     * a week-status change can filter them, the adapter exists before a response can arrive, and
     * CHANNELS is set before the indicator is built; the request goes last.
     */
    @Override
    protected void initChildView(View v) {
        mDateFormat = ZUiUtils.getString(mContext, R.string.table_date_format);
        mTypeSelect = 1;
        getBundle();
        initUI();
        initWeekPopup();
        showView();
        // Builds mCodeArr from the list SearchNumberHelper returns for index 0.
        initCodeArr(SearchNumberHelper.getNumberList(0));
        initTable();
        initGrid();
        CHANNELS = ZUiUtils.getStringArray(mContext, R.array.four_series_matching_arr);
        initMagicIndicator();
        requestData();
    }

    private void showView() {
        // Both the empty-state view and the table start hidden; results appear in the grid.
        llEmpty.setVisibility(View.GONE);
        table.setVisibility(View.GONE);
    }

    private void initTable() {
        try {
            table.setNestedScrollingEnabled(true);
            table.setCeiling(false);
            // Runs once after the first layout pass: the listener removes itself, then sets the
            // table height to the scroll view's measured height. Any exception during setup is
            // printed and ignored.
            table.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    table.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    table.getLayoutParams().height = scrollView.getMeasuredHeight();
                }
            });
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Puts a comma before every non-null number and then strips the first comma. For example, 12
     * and 34 give ",12,34" and then "12,34". An empty list gives an empty string.
     */
    private void initCodeArr(List<SearchNumberContentEntity> codeArr) {
        StringBuilder sbCodeArr = new StringBuilder();
        for (SearchNumberContentEntity item : codeArr) {
            if (item == null) continue;
            sbCodeArr.append(",");
            sbCodeArr.append(item.getNumber());
        }
        mCodeArr = sbCodeArr.toString();
        mCodeArr = mCodeArr.replaceFirst(",", "").trim();
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
            // Sends the request type as a string along with the number text view's current
            // content, so the text view must already hold the selection.
            mPresenter.getCombinationStatistics(mTypeSelect+"", tvSelectNumber.getText().toString());
    }
    /**
     * Builds the week popup and the full week list, pairing each label from week_arr1 with the id
     * at the same index in mWeekIds; the label array needs at least as many entries as mWeekIds.
     */
    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();

        String[] arrWeek = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        final int length = mWeekIds.length;
        for (int i = 0; i < length; i++) {
            mAllWeekList.add(new NomPopupEntity(arrWeek[i], mWeekIds[i]));
        }

        // Restores the down arrow whenever the popup closes, undoing the right arrow set when it
        // opens.
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String text, String id, int position) {
                // An empty label keeps the previous week text, but the id is still stored and a
                // new request is still sent.
                if (!ZDataTool.isNullString(text)) {
                    tvWeek.setText(text);
                }
                mWeekPopup.dismiss();
                mParams.week = id;
                requestData();

            }
        });
    }

    private void showWeekPopup(View anchorView) {
        // Shows whichever subset onWeekStatusChange last built.
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(anchorView);
    }

    @Override
    protected void onWeekStatusChange(String weekStatus) {
        // Keeps options whose id is empty or appears inside weekStatus (a substring check), drops
        // the first entry when exactly two remain, then makes the new first entry the default. For
        // example, an empty-id option plus one matching week leaves only the matching week. At
        // least one option must remain, because the first entry is read without a check.
        super.onWeekStatusChange(weekStatus);
        if (mWeekList.size() > 0) mWeekList.clear();
        final int size = mAllWeekList.size();
        for (int i = 0; i < size; i++) {
            NomPopupEntity item = mAllWeekList.get(i);
            if (item == null) continue;
            String id = item.getId();
            if (ZDataTool.isNullString(id) || weekStatus.contains(id)) {
                mWeekList.add(item);
            }
        }
        if (mWeekList != null && mWeekList.size() == 2) {
            mWeekList.remove(0);
        }
        NomPopupEntity defaultItem = mWeekList.get(0);
        tvWeek.setText(defaultItem.getName());
        mParams.week = defaultItem.getId();
    }

    @OnClick(R.id.tv_go_to_rules_page)
        public void onTypeClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_go_to_rules_page:

                // Opens the rules screen with this fragment's own arguments, so it receives the
                // same tag and productID.
                ZActivityTool.skipActivity(mActivity, RulesActivity.class, getArguments());
                break;
        }
    }

    @OnClick(R.id.tv_select_number)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;

            case R.id.tv_select_number:
                // Opens the number search screen with the current selection text, tag and
                // productID.
                Bundle bundle = new Bundle();
                bundle.putString("selectedNumber", tvSelectNumber.getText().toString());
                bundle.putInt("tag", mTag);
                bundle.putInt("productID", productID);
                ZActivityTool.skipActivity(mActivity, SearchNumberActivityV2.class, bundle);
                break;
        }
    }

    @OnClick(R.id.ll_week_select)
    public void onViewClicked() {
        // Points the arrow right while the popup is open; the dismiss listener turns it back down.
        ivWeekArrow.setImageResource(R.drawable.icon_arrow_right);
        showWeekPopup(llWeek);
    }

    /**
     * Delivered on the main thread, so it can write to the text view directly. Puts commas only
     * between the chosen numbers, so 05 and 17 give "05,17", stores the result in mCodeArr and the
     * text view, then requests again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        List<SearchNumberContentEntity> mSelectedList = event.list;
        StringBuilder sbNumbers = new StringBuilder();
        int size = mSelectedList.size();
        for (int i = 0; i < size; i++) {
            SearchNumberContentEntity item = mSelectedList.get(i);
            if (item == null) continue;
            sbNumbers.append(item.getNumber());
            if (i != size - 1) sbNumbers.append(",");
        }
        mCodeArr = sbNumbers.toString();
        tvSelectNumber.setText(mCodeArr);
        requestData();
    }

    private void initMagicIndicator() {
        // Builds a tab bar with one title per CHANNELS entry, in adjust mode so the tabs share the
        // width; tapping a title calls switchPages with its index.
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
                SimplePagerTitleView simplePagerTitleView
                        = new ColorFlipPagerTitleView(context,
                        ZUiUtils.getDimens(R.dimen.sp_17),
                        ZUiUtils.getDimens(R.dimen.sp_16));
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setNormalColor(ZUiUtils.getColor(mActivity, R.color.black));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setHeight(ZUiUtils.getDimens(R.dimen.sp_16));
                simplePagerTitleView.setSelectedColor(ZUiUtils.getColor(mActivity, R.color.color_indicator_text_select_v2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded underline in the accent colour that slides between tabs, speeding up
                // at the start and slowing down at the end.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(ZUiUtils.dp2px(context, 1.0f));
                indicator.setLineWidth(ZUiUtils.dp2px(context, 50.0f));
                indicator.setRoundRadius(ZUiUtils.dp2px(context, 4.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(mActivity, R.color.color_e63939));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    // The request type is the tab index plus one
    private void switchPages(int index) {
        // Each case requests first and then moves the indicator highlight by calling the navigator
        // directly; indexes outside 0 to 2 do nothing.
        switch (index) {
            case 0:
                mTypeSelect = 1;
                requestData();
                magicIndicator.getNavigator().onPageSelected(0);
                break;

            case 1:
                mTypeSelect = 2;
                requestData();
                magicIndicator.getNavigator().onPageSelected(1);
                break;

            case 2:
                mTypeSelect = 3;
                requestData();
                magicIndicator.getNavigator().onPageSelected(2);
                break;
        }
    }



    private void initGrid(){
        // Three columns, which is why getCombinationStatistics pads the data cells to a multiple
        // of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvGrid.setLayoutManager(gridLayoutManager);
        mAdapter = new CombinationStatisticsAdapter(statsList);
        rvGrid.setAdapter(mAdapter);
    }


    @Override
    public void getCombinationStatistics(CombinationStatisticsEntity getCombinationStatisticsResponse) {


        // Rebuilds the grid rows from the response: two header rows first, then either a single
        // result as a third header row or, with two or more results, one cell per result padded to
        // full rows. An empty result leaves only the two headers.
        List<StatisticsMainSectionEntity> list = new ArrayList<>();

        List<String> dataList = getCombinationStatisticsResponse.getData().getCombinationNumList();
        String selectNumber = tvSelectNumber.getText().toString();
        String[] selectNumberList = selectNumber.split(",");

        // Cells are built only for two or more results; a single result is shown as a header row
        // instead.
        if(dataList.size()>1){
            for(int i =0; i< dataList.size(); i++){
                StatisticsMainDataEntity dataEntity = new StatisticsMainDataEntity(dataList.get(i),0);
                list.add(new StatisticsMainSectionEntity(dataEntity));
            }

            // Pad the last grid row to a full three cells
            if(dataList.size()%3>0){
                // Adds 3 minus the remainder in blank cells. For example, 7 results leave
                // remainder 1, so 2 blanks make 9 cells, or three full rows.
                for(int i =0; i< 3-dataList.size()%3; i++){
                    StatisticsMainDataEntity dataEntity = new StatisticsMainDataEntity("",0);
                    list.add(new StatisticsMainSectionEntity(dataEntity));
                }
            }

        }

        // Headers are inserted at the front after the cells are added, so they sit above them.
        list.add(0,new StatisticsMainSectionEntity(true, getString(R.string.four_match_results_title)));
        // The description receives mTypeSelect plus one and the result count. For example, the
        // second tab (type 2) with 7 results passes 3 and 7.
        list.add(1,new StatisticsMainSectionEntity(true, getString(R.string.four_match_results_desc,mTypeSelect+1, dataList.size())));

        // A single non-null result becomes a third header row, placed after the two headers.
        if(dataList.size()==1 &&dataList.get(0)!=null){
            list.add(2,new StatisticsMainSectionEntity(true, dataList.get(0)));
        }

        // Refills the adapter's list in place before notifying it.
        statsList.clear();
        statsList.addAll(list);
        mAdapter.notifyDataSetChanged();


    }
}
