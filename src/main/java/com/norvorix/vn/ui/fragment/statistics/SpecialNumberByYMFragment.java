/*
 * Shows a province's special prize for one whole year as a month-by-day table and lets the user
 * step between years. The year picker keeps mYear between mMinYear and the current year; each step
 * redraws the label and arrows and requests that year again. Replies reach getSpecialYear, which
 * puts a title row before the day rows for the adapter. The base supplies mParams and handles the
 * province header.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SpecialNumberByYMEntity;
import com.norvorix.vn.mvp.contract.SpecialYearContract;
import com.norvorix.vn.mvp.model.SpecialYearModel;
import com.norvorix.vn.mvp.presenter.SpecialYearPresenter;
import com.norvorix.vn.ui.adapter.SpecialNumberByYMAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZTimeTool;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特码按年月: the special prize of one province for a whole year as a table, one row per day of
 * the month and one column per month, with a year picker (1988 to the current year).
 */
public class SpecialNumberByYMFragment extends BaseStatisticsTopFragment implements SpecialYearContract.View,
        View.OnClickListener {

    private RecyclerView rvList;
    private TextView tvYear;
    private ImageView ivYearLeft;
    private ImageView ivYearRight;

    private SpecialYearPresenter mPresenter;
    private SpecialNumberByYMAdapter mAdapter;
    /**
     * Province tag from the arguments; it stays 0 when there are no arguments.
     */
    private int mTag;

    /**
     * Same year range as the monthly calendar screen.
     */
    private final int mMinYear = 1988;
    /**
     * Set once, to the current year, in setYear; the click guards keep mYear within mMinYear to
     * mMaxYear.
     */
    private int mMaxYear;
    private int mYear;

    public static SpecialNumberByYMFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        SpecialNumberByYMFragment fragment = new SpecialNumberByYMFragment();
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
        mPresenter = new SpecialYearPresenter(new SpecialYearModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_special_number_by_ym;
    }

    /**
     * The year must be set before setDefaultProvince, whose week reply sends the first request.
     */
    @Override
    protected void initChildView(View view) {
        rvList = view.findViewById(R.id.rv_list);
        tvYear = view.findViewById(R.id.tv_year);
        ivYearLeft = view.findViewById(R.id.iv_year_left);
        ivYearRight = view.findViewById(R.id.iv_year_right);
        ivYearLeft.setOnClickListener(this);
        ivYearRight.setOnClickListener(this);
        getBundle();
        initList();
        setYear();
        setDefaultProvince(mTag);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SpecialNumberByYMAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    private void setYear() {
        // The four-digit year string is parsed to an int, and that year is both the starting year
        // and the upper bound.
        mYear = Integer.parseInt(ZTimeTool.getCurrentDateTime("yyyy"));
        mMaxYear = mYear;
        tvYear.setText(String.valueOf(mYear));
        setYearArrow();
    }

    private void setYearArrow() {
        // At a bound the arrow for that direction switches to its "2" drawable; otherwise it shows
        // the "1" drawable.
        ivYearLeft.setImageResource(mYear <= mMinYear ? R.drawable.icon_serach_left2 : R.drawable.icon_serach_left1);
        ivYearRight.setImageResource(mYear >= mMaxYear ? R.drawable.icon_serach_right2 : R.drawable.icon_serach_right1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_year_left:
                // Returning at a bound skips the redraw and the request below.
                if (mYear <= mMinYear) return;
                mYear--;
                break;
            case R.id.iv_year_right:
                if (mYear >= mMaxYear) return;
                mYear++;
                break;
            default:
                // Header clicks (province) belong to the base class.
                super.onClick(v);
                // Returns so that header clicks do not fall through to the year redraw and
                // request.
                return;
        }
        // Shared path for both arrows once mYear has changed by one.
        tvYear.setText(String.valueOf(mYear));
        setYearArrow();
        requestData();
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    /**
     * The date is the year alone, e.g. "2024"; the monthly calendar screen sends "yyyyMM".
     */
    private void requestData() {
        mPresenter.getSpecialYear(mParams.lotCode, mParams.regionCode, String.valueOf(mYear));
    }

    /**
     * Puts the month header row above the day rows.
     */
    @Override
    public void getSpecialYear(List<SpecialNumberByYMEntity> list) {
        if (list == null || list.isEmpty()) {
            // Old rows are cleared first so that the previous year's table does not remain under
            // the empty view.
            mAdapter.setNewData(null);
            setEmptyView(mAdapter);
            return;
        }
        List<SpecialNumberByYMEntity> data = new ArrayList<>();
        // The title entity carries only its type; the adapter draws the month header from it.
        SpecialNumberByYMEntity title = new SpecialNumberByYMEntity();
        title.setType(SpecialNumberByYMAdapter.typeTitle);
        data.add(title);
        for (SpecialNumberByYMEntity entity : list) {
            // Rows without cells are skipped; the adapter cannot bind a null list.
            if (entity == null || entity.getList() == null) continue;
            data.add(entity);
        }
        // If every row was skipped, the table shows only the header and no empty view.
        mAdapter.setNewData(data);
    }
}
