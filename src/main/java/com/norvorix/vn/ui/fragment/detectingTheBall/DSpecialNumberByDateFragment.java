/*
 * Requests a special-date list for one region, with two tabs choosing the request type ("twoone"
 * or "twotwo") and a number field filled either with the full range text or from a number search
 * screen. Startup, tab clicks, count changes and retries all go through requestData, which clears
 * the list selection, calls goneBottom and asks the presenter, and getSpecialDateList or onError
 * then fills or empties the list. Numbers chosen elsewhere arrive as a SelectNumberEvent and are
 * joined into the number field.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.activity.SearchNumberActivity;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特定数字指定日期
 *
 */
public class DSpecialNumberByDateFragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.SpecialDateView,
                DetectingTheBallContract.ErrorView {


    @BindView(R.id.tv_second_one)
    TextView tvSecondOne;
    @BindView(R.id.tv_second_two)
    TextView tvSecondTwo;
    @BindView(R.id.tv_number_tip)
    TextView tvNumberTip;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;

    /* top adapters */
    private DetectingTheBallAdapter mTopAdapter;

    /**
     * Region tag; 0 when no arguments were set.
     */
    private int mTag;  //区域

    public static DSpecialNumberByDateFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        DSpecialNumberByDateFragment fragment = new DSpecialNumberByDateFragment();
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
    protected int getChildLayoutId() {
        return R.layout.fragment_d_spec_number_by_date;
    }

    @Override
    protected void initChildView(View view) {
        // getBundle must precede setDefaultProvince, and initTopList must create mTopAdapter
        // before its listener and the first request use it.
        getBundle();
        setDefaultProvince(mTag);

        initTopList();
        // Starts on the first tab: mSelectType "twoone" and mCount 2.
        selectSecondOne();
        setTopTip();
        setTopAdapterListener(mTopAdapter);

        requestData();
    }


    @Override
    protected void onRetryRequest(Params params) {
        setTopTip();
        requestData();
    }

    private void requestData() {
        mTopAdapter.clearSelect();
        goneBottom();
        // The result arrives through getSpecialDateList or onError.
        mPresenter.getSpecialDateList(mParams.regionCode, mSelectType,
                mParams.endTimeYMD, mCount);
    }

    private void initTopList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(manager);
        // 添加分割线
        DividerItemDecoration divider = new DividerItemDecoration(mActivity, manager.getOrientation());
        divider.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_019386));
        rvTop.addItemDecoration(divider);

        mTopAdapter = new DetectingTheBallAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    @Override
    protected void onCountChange(int count) {
        setTopTip();
        requestData();
    }

    private void setTopTip() {
        // Placeholders are start date, end date and the label of the selected tab, second_one when
        // tvSecondOne is selected and second_two otherwise; the text is parsed as HTML.
        String format = String.format(
                ZUiUtils.getString(mContext, R.string.d_full_date_top3_format),
                mStartDate, mEndDate,
                ZUiUtils.getString(mContext, tvSecondOne.isSelected()
                        ? R.string.second_one
                        : R.string.second_two)
        );

        tvNumberTip.setText(Html.fromHtml(format));
        tvCount.setText(String.valueOf(mCount));
    }


    private void selectSecondTwo() {
        // The selected flags are set before setTopTip, which reads them; the count resets to 2 on
        // each switch.
        tvSecondTwo.setSelected(true);
        tvSecondOne.setSelected(false);
        mCount = 2;
        setTopTip();
        mSelectType = "twotwo";
    }


    private void selectSecondOne() {
        tvSecondTwo.setSelected(false);
        tvSecondOne.setSelected(true);
        mCount = 2;
        setTopTip();
        mSelectType = "twoone";
    }


    @OnClick({R.id.tv_second_one, R.id.tv_second_two})
    public void onViewClicked(View view) {
        // Each click, including one on the tab that is already selected, resets the count and
        // requests again.
        switch (view.getId()) {
            case R.id.tv_second_one:
                selectSecondOne();
                requestData();
                break;

            case R.id.tv_second_two:
                selectSecondTwo();
                requestData();
                break;
        }
    }

    @OnClick({R.id.tv_select_number, R.id.ll_setting_all_number})
    public void onNumberClicked(View view) {
        // Neither button sends a request: one writes the full range text, the other opens
        // SearchNumberActivity.
        switch (view.getId()) {
            case R.id.ll_setting_all_number:
                tvSelectNumber.setText("00-99");
                break;
            case R.id.tv_select_number:
                ZActivityTool.skipActivity(mActivity, SearchNumberActivity.class);
                break;
        }
    }


    /**
     * Runs on the main thread for each SelectNumberEvent delivered while this object is registered
     * with EventBus, so it can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        List<SearchNumberContentEntity> list = event.list;
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SearchNumberContentEntity entity = list.get(i);
            if (null != entity) {
                builder.append(entity.getNumber());
                // The comma test uses the index in the whole list, so a null entry is skipped
                // without its own separator: for "01", null, "05" the text becomes "01,05", and an
                // empty list clears the field.
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }

        tvSelectNumber.setText(builder.toString());
    }


    @Override
    public void getSpecialDateList(DetectingTheBallContainerEntity entity) {
        setMaxTitle(entity.getMax());
        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    @Override
    public void onError(String err) {
        // Null empties the list after a failed request.
        mTopAdapter.setNewData(null);
    }


}
