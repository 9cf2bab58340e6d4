/*
 * Lists groups of two or three numbers for the province and periods chosen in the shared header,
 * 20 rows per page. Two tabs set the group size (mType), and a stepper sets the least count a
 * group needs (mCount). Each tab or stepper change calls refresh(true), and header changes arrive
 * through onRetryRequest. Both paths and the scroll listener end in getAutoLoadMoreData, which
 * sends the page number and size the base class tracks. getSerialCode takes each page, updates the
 * largest count shown in the tip, and pulls mCount down when it is above that largest count. It
 * also adds the page to the adapter and shows the empty view when the first page has no rows.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SerialCodeDetailEntity;
import com.norvorix.vn.mvp.contract.SerialCodeContract;
import com.norvorix.vn.mvp.model.SerialCodeModel;
import com.norvorix.vn.mvp.presenter.SerialCodePresenter;
import com.norvorix.vn.ui.adapter.SerialCodeAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 连码统计: groups of two or three numbers that came out together in the chosen periods, each
 * row expanding to the draws where the group appeared. Pages of 20 rows, loaded on scroll.
 */
public class SerialCodeFragment extends BaseStatisticsTopFragment implements SerialCodeContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Group sizes sent as "type": the left tab asks for pairs, the right tab for triples.
     */
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCount;
    private TextView tvMaxTip;
    private RecyclerView rvList;

    private SerialCodePresenter mPresenter;
    private SerialCodeAdapter mAdapter;
    private int mTag;
    /**
     * Starts as pairs to match selectLeft, which initChildView calls.
     */
    private int mType = TYPE_TWO;
    /**
     * Smallest count a group needs to be listed; the stepper keeps it within [0, mMaxCount].
     */
    private int mCount = 1;
    /**
     * Largest count the server found; replaced by every answer.
     */
    private int mMaxCount = 1;

    public static SerialCodeFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        SerialCodeFragment fragment = new SerialCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        mTag = arguments.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new SerialCodePresenter(new SerialCodeModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_serial_code;
    }

    /**
     * The list must exist before setDefaultProvince, whose week reply sends the first request.
     */
    @Override
    protected void initChildView(View view) {
        // Set before anything can request a page, since getAutoLoadMoreData sends mPageSize.
        mPageSize = 20;
        findChildView(view);
        getBundle();
        initList();
        // Marks the left tab; the request is not sent here but after setDefaultProvince.
        selectLeft();
        tvCount.setText(String.valueOf(mCount));
        // Shows the starting maximum of 1 until the first answer replaces it.
        setMaxTip();
        setDefaultProvince(mTag);
    }

    private void findChildView(View view) {
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        tvCount = view.findViewById(R.id.tv_count);
        tvMaxTip = view.findViewById(R.id.tv_max_tip);
        rvList = view.findViewById(R.id.rv_list);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        view.findViewById(R.id.tv_less).setOnClickListener(this);
        view.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    private void initList() {
        LinearLayoutManager lm = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(lm);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, lm.getOrientation());
        decoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(decoration);
        mAdapter = new SerialCodeAdapter(null);
        rvList.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when rvList scrolls to its end.
        setLoadMoreView(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvList);

        // A tap on a draw date opens that draw with the group's numbers marked.
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the date view inside a row opens a draw; other child clicks are ignored.
                if (view.getId() != R.id.tv_date) return;
                MultiItemEntity item = mAdapter.getItem(position);
                // The adapter mixes group rows and draw rows; only draw rows carry a region, date
                // and code.
                if (!(item instanceof SerialCodeDetailEntity)) return;
                SerialCodeDetailEntity detail = (SerialCodeDetailEntity) item;
                ZActivityTool.skipProvinceDrawActivity(mActivity, detail.getRegionCode(), detail.getDate(),
                        detail.getCode(), 0, "", 0);
            }
        });
    }

    private void selectLeft() {
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        mType = TYPE_TWO;
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        mType = TYPE_THREE;
    }

    private void setMaxTip() {
        // Reads mContext, not mActivity, for the format string.
        tvMaxTip.setText(String.format(ZUiUtils.getString(mContext, R.string.serial_code_max_count), mMaxCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                selectLeft();
                break;
            case R.id.tv_right:
                selectRight();
                break;
            case R.id.tv_less:
                // The stepper stops at 1; returning here also skips the reload.
                if (mCount <= 1) return;
                mCount--;
                tvCount.setText(String.valueOf(mCount));
                break;
            case R.id.tv_add:
                // The stepper cannot go above the largest count from the last answer; at the limit
                // a tap changes nothing.
                if (mCount >= mMaxCount) return;
                mCount++;
                tvCount.setText(String.valueOf(mCount));
                break;
            default:
                // Header clicks (province, period editing) belong to the base class.
                super.onClick(v);
                // Returns so that header clicks, handled by the base class, do not also cause a
                // reload here.
                return;
        }
        // Reached only for tab and stepper changes, which reload with a loading indicator.
        refresh(true);
    }

    /**
     * Every header change (province, periods, weekday) starts again from page 1.
     */
    @Override
    protected void onRetryRequest(Params params) {
        refresh(params.loading);
    }

    @Override
    protected void getAutoLoadMoreData(boolean isLoading) {
        super.getAutoLoadMoreData(isLoading);
        // The request carries the current group size and least count, so a page fetched after a
        // change uses the new filter.
        mPresenter.getSerialCode(isLoading, mParams.lotCode, mParams.regionCode, mParams.num, mType, mCount,
                mParams.week, mPageNum, mPageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Scroll loads pass false for the loading flag.
        getAutoLoadMoreData(false);
    }

    /**
     * The presenter hands over the page, the total page count and the largest count.
     */
    @Override
    public void getSerialCode(List<MultiItemEntity> list, int totalPage, int maxCount) {
        // Every page replaces the maximum, not only the first one.
        mMaxCount = maxCount;
        setMaxTip();
        // The count only follows the maximum downward, as in the other count steppers.
        if (mCount > mMaxCount) {
            // Example: if mCount is 5 and the answer's maximum is 3, mCount becomes 3; a negative
            // maximum gives 0.
            mCount = Math.max(mMaxCount, 0);
            tvCount.setText(String.valueOf(mCount));
        }
        // Read before setLoadMoreData runs, so the empty check refers to the page this answer
        // belongs to.
        boolean firstPage = mPageNum == 1;
        // A null list is passed on as an empty list.
        setLoadMoreData(mAdapter, totalPage, list == null ? new ArrayList<MultiItemEntity>() : list, true);
        if (firstPage && (list == null || list.isEmpty())) {
            setEmptyView(mAdapter);
        }
    }
}
