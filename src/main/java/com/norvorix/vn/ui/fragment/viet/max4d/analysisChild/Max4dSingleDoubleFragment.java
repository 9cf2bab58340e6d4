/*
 * Lists single/double statistics from Max4DStatisticsPresenter in a plain RecyclerView.
 * initPresenter creates the presenter, and initView then builds the list and requests data. The
 * presenter answers through getMaxSingleDouble, which fills the adapter or shows the empty view.
 * retryRequestData stores a new week and count before reloading, so every later request uses them;
 * until then the week is null and the count is 30.
 */
package com.norvorix.vn.ui.fragment.viet.max4d.analysisChild;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.norvorix.vn.mvp.contract.Max4DStatisticsContract;
import com.norvorix.vn.mvp.model.Max4DStatisticsModel;
import com.norvorix.vn.mvp.presenter.Max4DStatisticsPresenter;
import com.norvorix.vn.ui.adapter.Max4dSingleDoubleAdapter;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 单双
 */
public class Max4dSingleDoubleFragment extends BaseFragment implements  Max4DStatisticsContract.View{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Max4dSingleDoubleAdapter    mAdapter;
    private Max4DStatisticsPresenter mPresenter;

    private String                      mWeek;
    private int                         mNum = 30;


    public static Max4dSingleDoubleFragment newInstance() {

        Bundle bundle = new Bundle();
        Max4dSingleDoubleFragment fragment = new Max4dSingleDoubleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Max4DStatisticsPresenter(new Max4DStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView(View view) {
        initList();
        // Unlike the position tab, the first load here already passes true for the dialog flag.
        requestData(true);
    }

    private void requestData(boolean isShowDialog){
        mPresenter.getMaxSingleDouble(isShowDialog, mWeek, mNum);
    }

    private void initList(){
        LinearLayoutManager layoutManeger = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManeger);
        rvList.addItemDecoration(new DividerItemDecoration(mActivity, layoutManeger.getOrientation()));

        // The adapter gets the activity as its context and starts with null data until the
        // presenter answers.
        mAdapter = new Max4dSingleDoubleAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    @Override
    public void getMaxSingleDouble(List<Max4dSingleDoubleEntity.LotteryInfoBean> list) {
        // Setting the data first means a null or empty result clears the previous rows before the
        // empty view is shown.
        mAdapter.setNewData(list);
        if(list == null || list.size() == 0) {
            setEmptyView(mAdapter);
        }
    }

    @Override
    public void getMaxPosition(List<Max4dAnalysisEntity.LotteryInfoBean> list) {

    }

    public void retryRequestData(String week, int num){
        // Both fields are written before requestData runs, because requestData reads them rather
        // than taking arguments.
        this.mWeek = week;
        this.mNum = num;

        requestData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_max_4d_single_double;
    }
}
