/*
 * Shows historical forecast records for two positions typed by the user, over a date range and in
 * one of two modes, "change" (transposition) or "nochange". initChildView reads the tag, sets the
 * range end to today and its start from ZTimeTool.getBeforeYMD(7), selects "change", builds both
 * lists, and makes the first request. Every request goes through requestData, which reads both
 * inputs, the stored dates and mSelectType at that moment and hands them to mPresenter. Results
 * come back through getHistoryList for the top list and getHistoryList2 for the bottom list, and
 * failures through onError. Edits to either input are re-checked after a 200 ms delay before a
 * request is made.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.ForecastHistoryLevel1;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.activity.detectingTheBall.DHistoryDetailActivity;
import com.norvorix.vn.ui.adapter.ForecastHistoryChangeAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 依据历史预测审球
 */

public class DForecastHistoryFragment extends BaseDetectingTheBallFragment implements DetectingTheBallContract.HistoryView {
    @BindView(R.id.tv_no_transposition)
    TextView tvNoTransposition;
    @BindView(R.id.tv_transposition)
    TextView tvTransposition;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom1)
    RecyclerView rvBottom;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndDate;
    @BindView(R.id.et_input0)
    EditText etInput0;
    @BindView(R.id.et_input1)
    EditText etInput1;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_total)
    TextView tvTopTotal;
    @BindView(R.id.tv_bottom_title1)
    TextView tvBottomTitle;
    @BindView(R.id.tv_bottom_total)
    TextView tvBottomTotal;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.ll_empty_top)
    View viewEmptyTop;
    @BindView(R.id.ll_empty_bottom)
    View viewEmptyBottom;
    /**
     * Both adapters start with no data; each result or error replaces their whole content through
     * setNewData.
     */
    private ForecastHistoryChangeAdapter mTopAdapter;
    private ForecastHistoryChangeAdapter mBottomAdapter;
    /**
     * Both dates are kept as yyyy-MM-dd strings: initDate sets them, the date dialogs overwrite
     * them, and requestData sends them.
     */
    private String mStartTimeYMD;
    private String mEndTimeYMD;
    /**
     * Stays 0 when there are no arguments, since getBundle then returns early, and also when the
     * "tag" key is absent, because Bundle.getInt defaults to 0.
     */
    private int mTag;

    /**
     * The tag is stored in the arguments Bundle rather than a field, so getBundle can read it back
     * after the system recreates the fragment.
     */
    public static DForecastHistoryFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        DForecastHistoryFragment fragment = new DForecastHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mTag = args.getInt("tag");
    }

    @Override
    protected void onCountChange(int count) {

    }

    /**
     * Order matters here: getBundle must run before setDefaultProvince, which takes mTag; initDate
     * and selectTransposition must set the dates and mSelectType before the first request; and
     * both adapters must exist before any result callback calls setNewData on them.
     */
    @Override
    protected void initChildView(View view) {
        getBundle();
        setDefaultProvince(mTag);
        // 初始化时间选择状态，默认换位显示
        initDate();
        selectTransposition();
        initTopList();

        initBottomList();
        addListener();
        requestData(true);
    }

    private void addListener() {
        etInput0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, so each keystroke schedules its own delayed
                // check; delayRequest re-reads both inputs itself.
                String content0 = etInput0.getText().toString();
                delayRequest(content0);
            }
        });
        etInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content1 = etInput1.getText().toString();
                delayRequest(content1);
            }
        });

        etInput0.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action the keyboard is hidden and a request runs with
                // loading shown; returning true consumes the action, while any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //请求数据
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    requestData(true);
                    return true;
                }
                return false;
            }
        });

        etInput1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //请求数据
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    requestData(true);
                    return true;
                }
                return false;
            }
        });

        // Only taps on a row's tv_detail child react. Index 0 marks the top list, which keeps the
        // typed order in skipActivity.
        rvTop.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        ForecastHistoryLevel1 item = (ForecastHistoryLevel1) mTopAdapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        skipActivity(item, mSelectType, 0);
                        break;
                }
            }
        });
        // Index 1 marks the bottom list; in "nochange" mode skipActivity reverses the two
        // positions for it.
        rvBottom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        ForecastHistoryLevel1 item = (ForecastHistoryLevel1) mBottomAdapter.getItem(position);
                        if (item == null) {
                            return;
                        }
                        skipActivity(item, mSelectType, 1);
                        break;
                }
            }
        });
    }

    /**
     * Each call starts its own 200 ms timer and earlier timers are not cancelled. bindToLifecycle
     * disposes a pending timer when the fragment's lifecycle ends, and the check runs on the main
     * thread because it touches views.
     */
    private void delayRequest(String content0) {
        Flowable.timer(200, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // If either input is empty as judged by ZDataTool.isNullString, both lists
                        // are cleared and both titles hidden instead of sending a request;
                        // otherwise the titles return and a request runs without the loading
                        // indicator.
                        if (ZDataTool.isNullString(etInput0.getText().toString()) || ZDataTool.isNullString(etInput1.getText().toString())) {
                            // 出现错误数据
                            setErrorData();
                            tvTopTitle.setVisibility(View.GONE);
                            tvBottomTitle.setVisibility(View.GONE);
                        } else {
                            tvTopTitle.setVisibility(View.VISIBLE);
                            tvBottomTitle.setVisibility(View.VISIBLE);
                            requestData(false);
                        }
                    }
                });
    }

    /**
     * Builds the detail screen's arguments from the row and both inputs. Example with inputs "3"
     * and "7": in "change" mode either list gives "3-7"; in any other mode the top list gives
     * "3-7" and the bottom gives "7-3". A region code of -1 becomes an empty string. The row's day
     * goes through Integer.parseInt, which throws NumberFormatException if it is not numeric.
     */
    private void skipActivity(ForecastHistoryLevel1 item, String type, int index) {
        String content0 = etInput0.getText().toString();
        String content1 = etInput1.getText().toString();
        String position;
        if (type.equals("change")) {
            position = content0 + "-" + content1;
        } else {
            position = index == 0 ? content0 + "-" + content1 : content1 + "-" + content0;
        }
        String startTime = item.getStartdate();
        String end = item.getEnddate();
        String day = item.getDay();
        String region = item.getRegionCode() == -1 ? "" : item.getRegionCode() + "";
        DHistoryDetailActivity.skipActivity(mActivity, region, type, position, startTime, end, Integer.parseInt(day));
    }

    private void initDate() {
        mEndTimeYMD = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        mStartTimeYMD = ZTimeTool.getBeforeYMD(7);
        tvStartDate.setText(mStartTimeYMD);
        tvEndDate.setText(mEndTimeYMD);
    }

    /**
     * The top title reads content0 to content1 and the bottom title the reverse, matching the
     * order skipActivity uses for each list. The loading flag is passed through to the presenter
     * unchanged.
     */
    private void requestData(boolean loading) {
        String content0 = etInput0.getText().toString();
        String content1 = etInput1.getText().toString();
        setTitle(tvTopTitle, content0, content1);
        setTitle(tvBottomTitle, content1, content0);
        mPresenter.getHistoryList(loading, mParams.regionCode, mSelectType, mStartTimeYMD, mEndTimeYMD, content0, content1);
    }

    private void initTopList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(linearLayoutManager);
        mTopAdapter = new ForecastHistoryChangeAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    /**
     * Unlike the top list, the bottom list draws a divider between rows.
     */
    private void initBottomList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvBottom.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity,
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_dbdbdb));
        rvBottom.addItemDecoration(dividerItemDecoration);
        mBottomAdapter = new ForecastHistoryChangeAdapter(mActivity, null);
        rvBottom.setAdapter(mBottomAdapter);
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_d_forecast_history;
    }

    /**
     * Retries with whatever dates, mode and inputs are current, not with the passed params.
     */
    @Override
    protected void onRetryRequest(Params params) {
        requestData(true);
    }

    @OnClick({R.id.ll_start_date, R.id.ll_end_date})
    public void onDateClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_start_date:
                // The dialog hands back the picked time as yyyy-MM-dd HH:mm:ss, which is cut down
                // to yyyy-MM-dd before storing, so requests always carry the date-only form.
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvStartDate, mStartTimeYMD, new ITimeSelectListener() {
                    @Override
                    public void onTimeSelect(String time) {
                        mStartTimeYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        requestData(true);
                    }
                });
                break;
            case R.id.ll_end_date:
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvEndDate, mEndTimeYMD, new ITimeSelectListener() {
                    @Override
                    public void onTimeSelect(String time) {
                        mEndTimeYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        requestData(true);
                    }
                });
                break;
        }
    }

    /**
     * The mode is switched first so that the request that follows sends the new mSelectType.
     */
    @OnClick({R.id.tv_no_transposition, R.id.tv_transposition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_transposition:
                selectNoTransposition();
                requestData(true);
                break;
            case R.id.tv_transposition:
                selectTransposition();
                requestData(true);
                break;
            default:
                break;
        }
    }

    /**
     * Both mode switches hide the empty views; they reappear only when a result comes back empty
     * or an error occurs.
     */
    private void selectNoTransposition() {
        tvTransposition.setSelected(false);
        tvNoTransposition.setSelected(true);
        flTop.setVisibility(View.VISIBLE);
        flBottom.setVisibility(View.VISIBLE);
        viewEmptyBottom.setVisibility(View.GONE);
        viewEmptyTop.setVisibility(View.GONE);
        mSelectType = "nochange";
    }

    private void selectTransposition() {
        tvTransposition.setSelected(true);
        tvNoTransposition.setSelected(false);
        flTop.setVisibility(View.VISIBLE);
        // In "change" mode only the top frame is shown, so bottom results stay hidden even if they
        // arrive.
        flBottom.setVisibility(View.GONE);
        viewEmptyBottom.setVisibility(View.GONE);
        viewEmptyTop.setVisibility(View.GONE);
        mSelectType = "change";
    }

    private void setTotal(int total, TextView tvTotal) {
        // The formatted string is parsed as HTML, so markup in the string resource affects how the
        // total is styled.
        tvTotal.setText(Html.fromHtml(String.format(ZUiUtils.getString(mContext, R.string.appear_count_total_format), total)));
    }

    private void setTitle(TextView title, String content0, String content1) {
        title.setText(String.format(ZUiUtils.getString(mContext, R.string.position_from_to_format), content0, content1));
    }

    /**
     * Fills the top list; a null or empty result shows the top empty view.
     */
    @Override
    public void getHistoryList(List<MultiItemEntity> result, int total) {
        setTotal(total, tvTopTotal);
        mTopAdapter.setNewData(result);
        if (result == null || result.size() == 0) {
            // 加载空状态
            viewEmptyTop.setVisibility(View.VISIBLE);
        } else {
            viewEmptyTop.setVisibility(View.GONE);
        }
    }

    /**
     * Same as getHistoryList, but for the bottom list and its total.
     */
    @Override
    public void getHistoryList2(List<MultiItemEntity> result, int total) {
        setTotal(total, tvBottomTotal);
        mBottomAdapter.setNewData(result);
        if (result == null || result.size() == 0) {
            // 加载空状态
            viewEmptyBottom.setVisibility(View.VISIBLE);
        } else {
            viewEmptyBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        setErrorData();
    }

    /**
     * Only the top total is reset to 0; the bottom total keeps its last text. Both lists are
     * cleared and both empty views shown.
     */
    private void setErrorData() {
        setTotal(0, tvTopTotal);
        mTopAdapter.setNewData(null);
        mBottomAdapter.setNewData(null);
        viewEmptyTop.setVisibility(View.VISIBLE);
        viewEmptyBottom.setVisibility(View.VISIBLE);
    }
}
