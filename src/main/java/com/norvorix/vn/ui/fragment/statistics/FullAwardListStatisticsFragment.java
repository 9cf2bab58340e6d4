/*
 * Shows full-award statistics for one chosen number, a date range and a weekday as an expandable
 * list. initChildView reads the tag and productID arguments, then builds the weekday popup, the
 * list, its listener, the default number and the dates, in that order. Each weekday pick, number
 * pick, date pick, retry and date-cell tap goes through requestData. requestData normalizes the
 * number text and asks FullAccuratePresenter for the list, using the shared mParams fields,
 * mStartYMD, mEndYMD and the week. The presenter answers in getFullAwardList, which fills the
 * adapter and shows an alert when nothing comes back.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.mvp.contract.FullAccurateContract;
import com.norvorix.vn.mvp.model.FullAccurateModel;
import com.norvorix.vn.mvp.presenter.FullAccuratePresenter;
import com.norvorix.vn.ui.activity.RulesActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivityV2;
import com.norvorix.vn.ui.adapter.FullPrizeAccurateV2Adapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullAwardListStatisticsFragment extends BaseStatisticsTopFragment implements ITimeSelectListener, FullAccurateContract.View {

    /**
     * The views below are injected by the binding class, so they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_numbers_selection_title)
    TextView tvNumberTitleSelectorTitle;

    /**
     * Holds every weekday option, pairing names from R.array.week_arr1 with mWeekIds by index; it
     * is built once in initWeekPopup.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;
    /**
     * Holds the subset of mAllWeekList shown in the popup; onWeekStatusChange rebuilds it from the
     * week string it receives.
     */
    private ArrayList<NomPopupEntity> mWeekList;


    /**
     * Created in initPresenter and returned by getPresenterArray; requestData calls it to load the
     * list.
     */
    private FullAccuratePresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    /**
     * Both are read from the arguments in getBundle and passed on to the number search screen;
     * mTag also goes to setDefaultProvince.
     */
    private int mTag, productID;
    /**
     * Holds the selected numbers joined by commas, such as "00,05"; requests take the number from
     * tvSelectNumber's text.
     */
    private String mCodeArr;
    private String mStartYMD = ZTimeTool.getBeforeYMD(7);
    /**
     * The end bound defaults to today in yyyy-MM-dd; both bounds are sent with every request and
     * replaced through onTimeSelect.
     */
    private String mEndYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    /**
     * Is 0 while the start-date dialog is open and 1 for the end date; it must be set before the
     * dialog opens, so onTimeSelect knows which bound to replace.
     */
    private int mTimeType;
    private WeekPopup mWeekPopup;

    /**
     * The values travel in a Bundle so they survive fragment recreation; getBundle reads them back
     * under the same keys.
     */
    public static FullAwardListStatisticsFragment newInstance(int tag,int productID) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("productID", productID);
        FullAwardListStatisticsFragment fragment = new FullAwardListStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        // Without arguments, mTag and productID stay 0.
        if (arguments == null) {
            return;
        }
        mTag = arguments.getInt("tag");
        productID = arguments.getInt("productID");
    }

    private void initUI() {
        tvNumberTitleSelectorTitle.setText(getString(R.string.choose_number_title_selector_title_single_max));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FullAccuratePresenter(new FullAccurateModel(),
                FullAwardListStatisticsFragment.this
        );
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{
                mPresenter
        };
    }

    @Override
    protected void initChildView(View view) {
        // Arguments are read first because setDefaultProvince needs mTag.
        getBundle();
        setDefaultProvince(mTag);

        initUI();

        // The popup must exist before onWeekStatusChange can fill mWeekList, and the adapter must
        // exist before getFullAwardList can deliver rows.
        initWeekPopup();
        initList();
        initListener();
        initInput();

        // Seeds mCodeArr from SearchNumberHelper.getNumberList(0), while initInput sets the
        // displayed number to "00" separately.
        initCodeArr(SearchNumberHelper.getNumberList(0));

        initDate();

    }

    private void initInput() {
        tvSelectNumber.setText("00");
    }

    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        // stringArray needs at least mWeekIds.length entries, because it is indexed with the same
        // j.
        String[] stringArray = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        for (int j = 0, size = mWeekIds.length; j < size; j++) {
            mAllWeekList.add(new NomPopupEntity(stringArray[j], mWeekIds[j]));
        }
        // Restores the down arrow whenever the popup closes.
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String value, String key, int position) {
                // An empty label keeps the old text, but the key is still stored and a request is
                // still sent.
                if (!ZDataTool.isNullString(value)) {
                    tvWeek.setText(value);
                }
                mWeekPopup.dismiss();
                mParams.week = key;

                requestData();
            }
        });
    }

    private void showWeekPopup(View view) {
        // Loads the current filtered list each time, so changes made by onWeekStatusChange show
        // the next time the popup opens.
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(view);
    }

    @Override
    protected void onWeekStatusChange(String week) {
        super.onWeekStatusChange(week);
        // The list is rebuilt from scratch, so earlier filters do not pile up.
        if (mWeekList.size() > 0) {
            mWeekList.clear();
        }
        for (int j = 0, size = mAllWeekList.size(); j < size; j++) {
            NomPopupEntity entity = mAllWeekList.get(j);
            if (entity == null) continue;
            String key = entity.getId();
            // An entry with a null or empty id is always kept; any other entry is kept when its id
            // occurs as text inside the week string.
            if (ZDataTool.isNullString(key) || week.contains(key)) {
                mWeekList.add(entity);
            }
        }
        // With exactly two kept entries, the first is dropped. For example, an entry with an empty
        // id followed by one matching entry becomes just the matching entry.
        if (mWeekList != null && mWeekList.size() == 2) {
            mWeekList.remove(0);
        }
        // The first remaining entry becomes the selection for both the label and mParams.week; no
        // request is sent here.
        NomPopupEntity entity = mWeekList.get(0);
        tvWeek.setText(entity.getName());
        mParams.week = entity.getId();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(manager);
        // The adapter starts empty, and getFullAwardList supplies rows through setNewData.
        mAdapter = new FullPrizeAccurateV2Adapter(null);
        rvList.setAdapter(mAdapter);
        // The divider follows the manager's orientation and uses divider_line_base.
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, manager.getOrientation());
        decoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(decoration);
    }

    private void initListener() {
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                switch (viewId) {
                    case R.id.ll_date:
                        // The cast assumes that any row whose ll_date is clicked holds a
                        // FullPrizeAccurateLevel1; a null item stops the handler.
                        FullPrizeAccurateLevel1 l1 = (FullPrizeAccurateLevel1) mAdapter.getItem(position);
                        if (l1 == null) return;
                        // Opens the draw screen for the row's region code, date and code, then
                        // refreshes the list.
                        ZActivityTool.skipProvinceDrawActivity(mActivity, l1.getRegionCode(), l1.getDate(), l1.getCode(), 0, "",0);
                        requestData();
                        break;

                }
            }
        });
    }

    private void requestData() {
        // The query uses the visible text, so what the user sees is what is sent.
        String number = tvSelectNumber.getText().toString();
        if (ZDataTool.isNullString(number)) {
            showMessage(getString(R.string.et_input_number));
            return;
        }

        // A lone digit is padded: "7" becomes "07" and is written back to the view.
        if (number.length() == 1) {
            number = "0" + number;
            tvSelectNumber.setText(number);
        } else {
            // For a list, only the last segment is checked. "05,12,7" gives "07", which is not in
            // "05,12", so the text becomes "05,12,07". "05,12,5" gives "05", which is already
            // present, so the tail is dropped, leaving "05,12". A longer or already padded tail
            // passes through unchanged.
            int indexOf = number.lastIndexOf(",");
            if (indexOf != -1) {
                String last = number.substring(indexOf + 1);
                String front = number.substring(0, indexOf);
                if (!ZDataTool.isNullString(last) && last.length() == 1) {
                    last = "0" + last;
                    if (front.contains(last)) {
                        //对比去重
                        tvSelectNumber.setText(front);
                        number = front;
                    } else {
                        number = front + "," + last;
                        tvSelectNumber.setText(number);
                    }
                }
            }
        }
        // mParams supplies loading, lotCode, regionCode and week, while the date bounds come from
        // the fields, not the views.
        mPresenter.getFullAwardList(mParams.loading, mParams.lotCode, mParams.regionCode, mStartYMD, mEndYMD, number, mParams.week);
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_award_list_statistics;
    }

    @Override
    protected void onRetryRequest(Params lastValue) {
        // Ignores lastValue and rebuilds the query from the current state.
        requestData();
    }

    @Override
    public void getFullAwardList(List<MultiItemEntity> data) {
        mAdapter.setNewData(data);
        // expandAll opens every group, so nested rows show without a tap.
        mAdapter.expandAll();
        if (data == null || data.size() == 0) {
            // For a null or empty result, the alert tells a reversed range apart from an empty
            // one, judged from the displayed dates.
            showAlertTop(getString(isValidDateRangeIncludeSameDate() ? R.string.no_results_found_error : R.string.date_range_invalid_error));
            setEmptyView(mAdapter);
        } else {
            // Clears any earlier alert once rows arrive.
            hideAlertTop();
        }
    }

    @Override
    public void getEntireRowCycle(FullEntireRowStatisticEntity entity) {

    }

    @Override
    public void getFullAccurate(List<MultiItemEntity> t) {

    }

    //处理传递过来的选号
    private void initCodeArr(List<SearchNumberContentEntity> selectList) {
        // Each number is prefixed with a comma and the first comma is then removed, so numbers
        // "00" and "05" give "00,05". An empty or all-null list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (SearchNumberContentEntity entity : selectList) {
            if (entity == null) {
                continue;
            }
            builder.append(",").append(entity.getNumber());
        }
        mCodeArr = builder.toString();
        mCodeArr = mCodeArr.replaceFirst(",", "").trim();
    }

    /**
     * EventBus delivers this event on the main thread, so views can be updated directly; the
     * fragment must be registered with EventBus to receive it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        List<SearchNumberContentEntity> list = event.list;
        int size = list.size();
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < size; j++) {
            SearchNumberContentEntity entity = list.get(j);
            if (entity == null) continue;
            builder.append(entity.getNumber());
            // The comma is added by index position, so "03" and "41" give "03,41".
            if (j != size - 1) {
                builder.append(",");
            }

        }
        mCodeArr = builder.toString();
        // The shown text now matches mCodeArr, and requestData then reads the number back from the
        // view.
        tvSelectNumber.setText(mCodeArr);
        requestData();
    }

    private void initDate() {
        // Fills the views from the default bounds, so they match the first request.
        tvStartDate.setText(mStartYMD);
        tvEndDate.setText(mEndYMD);
    }

    /**
     * ll_week_select is bound here along with the number and date views, so its case opens the
     * week popup.
     */
    @OnClick({R.id.ll_week_select, R.id.tv_select_number, R.id.ll_start_date, R.id.ll_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_week_select:
                showWeekPopup(llWeek);
                break;
            case R.id.tv_select_number:
                // Passes the current text as the preselected number, together with tag and
                // productID; isSingleSelection is a string flag.
                Bundle bundle = new Bundle();
                bundle.putString("selectedNumber", tvSelectNumber.getText().toString());
                bundle.putInt("tag", mTag);
                bundle.putInt("productID", productID);
                bundle.putString("isSingleSelection", "yes");
                ZActivityTool.skipActivity(mActivity, SearchNumberActivityV2.class, bundle);
                break;
            case R.id.ll_start_date:
                // Setting mTimeType first makes onTimeSelect update the start bound.
                mTimeType = 0;
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvStartDate, mStartYMD, this);
                break;
            case R.id.ll_end_date:
                mTimeType = 1;
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvEndDate, mEndYMD, this);
                break;
        }
    }

    @OnClick({R.id.tv_go_to_rules_page
    })
    public void onTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_rules_page:
                // Forwards this fragment's own arguments to the rules screen.
                ZActivityTool.skipActivity(mActivity, RulesActivity.class, getArguments());
                break;
        }
    }

    @Override
    public void onTimeSelect(String time) {
        // The picked time arrives as yyyy-MM-dd HH:mm:ss and is cut to yyyy-MM-dd. A reversed
        // range is still requested, and an empty result then reports it.
        if (mTimeType == 0) {
            mStartYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        } else {
            mEndYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        requestData();
    }

    private boolean isValidDateRangeIncludeSameDate() {
        // A same-day range counts as valid; otherwise the start must come before the end according
        // to ZTimeTool.compareBefore. The check reads the date views' texts rather than mStartYMD
        // and mEndYMD.
        return tvStartDate.getText().toString().equals(tvEndDate.getText().toString()) || ZTimeTool.compareBefore(tvStartDate.getText().toString(), tvEndDate.getText().toString());
    }
}
