/*
 * Shows one month of calendar statistics: the user steps a year and a month with arrow buttons.
 * Each successful step rebuilds a yyyyMM key and asks SpecialCalendarPresenter for that month,
 * filling a divided RecyclerView. Years run from 1988 to the current year. Months run from 1 to
 * 12, capped at the current month while the current year is shown. setYearArrow and setMonthArrow
 * swap each arrow between an active and a limit icon, and setYearArrow also moves the month cap.
 * initChildView itself sends no request; requests come from arrow clicks and onRetryRequest.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SpecialCalendarEntity;
import com.norvorix.vn.mvp.contract.SpecialCalendarContract;
import com.norvorix.vn.mvp.model.SpecialCalendarModel;
import com.norvorix.vn.mvp.presenter.SpecialCalendarPresenter;
import com.norvorix.vn.ui.adapter.SpecialNumberByWeekAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZTimeTool;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class SpecialNumberByWeekFragment extends BaseStatisticsTopFragment implements SpecialCalendarContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_year_right)
    ImageView ivYearRight;
    @BindView(R.id.iv_month_right)
    ImageView ivMonthRight;

    @BindView(R.id.iv_month_left)
    ImageView ivMonthLeft;
    @BindView(R.id.iv_year_left)
    ImageView ivYearLeft;

    /**
     * mMaxYear is the current year; mMaxMonth is the current month while the current year is shown
     * and 12 for earlier years.
     */
    private int mMaxYear;
    private int mMaxMonth;

    private int mMinYear = 1988;
    private int mMinMonth = 1;

    private int mYear;
    private int mMonth;

    /**
     * Month key for the presenter: the four-digit year followed by a two-digit month, so month 3
     * adds "03" and month 11 adds "11".
     */
    private String mDate;

    private int mTag;

    private SpecialNumberByWeekAdapter mAdapter;
    private SpecialCalendarPresenter mPresenter;

    public static SpecialNumberByWeekFragment newInstance(int tag){
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        SpecialNumberByWeekFragment fragment = new SpecialNumberByWeekFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle(){
        Bundle bundle = getArguments();
        if (bundle==null) return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_special_number_by_week;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new SpecialCalendarPresenter(new SpecialCalendarModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        // getBundle runs before setDefaultProvince so the tag is set; setDate runs last and only
        // updates state and labels.
        getBundle();
        initList();
        setDefaultProvince(mTag);
        setDate();
    }

    private void setDate() {
        mYear = Integer.parseInt(ZTimeTool.getCurrentDateTime("yyyy"));
        mMaxYear = mYear;
        mMonth = Integer.parseInt(ZTimeTool.getCurrentDateTime("MM"));
        mMaxMonth = mMonth;
        mDate = mYear+""+(mMonth<10?"0"+mMonth:mMonth);

        tvYear.setText(String.valueOf(mYear));
        tvMonth.setText(String.valueOf(mMonth));

        // mMonth was just copied into mMaxMonth, so this holds on every first load and the
        // next-month arrow starts in its limit icon.
        if (mMonth >= mMaxMonth){
            ivMonthRight.setImageResource(R.drawable.icon_serach_right2);
        }
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        mAdapter = new SpecialNumberByWeekAdapter(null);
        rvList.setAdapter(mAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        rvList.addItemDecoration(divider);
    }

    private void requestData() {
        mPresenter.getSpecialCalendar(mParams.lotCode,mParams.regionCode,mDate);
    }

    @OnClick({R.id.iv_year_left,R.id.iv_year_right,R.id.iv_month_right,R.id.iv_month_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_year_left:  //前一年
                // Clicks at a bound return here, before mDate is rebuilt, so no request is sent.
                if (mYear <= mMinYear) {
                    return;
                }
                mYear -= 1;
                tvYear.setText(String.valueOf(mYear));
                setYearArrow();
                break;
            case R.id.iv_year_right:   //下一年
                // mYear never exceeds mMaxYear because this check stops the increment, so equality
                // is enough.
                if (mYear == mMaxYear) {
                    return;
                }
                mYear += 1;
                tvYear.setText(String.valueOf(mYear));
                setYearArrow();
                break;
            case R.id.iv_month_left: //前一月
                // Month does not roll into the previous year; it stops at 1.
                if (mMonth<=mMinMonth) return;
                mMonth -= 1;
                tvMonth.setText(String.valueOf(mMonth));
                setMonthArrow();
                break;
            case R.id.iv_month_right:     //下一月
                if (mMonth >= mMaxMonth) {
                    return;
                }
                mMonth += 1;
                tvMonth.setText(String.valueOf(mMonth));
                setMonthArrow();
                break;
        }

        // Reached only after a successful step; e.g. going from month 9 to 10 rebuilds the key
        // ending in "10" and requests it.
        mDate = mYear+""+(mMonth<10?"0"+mMonth:mMonth);
        requestData();
    }

    private void setYearArrow() {
        if (mYear <= mMinYear){
            ivYearLeft.setImageResource(R.drawable.icon_serach_left2);
        }else {
            ivYearLeft.setImageResource(R.drawable.icon_serach_left1);
        }

        if (mYear >= mMaxYear) {
            ivYearRight.setImageResource(R.drawable.icon_serach_right2);
        }else {
            ivYearRight.setImageResource(R.drawable.icon_serach_right1);
        }

        // Returning to the current year resets the month to the current month even if a smaller
        // month was shown. For earlier years the cap is lifted to 12 and the chosen month is kept.
        if (mYear >= mMaxYear) {
            mMaxMonth = Integer.parseInt(ZTimeTool.getCurrentDateTime("MM"));
            mMonth = mMaxMonth;
            ivMonthRight.setImageResource(R.drawable.icon_serach_right2);
            tvMonth.setText(String.valueOf(mMonth));
        }else {
            mMaxMonth = 12;
            ivMonthRight.setImageResource(R.drawable.icon_serach_right1);
        }
    }

    private void setMonthArrow() {
        if (mMonth <= mMinMonth){
            ivMonthLeft.setImageResource(R.drawable.icon_serach_left2);
        }else {
            ivMonthLeft.setImageResource(R.drawable.icon_serach_left1);
        }

        // Uses the cap set by setYearArrow, so month 12 shows the limit icon only for earlier
        // years.
        if (mMonth >= mMaxMonth) {
            ivMonthRight.setImageResource(R.drawable.icon_serach_right2);
        }else {
            ivMonthRight.setImageResource(R.drawable.icon_serach_right1);
        }
    }

    @Override
    public void getSpecialCalendar(List<SpecialCalendarEntity> beanList) {
        // The list is handed over as received; null or empty results switch the adapter to the
        // empty view.
        mAdapter.setNewData(beanList);
        if (beanList == null || beanList.size()==0)
            setEmptyView(mAdapter);
    }
}
