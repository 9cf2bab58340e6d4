/*
 * Shows a single/double statistics list under a fixed three-column header, with data from
 * MegaStatisticsPresenter. initView builds the list and header, then requests data for the current
 * week and count. retryRequestData replaces both values and requests again. The result arrives
 * through getMegaSingleDoubleList and replaces the adapter's data; an empty result shows the
 * adapter's empty view.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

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
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;
import com.norvorix.vn.mvp.model.MegaStatisticsModel;
import com.norvorix.vn.mvp.presenter.MegaStatisticsPresenter;
import com.norvorix.vn.ui.adapter.Mega645A7SingleDoubleAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class MegaA7SingleDoubleFragment extends BaseFragment implements MegaStatisticsContract.View {
    private Mega645A7SingleDoubleAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MegaStatisticsPresenter mPresenter;
    /**
     * Null until retryRequestData sets it, so the first request sends no week.
     */
    private String mWeek;
    /**
     * Count sent with each request; it starts at 30 and is replaced by retryRequestData.
     */
    private int mNum = 30;

    public static MegaA7SingleDoubleFragment newInstance() {
        Bundle args = new Bundle();
        MegaA7SingleDoubleFragment fragment = new MegaA7SingleDoubleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        this.mPresenter = new MegaStatisticsPresenter(new MegaStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{this.mPresenter};
    }

    @Override
    protected void initView(View view) {
        initList();
        requestData();
    }

    private void requestData() {
        this.mPresenter.getMegaSingleDoubleList(this.mWeek, this.mNum);
    }

    /**
     * Overwrites both parameters before requesting, so later requests keep using the new week and
     * count.
     */
    public void retryRequestData(String week, int num) {
        this.mWeek = week;
        this.mNum = num;
        requestData();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.rvList.setLayoutManager(linearLayoutManager);
        this.mAdapter = new Mega645A7SingleDoubleAdapter(this.mActivity, null);
        this.rvList.setAdapter(this.mAdapter);
        // Must follow adapter creation because addTop adds its header to mAdapter.
        addTop();
    }

    /**
     * The header has no click handling. It only sets text and background colours, then is added as
     * the adapter's header view.
     */
    @Override
    protected void addTop() {
        super.addTop();
        View view = ZUiUtils.inflate(R.layout.view_mega_a7_single_double_top);
        LinearLayout ll_title_container = (LinearLayout) view.findViewById(R.id.ll_title_container);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        TextView tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
        TextView tv_title3 = (TextView) view.findViewById(R.id.tv_title3);
        View line = view.findViewById(R.id.line);
        int color = ZUiUtils.getColor(this.mActivity, R.color.color_25292d);
        tv_title1.setTextColor(color);
        tv_title2.setTextColor(color);
        tv_title3.setTextColor(color);
        ll_title_container.setBackgroundColor(ZUiUtils.getColor(this.mActivity, R.color.color_f4f7fa));
        line.setBackgroundColor(ZUiUtils.getColor(this.mActivity, R.color.color_dbdbdb));
        this.mAdapter.addHeaderView(view);
    }

    /**
     * Left empty: this screen uses only the single/double result.
     */
    @Override
    public void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> list) {
    }

    @Override
    public void getMegaContinuous(PowerAnalysisCodeEntity mEntity) {
    }

    @Override
    public void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity mEntity) {
        // getLotteryInfo is read again for the empty check. A null or empty list still replaces
        // the old rows before the empty view is set.
        this.mAdapter.setNewData(mEntity.getLotteryInfo());
        if (mEntity.getLotteryInfo() == null || mEntity.getLotteryInfo().size() == 0) {
            setEmptyView(this.mAdapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_single_double;
    }
}
