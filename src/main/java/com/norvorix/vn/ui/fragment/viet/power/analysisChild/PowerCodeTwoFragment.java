/*
 * Shows a paged list of consecutive-number statistics under a header where the user steps a count
 * up or down. Each request sends the week, num, count and color filters, plus the inherited page
 * number and size, to the presenter's getContinuous. The result comes back through
 * getPowerContinuous, which picks the adapter's display type, updates the count ceiling from the
 * response and hands the rows to the inherited setLoadMoreData. The count stays between 1 and the
 * server-sent maximum. Changing the count or the filters triggers a refresh, and scrolling to the
 * end asks for the next page.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Description: 连号分析页
 */
public class PowerCodeTwoFragment extends BaseFragment implements PowerStatisticsContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_code)
    RecyclerView rvCode;
    private PowerStatisticsPresenter mPresenter;
    private PowerAnalysisCodeAdapter mCodeAdapter;
    /**
     * Upper bound for mCount. It is 5 until a response replaces it with the server's maxCount in
     * setMaxData.
     */
    private int maxCount = 5;
    private TextView tvMaxTip;

    public static PowerCodeTwoFragment newInstance() {

        Bundle args = new Bundle();

        PowerCodeTwoFragment fragment = new PowerCodeTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView tvCount;
    /**
     * The lowest value is 1, kept by onClick and resetCount; the highest is maxCount.
     */
    private int mCount = 1; // 默认连号1
    /**
     * Sent as the num argument of every request; only retryRequestData replaces it.
     */
    private int mNum = 30;
    /**
     * Null until retryRequestData supplies a week, and passed to the presenter as is.
     */
    private String mWeek;
    /**
     * Sent as the color filter. The exact value "red-red" makes getPowerContinuous use adapter
     * type 0, and any other value uses type 1.
     */
    private String mColor = "red-red";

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
        // The page size is set before the first request below, so every page asks for 20 rows.
        mPageSize = 20;
        // Order matters: initCodeList creates the adapter and, through addTop, assigns tvCount,
        // and showView and initListener both need these.
        initCodeList();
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
        // mPageNum and mPageSize are inherited fields; the literal 2 is passed unchanged on every
        // call.
        mPresenter.getContinuous(isRefresh, mWeek, mNum, 2, mCount, mColor, mPageNum, mPageSize);
    }

    /**
     * Stores new filters from the parent and reloads. mCount is kept unchanged; resetCount is
     * separate.
     */
    public void retryRequestData(String week, int num, String color) {
        mWeek = week;
        mNum = num;
        mColor = color;
        refresh();
    }

    private void showView() {
        tvCount.setText(String.valueOf(mCount));
    }

    private void initCodeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvCode.setLayoutManager(layoutManager);
        // Starts without data; rows arrive later through setLoadMoreData in getPowerContinuous.
        mCodeAdapter = new PowerAnalysisCodeAdapter(null);
        rvCode.setAdapter(mCodeAdapter);
        setLoadMoreView(mCodeAdapter);
        // Must come after the adapter is created, because addTop attaches the header to
        // mCodeAdapter.
        addTop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_two;
    }

    /**
     * Builds the header with the count stepper and the max-count tip. It caches tvCount and
     * tvMaxTip for later updates and wires the minus and plus buttons to onClick.
     */
    @Override
    protected void addTop() {
        super.addTop();
        View top = ZUiUtils.inflate(R.layout.view_mega_a7_two_top);
        tvCount = (TextView) top.findViewById(R.id.tv_count);
        tvMaxTip = (TextView) top.findViewById(R.id.tv_max_tip);
        LinearLayout llTitle = (LinearLayout) top.findViewById(R.id.ll_item_title);
        LinearLayout llCLCount = (LinearLayout) top.findViewById(R.id.ll_count_container);
        LinearLayout llCount = (LinearLayout) top.findViewById(R.id.ll_count);
        TextView tvLess = (TextView) top.findViewById(R.id.tv_less);
        TextView tvAdd = (TextView) top.findViewById(R.id.tv_add);
        TextView tvTitleNumber = (TextView) top.findViewById(R.id.tv_title_number);
        TextView tvTitleCount = (TextView) top.findViewById(R.id.tv_title_count);
        TextView tvTip1 = (TextView) top.findViewById(R.id.tv_tip1);
        TextView tvTip2 = (TextView) top.findViewById(R.id.tv_tip2);
        View line = top.findViewById(R.id.line);
        tvLess.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        int titleColor = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        int tipColor = ZUiUtils.getColor(mActivity, R.color.color_333333);
        int bgColor = ZUiUtils.getColor(mActivity, R.color.color_dbdbdb);
        tvTip1.setTextColor(tipColor);
        tvTip2.setTextColor(tipColor);
        tvTitleCount.setTextColor(titleColor);
        tvTitleNumber.setTextColor(titleColor);
        llTitle.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        llCLCount.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_viet_count));
        // The cast requires ll_count's background to be a GradientDrawable. Recoloring it gives
        // the stepper a white fill with a 1-pixel grey border.
        GradientDrawable back = (GradientDrawable) llCount.getBackground();
        back.setColor(ZUiUtils.getColor(mActivity, R.color.color_ffffff));
        back.setStroke(1, bgColor);
        line.setBackgroundColor(bgColor);

        tvLess.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_less));
        tvAdd.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_add));
        tvMaxTip.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_f0870a));
        mCodeAdapter.addHeaderView(top);
    }


    // 设置最大值
    private void setMaxData(int max) {
        // maxCount is stored before setMaxTip runs, so the tip shows the new value.
        maxCount = max;
        checkMax(max);
        setMaxTip();
    }

    /**
     * Only lowers mCount. With mCount 4 and max 3, mCount becomes 3 and the label shows 3; with
     * max 6 nothing changes.
     */
    private void checkMax(int max) {
        if (max < mCount) {
            mCount = max;
            if (null != tvCount) {
                tvCount.setText(String.valueOf(max));
            }
        }
    }

    private void setMaxTip() {
        // The string resource is used as a format pattern filled with maxCount.
        String format = String.format(ZUiUtils.getString(mContext, R.string.max_serial_code_count), maxCount);
        tvMaxTip.setText(format);
    }


    @Override
    public void onClick(View v) {
        // Only tv_less and tv_add are registered here. A tap at a bound returns early, so nothing
        // reloads: with maxCount 5 and mCount 5, plus does nothing.
        switch (v.getId()) {
            case R.id.tv_less:
                if (mCount <= 1) {
                    return;
                }
                // Pre-decrement, so the new value is shown; 1 is the lowest value reached.
                tvCount.setText(String.valueOf(--mCount));
                break;
            case R.id.tv_add:
                if (mCount >= maxCount) {
                    return;
                }
                // Pre-increment, so the new value is shown; maxCount is the highest value reached.
                tvCount.setText(String.valueOf(++mCount));
                break;

        }
        // Reached only after the count changed, so the list is refreshed for the new count.
        refresh(true);
    }

    /**
     * Part of the shared view contract. This page shows only continuous-code data and ignores this
     * callback and getPowerPercent.
     */
    @Override
    public void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity entity) {

    }

    @Override
    public void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> lotteryInfo) {

    }

    @Override
    public void getPowerContinuous(PowerAnalysisCodeEntity entity) {
        // 红球与其他颜色组合使用不同的显示类型
        if (mColor.equals("red-red")) {
            mCodeAdapter.setType(0);
        } else {
            mCodeAdapter.setType(1);
        }
        PowerAnalysisCodeEntity.ContinuousCodeBean bean = entity.getContinuousCode();
        // A missing bean on the first page clears the list and shows the empty view. On later
        // pages the loaded rows stay and the method returns.
        if (null == bean) {
            if (mPageNum == 1) {
                mCodeAdapter.setNewData(null);
                addEmptyView(mCodeAdapter);
            }
            return;
        }
        mCodeAdapter.removeAllFooterView();
        // Every response with a bean updates the ceiling, which may also lower mCount through
        // checkMax.
        setMaxData(entity.getMaxCount());
        // An empty first page adds the empty view, and setLoadMoreData still runs with the empty
        // list.
        if ((null == bean.getData() || bean.getData().size() == 0) && mPageNum == 1) {
            addEmptyView(mCodeAdapter);
        }
        setLoadMoreData(mCodeAdapter, bean.getTotalPage(), bean.getData(), true);
    }

    @Override
    public void onLoadMoreRequested() {
        getAutoLoadMoreData(false);
    }

    /**
     * Puts the count back to its default of 1 without reloading. tvCount must already exist, so
     * this must be called after initView.
     */
    public void resetCount() {
        mCount = 1;
        tvCount.setText(String.valueOf(mCount));
    }
}
