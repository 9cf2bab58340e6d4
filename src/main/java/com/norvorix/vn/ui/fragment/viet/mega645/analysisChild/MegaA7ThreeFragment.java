/*
 * Shows a paged list of continuous-code rows, with a header whose minus and plus buttons pick a
 * count between 1 and a limit sent by the server. initView builds the list and its header, then
 * asks MegaStatisticsPresenter.getMegaContinuous for page one, passing the week, num, a fixed 3,
 * the count and the paging values. The presenter answers through getMegaContinuous, which fills
 * the list, shows empty views and updates the limit. Changing the count, or calling
 * retryRequestData, triggers a refresh, and reaching the list's end requests the next page.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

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
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;
import com.norvorix.vn.mvp.model.MegaStatisticsModel;
import com.norvorix.vn.mvp.presenter.MegaStatisticsPresenter;
import com.norvorix.vn.ui.adapter.PowerAnalysisCodeAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class MegaA7ThreeFragment extends BaseFragment implements MegaStatisticsContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.rv_code)
    RecyclerView rvCode;
    private PowerAnalysisCodeAdapter mCodeAdapter;
    private MegaStatisticsPresenter mPresenter;
    /**
     * Stays null until retryRequestData assigns it, so the first request sent from initView
     * carries a null week.
     */
    private String mWeek;
    /**
     * Limit for the plus button; it starts at 5 and is replaced by the server's maxCount on every
     * response with a non-null continuous-code block.
     */
    private int maxCount = 5;
    /**
     * Selected count, kept between 1 and maxCount by onClick and checkMax, and sent as the fifth
     * argument of getMegaContinuous.
     */
    private int mCount = 1;
    /**
     * Both TextViews belong to the header inflated in addTop and stay null until it runs.
     */
    private TextView tvCount;
    private TextView tvMaxTip;
    private int mNum = 30;

    /**
     * Attaches an empty Bundle, so week and num reach the fragment later through retryRequestData,
     * not through arguments.
     */
    public static MegaA7ThreeFragment newInstance() {
        Bundle bundle = new Bundle();
        MegaA7ThreeFragment fragment = new MegaA7ThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity data) {

    }

    @Override
    public void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data) {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new MegaStatisticsPresenter(new MegaStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns mPresenter as it is at call time, so the array holds null unless initPresenter
        // has already run.
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_three;
    }

    @Override
    protected void initView(View view) {
        mPageSize = 20;
        initCodeList();
        // showView must follow initCodeList, because tvCount is assigned only inside addTop; the
        // reverse order throws NullPointerException.
        showView();
        initListener();
        // Page one shows the loading dialog, while later pages come from onLoadMoreRequested with
        // false.
        getAutoLoadMoreData(true);
    }

    private void initListener() {
        mCodeAdapter.setOnLoadMoreListener(this, rvCode);
    }


    @Override
    protected void getAutoLoadMoreData(boolean isLoadDialog) {
        super.getAutoLoadMoreData(isLoadDialog);
        // The 3 is a fixed fourth argument, and MegaA7TwoFragment passes 2 in its place; mPageNum
        // and mPageSize come from BaseFragment.
        mPresenter.getMegaContinuous(isLoadDialog, mWeek, mNum, 3, mCount, mPageNum, mPageSize);
    }

    public void retryRequestData(String mWeek, int num) {
        this.mWeek = mWeek;
        mNum = num;
        // Stores week and num before refreshing, so any request built afterward by
        // getAutoLoadMoreData carries them; mCount is kept.
        refresh();
    }

    private void showView() {
        tvCount.setText(String.valueOf(mCount));
    }

    private void initCodeList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvCode.setLayoutManager(linearLayoutManager);
        // Starts with no rows; they arrive through setLoadMoreData in getMegaContinuous.
        mCodeAdapter = new PowerAnalysisCodeAdapter(null);
        rvCode.setAdapter(mCodeAdapter);

        setLoadMoreView(mCodeAdapter);
        // Must run after the adapter is created, since addTop ends with
        // mCodeAdapter.addHeaderView.
        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();
        View view = ZUiUtils.inflate(R.layout.view_mega_a7_three_top);
        tvCount = view.findViewById(R.id.tv_count);
        tvMaxTip = view.findViewById(R.id.tv_max_tip);
        LinearLayout llItemTitle = view.findViewById(R.id.ll_item_title);
        LinearLayout llCountContainer = view.findViewById(R.id.ll_count_container);
        LinearLayout llCount = view.findViewById(R.id.ll_count);
        TextView tvLess = view.findViewById(R.id.tv_less);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView tvTitleNumber = view.findViewById(R.id.tv_title_number);
        TextView tvTitleCount = view.findViewById(R.id.tv_title_count);
        TextView tvTip1 = view.findViewById(R.id.tv_tip1);
        TextView tvTip2 = view.findViewById(R.id.tv_tip2);
        View line = view.findViewById(R.id.line);

        tvLess.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        int color1 = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        int color2 = ZUiUtils.getColor(mActivity, R.color.color_333333);
        int color3 = ZUiUtils.getColor(mActivity, R.color.color_dbdbdb);
        tvTip1.setTextColor(color2);
        tvTip2.setTextColor(color2);
        tvTitleCount.setTextColor(color1);
        tvTitleNumber.setTextColor(color1);

        llItemTitle.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        llCountContainer.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_viet_count));

        // Sets the shape resource first, so the cast below assumes that resource inflates as a
        // GradientDrawable; the fill is then set to white.
        llCount.setBackgroundResource(R.drawable.shape_count_srkdbdbdb_r4);
        GradientDrawable background = (GradientDrawable) llCount.getBackground();
        background.setColor(ZUiUtils.getColor(mActivity, R.color.color_ffffff));
        // GradientDrawable stroke width is in pixels, so this draws a one-pixel border at any
        // screen density.
        background.setStroke(1, color3);

        line.setBackgroundColor(color3);

        tvLess.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_less));
        tvAdd.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_add));

        tvMaxTip.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_f0870a));

        mCodeAdapter.addHeaderView(view);
    }

    /**
     * Runs on each non-null response: store the limit, pull mCount down to it, then rewrite the
     * tip.
     */
    private void setMaxData(int count) {
        maxCount = count;
        checkMax(count);
        setMaxTip();
    }

    private void checkMax(int count) {
        // Example: with mCount 4 and a new limit of 3, mCount becomes 3 and the label shows 3; no
        // request is sent from here.
        if (count < mCount) {
            mCount = count;
            if (tvCount != null) {
                tvCount.setText(String.valueOf(mCount));
            }
        }
    }

    private void setMaxTip() {
        // The string resource is a format pattern that takes maxCount as its single argument.
        String tip = String.format(ZUiUtils.getString(mContext, R.string.max_serial_code_count), maxCount);
        tvMaxTip.setText(tip);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_less) {
            // At 1 the press returns early and nothing is refreshed; the plus button does the same
            // at maxCount.
            if (mCount <= 1) {
                return;
            } else {
                mCount--;
                tvCount.setText(String.valueOf(mCount));
            }
        } else if (viewId == R.id.tv_add) {
            if (mCount >= maxCount) {
                return;
            } else {
                mCount++;
                tvCount.setText(String.valueOf(mCount));
            }
        }
        // Reached after mCount has changed, and also for clicks from any other view.
        refresh(true);
    }

    @Override
    public void getMegaContinuous(PowerAnalysisCodeEntity data) {
        PowerAnalysisCodeEntity.ContinuousCodeBean continuousCode = data.getContinuousCode();
        // A null block on page one clears the rows and shows the empty view; on later pages the
        // response is dropped and maxCount is left unchanged.
        if (continuousCode == null) {
            if (mPageNum == 1) {
                mCodeAdapter.setNewData(null);
                addEmptyView(mCodeAdapter);
            }
            return;
        } else {
            mCodeAdapter.removeAllFooterView();
            setMaxData(data.getMaxCount());
            // An empty page one gets the empty view but still falls through to setLoadMoreData
            // with that empty list.
            if (continuousCode.getData() == null || continuousCode.getData().size() == 0) {
                if (mPageNum == 1) {
                    addEmptyView(mCodeAdapter);
                }
            }
        }

        // continuousCode is non-null here, since the null case returned above, but getData() may
        // still be null or empty.
        setLoadMoreData(mCodeAdapter, continuousCode.getTotalPage(), continuousCode.getData(), true);
    }

    @Override
    public void onLoadMoreRequested() {
        getAutoLoadMoreData(false);
    }

    /**
     * Resets the counter and its label to 1 without sending a request; it throws
     * NullPointerException if called before addTop has assigned tvCount.
     */
    public void resertCount() {
        mCount = 1;
        tvCount.setText(String.valueOf(1));
    }
}
