/*
 * Shows position statistics from Max4DStatisticsPresenter in a list below a fixed header row.
 * After initPresenter creates the presenter, initView builds the list and sends the first request.
 * The presenter answers through getMaxPosition, which fills the adapter or shows the empty view. A
 * parent calls retryRequestData with a week filter and a draw count to reload; both values are
 * kept in fields, so later requests reuse them.
 */
package com.norvorix.vn.ui.fragment.viet.max4d.analysisChild;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norvorix.vn.ui.adapter.Max4dAnalysisAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 位置出号
 */
public class Max4dPositionFragment extends BaseFragment implements Max4DStatisticsContract.View{

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Max4dAnalysisAdapter                mAdapter;
    private Max4DStatisticsPresenter            mPresenter;

    private String                      mWeek;
    /**
     * This is the count sent with each request, 30 until retryRequestData replaces it. mWeek
     * starts null, so the first request sends a null week.
     */
    private int                         mNum = 30;

    public static Max4dPositionFragment newInstance() {

        Bundle bundle = new Bundle();
        Max4dPositionFragment fragment = new Max4dPositionFragment();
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
        // The first load passes false for the dialog flag, while reloads from retryRequestData
        // pass true.
        requestData(false);
    }

    private void requestData(boolean isShowDialog){
        mPresenter.getMaxPosition(isShowDialog, mWeek, mNum, null);
    }

    private void initList(){
        LinearLayoutManager layoutManeger = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManeger);
        rvList.addItemDecoration(new DividerItemDecoration(mActivity, layoutManeger.getOrientation()));

        // The adapter starts with null data, and rows arrive later through getMaxPosition. It must
        // exist before addTop runs, because the header is attached to it.
        mAdapter = new Max4dAnalysisAdapter(null);
        rvList.setAdapter(mAdapter);

        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();
        View top = ZUiUtils.inflate(R.layout.view_max4d_position_top);
        top.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        LinearLayout llContainer = top.findViewById(R.id.ll_container);
        int color = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        // Every direct child of ll_container is cast to TextView, so a child of any other type
        // there would make the cast throw.
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            TextView tv = (TextView) llContainer.getChildAt(i);
            tv.setTextColor(color);
        }
        mAdapter.addHeaderView(top);
    }

    @Override
    public void getMaxSingleDouble(List<Max4dSingleDoubleEntity.LotteryInfoBean> list) {

    }

    @Override
    public void getMaxPosition(List<Max4dAnalysisEntity.LotteryInfoBean> list) {
        // Data is set before the empty check, so a null or empty result first clears the old rows
        // and then shows the empty view.
        mAdapter.setNewData(list);
        if(list == null || list.size() == 0) {
            setEmptyView(mAdapter);
        }
    }

    public void retryRequestData(String week, int num){
        this.mWeek = week;
        this.mNum = num;
        requestData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_max_4d_position;
    }
}
