/*
 * Shows one cycle summary for a chosen set of numbers, a date range and the province in the shared
 * header. The numbers are kept as one comma-joined string, mCodeArr, plus mParams.includeAll. The
 * picker activity returns them through SelectNumberEvent, or the all-numbers row sets them. The
 * dates come from a dialog whose callback, onTimeSelect, learns which end to set from mTimeType.
 * Each change calls requestData, which refuses an empty number string and otherwise asks the
 * presenter. getEntireRowCycle then swaps between the empty layout and the result fields. When the
 * answer is null, it picks a no-results or invalid-range alert by comparing the two dates.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.mvp.contract.FullAccurateContract;
import com.norvorix.vn.mvp.model.FullAccurateModel;
import com.norvorix.vn.mvp.presenter.FullAccuratePresenter;
import com.norvorix.vn.ui.activity.RulesActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivityV2;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 满行统计 (9993): for the chosen numbers and date range, the last full cycle (from the first
 * draw until every chosen number had come out), how many numbers are still missing since, and how
 * many draws ago the last cycle closed. Starts with the row 00-09; "All numbers" picks 00-99 and
 * sends includeAll=1.
 */
public class FullRowStatisticsFragment extends BaseStatisticsTopFragment implements FullAccurateContract.View,
        ITimeSelectListener, View.OnClickListener {

    private TextView tvSelectNumber;
    private TextView tvNumberSelectionTitle;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvSelectedNumbersInResult;
    private TextView tvMissingCount;
    private TextView tvSuccessStartDate;
    private TextView tvSuccessEndDate;
    private TextView tvLastSuccessDate;
    private TextView tvLastSuccessInterval;
    private LinearLayout llMainData;
    private LinearLayout llEmpty;

    private FullAccuratePresenter mPresenter;
    private int mTag;
    /**
     * Read from the arguments and forwarded to the picker, which uses it to choose its selection
     * rules.
     */
    private int productID;
    /**
     * The chosen numbers joined with commas, as sent in "code".
     */
    private String mCodeArr;
    /**
     * Last 30 days by default, both as yyyy-MM-dd.
     */
    private String mStartYMD = ZTimeTool.getBeforeYMD(30);
    /**
     * Both defaults are computed once, when the fragment object is created, not when the view is
     * shown.
     */
    private String mEndYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    /**
     * 0 while the start date is being picked, 1 for the end date.
     */
    private int mTimeType;

    public static FullRowStatisticsFragment newInstance(int tag, int productID) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        // productID travels in the same arguments that the rules button later forwards to
        // RulesActivity.
        args.putInt("productID", productID);
        FullRowStatisticsFragment fragment = new FullRowStatisticsFragment();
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
        mPresenter = new FullAccuratePresenter(new FullAccurateModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_row_statistics;
    }

    /**
     * Numbers and dates must be set before setDefaultProvince, whose week reply sends the first
     * request.
     */
    @Override
    protected void initChildView(View view) {
        findChildView(view);
        getBundle();
        // The title text is set here; the layout's own text is replaced.
        tvNumberSelectionTitle.setText(getString(R.string.full_row_choose_numbers));
        // setNumbers also sets includeAll to 0, so the first request asks for the listed numbers
        // only.
        setNumbers(SearchNumberHelper.getNumberList(3));
        tvStartDate.setText(mStartYMD);
        tvEndDate.setText(mEndYMD);
        // The results stay hidden until the first non-null answer.
        showEmpty(true);
        setDefaultProvince(mTag);
    }

    private void findChildView(View view) {
        tvSelectNumber = view.findViewById(R.id.tv_select_number);
        tvNumberSelectionTitle = view.findViewById(R.id.tv_numbers_selection_title);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvSelectedNumbersInResult = view.findViewById(R.id.selected_numbers_in_result);
        tvMissingCount = view.findViewById(R.id.tv_missing_count);
        tvSuccessStartDate = view.findViewById(R.id.tv_success_start_date);
        tvSuccessEndDate = view.findViewById(R.id.tv_success_end_date);
        tvLastSuccessDate = view.findViewById(R.id.tv_last_success_date);
        tvLastSuccessInterval = view.findViewById(R.id.tv_last_success_interval);
        llMainData = view.findViewById(R.id.ll_main_data);
        llEmpty = view.findViewById(R.id.ll_empty);
        // Every click below goes to onClick, whose default case forwards any other view to the
        // base class.
        tvSelectNumber.setOnClickListener(this);
        view.findViewById(R.id.ll_setting_all_number).setOnClickListener(this);
        view.findViewById(R.id.ll_start_date).setOnClickListener(this);
        view.findViewById(R.id.ll_end_date).setOnClickListener(this);
        view.findViewById(R.id.tv_go_to_rules_page).setOnClickListener(this);
    }

    /**
     * All 100 numbers; the server is told through includeAll.
     */
    private void selectAllNumbers() {
        // setNumbers resets includeAll to 0, so the flag must be set after it or the server would
        // get 0.
        setNumbers(SearchNumberHelper.getNumberList(0));
        mParams.includeAll = 1;
        // The label replaces the 100 joined numbers in the selection field, and getEntireRowCycle
        // copies this label into the result header.
        tvSelectNumber.setText(getString(R.string.full_row_all_numbers));
    }

    /**
     * A picked set of numbers, e.g. the row 00-09 or the picker's choice, joined as "00,01,...".
     */
    private void setNumbers(List<SearchNumberContentEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (SearchNumberContentEntity entity : list) {
            // A null entry is skipped without adding a comma: entries 00, null, 02 give "00,02".
            if (entity == null) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(entity.getNumber());
        }
        mCodeArr = builder.toString();
        // Any explicit selection leaves the all-numbers mode that selectAllNumbers may have set.
        mParams.includeAll = 0;
        tvSelectNumber.setText(mCodeArr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_number:
                Bundle bundle = new Bundle();
                // Sends the current selection so the picker can start from it; its result comes
                // back through getSelectNumber.
                bundle.putString("selectedNumber", mCodeArr);
                bundle.putInt("tag", mTag);
                bundle.putInt("productID", productID);
                ZActivityTool.skipActivity(mActivity, SearchNumberActivityV2.class, bundle);
                break;
            case R.id.ll_setting_all_number:
                selectAllNumbers();
                // The all-numbers choice sends at once, unlike the picker, which sends only when
                // its event arrives.
                requestData();
                break;
            case R.id.ll_start_date:
                mTimeType = 0;
                // mTimeType was set first, so onTimeSelect knows that this answer is the start
                // date.
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvStartDate, mStartYMD, this);
                break;
            case R.id.ll_end_date:
                mTimeType = 1;
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvEndDate, mEndYMD, this);
                break;
            case R.id.tv_go_to_rules_page:
                // The arguments carry productID 9993, which picks the full-row rules page.
                ZActivityTool.skipActivity(mActivity, RulesActivity.class, getArguments());
                break;
            default:
                // Header clicks (province) belong to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onTimeSelect(String time) {
        // The dialog answers with a time of day, which is dropped so that both fields stay
        // yyyy-MM-dd.
        String ymd = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        if (mTimeType == 0) {
            mStartYMD = ymd;
            tvStartDate.setText(ymd);
        } else {
            mEndYMD = ymd;
            tvEndDate.setText(ymd);
        }
        // Sends even when the start is after the end; isValidDateRange is only consulted after a
        // null answer.
        requestData();
    }

    /**
     * Numbers picked in SearchNumberActivityV2 (productID 9993, no upper limit).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        // An empty or missing pick keeps the previous numbers and sends nothing.
        if (event.list == null || event.list.isEmpty()) return;
        setNumbers(event.list);
        requestData();
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
        // Guards against an empty selection, for example when every picked entry was null.
        if (ZDataTool.isNullString(mCodeArr)) {
            showMessage(getString(R.string.please_select_number));
            return;
        }
        // includeAll goes as the string "0" or "1", following setNumbers and selectAllNumbers.
        mPresenter.getEntireRowCycleList(mParams.loading, mParams.lotCode, mParams.regionCode, mStartYMD, mEndYMD,
                mCodeArr, String.valueOf(mParams.includeAll));
    }

    @Override
    public void getEntireRowCycle(FullEntireRowStatisticEntity data) {
        // Null means no cycle; the alert blames the dates only when the start is after the end,
        // else it reports no results.
        if (data == null) {
            showEmpty(true);
            showAlertTop(getString(isValidDateRange() ? R.string.no_results_found_error : R.string.date_range_invalid_error));
            return;
        }
        hideAlert();
        showEmpty(false);
        // Copies the selection label rather than mCodeArr, so the all-numbers mode shows its label
        // in the result.
        tvSelectedNumbersInResult.setText(tvSelectNumber.getText().toString());
        // Every value is formatted into a string resource, so the wording and placeholder order
        // live in the resources.
        tvMissingCount.setText(String.format(getString(R.string.full_row_missing_count), data.getMissingCount()));
        tvSuccessStartDate.setText(String.format(getString(R.string.full_row_cycle_start),
                dateWithProvince(data.getSuccessStartDate(), data.getSuccessStartRegionCode())));
        tvSuccessEndDate.setText(String.format(getString(R.string.full_row_cycle_end),
                dateWithProvince(data.getSuccessEndDate(), data.getSuccessEndRegionCode())));
        tvLastSuccessDate.setText(String.format(getString(R.string.full_row_last_success_date),
                dateWithProvince(data.getLastSuccessDate(), data.getLastSuccessRegionCode())));
        tvLastSuccessInterval.setText(String.format(getString(R.string.full_row_last_success_interval),
                data.getLastSuccessInterval()));
    }

    /**
     * "2024-05-01 (TP. Hồ Chí Minh)"; a dash when there is no date.
     */
    private String dateWithProvince(String date, int regionCode) {
        // A null or empty date gives "-" and the region code is not looked up.
        if (ZDataTool.isNullString(date)) return "-";
        String province = VnHelp.getProvince(regionCode);
        // An unknown region code, for which no province name comes back, leaves the date alone.
        return ZDataTool.isNullString(province) ? date : date + " (" + province + ")";
    }

    private void showEmpty(boolean empty) {
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        llMainData.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The alert bar belongs to the host activity and may be absent.
     */
    private void hideAlert() {
        if (mActivity.findViewById(R.id.ll_alert_top) != null) hideAlertTop();
    }

    private boolean isValidDateRange() {
        // Equal dates count as valid, so a single-day range gets the no-results message rather
        // than the range error.
        return mStartYMD.equals(mEndYMD) || ZTimeTool.compareBefore(mStartYMD, mEndYMD);
    }

    /**
     * FullAccurateContract.View requires this; requestData never asks for this list.
     */
    @Override
    public void getFullAccurate(List<MultiItemEntity> list) {
    }

    @Override
    public void getFullAwardList(List<MultiItemEntity> list) {
    }
}
