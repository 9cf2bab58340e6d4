/*
 * Shows how often each Keno number came out over a span of days, with one header to sort by number
 * and one to sort by count. The base provides the three range tabs and reports a choice through
 * onRightLCRListener, which sets mDays and requests again once the list exists. requestData turns
 * mDays into a start and end date and sends numberSort with them. A sort tap passes the loaded
 * rows to the presenter to re-sort them. Replies arrive in getKenoPercent and replace the rows.
 */
package com.norvorix.vn.ui.fragment.viet.keno;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.mvp.contract.KenoStatisticsContract;
import com.norvorix.vn.mvp.model.KenoStatisticsModel;
import com.norvorix.vn.mvp.presenter.KenoStatisticsPresenter;
import com.norvorix.vn.ui.adapter.KENOPercentAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorAnalysisFragment;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * Keno 开奖分析: how often each number 1..80 came out over a span of days (today, the last 7 or
 * the last 30 days, the three tabs of the base), sortable by number or by count. Keno draws every
 * day, so the base's week and period pickers are hidden.
 */
public class KENOAnalysisFragment extends BaseNewColorAnalysisFragment implements KenoStatisticsContract.View {

    /**
     * Days covered by the left, center and right tabs.
     */
    private static final int[] RANGE_DAYS = {1, 7, 30};

    RecyclerView rvList;
    private ImageView ivNumberSort;
    private ImageView ivPercentSort;

    private KENOPercentAdapter mAdapter;
    private KenoStatisticsPresenter mPresenter;
    /**
     * Starts at one day, to match the left tab the base selects first.
     */
    private int mDays = RANGE_DAYS[0];
    /**
     * 0 descending, 1 ascending, as the presenter reads them.
     */
    private int numberSort = 1;
    /**
     * Uses the same 0/1 code; it is only passed to sortByCount and never sent with a request.
     */
    private int percentSort = 1;

    public static KENOAnalysisFragment newInstance() {
        Bundle bundle = new Bundle();
        KENOAnalysisFragment fragment = new KENOAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new KenoStatisticsPresenter(new KenoStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_keno_analysis;
    }

    @Override
    protected void initChildView(View contentView) {
        rvList = contentView.findViewById(R.id.rv_list);
        // flPeriod belongs to the base; it and the week picker are hidden for every Keno range.
        flPeriod.setVisibility(View.GONE);
        contentView.findViewById(R.id.fl_week).setVisibility(View.GONE);
        String dayFormat = getString(R.string.forecast_day_format);
        // Tab labels are "today" and the 7 and 30 of RANGE_DAYS put into the day format, so labels
        // and ranges come from one array.
        initSortTag(getString(R.string.keno_range_today),
                String.format(dayFormat, RANGE_DAYS[1]), String.format(dayFormat, RANGE_DAYS[2]));
        initList();
        // The first load shows no loading dialog.
        requestData(false);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new KENOPercentAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
        // Called after the adapter is created because the header is added to mAdapter.
        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();
        View headerView = ZUiUtils.inflate(R.layout.view_percent_top);
        ivNumberSort = headerView.findViewById(R.id.iv_number_sort);
        ivPercentSort = headerView.findViewById(R.id.iv_percent_sort);
        LinearLayout llNumberSort = headerView.findViewById(R.id.ll_number_sort);
        LinearLayout llPercentSort = headerView.findViewById(R.id.ll_percent_sort);
        TextView tvNumberText = headerView.findViewById(R.id.tv_number_text);
        TextView tvPercentText = headerView.findViewById(R.id.tv_percent_text);
        tvNumberText.setText(R.string.keno_number_title);
        tvPercentText.setText(R.string.full_prize_percent_contrast_title_left);
        // Both icons start as "up" to match the starting sort value of 1.
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        ivPercentSort.setImageResource(R.drawable.icon_sort_up);
        llNumberSort.setOnClickListener(this);
        llPercentSort.setOnClickListener(this);
        mAdapter.addHeaderView(headerView);
    }

    /**
     * The loading dialog shows only for a tab the user picked, not when the pager builds the page.
     */
    private void requestData(boolean showLoading) {
        // From (days - 1) days back up to today, both "yyyy-MM-dd".
        String start = ZTimeTool.getBeforeYMD(mDays - 1);
        // Example: mDays 7 gives start getBeforeYMD(6) and end today, seven days counting both
        // ends; mDays 1 gives today for both.
        String end = ZTimeTool.getBeforeYMD(0);
        mPresenter.getPercent(showLoading, start, end, numberSort);
    }

    /**
     * The base calls this for the left (1), center (2) and right (3) tab; the first call comes
     * before initChildView, which then sends the first request itself.
     */
    @Override
    public void onRightLCRListener(int index) {
        super.onRightLCRListener(index);
        // An index outside 1..3 is ignored and the previous range is kept.
        if (index < 1 || index > RANGE_DAYS.length) return;
        mDays = RANGE_DAYS[index - 1];
        // mAdapter is still null on the base's first call, so no request goes out then.
        if (mAdapter != null) {
            requestData(true);
        }
    }

    /**
     * Besides the base's own views, the two sort headers; a tap re-sorts the loaded rows without
     * a request.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_number_sort) {
            // Each tap flips between 1 and 0, and the icon shows down for 0.
            numberSort = numberSort == 0 ? 1 : 0;
            ivNumberSort.setImageResource(numberSort == 0 ? R.drawable.icon_sort_down : R.drawable.icon_sort_up);
            // The sort works on the rows already in the adapter and leaves the date range as it
            // is.
            mPresenter.sortByCode(mAdapter.getData(), numberSort);
        } else if (id == R.id.ll_percent_sort) {
            percentSort = percentSort == 0 ? 1 : 0;
            ivPercentSort.setImageResource(percentSort == 0 ? R.drawable.icon_sort_down : R.drawable.icon_sort_up);
            mPresenter.sortByCount(mAdapter.getData(), percentSort);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void getKenoPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data) {
        // Null or empty data also replaces the old rows before the empty view is shown.
        mAdapter.setNewData(data);
        if (data == null || data.size() == 0) {
            setEmptyView(mAdapter);
        }
    }
}
