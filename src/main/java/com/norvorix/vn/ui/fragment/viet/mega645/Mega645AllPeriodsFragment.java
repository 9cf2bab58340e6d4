/*
 * Lists past draw records from Mega645Presenter page by page and reports row taps to an outside
 * listener. initView builds the list, registers the load-more and item-click handlers, then asks
 * for the first page. Each later page comes through onLoadMoreRequested and getAutoLoadMoreData to
 * requestData, which sends the base class's mPageNum and mPageSize. The presenter answers through
 * getMegaHistory, which hands the rows and the total page count to setLoadMoreData. Taps reach a
 * caller only after setOnItemClickListener has been given a listener.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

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
import com.norvorix.vn.callback.IMegaItemClickListener;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Mega645Contract;
import com.norvorix.vn.mvp.model.Mega645Model;
import com.norvorix.vn.mvp.presenter.Mega645Presenter;
import com.norvorix.vn.ui.adapter.Mega645AllPeriodsAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * 历史开奖
 */
public class Mega645AllPeriodsFragment extends BaseFragment implements Mega645Contract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private Mega645AllPeriodsAdapter    mAdapter;
    private Mega645Presenter            mPresenter;
    /**
     * This stays null until setOnItemClickListener is called, and while it is null, row taps do
     * nothing.
     */
    private IMegaItemClickListener      mListener;

    public static Mega645AllPeriodsFragment newInstance() {

        Bundle bundle = new Bundle();
        Mega645AllPeriodsFragment mMega4dDetailsFragment = new Mega645AllPeriodsFragment();
        mMega4dDetailsFragment.setArguments(bundle);
        return mMega4dDetailsFragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new Mega645Presenter(new Mega645Model(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView(View view) {
        initList();
        // initListener must follow initList, because it uses mAdapter, which initList creates.
        initListener();
        getAutoLoadMoreData(false);

    }

    private void initListener(){
        mAdapter.setOnLoadMoreListener(this, rvList);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener gets the list position plus one, so a tap on the third row
                // (position 2) is reported as 3.
                Mega645AllPeriodsEntity.ListBean item = mAdapter.getItem(position);
                if(item != null && mListener != null){
                    mListener.onItemClick(item, position + 1);
                }
            }
        });
    }
    
    private void requestData(boolean isShowDialog){
        // The page number and page size are fields kept by the base class, so this request sends
        // the current page state each time.
        mPresenter.getMegaHistory(isShowDialog, mPageNum, mPageSize, "");
    }

    private void initList(){
        LinearLayoutManager layoutManeger = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManeger);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, layoutManeger.getOrientation());
        dividerItemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(dividerItemDecoration);

        mAdapter = new Mega645AllPeriodsAdapter(null);
        rvList.setAdapter(mAdapter);

        // The load-more view is set on the adapter after the adapter is attached to the list.
        setLoadMoreView(mAdapter);
    }

    public void setOnItemClickListener(IMegaItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void getAutoLoadMoreData(boolean isShowDialog) {
        // The base method runs before requestData, so any change it makes to the paging state is
        // already in place when the request is built.
        super.getAutoLoadMoreData(isShowDialog);
        requestData(isShowDialog);
    }

    @Override
    public void getMegaHistory(Mega645AllPeriodsEntity model) {
        // The empty view is shown only when the first page has no rows; an empty later page skips
        // this and goes straight to setLoadMoreData.
        if((model.getList() == null || model.getList().size() == 0) && mPageNum == 1){
            setEmptyView(mAdapter);
        }
        setLoadMoreData(mAdapter, model.getTotalPages(), model.getList(), false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pages after the first load with the dialog flag false.
        getAutoLoadMoreData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_645_all_periods;
    }
}
