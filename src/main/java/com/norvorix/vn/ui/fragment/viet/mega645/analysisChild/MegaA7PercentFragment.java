/*
 * Shows a header with two sortable columns above a list of numbers and their percentages, served
 * by MegaStatisticsPresenter. initView builds the list and header, then requests data with the
 * current week, count and number-sort state. retryRequestData replaces the week and count and
 * requests again. Tapping a column header flips that column's sort state and icon and asks the
 * presenter to sort the adapter's current data. The other two view callbacks of the contract are
 * left empty here.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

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
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;
import com.norvorix.vn.mvp.model.MegaStatisticsModel;
import com.norvorix.vn.mvp.presenter.MegaStatisticsPresenter;
import com.norvorix.vn.ui.adapter.Mega645AnalysisAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class MegaA7PercentFragment extends BaseFragment implements MegaStatisticsContract.View, View.OnClickListener {
    private Mega645AnalysisAdapter mAdapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MegaStatisticsPresenter mPresenter;
    /**
     * Stays null until retryRequestData supplies a week; the first request sends it as null.
     */
    private String mWeek;
    /**
     * Default count sent with each request until retryRequestData changes it.
     */
    private int mNum = 30;
    /**
     * Sort states toggle between 1 and 0 on each header tap. Both start at 1.
     */
    private int numberSort = 1;
    private int percentSort = 1;
    private ImageView ivNumberSort;
    private ImageView ivPercentSort;

    public static MegaA7PercentFragment newInstance() {
        Bundle args = new Bundle();
        MegaA7PercentFragment fragment = new MegaA7PercentFragment();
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
        // Only numberSort is sent with the request; percentSort is used only for local re-sorting
        // in onClick.
        this.mPresenter.getMegaPercent(this.mWeek, this.mNum, this.numberSort);
    }

    public void retryRequestData(String week, int num) {
        this.mWeek = week;
        this.mNum = num;
        requestData();
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        this.rvList.setLayoutManager(linearLayoutManager);
        this.mAdapter = new Mega645AnalysisAdapter(this.mActivity, null);
        this.rvList.setAdapter(this.mAdapter);
        // addTop uses mAdapter, so it must run after the adapter is created.
        addTop();
    }

    /**
     * Inflates the sort header and wires its two column areas to this fragment's onClick. It
     * colours the titles, title background and divider, then adds the header to the adapter rather
     * than as a list row.
     */
    @Override
    protected void addTop() {
        super.addTop();
        View headerView = ZUiUtils.inflate(R.layout.view_percent_top);
        this.ivNumberSort = (ImageView) headerView.findViewById(R.id.iv_number_sort);
        this.ivPercentSort = (ImageView) headerView.findViewById(R.id.iv_percent_sort);
        LinearLayout llNumberSort = (LinearLayout) headerView.findViewById(R.id.ll_number_sort);
        LinearLayout llPercentSort = (LinearLayout) headerView.findViewById(R.id.ll_percent_sort);
        LinearLayout llTitleContainer = (LinearLayout) headerView.findViewById(R.id.ll_title_container);
        TextView tvNumberText = (TextView) headerView.findViewById(R.id.tv_number_text);
        TextView tvPercentText = (TextView) headerView.findViewById(R.id.tv_percent_text);
        View line = headerView.findViewById(R.id.line);
        // Both icons start as "up". Starting from state 1, the first tap sets state 0 with the up
        // icon and the second sets state 1 with the down icon.
        initSort();
        llNumberSort.setOnClickListener(this);
        llPercentSort.setOnClickListener(this);
        int color = ZUiUtils.getColor(this.mActivity, R.color.color_25292d);
        tvNumberText.setTextColor(color);
        tvPercentText.setTextColor(color);
        llTitleContainer.setBackgroundColor(ZUiUtils.getColor(this.mActivity, R.color.color_f4f7fa));
        line.setBackgroundColor(ZUiUtils.getColor(this.mActivity, R.color.color_dbdbdb));
        this.mAdapter.addHeaderView(headerView);
    }

    private void initSort() {
        this.ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        this.ivPercentSort.setImageResource(R.drawable.icon_sort_up);
    }

    /**
     * Ids other than the two sort areas are ignored. Each tap sorts the adapter's current data
     * through the presenter, not fresh data from the server. The other column's state and icon are
     * left as they were.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ll_number_sort) {
            if (id == R.id.ll_percent_sort) {
                List<Mega645AnalysisEntity.LotteryInfoBean> data = this.mAdapter.getData();
                if (this.percentSort == 0) {
                    this.ivPercentSort.setImageResource(R.drawable.icon_sort_down);
                    this.percentSort = 1;
                } else {
                    this.ivPercentSort.setImageResource(R.drawable.icon_sort_up);
                    this.percentSort = 0;
                }
                this.mPresenter.sortByCount(data, this.percentSort);
                return;
            }
            return;
        }
        List<Mega645AnalysisEntity.LotteryInfoBean> data = this.mAdapter.getData();
        if (this.numberSort == 0) {
            this.ivNumberSort.setImageResource(R.drawable.icon_sort_down);
            this.numberSort = 1;
        } else {
            this.ivNumberSort.setImageResource(R.drawable.icon_sort_up);
            this.numberSort = 0;
        }
        this.mPresenter.sortByCode(data, this.numberSort);
    }

    @Override
    public void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> list) {
        // The list is set first, so a null or empty result still clears old rows before the empty
        // view is attached.
        this.mAdapter.setNewData(list);
        if (list == null || list.size() == 0) {
            setEmptyView(this.mAdapter);
        }
    }

    /**
     * Not used by this screen. The presenter's continuous and single/double results have no effect
     * here.
     */
    @Override
    public void getMegaContinuous(PowerAnalysisCodeEntity mEntity) {
    }

    @Override
    public void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity mEntity) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_percent;
    }
}
