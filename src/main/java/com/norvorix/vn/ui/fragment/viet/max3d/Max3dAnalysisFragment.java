/*
 * Shows Max 3D single/double analysis rows, filtered by weekday and by period count, on top of
 * BaseNewColorAnalysisFragment, which supplies mParams, the sort tags and the period view.
 * initChildView builds the list, sets the header labels and tip visibility, supplies the weekday
 * choices and then requests data. The presenter's reply replaces all adapter rows, and the empty
 * layout appears when none come back. A retry and a right-side selection both request again with
 * true.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisTopEntity;
import com.norvorix.vn.mvp.contract.Max3DContract;
import com.norvorix.vn.mvp.model.Max3DModel;
import com.norvorix.vn.mvp.presenter.Max3DPresenter;
import com.norvorix.vn.ui.adapter.Max3dSingleDoubleAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorAnalysisFragment;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.language.LocalManageUtil;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class Max3dAnalysisFragment extends BaseNewColorAnalysisFragment implements Max3DContract.SingleDoubleView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_vn_tip)
    LinearLayout llVnTip;
    //请求的接口对象
    private Max3DPresenter mPresenter;
    /**
     * Starts with null data and is refilled with setNewData on each reply.
     */
    private Max3dSingleDoubleAdapter mAdapter;

    public static Max3dAnalysisFragment newInstance() {
        Bundle bundle = new Bundle();
        Max3dAnalysisFragment fragment = new Max3dAnalysisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Max3DPresenter(new Max3DModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        initList();
        showView();
        setWeek(getWeek());
        // Sends the first request with false, while retry and selection changes send true.
        requestData(false);
    }

    private void requestData(boolean b) {
        // The filter comes from mParams, which the base class holds and changes when the user
        // picks a weekday or period.
        mPresenter.get3DSingleDoubleList(b, mParams.week, mParams.num);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(new DividerItemDecoration(mActivity, layoutManager.getOrientation()));
        mAdapter = new Max3dSingleDoubleAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    /**
     * Pairs each label at index i with weekParams[i], so index 0 gets an empty request value and
     * indexes 1 to 3 get MONDAY, WEDNESDAY and FRIDAY. The label array must have no more than four
     * entries, or weekParams[i] throws.
     */
    private List<Mega645AnalysisTopEntity> getWeek() {
        String[] week = ZUiUtils.getStringArray(mContext, R.array.new_color_week_max3d_arr2);
        String[] weekParams = new String[]{"", "MONDAY", "WEDNESDAY", "FRIDAY"};

        List<Mega645AnalysisTopEntity> list = new ArrayList<>();
        for (int i = 0; i < week.length; i++) {
            Mega645AnalysisTopEntity entity = new Mega645AnalysisTopEntity(week[i], weekParams[i]);
            list.add(entity);
        }
        return list;
    }

    private void showView() {
        // Reads entries 2, 3 and 4, so the period array must have at least five items.
        String[] num = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        initSortTag(num[2], num[3], num[4]);
        // INVISIBLE hides the period selector but keeps its space in the layout, which GONE would
        // not.
        flPeriod.setVisibility(View.INVISIBLE);
        // The tip row shows only when getRealLanguageCode returns 1, and any other code hides it.
        if (LocalManageUtil.getRealLanguageCode(mActivity) == 1) {
            llVnTip.setVisibility(View.VISIBLE);
        } else {
            llVnTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_max3d_analysis;
    }

    @Override
    public void get3DSingleDoubleList(Max3dSingleDoubleEntity bean) {
        List<Max3dSingleDoubleEntity.LotteryInfoBean> beanList = bean.getLotteryInfo();
        // New data is set before the empty check, so a null or empty reply still clears the
        // earlier rows.
        mAdapter.setNewData(beanList);
        if (beanList == null || beanList.size() == 0) {
            //设置空布局
            setEmptyView(mAdapter);
        }
    }

    @Override
    public void onRetryRequest() {
        super.onRetryRequest();
        // A retry asks again with the current mParams and passes true.
        requestData(true);
    }


    @Override
    public void onRightLCRListener(int position) {
        super.onRightLCRListener(position);
        // The base class handles the selection first, so the request uses the updated mParams.
        requestData(true);
    }

}
