/*
 * Fetches a date-miss list for one region and shows it in a vertical list, with two mutually
 * exclusive tabs that pick the request type. The region tag comes from the arguments set by
 * newInstance and is applied in initChildView before any request. Startup, tab clicks, count
 * changes and retries all go through requestData, which clears the list selection, calls
 * goneBottom and asks the presenter using region code, mSelectType, end date and mCount. The
 * presenter answers through getDateMissList or onError, which refill or empty the adapter, while
 * setTopTip keeps the tip and count label in step with the selected tab and mCount.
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
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.util.ZUiUtils;

/**
 * 侦查全包不中杀数
 *
 */
public class DFullPrizeKillNumberFragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.FullDateMissView,
        DetectingTheBallContract.ErrorView {

    @BindView(R.id.tv_no_transposition)
    TextView tvNoTransposition;
    @BindView(R.id.tv_transposition)
    TextView tvTransposition;
    @BindView(R.id.tv_number_tip)
    TextView tvNumberTip;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;

    /* top adapters */
    private DetectingTheBallAdapter mTopAdapter;

    /**
     * Region tag from the arguments; it stays 0 when there are no arguments or no "tag" key, since
     * Bundle.getInt defaults to 0.
     */
    private int mTag;  //区域

    public static DFullPrizeKillNumberFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        DFullPrizeKillNumberFragment fragment = new DFullPrizeKillNumberFragment();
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
        return R.layout.fragment_d_full_prize_kill_number;
    }

    @Override
    protected void initChildView(View view) {
        // Order matters: mTag must be read before setDefaultProvince, and initTopList must create
        // mTopAdapter before its listener is attached and before requestData uses it.
        getBundle();
        setDefaultProvince(mTag);

        initTopList();
        // Starts on the no-transposition tab, which sets mSelectType to "nochange" and mCount to 2
        // before the first request.
        selectNoTransposition();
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
        mPresenter.getDateMissList(mParams.regionCode, mSelectType,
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
        // The count argument is not read; setTopTip and the request use mCount.
        setTopTip();
        requestData();
    }

    private void setTopTip() {
        // Three placeholders: start date, end date, then the label of the selected tab, for
        // example no_transposition while tvNoTransposition is selected; the result is parsed as
        // HTML.
        String format = String.format(
                ZUiUtils.getString(mContext, R.string.d_full_date_top2_format),
                mStartDate, mEndDate,
                ZUiUtils.getString(mContext, tvNoTransposition.isSelected()
                        ? R.string.no_transposition
                        : R.string.enable_transposition)
        );

        tvNumberTip.setText(Html.fromHtml(format));
        tvCount.setText(String.valueOf(mCount));
    }


    private void selectTransposition() {
        // The selected flags are set before setTopTip because it reads them to choose the label;
        // each switch resets the count to 2.
        tvTransposition.setSelected(true);
        tvNoTransposition.setSelected(false);
        mCount = 2;
        setTopTip();
        mSelectType = "change"; //允许换位
    }


    private void selectNoTransposition() {
        tvTransposition.setSelected(false);
        tvNoTransposition.setSelected(true);
        mCount = 2;
        setTopTip();
        mSelectType = "nochange"; //不允许换位
    }


    @OnClick({R.id.tv_no_transposition, R.id.tv_transposition})
    public void onViewClicked(View view) {
        // Every click, even on the tab that is already selected, resets the count and sends a new
        // request.
        switch (view.getId()) {
            case R.id.tv_no_transposition:
                selectNoTransposition();
                requestData();
                break;
            case R.id.tv_transposition:
                selectTransposition();
                requestData();
                break;
        }
    }


    @Override
    public void getDateMissList(DetectingTheBallContainerEntity entity) {
        setMaxTitle(entity.getMax());
        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    @Override
    public void onError(String err) {
        // Passing null empties the list after a failed request.
        mTopAdapter.setNewData(null);
    }


}
