/*
 * Shows a paged list of all past Power draws and reports row taps to an outside listener. When the
 * view is created, the list is set up, the load-more and click listeners are attached, and the
 * first page is requested through Power655Presenter. The presenter reports back through
 * getPowerHistory. The paging fields mPageNum and mPageSize come from BaseFragment. Each load-more
 * event goes back through getAutoLoadMoreData, so the base-class step runs before every request.
 * Each page of results is passed to setLoadMoreData together with the total page count.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IPowerItemClickListener;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Power655Contract;
import com.norvorix.vn.mvp.model.Power655Model;
import com.norvorix.vn.mvp.presenter.Power655Presenter;
import com.norvorix.vn.ui.adapter.PowerAllPeriodsAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * 全部期数
 */
public class PowerAllPeriodsFragment extends BaseFragment implements Power655Contract.View , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PowerAllPeriodsAdapter mAdapter;
    private Power655Presenter mPresenter;
    /**
     * Set from outside through setOnItemClickListener; while it is null, row taps are ignored.
     */
    private IPowerItemClickListener mListener;

    public static PowerAllPeriodsFragment newInstance() {
        Bundle args = new Bundle();
        PowerAllPeriodsFragment fragment = new PowerAllPeriodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The fragment itself is passed as the view, so results come back through getPowerHistory.
        mPresenter = new Power655Presenter(new Power655Model(),this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_645_all_periods;
    }

    @Override
    protected void initView(View view) {
        // initList must run first, because initListener uses mAdapter, which stays null until
        // initList creates it.
        initList();
        initListener();
        //请求数据
        getAutoLoadMoreData(false);
    }

    private void initListener() {
        //加载更多
        mAdapter.setOnLoadMoreListener(this,rvList);
        //设置点击
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置点击事件
                PowerAllPeriodsEntity.ListBean item = mAdapter.getItem(position);
                // A tap is dropped if its row has no item or if no listener has been set yet.
                if (item != null && mListener != null){
                    // The position is passed one-based, so the first row (adapter position 0) is
                    // reported as 1.
                    mListener.onItemClick(item,position + 1);
                }
            }
        });
    }

    private void initList() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        itemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(itemDecoration);
        //设置适配器
        mAdapter = new PowerAllPeriodsAdapter(null);
        rvList.setAdapter(mAdapter);
        //设置加载更多布局
        setLoadMoreView(mAdapter);
    }

    /**
     * 请求数据
     */
    private void requestData(boolean isRefresh) {
        // The paging fields are read at call time, and the last argument is always passed as an
        // empty string.
        mPresenter.getPowerHistory(isRefresh, mPageNum, mPageSize,"");
    }

    @Override
    protected void getAutoLoadMoreData(boolean isRefresh) {
        // The base step runs before requestData reads mPageNum and mPageSize.
        super.getAutoLoadMoreData(isRefresh);
        requestData(isRefresh);
    }

    /**
     * 最近的所有期数
     */
    @Override
    public void getPowerHistory(PowerAllPeriodsEntity entity) {
        // The empty view is set only when the first page is null or empty; an empty later page
        // goes straight to setLoadMoreData along with getTotalPages().
        if ((entity.getList() == null || entity.getList().size() == 0) && mPageNum == 1){
            setEmptyView(mAdapter);
        }
        setLoadMoreData(mAdapter,entity.getTotalPages(),entity.getList(),false);
    }

    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Loading more uses the same path as the first load, with isRefresh set to false.
        getAutoLoadMoreData(false);
    }

    public void setOnItemClickListener(IPowerItemClickListener listener) {
        mListener = listener;
    }
}
