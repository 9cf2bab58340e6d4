/*
 * Shows a paged list of Power continuous-code statistics, with a header holding a stepper for the
 * consecutive count. The count runs from 1 up to a maximum that the server sends with each
 * response, and changing it reloads the list from the first page. Filters for week, number and
 * color start with defaults and are replaced by retryRequestData, which also refreshes. Responses
 * arrive in getPowerContinuous, which sets the adapter style from the color, updates the maximum
 * and passes the page to the inherited load-more helper; the percent and single-double callbacks
 * do nothing here.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.PowerStatisticsContract;
import com.norvorix.vn.mvp.model.PowerStatisticsModel;
import com.norvorix.vn.mvp.presenter.PowerStatisticsPresenter;
import com.norvorix.vn.ui.adapter.PowerAnalysisCodeAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * continuous code
 */
public class PowerCodeThreeFragment extends BaseFragment implements
        PowerStatisticsContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_code)
    RecyclerView rvCode;

    /**
     * These are taken from the header inflated in addTop, not bound by annotation, so they are
     * null until initCodeList has run.
     */
    private TextView tvCount,tvMaxTip;
    private PowerAnalysisCodeAdapter mCodeAdapter;
    /**
     * Upper bound for the stepper; it is replaced by the server maximum on each response that has
     * data.
     */
    private int maxCount = 5;
    /**
     * The selected consecutive count, sent as a request parameter and kept at 1 or more by
     * onClick.
     */
    private int mCount = 1;
    private PowerStatisticsPresenter mPresenter;
    private int mNum = 30;
    private String mWeek;
    private String mColor = "red-red";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_three;
    }

    public static PowerCodeThreeFragment newInstance() {
        Bundle bundle = new Bundle();
        PowerCodeThreeFragment fragment = new PowerCodeThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PowerStatisticsPresenter(new PowerStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView(View view) {
        // The page size is set before the first request, which loads page one.
        mPageSize = 20;
        initCodeList();
        // Must follow initCodeList, since tvCount only exists once the header has been inflated.
        showView();
        initListener();
        getAutoLoadMoreData(true);
    }

    private void initListener() {
        mCodeAdapter.setOnLoadMoreListener(this, rvCode);
    }

    @Override
    protected void getAutoLoadMoreData(boolean isRefresh) {
        super.getAutoLoadMoreData(isRefresh);
        // The request combines the current filters, the selected count and the inherited paging
        // values.
        mPresenter.getContinuous(isRefresh,mWeek, mNum, 3, mCount, mColor, mPageNum, mPageSize);
    }


    public void retryRequestData(String week, int num, String color) {
        mWeek = week;
        mNum = num;
        mColor = color;
        // The new filters are stored before refreshing so that the reload already uses them.
        refresh();
    }


    private void showView() {
        tvCount.setText(String.valueOf(mCount));
    }

    private void initCodeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvCode.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        rvCode.addItemDecoration(decoration);
        mCodeAdapter = new PowerAnalysisCodeAdapter(null);
        rvCode.setAdapter(mCodeAdapter);
        setLoadMoreView(mCodeAdapter);
        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();
        View top = ZUiUtils.inflate(R.layout.view_mega_a7_two_top);
        tvCount = top.findViewById(R.id.tv_count);
        tvMaxTip = top.findViewById(R.id.tv_max_tip);
        LinearLayout llTopItem = top.findViewById(R.id.ll_item_title);
        LinearLayout llCount = top.findViewById(R.id.ll_count_container);
        LinearLayout llInput = top.findViewById(R.id.ll_count);
        TextView tvLess = top.findViewById(R.id.tv_less);
        TextView tvAdd = top.findViewById(R.id.tv_add);
        TextView tvTitle = top.findViewById(R.id.tv_title_number);
        TextView tvTitle2 = top.findViewById(R.id.tv_title_count);
        TextView tvTitle3 = top.findViewById(R.id.tv_tip1);
        TextView tvTitle4 = top.findViewById(R.id.tv_tip2);
        View line = top.findViewById(R.id.line);

        tvLess.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        int colorHead = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        int colorTip = ZUiUtils.getColor(mActivity, R.color.color_333333);
        int lineColor = ZUiUtils.getColor(mActivity, R.color.color_dbdbdb);
        tvTitle3.setTextColor(colorTip);
        tvTitle4.setTextColor(colorTip);
        tvTitle2.setTextColor(colorHead);
        tvTitle.setTextColor(colorHead);
        llTopItem.setBackgroundColor(ZUiUtils.getColor(mActivity,R.color.color_f4f7fa));
        llCount.setBackgroundColor(ZUiUtils.getColor(mActivity,R.color.color_viet_count));

        // The cast requires the ll_count background in the layout to be a shape drawable; any
        // other drawable type would throw here.
        GradientDrawable bg2 = (GradientDrawable) llInput.getBackground();
        bg2.setColor(ZUiUtils.getColor(mActivity,R.color.color_ffffff));
        bg2.setStroke(1, lineColor);
        line.setBackgroundColor(lineColor);
        tvLess.setTextColor(ZUiUtils.getColor(mActivity,R.color.color_less));
        tvAdd.setTextColor(ZUiUtils.getColor(mActivity,R.color.color_add));
        tvMaxTip.setTextColor(ZUiUtils.getColor(mActivity,R.color.color_f0870a));

        // Added as an adapter header, so the stepper scrolls together with the rows.
        mCodeAdapter.addHeaderView(top);
    }


    @Override
    public void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> entity) {

    }

    @Override
    public void getPowerContinuous(PowerAnalysisCodeEntity entity) {
        // Type 0 is used only for "red-red"; every other color uses type 1.
        if (mColor.equals("red-red")) {
            mCodeAdapter.setType(0);
        } else {
            mCodeAdapter.setType(1);
        }

        PowerAnalysisCodeEntity.ContinuousCodeBean data = entity.getContinuousCode();

        // With no data, page one is cleared and shows the empty view, while a later page returns
        // and keeps the rows already loaded.
        if (data == null) {

            if (mPageNum == 1) {
                mCodeAdapter.setNewData(null);
                addEmptyView(mCodeAdapter);
            }

            return;
        }

        mCodeAdapter.removeAllFooterView();

        // The maximum is applied before the rows, so the stepper is clamped first.
        setMaxData(entity.getMaxCount());

        List<PowerAnalysisCodeEntity.ContinuousCodeBean.DataBean> dataBeans= data.getData();
        //Determine whether to show empty view
        if ((dataBeans == null || dataBeans.size() == 0) && mPageNum == 1) {
            addEmptyView(mCodeAdapter);
        }


        setLoadMoreData(mCodeAdapter, data.getTotalPage(), dataBeans,true);
    }

    @Override
    public void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity entity) {

    }


    /**
     * Set consecutive quantity maximum
     */

    private void setMaxData(int max) {
        maxCount = max;
        checkMax(max);
        setMaxTip();

    }

    /**
     * If the maximum modified value is smaller than the currently selected value, then the selected value is equal to the maximum value
     */

    private void checkMax(int max) {
        // For example, if mCount is 4 and the new maximum is 3, mCount becomes 3 and tvCount shows
        // "3"; no new request is sent for this change.
        if (max < mCount) {
            mCount = max;
            if (tvCount != null) {
                tvCount.setText(String.valueOf(max));
            }
        }
    }

    private void setMaxTip() {
        // The localized template is filled with maxCount, so the tip follows the latest response.
        String format = String.format(ZUiUtils.getString(mContext, R.string.max_serial_code_count), maxCount);
        //Set a maximum of how many times
        tvMaxTip.setText(format);
    }


    /**
     * Resets the stepper to 1 without sending a request.
     */
    public void resetCount() {
        mCount = 1;
        tvCount.setText(String.valueOf(mCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_less://subtract
                // The lower stop is 1.
                if (mCount <= 1) {
                    return;
                }

                mCount--;
                tvCount.setText(String.valueOf(mCount));
                break;

            case R.id.tv_add://Increase
                if (mCount >= maxCount) {
                    return;
                }

                mCount++;
                tvCount.setText(String.valueOf(mCount));
                break;

        }

        // Any click that changed the count reloads the list.
        refresh(true);
    }


    @Override
    public void onLoadMoreRequested() {
        // A load-more request fetches the next page without resetting the list.
        getAutoLoadMoreData(false);
    }

    /**
     * Resets the count to 1 and does not refresh.
     */
    public void resertCount() {
        mCount = 1;
        tvCount.setText(String.valueOf(mCount));
    }
}
