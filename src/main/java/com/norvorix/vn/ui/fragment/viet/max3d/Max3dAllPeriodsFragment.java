/*
 * Shows the full Max 3D draw history as a paged, scrolling list and reports taps on a draw to an
 * outside listener. initView builds the RecyclerView and adapter, attaches the load-more and
 * item-touch listeners, and then asks the presenter for the first page. Each reply comes back
 * through getMax3DHistory, which shows the empty layout only for an empty first page and always
 * hands the page to the base class's load-more handling. Reaching the end of the list calls
 * onLoadMoreRequested, which goes through the same request path using the mPageNum and mPageSize
 * fields from the base class.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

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
import com.norvorix.vn.callback.IMax3DItemClickListener;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Max3DContract;
import com.norvorix.vn.mvp.model.Max3DModel;
import com.norvorix.vn.mvp.presenter.Max3DPresenter;
import com.norvorix.vn.ui.adapter.Max3dAllPeriodsAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 * The fragment is its own presenter view and its own load-more listener, so the presenter's
 * results and the adapter's end-of-list events both come back to this class.
 */
public class Max3dAllPeriodsFragment extends BaseFragment implements Max3DContract.AllPeriodsView, BaseQuickAdapter.RequestLoadMoreListener {

    //布局显示
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initList with no rows. It must exist before initListener runs, because that
     * method registers the load-more listener on it.
     */
    private Max3dAllPeriodsAdapter mAdapter;
    //请求的接口对象
    private Max3DPresenter mPresenter;
    /**
     * Stays null until setOnItemClickListener is called, and taps before then are dropped.
     */
    private IMax3DItemClickListener mListener;

    /**
     * Attaches an empty Bundle, so the fragment reads no arguments.
     */
    public static Max3dAllPeriodsFragment newInstance() {
        Bundle bundle = new Bundle();
        Max3dAllPeriodsFragment fragment = new Max3dAllPeriodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_max3d_all_periods;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this fragment as its view. It has to be built here because
        // getPresenterArray returns this field for the base class to manage.
        mPresenter = new Max3DPresenter(new Max3DModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView(View view) {
        // initList has to run first, because initListener uses both mAdapter and the adapter set
        // on rvList.
        initList();
        initListener();
        // Asks for the first page as soon as the views exist, passing false for isClear.
        getAutoLoadMoreData(false);
    }

    private void initListener() {
        //设置加载更多监听器
        mAdapter.setOnLoadMoreListener(this, rvList);
        //列表点击事件，采用的是原生的addOnItemTouchListener方法
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so the null check
                // prevents passing nothing to the listener.
                Max3dAllPeriodsEntity.ListBean bean = mAdapter.getItem(position);
                if (bean != null && mListener != null) {
                    // Reports a 1-based position, so the top row (adapter position 0) is sent as
                    // 1.
                    mListener.onItemClick(bean, position + 1);
                }
            }
        });
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        //添加分割线
        dividerItemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(dividerItemDecoration);
        // Starts with null data, so the list stays empty until the first reply arrives.
        mAdapter = new Max3dAllPeriodsAdapter(null);
        rvList.setAdapter(mAdapter);
        //设置加载更多布局
        setLoadMoreView(mAdapter);

    }

    @Override
    protected void getAutoLoadMoreData(boolean isClear) {
        // The base class handles isClear first, and only then does the request go out with the
        // current page fields.
        super.getAutoLoadMoreData(isClear);
        requestData(isClear);
    }

    /**
     * Sends the base class's mPageNum and mPageSize, with a fixed false first argument and an
     * empty string as the last one.
     */
    private void requestData(boolean b) {
        //初始化请求参数
        mPresenter.getMax3DHistory(false, mPageNum, mPageSize, "");
    }

    @Override
    public void getMax3DHistory(Max3dAllPeriodsEntity bean) {
        // A null list and a zero-length list are treated the same way. An empty page after the
        // first one shows no empty layout and only ends loading below.
        if (bean.getList() == null || bean.getList().size() == 0) {
            //设置空布局
            if (mPageNum == 1) {
                setEmptyView(mAdapter);
            }
        }
        //设置加载结束
        setLoadMoreData(mAdapter, bean.getTotalPages(), bean.getList(), false);

    }

    @Override
    public void onLoadMoreRequested() {
        // A scroll to the end uses the same path as the first load, with isClear set to false.
        getAutoLoadMoreData(false);
    }

    /**
     * The value can be replaced at any time, and each tap reads the listener set most recently.
     */
    public void setOnItemClickListener(IMax3DItemClickListener listener) {
        this.mListener = listener;

    }
}
