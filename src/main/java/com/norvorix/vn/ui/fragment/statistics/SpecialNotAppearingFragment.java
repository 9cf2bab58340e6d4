/*
 * Shows a statistics list for comma-separated two-digit numbers typed by the user over a chosen
 * start and end date, fetched through SpecialMissPresenter and shown in a RecyclerView.
 * initChildView reads the "tag" argument and hands it to setDefaultProvince. It then fills the
 * default dates (getBeforeYMD(7) to today) and the default input, and wires the adapter and
 * listeners. requestData is the only place that calls the presenter. It is reached from the
 * keyboard search action, from onTimeSelect after a date pick, and from onRetryRequest. mTimeType
 * is shared between onViewClicked and onTimeSelect so the dialog callback knows which date it is
 * filling.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SpecialNotAppearingEntity;
import com.norvorix.vn.mvp.contract.SpecialMissContract;
import com.norvorix.vn.mvp.model.SpecialMissModel;
import com.norvorix.vn.mvp.presenter.SpecialMissPresenter;
import com.norvorix.vn.ui.adapter.SpecialNotAppearingAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 功能：特殊号码遗漏
 */
public class SpecialNotAppearingFragment extends BaseStatisticsTopFragment implements ITimeSelectListener, SpecialMissContract.View {

    private SpecialNotAppearingAdapter mAdapter;
    private SpecialMissPresenter mPresenter;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_input_number)
    EditText etInput;

    /**
     * Both ends of the range are yyyy-MM-dd strings passed unchanged to the presenter; they are
     * replaced only in onTimeSelect.
     */
    private String mStartYMD = ZTimeTool.getBeforeYMD(7);
    private String mEndYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    /**
     * Set in onViewClicked before the dialog opens and read in onTimeSelect when it returns, so
     * only one date dialog should be active at a time.
     */
    private int mTimeType; //0:开始时间 1：结束时间

    /**
     * Stays 0 when no arguments were set; it is used only by setDefaultProvince.
     */
    private int mTag;

    /**
     * Stores tag in the arguments Bundle, which Android keeps across fragment recreation;
     * getBundle reads it back in initChildView.
     */
    public static SpecialNotAppearingFragment newInstance(int tag){
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        SpecialNotAppearingFragment fragment = new SpecialNotAppearingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle==null) return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_special_not_appearing;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // mPresenter must be assigned here, because getPresenterArray wraps whatever mPresenter
        // holds when it is called.
        mPresenter = new SpecialMissPresenter(new SpecialMissModel(),this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        // getBundle must run before setDefaultProvince so mTag is set. initInput runs before
        // initListener, so the default text is not passed through the TextWatcher.
        getBundle();
        setDefaultProvince(mTag);
        initWeekPopup();
        initDate();
        initInput();
        initList();
        initListener();
    }

    /**
     * 初始话周选择弹层
     */
    private void initWeekPopup() {
        llWeek.setVisibility(View.GONE);
    }

    private void initInput() {
        // Default query shown on first load; the user must still trigger a search to send it.
        etInput.setText("01,02,03");
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        //初始化日期
        tvStartDate.setText(mStartYMD);
        tvEndDate.setText(mEndYMD);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows arrive later through getSpecialMiss.
        mAdapter = new SpecialNotAppearingAdapter(mActivity,null);
        rvList.setAdapter(mAdapter);
    }

    private void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit goes to ZUiUtils.formatInput with the inserted length (count), the
                // replaced length (before), the new text and the field itself.
                ZUiUtils.formatInput(count,before,s,etInput);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (ZDataTool.isNullString(etInput.getText().toString())){
                        showMessage(getString(R.string.et_input_number));
                        return true;
                    }
                    requestData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onRetryRequest(Params params) {
        // Retries rerun requestData with the current field text and date range.
        requestData();
    }

    /**
     * 加载数据
     */
    private void requestData() {
        //输入处理  --- 如果小于10 补0
        String input = etInput.getText().toString();

        // Empty input shows the prompt string and sends nothing.
        if (ZDataTool.isNullString(input)){
            showMessage(getString(R.string.et_input_number));
            return;
        }

        // A single character is padded and written back, e.g. "5" becomes "05".
        if (input.length() == 1){
            input = "0"+input;
            etInput.setText(input);
        }else{
            // Only the number after the last comma is normalized; earlier numbers are sent as
            // typed, and a trailing comma such as "01," gives an empty lastNum and is sent
            // unchanged.
            int last = input.lastIndexOf(",");

            if (last != -1){
                String lastNum = input.substring(last+1);
                String before = input.substring(0,last);

                // Example: "01,02,3" gives lastNum "03", and "01,02" lacks it, so "01,02,03" is
                // sent. With "01,03,3" the padded value is already present, so the duplicate is
                // dropped and "01,03" is sent.
                if (!ZDataTool.isNullString(lastNum) && lastNum.length() == 1){
                    lastNum = "0"+lastNum;
                    if (before.contains(lastNum)){
                        input = before;
                        etInput.setText(input);
                    }else {
                        input = before+","+lastNum;
                        etInput.setText(input);
                    }
                }
            }
        }

        // loading, lotCode and regionCode come from the base class's mParams and are forwarded
        // with the date range and the normalized number string.
        mPresenter.getSpecialMiss(mParams.loading,mParams.lotCode,mParams.regionCode,
                mStartYMD,mEndYMD,input);
    }

    @OnClick({R.id.ll_start_date,R.id.ll_end_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                mTimeType = 0;
                // showDateYMH gets the label to update and the current value; this fragment is the
                // listener, so a pick ends in onTimeSelect.
                ZDateDialogTool.getInstance().showDateYMH(mActivity,tvStartDate,mStartYMD,this);
                break;
            case R.id.ll_end_date:
                mTimeType = 1;
                ZDateDialogTool.getInstance().showDateYMH(mActivity,tvEndDate,mEndYMD,this);
                break;
        }
    }

    @Override
    public void onTimeSelect(String time) {
        if (mTimeType == 0){
            // The dialog returns yyyy-MM-dd HH:mm:ss; only the date part is kept, and a new
            // request follows at once without checking that start precedes end.
            mStartYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        }else {
            mEndYMD = ZTimeTool.stringFormat(time,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
        }
        requestData();
    }

    @Override
    public void getSpecialMiss(List<SpecialNotAppearingEntity> beanList) {
        // The list is handed over as received, null included; for null or empty results the
        // adapter gets the empty view instead of showing a blank list.
        mAdapter.setNewData(beanList);
        if (beanList == null || beanList.size()==0)
            setEmptyView(mAdapter);
    }
}
