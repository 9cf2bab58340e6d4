/*
 * Shows the longest full cycle for two or more chosen numbers, over a date range, for the province
 * in the shared header. It works like the full-row screen: the numbers live in one comma-joined
 * string, the dates in two yyyy-MM-dd fields, and every change goes through requestData.
 * requestData differs in that it needs at least two numbers and sends no all-numbers flag, which
 * is why that row is hidden. Clicks reach onViewClicked and onTypeClicked through @OnClick
 * bindings rather than through a listener set here. The answer arrives in getMaxEntireRowCycle,
 * which fills the result fields or shows the empty layout and an alert.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.mvp.contract.MaxEntireRowCycleContract;
import com.norvorix.vn.mvp.model.MaxEntireRowCycleModel;
import com.norvorix.vn.mvp.presenter.MaxEntireRowCyclePresenter;
import com.norvorix.vn.ui.activity.RulesActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivityV2;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.helper.SearchNumberHelper;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 整行周期排行 (9994): for at least two chosen numbers and a date range, the longest full cycle
 * (the most draws it took until every chosen number had come out), the numbers still missing in
 * the running cycle, and the last completed cycle. Views are bound by
 * MaxEntireRowCycleStatisticsFragment_ViewBinding.
 */
public class MaxEntireRowCycleStatisticsFragment extends BaseStatisticsTopFragment
        implements MaxEntireRowCycleContract.View, ITimeSelectListener {

    /**
     * initChildView uses these fields directly, so binding must be done before it runs.
     */
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_missing_count)
    TextView tvMissingCount;
    @BindView(R.id.tv_success_start_date)
    TextView tvSuccessStartDate;
    @BindView(R.id.tv_success_end_date)
    TextView tvSuccessEndDate;
    @BindView(R.id.tv_last_success_date)
    TextView tvlastSuccessDate;
    @BindView(R.id.tv_last_success_interval)
    TextView tvLastSuccessInterval;
    @BindView(R.id.selected_numbers_in_result)
    TextView tvSelectedNumbersInResult;
    /**
     * Used only to hide the all-numbers row, which this screen does not offer.
     */
    @BindView(R.id.ll_setting_all_number)
    LinearLayout llSettingAllNumber;
    @BindView(R.id.ll_empty)
    LinearLayout llEmptyNoData;
    @BindView(R.id.ll_main_data)
    LinearLayout llMainData;

    /**
     * Built in initPresenter and returned by getPresenterArray.
     */
    private MaxEntireRowCyclePresenter mPresenter;
    private int mTag;
    /**
     * Forwarded to the picker so that it applies the two-or-more rule for this screen.
     */
    private int productID;
    /**
     * The chosen numbers joined with commas, as sent in "code"; the picker asks for two or more.
     */
    private String mCodeArr;
    /**
     * Last 30 days by default, both as yyyy-MM-dd.
     */
    private String mStartYMD = ZTimeTool.getBeforeYMD(30);
    private String mEndYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    /**
     * 0 while the start date is being picked, 1 for the end date.
     */
    private int mTimeType;

    public static MaxEntireRowCycleStatisticsFragment newInstance(int tag, int productID) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("productID", productID);
        MaxEntireRowCycleStatisticsFragment fragment = new MaxEntireRowCycleStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mTag = arguments.getInt("tag");
        productID = arguments.getInt("productID");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new MaxEntireRowCyclePresenter(new MaxEntireRowCycleModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_max_entire_row_cycle_statistics;
    }

    /**
     * Numbers and dates must be set before setDefaultProvince, whose week reply sends the first
     * request. The screen starts with the row 00-09.
     */
    @Override
    protected void initChildView(View view) {
        getBundle();
        TextView tvTitle = view.findViewById(R.id.tv_numbers_selection_title);
        // The title view may be absent from this layout, so the null check skips it.
        if (tvTitle != null) tvTitle.setText(getString(R.string.max_entire_row_choose_numbers));
        // There is no "all numbers" choice here: the API takes no includeAll.
        llSettingAllNumber.setVisibility(View.GONE);
        // The starting row already has more than one number, so the first request passes the
        // two-number check.
        setNumbers(SearchNumberHelper.getNumberList(3));
        tvStartDate.setText(mStartYMD);
        tvEndDate.setText(mEndYMD);
        // The results stay hidden until the first non-null answer.
        showEmpty(true);
        setDefaultProvince(mTag);
    }

    private void setNumbers(List<SearchNumberContentEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (SearchNumberContentEntity entity : list) {
            if (entity == null) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(entity.getNumber());
        }
        mCodeArr = builder.toString();
        tvSelectNumber.setText(mCodeArr);
    }

    /**
     * The rules link is bound separately in onTypeClicked.
     */
    @OnClick({R.id.tv_select_number, R.id.ll_start_date, R.id.ll_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_number:
                Bundle bundle = new Bundle();
                bundle.putString("selectedNumber", mCodeArr);
                bundle.putInt("tag", mTag);
                bundle.putInt("productID", productID);
                // The picker gets the current selection and answers through getSelectNumber.
                ZActivityTool.skipActivity(mActivity, SearchNumberActivityV2.class, bundle);
                break;
            case R.id.ll_start_date:
                mTimeType = 0;
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvStartDate, mStartYMD, this);
                break;
            case R.id.ll_end_date:
                mTimeType = 1;
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvEndDate, mEndYMD, this);
                break;
        }
    }

    @OnClick({R.id.tv_go_to_rules_page})
    public void onTypeClicked(View view) {
        // The arguments carry productID 9994, which picks this screen's rules page.
        ZActivityTool.skipActivity(mActivity, RulesActivity.class, getArguments());
    }

    @Override
    public void onTimeSelect(String time) {
        // The dialog answers with a time of day, which is cut back to yyyy-MM-dd.
        String ymd = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (mTimeType == 0) {
            mStartYMD = ymd;
            tvStartDate.setText(ymd);
        } else {
            mEndYMD = ymd;
            tvEndDate.setText(ymd);
        }
        // Sends at once, even for a reversed range; only a null answer leads to the range check.
        requestData();
    }

    /**
     * Numbers picked in SearchNumberActivityV2 (productID 9994: two or more, no upper limit).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        // An empty pick keeps the previous numbers and sends nothing.
        if (event.list == null || event.list.isEmpty()) return;
        setNumbers(event.list);
        requestData();
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
        // Counts comma-separated parts: "07" gives 1 and is refused, while "07,15" gives 2 and is
        // sent.
        if (ZDataTool.isNullString(mCodeArr) || mCodeArr.split(",").length < 2) {
            showMessage(getString(R.string.please_choose_at_least_two_numbers));
            return;
        }
        // No includeAll is passed; the presenter takes only the number string.
        mPresenter.getMaxEntireRowCycle(mParams.loading, mParams.lotCode, mParams.regionCode, mStartYMD, mEndYMD,
                mCodeArr);
    }

    @Override
    public void getMaxEntireRowCycle(MaxEntireRowCycleEntity data) {
        // A null answer hides the results; the alert names the date range only when the start is
        // after the end.
        if (data == null) {
            showEmpty(true);
            showAlertTop(getString(isValidDateRange() ? R.string.no_results_found_error : R.string.date_range_invalid_error));
            return;
        }
        // The alert bar belongs to the host activity, so it is hidden only if that activity has
        // one.
        if (mActivity.findViewById(R.id.ll_alert_top) != null) hideAlertTop();
        showEmpty(false);
        // Shows mCodeArr itself, since this screen has no all-numbers label to copy.
        tvSelectedNumbersInResult.setText(mCodeArr);
        tvSuccessStartDate.setText(String.format(getString(R.string.full_row_cycle_start),
                dateWithProvince(data.getSuccessStartDate(), data.getSuccessStartRegionCode())));
        tvSuccessEndDate.setText(String.format(getString(R.string.full_row_cycle_end),
                dateWithProvince(data.getSuccessEndDate(), data.getSuccessEndRegionCode())));
        tvMissingCount.setText(String.format(getString(R.string.full_row_missing_count), data.getMissingCount()));
        tvlastSuccessDate.setText(String.format(getString(R.string.full_row_last_success_date),
                dateWithProvince(data.getLastSuccessDate(), data.getLastSuccessRegionCode())));
        tvLastSuccessInterval.setText(String.format(getString(R.string.full_row_last_success_interval),
                data.getLastSuccessInterval()));
    }

    /**
     * "2024-05-01 (TP. Hồ Chí Minh)"; a dash when there is no date.
     */
    private String dateWithProvince(String date, int regionCode) {
        // A null or empty date gives "-" without a province lookup.
        if (ZDataTool.isNullString(date)) return "-";
        String province = VnHelp.getProvince(regionCode);
        // A region code with no province name leaves just the date.
        return ZDataTool.isNullString(province) ? date : date + " (" + province + ")";
    }

    private void showEmpty(boolean empty) {
        llEmptyNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        llMainData.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private boolean isValidDateRange() {
        // The same day counts as a valid range.
        return mStartYMD.equals(mEndYMD) || ZTimeTool.compareBefore(mStartYMD, mEndYMD);
    }
}
