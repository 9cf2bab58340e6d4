/*
 * Shows the Max 4D draw history as a paged list. initView builds the RecyclerView and adapter,
 * sets up load-more and row clicks, and asks Max4DPresenter for the first page. The presenter
 * answers through getMax4DHistory, which appends rows through base-class helpers using mPageNum
 * and mPageSize. When the list is scrolled to its end, the adapter calls onLoadMoreRequested,
 * which starts the same request again. Tapping a row passes the item and its 1-based position to a
 * listener the host sets.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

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
import com.norvorix.vn.callback.IMaxItemClickListener;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Max4DContract;
import com.norvorix.vn.mvp.model.Max4DModel;
import com.norvorix.vn.mvp.presenter.Max4DPresenter;
import com.norvorix.vn.ui.adapter.Max4dAllPeriodsAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * 所有期号
 */
public class Max4dAllPeriodsFragment extends BaseFragment implements Max4DContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initPresenter and handed to the base class through getPresenterArray, so
     * initPresenter must run before getPresenterArray; otherwise the array would hold null.
     */
    private Max4DPresenter mPresenter;
    private Max4dAllPeriodsAdapter mAdapter;
    /**
     * Stays null until the host calls setOnItemClickListener; row taps are ignored until then.
     */
    private IMaxItemClickListener mListener;

    public static Max4dAllPeriodsFragment newInstance() {
        Bundle args = new Bundle();
        Max4dAllPeriodsFragment fragment = new Max4dAllPeriodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Max4DPresenter(new Max4DModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain an rv_list RecyclerView, because the binding looks that id up.
        return R.layout.fragment_mega_645_all_periods;
    }

    @Override
    protected void initView(View view) {
        // The order matters: initListener and the first response both use mAdapter, which only
        // initList creates.
        initList();
        initListener();
        getAutoLoadMoreData(false);
    }

    private void initListener() {
        // The adapter calls onLoadMoreRequested when rvList scrolls to the last row.
        mAdapter.setOnLoadMoreListener(this, rvList);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Max4dAllPeriodsEntity.ListBean item = mAdapter.getItem(position);
                if (item != null && mListener != null) {
                    // position is 0-based within the adapter, so the listener receives 1 for the
                    // first row.
                    mListener.onItemClick(item, position + 1);
                }
            }
        });
    }

    @Override
    protected void getAutoLoadMoreData(boolean isClear) {
        // The base class handles the call first, and then the request is sent with the page
        // counters it keeps.
        super.getAutoLoadMoreData(isClear);
        requestData(isClear);
    }

    private void requestData(boolean isClear) {
        // The presenter is called with false, the current page number and page size, and an empty
        // final argument; the response comes back through getMax4DHistory.
        mPresenter.getMax4DHistory(false, mPageNum, mPageSize, "");
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, manager.getOrientation());
        decoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(decoration);
        // The adapter starts with no data; rows arrive only through setLoadMoreData.
        mAdapter = new Max4dAllPeriodsAdapter(null);
        rvList.setAdapter(mAdapter);
        setLoadMoreView(mAdapter);
    }

    @Override
    public void getMax4DHistory(Max4dAllPeriodsEntity entity) {
        // An empty view is shown only when the first page is empty. For example, page 1 with a
        // null or empty list shows it, while an empty page 3 does not and only reaches
        // setLoadMoreData.
        if ((entity.getList() == null || entity.getList().size() == 0) && mPageNum == 1) {
            setEmptyView(mAdapter);
        }
        // totalPages is passed so the base class can tell when no further pages exist and stop
        // load-more.
        setLoadMoreData(mAdapter, entity.getTotalPages(), entity.getList(), false);
    }

    @Override
    public void onLoadMoreRequested() {
        getAutoLoadMoreData(false);
    }

    public void setOnItemClickListener(IMaxItemClickListener listener) {
        mListener = listener;
    }
}
