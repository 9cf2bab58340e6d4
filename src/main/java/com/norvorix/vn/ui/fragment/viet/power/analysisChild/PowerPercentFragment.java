/*
 * Shows a list with a number column and a percent column for the chosen period, under a header row
 * that holds two sort toggles. A request sends the week, num and the current numberSort to the
 * presenter's getPercent. The result arrives in getPowerPercent, which replaces the adapter's
 * rows. Tapping a header column flips its sort flag and icon and hands the adapter's current list
 * to the presenter's sortByCode or sortByCount, without issuing a new request.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.PowerStatisticsContract;
import com.norvorix.vn.mvp.model.PowerStatisticsModel;
import com.norvorix.vn.mvp.presenter.PowerStatisticsPresenter;
import com.norvorix.vn.ui.adapter.Mega645AnalysisAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * Description: 号码分布界面
 */
public class PowerPercentFragment extends BaseFragment implements PowerStatisticsContract.View, View.OnClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private Mega645AnalysisAdapter mAdapter;
    private PowerStatisticsPresenter mPresenter;
    /**
     * Assigned in addTop from the header, not by ButterKnife. Both must be set before initSort
     * runs.
     */
    ImageView ivNumberSort, ivPercentSort;
    /**
     * Each sort flag holds 0 or 1 and flips on each tap; only numberSort is sent with requests.
     */
    private int numberSort = 1; // 号码排序
    private int percentSort = 1; // 排序
    /**
     * mWeek stays null until retryRequestData; mNum starts at 30.
     */
    private String mWeek; // 周期
    private int mNum = 30; // 周期

    public static PowerPercentFragment newInstance() {
        Bundle args = new Bundle();
        PowerPercentFragment fragment = new PowerPercentFragment();
        fragment.setArguments(args);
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
    protected void initView(View v) {
        // The adapter and header are created before the first request, so getPowerPercent has a
        // list to fill.
        initList();
        requestData();
    }

    private void requestData() {
        // The false flag and numberSort go to the presenter unchanged; percentSort is not part of
        // the request.
        mPresenter.getPercent(false, mWeek, mNum, numberSort);
    }

    /**
     * Called with new period filters. The current sort flags are kept and the list is fetched
     * again.
     */
    public void retryRequestData(String week, int num) {
        mWeek = week;
        mNum = num;
        requestData();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        // Starts empty; getPowerPercent fills it.
        mAdapter = new Mega645AnalysisAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();
        View top = ZUiUtils.inflate(R.layout.view_percent_top);
        ivNumberSort = (ImageView) top.findViewById(R.id.iv_number_sort);
        ivPercentSort = (ImageView) top.findViewById(R.id.iv_percent_sort);
        LinearLayout llNumberSort = (LinearLayout) top.findViewById(R.id.ll_number_sort);
        LinearLayout llPercentSort = (LinearLayout) top.findViewById(R.id.ll_percent_sort);
        LinearLayout llTitle = (LinearLayout) top.findViewById(R.id.ll_title_container);
        TextView tvNumber = (TextView) top.findViewById(R.id.tv_number_text);
        TextView tvPercent = (TextView) top.findViewById(R.id.tv_percent_text);
        View line = top.findViewById(R.id.line);

        // Both icons start as sort-up while both flags start at 1.
        initSort();
        llNumberSort.setOnClickListener(this);
        llPercentSort.setOnClickListener(this);
        int titleColor = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        tvNumber.setTextColor(titleColor);
        tvPercent.setTextColor(titleColor);
        llTitle.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        line.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_dbdbdb));
        mAdapter.addHeaderView(top);
    }

    private void initSort() {
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        ivPercentSort.setImageResource(R.drawable.icon_sort_up);
    }

    @Override
    public void onClick(View v) {
        // The list is the adapter's own data, so the presenter receives the rows already shown.
        List<Mega645AnalysisEntity.LotteryInfoBean> list = mAdapter.getData();
        switch (v.getId()) {
            case R.id.ll_number_sort:
                // Example: with numberSort at its start value 1, the first tap shows sort-up and
                // sets 0, and the next tap shows sort-down and sets 1.
                if (numberSort == 0) {
                    ivNumberSort.setImageResource(R.drawable.icon_sort_down);
                    numberSort = 1;
                } else {
                    ivNumberSort.setImageResource(R.drawable.icon_sort_up);
                    numberSort = 0;
                }
                mPresenter.sortByCode(list, numberSort);
                break;
            case R.id.ll_percent_sort:
                if (percentSort == 0) {
                    ivPercentSort.setImageResource(R.drawable.icon_sort_down);
                    percentSort = 1;
                } else {
                    ivPercentSort.setImageResource(R.drawable.icon_sort_up);
                    percentSort = 0;
                }
                mPresenter.sortByCount(list, percentSort);
                break;
        }
    }

    /**
     * Part of the shared contract. This page ignores single/double and continuous results.
     */
    @Override
    public void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity entity) {

    }

    @Override
    public void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> bean) {
        // Rows are replaced first, and a null or empty result then adds the empty view.
        mAdapter.setNewData(bean);
        if (null == bean || bean.size() == 0) {
            setEmptyView(mAdapter);
        }
    }

    @Override
    public void getPowerContinuous(PowerAnalysisCodeEntity entity) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_power_percent;
    }
}
