/*
 * Shows two four-column grids, one for the "more" list and one for the "less" list of a
 * ViewByDayContainerEntity, each with a title that gives its count. initChildView only builds the
 * grids. Fetching goes through requestData, which in this code is reached from the base class's
 * retry hook. The presenter answers through getViewByDay, which fills both grids from the one
 * container.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.ViewByDayContainerEntity;
import com.norvorix.vn.entity.ViewByDayDataEntity;
import com.norvorix.vn.mvp.contract.ViewByDayContract;
import com.norvorix.vn.mvp.model.ViewByDayModel;
import com.norvorix.vn.mvp.presenter.ViewByDayPresenter;
import com.norvorix.vn.ui.adapter.ViewByDayDataAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class ViewByDayFragment extends BaseStatisticsTopFragment implements ViewByDayContract.View {
    @BindView(R.id.tv_most)
    TextView tvMost;
    @BindView(R.id.rv_most)
    RecyclerView rvMost;
    @BindView(R.id.tv_least)
    TextView tvLeast;
    @BindView(R.id.rv_least)
    RecyclerView rvLeast;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Read from the arguments and used for setDefaultProvince; it stays 0 when no arguments are
     * set.
     */
    private int mTag;

    private ViewByDayPresenter mPresenter;

    private ViewByDayDataAdapter mMostAdapter;
    private ViewByDayDataAdapter mLeastAdapter;

    /**
     * Stores the tag under the "tag" key, which is the key getBundle reads back.
     */
    public static ViewByDayFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        ViewByDayFragment fragment = new ViewByDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mTag = args.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Created here so getPresenterArray can hand it to the base class; it answers through
        // getViewByDay.
        mPresenter = new ViewByDayPresenter(new ViewByDayModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_view_by_day;
    }

    @Override
    protected void initChildView(View rootView) {
        // The tag must be read before setDefaultProvince uses it.
        getBundle();
        setDefaultProvince(mTag);
        initMostList();
        initLeastList();
        initListener();
    }

    private void requestData() {
        // The query uses only the base class's mParams values; there is no user input on this
        // screen.
        mPresenter.getViewByDay(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num,
                mParams.week);
    }


    /**
     * Built the same way as initMostList: four columns and an empty adapter that setLessData fills
     * later.
     */
    private void initLeastList() {
        int columnCount = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, columnCount);
        rvLeast.setLayoutManager(gridLayoutManager);

        mLeastAdapter = new ViewByDayDataAdapter(null);
        rvLeast.setAdapter(mLeastAdapter);
    }

    private void initMostList() {
        int columnCount = 4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, columnCount);
        rvMost.setLayoutManager(gridLayoutManager);

        mMostAdapter = new ViewByDayDataAdapter(null);
        rvMost.setAdapter(mMostAdapter);
    }

    private void initListener() {
    }

    @Override
    protected void onRetryRequest(Params params) {
        // The base class's retry runs the same fetch again.
        requestData();
    }

    @Override
    public void getViewByDay(ViewByDayContainerEntity entities) {
        // Both grids come from the same container; each setter reads its own list from it.
        setMoreData(entities);
        setLessData(entities);
    }

    private void setMoreData(ViewByDayContainerEntity entities) {
        List<ViewByDayDataEntity> list = entities.getMorelist();
        mMostAdapter.setNewData(list);

        // The count in the title is the size of the list just set. Example: with mParams.num 30
        // and 12 entries, the format gets (30, 12), and the result is rendered as HTML.
        int length = list.size();
        String totalMost = String.format(ZUiUtils.getString(mContext,
                R.string.three_more_title_all_format),
                mParams.num,
                length);
        tvMost.setText(Html.fromHtml(totalMost));
    }

    private void setLessData(ViewByDayContainerEntity entities) {
        List<ViewByDayDataEntity> list = entities.getLesslist();
        mLeastAdapter.setNewData(list);

        // Same steps as setMoreData, using the less list and its own format string.
        int length = list.size();
        String totalLess = String.format(ZUiUtils.getString(mContext,
                R.string.three_less_title_all_format),
                mParams.num,
                length);
        tvLeast.setText(Html.fromHtml(totalLess));
    }
}
