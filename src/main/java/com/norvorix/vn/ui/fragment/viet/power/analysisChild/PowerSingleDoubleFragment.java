/*
 * Shows the statistics list returned by the presenter's getSingleDoubleList under a three-title
 * header. requestData sends the week and num filters. getPowerSingleDoubleList then replaces the
 * adapter's rows with the entity's lottery info and adds the empty view when that list is null or
 * empty. retryRequestData lets the parent change the period and fetch again.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.os.Bundle;
import android.view.View;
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
import com.norvorix.vn.ui.adapter.PowerSingleDoubleAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * Description: 单双分析页
 */
public class PowerSingleDoubleFragment extends BaseFragment implements PowerStatisticsContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PowerStatisticsPresenter mPresenter;
    private PowerSingleDoubleAdapter mAdapter;
    /**
     * num starts at 30 and week at null; retryRequestData is the only place that changes them.
     */
    private int mNum = 30;
    private String mWeek;

    public static PowerSingleDoubleFragment newInstance() {

        Bundle args = new Bundle();

        PowerSingleDoubleFragment fragment = new PowerSingleDoubleFragment();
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
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_single_double;
    }

    @Override
    protected void initView(View view) {
        // initList must run first, so the adapter and header exist when the result arrives.
        initList();
        requestData();
    }

    private void requestData() {
        mPresenter.getSingleDoubleList(mWeek, mNum);
    }

    /**
     * Replaces both filters and requests again. There is no paging, so the whole list is replaced.
     */
    public void retryRequestData(String week, int num) {
        mWeek = week;
        mNum = num;
        requestData();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        // Created empty; rows arrive only through getPowerSingleDoubleList.
        mAdapter = new PowerSingleDoubleAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
        // Called after the adapter is assigned, because addTop adds the header to mAdapter.
        addTop();
    }

    @Override
    protected void addTop() {
        // The header only recolors its titles, background and divider; it has no click handling.
        super.addTop();
        View top = ZUiUtils.inflate(R.layout.view_mega_a7_single_double_top);
        LinearLayout llTitle = (LinearLayout) top.findViewById(R.id.ll_title_container);
        TextView tvTitle1 = (TextView) top.findViewById(R.id.tv_title1);
        TextView tvTitle2 = (TextView) top.findViewById(R.id.tv_title2);
        TextView tvTitle3 = (TextView) top.findViewById(R.id.tv_title3);
        View line = top.findViewById(R.id.line);

        int titleColor = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        tvTitle1.setTextColor(titleColor);
        tvTitle2.setTextColor(titleColor);
        tvTitle3.setTextColor(titleColor);
        llTitle.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        line.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_dbdbdb));
        mAdapter.addHeaderView(top);
    }


    @Override
    public void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity entity) {
        // entity must be non-null; only its lottery info list may be null or empty.
        mAdapter.setNewData(entity.getLotteryInfo());
        if (null == entity.getLotteryInfo() || entity.getLotteryInfo().size() == 0) {
            setEmptyView(mAdapter);
        }
    }

    /**
     * Part of the shared contract. This page handles only getPowerSingleDoubleList.
     */
    @Override
    public void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> bean) {

    }

    @Override
    public void getPowerContinuous(PowerAnalysisCodeEntity entity) {

    }
}
