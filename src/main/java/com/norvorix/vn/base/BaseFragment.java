/*
 * Base class for MVP fragments hosted by a BaseActivity. onAttach stores the host and sets up the
 * presenter. onViewCreated binds ButterKnife views, connects an optional refresh_layout to
 * onRefresh, and then calls both initView variants. Paged lists on a BaseQuickAdapter follow one
 * cycle: refresh resets mPageNum and sets isRefresh, the subclass fetches in getAutoLoadMoreData,
 * and setLoadMoreData replaces or appends the results and advances the page.
 */
package com.norvorix.vn.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.Loading;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.ui.widget.MyLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdw.common.MvpFragment;
import com.zdw.common.root.IMvpView;

import java.util.List;

public abstract class BaseFragment extends MvpFragment implements IMvpView, OnRefreshListener {

    private Unbinder mUnbinder;
    protected BaseActivity mActivity;
    protected Context mContext;
    protected SmartRefreshLayout mRefreshLayout;
    protected boolean isRefresh = false;
    protected int mPageNum = 1;//默认请求第一页
    protected int mPageSize = 10;//默认一页请求数量 10
    /**
     * 加载弹窗
     */
    private Loading mLoading;

    //返回本Fragment要显示的界面
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化Fragment View
     */
    protected abstract void initView(View view);

    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, or the cast throws ClassCastException. initPresenter
        // runs before onCreate and before any view callback, so the presenter already exists when
        // views use it.
        mActivity = (BaseActivity) activity;
        mContext = activity;
        initPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initPresenter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // refresh_layout is optional. When it is present, a pull-to-refresh calls onRefresh, which
        // restarts paging at page 1.
        SmartRefreshLayout refresh = view.findViewById(R.id.refresh_layout);
        mRefreshLayout = refresh;
        if (refresh != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }
        // The Bundle variant runs first, then the abstract one.
        initView(view, savedInstanceState);
        initView(view);
    }

    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void addTop() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
            mLoading = null;
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(int resId) {
        showLoading(getResources().getString(resId));
    }

    @Override
    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new Loading(getActivity());
        }
        // A call while the dialog is visible is ignored, including its message. showLoading()
        // passes a null message.
        if (!mLoading.isShowing()) {
            mLoading.show();
            mLoading.setMessage(message);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    protected void setLoadMoreView(BaseQuickAdapter adapter) {
        adapter.setLoadMoreView(new MyLoadMoreView());
    }

    /**
     * Called with each page result. A pending refresh replaces the adapter data and clears
     * isRefresh; otherwise the page is appended. Example: with mTotalPage 3, the third load moves
     * mPageNum from 3 to 4, and since 4 > 3 load-more ends.
     */
    protected <E> void setLoadMoreData(BaseQuickAdapter<E, BaseViewHolder> adapter, int mTotalPage, List<E> mList, boolean enableLoadMoreIfNotFullPage) {
        adapter.loadMoreComplete();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (!isRefresh)
            adapter.addData(mList);
        else {
            isRefresh = false;
            adapter.setNewData(mList);
        }
        ++mPageNum;
        if (mPageNum > mTotalPage) {
            adapter.loadMoreEnd();
        }
    }

    protected void getAutoLoadMoreData(boolean autoLoad) {

    }

    /**
     * Both refresh variants reset paging and set isRefresh, so the next setLoadMoreData swaps in
     * the data instead of appending it.
     */
    protected void refresh() {
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(false);
    }

    protected void refresh(boolean autoLoad) {
        mPageNum = 1;
        isRefresh = true;
        getAutoLoadMoreData(autoLoad);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void showMessage(String message) {
        ZToast.normal(message);
    }

    public void setEmptyView(BaseQuickAdapter adapter) {
        // Inflated with no parent, so the layout params on the XML root are dropped.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null);
        if (emptyView != null)
            adapter.setEmptyView(emptyView);
    }

    protected void addEmptyView(BaseQuickAdapter adapter) {
        // With a null root the attach flag has no effect and the inflated view is returned. The
        // view is added only when the adapter has no footer, so repeated calls never stack
        // footers.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_no_data, null, true);
        if (emptyView == null) {
            return;
        }
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (adapter.getFooterLayoutCount() == 0) {
            adapter.setFooterView(emptyView);
        }
    }
}
