/*
 * Lists the current day's Keno draws page by page. initView loads the first page and the adapter's
 * load-more callback loads the next; both go through getAutoLoadMoreData so the base's paging runs
 * before requestData reads mPageNum and mPageSize. Replies are passed to the base's
 * setLoadMoreData with the total page count. A tapped row is forwarded to the callback set with
 * setOnItemClickListener.
 */
package com.norvorix.vn.ui.fragment.viet.keno;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.IKenoItemClickCallback;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.norvorix.vn.mvp.contract.KenoContract;
import com.norvorix.vn.mvp.model.KenoModel;
import com.norvorix.vn.mvp.presenter.KenoPresenter;
import com.norvorix.vn.ui.adapter.KENOAllPeriodsAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * Keno 历史开奖: the finished Keno draws of the day, newest first, a page at a time. Tapping a draw
 * opens it on the detail tab.
 */
public class KENOAllPeriodsFragment extends BaseFragment implements KenoContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rvList;

    private KENOAllPeriodsAdapter mAdapter;
    private KenoPresenter mPresenter;
    /**
     * Host callback that receives tapped draws.
     */
    private IKenoItemClickCallback mListener;

    public static KENOAllPeriodsFragment newInstance() {
        Bundle bundle = new Bundle();
        KENOAllPeriodsFragment fragment = new KENOAllPeriodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new KenoPresenter(new KenoModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keno_all_periods;
    }

    @Override
    protected void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        initList();
        initListener();
        // The first page loads without a dialog, through the same path the load-more callback
        // uses.
        getAutoLoadMoreData(false);
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        // The divider follows the manager's orientation, so lines fall between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        itemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(itemDecoration);
        mAdapter = new KENOAllPeriodsAdapter(null);
        rvList.setAdapter(mAdapter);
        // The adapter must exist before the base attaches its load-more view to it.
        setLoadMoreView(mAdapter);
    }

    private void initListener() {
        // Load-more is bound to rvList, and onLoadMoreRequested is called when the list nears its
        // end.
        mAdapter.setOnLoadMoreListener(this, rvList);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                KENOAllPeriodsEntity.ListBean item = mAdapter.getItem(position);
                // Both the row and the callback may be missing, and either one ends the click.
                if (item != null && mListener != null) {
                    // The Keno detail page is keyed by issue number, not by row.
                    mListener.onItemClick(item, item.getPreDrawIssue());
                }
            }
        });
    }

    /**
     * May stay unset; clicks are then ignored.
     */
    public void setOnItemClickListener(IKenoItemClickCallback listener) {
        this.mListener = listener;
    }

    private void requestData(boolean isShowDialog) {
        // An empty date asks for the current day's draws.
        mPresenter.getLotteryKenoHistory(isShowDialog, mPageNum, mPageSize, "");
    }

    @Override
    protected void getAutoLoadMoreData(boolean isShowDialog) {
        // The base runs first, so requestData sees the page number it leaves behind.
        super.getAutoLoadMoreData(isShowDialog);
        requestData(isShowDialog);
    }

    @Override
    public void onLoadMoreRequested() {
        getAutoLoadMoreData(false);
    }

    @Override
    public void getLotteryKenoHistory(KENOAllPeriodsEntity entity) {
        // The empty view appears only when the first page is empty; an empty later page is left to
        // setLoadMoreData.
        if ((entity.getList() == null || entity.getList().size() == 0) && mPageNum == 1) {
            setEmptyView(mAdapter);
        }
        // The total page count lets the base decide whether more pages can be requested.
        setLoadMoreData(mAdapter, entity.getTotalPages(), entity.getList(), false);
    }

    /**
     * Not used by this page; the shared contract requires it.
     */
    @Override
    public void getLotteryDetail(KenoDetailEntity entity) {
    }

    /**
     * Also required by the contract and not used here.
     */
    @Override
    public void getIssueList(List<String> issueList) {
    }
}
