/*
 * Shows every number's count and percent bar for the province chosen in the shared header, and
 * lets the user reorder the rows. The base class holds mParams and calls onRetryRequest when the
 * header is ready or changes. requestData then resets both sort icons and asks the presenter,
 * whose answer reaches getPercentData and replaces the adapter's rows. The two sort headers pass
 * the adapter's current rows and a direction to the presenter's sortByCode or sortByPercent.
 * mNumberSort keeps the order now shown, while mPercentSort keeps the order the next tap will
 * apply.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.FullPercentContract;
import com.norvorix.vn.mvp.model.FullPercentModel;
import com.norvorix.vn.mvp.presenter.FullPercentPresenter;
import com.norvorix.vn.ui.adapter.FullPrizePercentAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 全奖百分比: how often each number 00-99 came out in any prize over the chosen periods of one
 * province, as a count and a percent bar. Sortable by number or by count.
 */
public class FullPrizePercentFragment extends BaseStatisticsTopFragment implements FullPercentContract.View {

    /**
     * The presenter's sorts read 0 as descending and anything else as ascending.
     */
    private static final int DESC = 0;
    private static final int ASC = 1;

    private RecyclerView rvList;
    private ImageView ivNumberSort;
    private ImageView ivPercentSort;

    private FullPercentPresenter mPresenter;
    private FullPrizePercentAdapter mAdapter;
    /**
     * Read from the arguments by getBundle and handed to setDefaultProvince; stays 0 when the
     * fragment has no arguments.
     */
    private int mTag;
    /**
     * The number order now shown; ASC matches the order in which rows arrive.
     */
    private int mNumberSort = ASC;
    /**
     * The order the next count tap applies, not the one on screen; sortByPercent flips it after
     * sorting.
     */
    private int mPercentSort = DESC;

    public static FullPrizePercentFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        // The key must match the one getBundle reads.
        bundle.putInt("tag", tag);
        FullPrizePercentFragment fragment = new FullPrizePercentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FullPercentPresenter(new FullPercentModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Returns whatever initPresenter stored, so this is null if it is called before
        // initPresenter.
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_prize_percent;
    }

    /**
     * The adapter must exist before setDefaultProvince, whose week reply sends the first request.
     */
    @Override
    protected void initChildView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        ivNumberSort = view.findViewById(R.id.iv_number_sort);
        ivPercentSort = view.findViewById(R.id.iv_percent_sort);
        view.findViewById(R.id.ll_number_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByNumber();
            }
        });
        view.findViewById(R.id.ll_percent_sort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortByPercent();
            }
        });
        // mTag must be read before setDefaultProvince uses it.
        getBundle();
        initList();
        // Needs the two icon views found above.
        resetSort();
        setDefaultProvince(mTag);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts with no rows; getPercentData fills it.
        mAdapter = new FullPrizePercentAdapter(mActivity, null, mActivity.getApplicationContext());
        rvList.setAdapter(mAdapter);
    }

    /**
     * The server answers in number order, so a new answer resets both icons to that order.
     */
    private void resetSort() {
        mNumberSort = ASC;
        mPercentSort = DESC;
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        ivPercentSort.setImageResource(R.drawable.icon_sort_down);
    }

    private void sortByNumber() {
        // Flips first and then sorts, so from the initial ASC the first tap sorts descending and
        // the icon turns down.
        mNumberSort = mNumberSort == ASC ? DESC : ASC;
        ivNumberSort.setImageResource(mNumberSort == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        // Sorts the rows the adapter holds now, so tapping before any answer passes whatever the
        // adapter has, possibly nothing.
        mPresenter.sortByCode(mAdapter.getData(), mNumberSort);
    }

    /**
     * The first tap sorts by count, highest first; each later tap flips the order.
     */
    private void sortByPercent() {
        // Sorts with the stored direction before it is flipped, so the icon set next shows the
        // order just applied.
        mPresenter.sortByPercent(mAdapter.getData(), mPercentSort);
        ivPercentSort.setImageResource(mPercentSort == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        // Prepares the next tap: after a DESC sort this becomes ASC, and the tap after that sorts
        // ascending.
        mPercentSort = mPercentSort == ASC ? DESC : ASC;
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
        // Resetting here means that after any header change the first count tap again sorts
        // highest first.
        resetSort();
        mPresenter.getPercentList(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num, mParams.week);
    }

    @Override
    public void getPercentData(List<FullPrizePercentEntity> list) {
        // Replaces every row, also with null; the empty view is added only when the list is null
        // or empty.
        mAdapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            setEmptyView(mAdapter);
        }
    }

    @Override
    public void getPercentMissData(List<FullPrizePercentMissEntity> list) {
        // This screen asks for no miss list.
    }
}
