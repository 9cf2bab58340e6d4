/*
 * Shows the full-prize detection grid for a range of days ending at the end date in mParams, in
 * either swap or no-swap mode. Mode taps, count changes and retries from the base all end in
 * requestData. requestData clears the grid selection, hides the bottom detail and asks the
 * presenter for getDateList; the reply fills the grid and sets the maximum count. mCount,
 * mStartDate and mSelectType are shared state that setTopTip reads, along with the inherited
 * mEndDate.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;

/**
 * 全包-按日期: the full-prize detection grid over the N draws up to an end date, with or without
 * transposition. A tap on a cell lists those draws below (tanqiuDetail/getDateList).
 */
public class DFullPrizeByDateFragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.FullDateView, DetectingTheBallContract.ErrorView {

    private TextView tvNoTransposition;
    private TextView tvTransposition;
    private TextView tvNumberTip;
    private RecyclerView rvTop;

    private DetectingTheBallAdapter mTopAdapter;
    /**
     * Read from the "tag" argument and used only by setDefaultProvince; it stays 0 when there are
     * no arguments.
     */
    private int mTag;

    public static DFullPrizeByDateFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        DFullPrizeByDateFragment fragment = new DFullPrizeByDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_d_full_prize_by_date;
    }

    /**
     * The adapter must exist before the first request clears its selection.
     */
    @Override
    protected void initChildView(View view) {
        // Views are found first because selectNoTransposition writes to them. getBundle must run
        // before setDefaultProvince reads mTag. The mode and count must be set before requestData
        // sends them.
        findChildView(view);
        getBundle();
        setDefaultProvince(mTag);
        initTopList();
        selectNoTransposition();
        setTopAdapterListener(mTopAdapter);
        requestData();
    }

    private void findChildView(View view) {
        tvNoTransposition = view.findViewById(R.id.tv_no_transposition);
        tvTransposition = view.findViewById(R.id.tv_transposition);
        tvNumberTip = view.findViewById(R.id.tv_number_tip);
        rvTop = view.findViewById(R.id.rv_top);
        tvNoTransposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNoTransposition();
                requestData();
            }
        });
        tvTransposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTransposition();
                requestData();
            }
        });
    }

    private void initTopList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(mActivity, manager.getOrientation());
        divider.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_019386));
        rvTop.addItemDecoration(divider);
        mTopAdapter = new DetectingTheBallAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    /**
     * Switching mode starts again from the default count.
     */
    private void selectNoTransposition() {
        tvNoTransposition.setSelected(true);
        tvTransposition.setSelected(false);
        // mCount is reset before mStartDate, because startDate() reads mCount.
        mCount = DEFAULTCOUNT;
        mStartDate = startDate();
        // This string is sent unchanged as the type argument of getDateList; the other mode sends
        // "change".
        mSelectType = "nochange";
        setTopTip();
    }

    private void selectTransposition() {
        tvNoTransposition.setSelected(false);
        tvTransposition.setSelected(true);
        mCount = DEFAULTCOUNT;
        mStartDate = startDate();
        mSelectType = "change";
        setTopTip();
    }

    /**
     * mCount days before the end date, in the same "MM-dd" form as mEndDate.
     */
    private String startDate() {
        return ZTimeTool.getBeforeDate(mCount, mParams.endTimeYMD,
                ZUiUtils.getString(mContext, R.string.mm_dd));
    }

    /**
     * "05-01 to 05-03, without swap".
     */
    private void setTopTip() {
        String format = String.format(ZUiUtils.getString(mContext, R.string.d_full_date_top2_format),
                mStartDate, mEndDate,
                ZUiUtils.getString(mContext, tvNoTransposition.isSelected()
                        ? R.string.no_transposition : R.string.enable_transposition));
        tvNumberTip.setText(Html.fromHtml(format));
        // tvCount is redrawn with the tip every time, so the visible count always matches mCount.
        tvCount.setText(String.valueOf(mCount));
    }

    private void requestData() {
        // The tapped cell and its detail list belong to the old grid, so both are cleared before
        // the new request goes out.
        mTopAdapter.clearSelect();
        goneBottom();
        mPresenter.getDateList(mParams.regionCode, mSelectType, mParams.endTimeYMD, mCount);
    }

    /**
     * Province, end date or a lowered maximum: the count may have changed, so the start date too.
     */
    @Override
    protected void onRetryRequest(Params params) {
        mStartDate = startDate();
        setTopTip();
        requestData();
    }

    @Override
    protected void onCountChange(int count) {
        setTopTip();
        requestData();
    }

    @Override
    public void getDateList(DetectingTheBallContainerEntity entity) {
        // The tip is redrawn after setMaxTitle so it shows the count as it stands once the server
        // maximum is applied.
        setMaxTitle(entity.getMax());
        setTopTip();
        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    @Override
    public void onError(String message) {
        // On a failed request the grid is emptied rather than left showing a grid for another mode
        // or province.
        mTopAdapter.setNewData(null);
    }
}
