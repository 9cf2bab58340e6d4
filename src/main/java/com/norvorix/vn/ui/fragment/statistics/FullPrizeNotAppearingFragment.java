/*
 * Shows two statistics lists, each on its own tab, and keeps the query parameters they share. The
 * left tab shows rvList with a stop date and a count stepper, and the right tab shows rvList1 with
 * a start and end date. Every change to a date or to the count calls requestData, which sends all
 * three dates and the count to FullAwardMissPresenter. The presenter answers through
 * getFullAwardMissNew, which fills the left adapter, and getFullAwardMissLongest, which fills the
 * right one. Sorting is done per tab, and each tab keeps its own direction flags.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.FullAwardMissContract;
import com.norvorix.vn.mvp.model.FullAwardMissModel;
import com.norvorix.vn.mvp.presenter.FullAwardMissPresenter;
import com.norvorix.vn.ui.adapter.FullPrizeNotAppearingAdapter;
import com.norvorix.vn.ui.adapter.FullPrizeNotAppearingAdapter1;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FullPrizeNotAppearingFragment extends BaseStatisticsTopFragment
        implements ITimeSelectListener, FullAwardMissContract.View {

    @BindView(R.id.rv_list1)
    RecyclerView rvList1;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    /**
     * Read from the "tag" argument and passed to setDefaultProvince; it stays 0 when the fragment
     * has no arguments.
     */
    private   int                           mTag;
    private   FullPrizeNotAppearingAdapter  mAdapter;
    private   FullPrizeNotAppearingAdapter1 mAdapter1;
    @BindView(R.id.rv_list)
    RecyclerView                            rvList;
    @BindView(R.id.ll_left_container)
    FrameLayout                             llLeftContainer;
    @BindView(R.id.iv_number_sort)
    ImageView                               ivNumberSort;
    @BindView(R.id.iv_count_sort)
    ImageView                               ivCountSort;
    @BindView(R.id.tv_count_sort)
    TextView                                tvCountSort;
    @BindView(R.id.tv_start_date)
    TextView                                tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView                                tvEndDate;
    @BindView(R.id.tv_stop_date)
    TextView                                tvStopDate;
    @BindView(R.id.tv_left_tip)
    TextView                                tvLeftTip;
    @BindView(R.id.tv_left_date)
    TextView                                tvLeftDate;
    @BindView(R.id.ll_stop_date)
    LinearLayout                            llStopDate;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_right_date)
    TextView tvRightDate;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Sort directions given to the presenter's sort methods; the two values alternate on each
     * click of a sort header.
     */
    private final int DESC = 0;
    private final int ASC = 1;
    /**
     * Records which date dialog is open: 0 for start, 1 for end and 3 for stop. onTimeSelect
     * treats any value other than 0 or 1 as the stop date.
     */
    private int     mTimeType;
    /**
     * Sort directions for the left tab; the fields ending in 1 hold the right tab's directions, so
     * switching tabs restores that tab's arrows.
     */
    private int     mNumberSort   = ASC;
    private int     mCountSort    = ASC;
    private int     mNumberSort1  = ASC;
    private int     mCountSort1   = ASC;
    /**
     * These initialisers run at construction, so the range starts at getBeforeYMD(7) and ends at
     * today in yyyy-MM-dd form, with the stop date equal to the end date.
     */
    private String  mStartYMD     = ZTimeTool.getBeforeYMD(7);
    private String  mEndYMD       = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    private String  mStopYMD      = mEndYMD;
    /**
     * Count filter sent with each request; the less and add buttons keep it between 1 and
     * maxCount.
     */
    private int     mCount        = 1;
    /**
     * Upper bound for mCount. It is 17 until the first left-tab response replaces it with the
     * largest getNewCount minus 1, or with -1 when that response is empty, which blocks the add
     * button.
     */
    private int     maxCount = 17;
    private FullAwardMissPresenter mPresenter;

    public FullPrizeNotAppearingFragment() {
        // Required empty public constructor
    }


    /**
     * The tag goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FullPrizeNotAppearingFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        FullPrizeNotAppearingFragment fragment = new FullPrizeNotAppearingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FullAwardMissPresenter(new FullAwardMissModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_prize_not_appearing;
    }

    /**
     * getBundle must run before setDefaultProvince so that mTag holds the argument. Both adapters
     * must exist before selectLeft, which makes the left tab the default.
     */
    @Override
    protected void initChildView(View rootView) {
        resetCountText();
        getBundle();
        setDefaultProvince(mTag);
        setView();
        initList();
        initList1();
        initListener();
        selectLeft();
    }

    private void resetCountText() {
        tvCount.setText(String.valueOf(mCount));
    }

    private void initDate() {
        tvStartDate.setText(mStartYMD);
        tvEndDate.setText(mEndYMD);
        tvStopDate.setText(mStopYMD);
    }

    private void setView() {
        initDate();
        setLeftTitle();
        setRightTitle();
    }

    /**
     * Lowers mCount to max when it is larger and then re-requests; for example, a count of 5 with
     * max 3 becomes 3. tvCount is checked because it is null after the views are unbound.
     */
    private void checkMax(int max) {
        if (max < mCount) {
            mCount = max;
            if (tvCount != null)
                tvCount.setText(String.valueOf(max));
            requestData();
        }
    }

    /**
     * Shows maxCount + 1, which is the largest getNewCount. With counts 3, 8 and 5, maxCount is 7
     * and the tip shows 8; after an empty response it shows 0.
     */
    private void setLeftMaxTitle(){
        String tip = ZUiUtils.getString(mContext, R.string.recently_not_appearing_continuously_tip);
        tvLeftTip.setText(String.format(tip,(maxCount+1)));
    }

    /**
     * The formatted string is parsed as HTML, so markup in the string resource is rendered rather
     * than shown as text.
     */
    private void setLeftTitle() {
        String dateTip = ZUiUtils.getString(mContext, R.string.recently_not_appearing_continuously_date);
        String text = String.format(dateTip, mStopYMD);
        tvLeftDate.setText(Html.fromHtml(text));
    }

    private void setRightTitle() {
        String dateTip = ZUiUtils.getString(mContext, R.string.max_not_appearing_continuously_date);
        String text = String.format(dateTip, mStartYMD,mEndYMD);
        tvRightDate.setText(Html.fromHtml(text));
    }

    /**
     * A retry repeats the request with the current dates and count, not with the values from the
     * failed Params.
     */
    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }



    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(llm);
        // The adapter starts with no data. The empty view is attached to the left list here, while
        // the right list gets one only when a response is empty.
        mAdapter = new FullPrizeNotAppearingAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
        setEmptyView(mAdapter);
    }


    private void initList1() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        rvList1.setLayoutManager(llm);
        mAdapter1 = new FullPrizeNotAppearingAdapter1(mActivity, null);
        rvList1.setAdapter(mAdapter1);
    }


    /**
     * All three dates and the count are sent whichever tab is visible, so one call refreshes both
     * lists through the two view callbacks.
     */
    private void requestData() {
        mPresenter.getFullAwardMiss(mParams.loading, mParams.lotCode,
                mParams.regionCode, mStartYMD, mEndYMD, mStopYMD,mCount);
    }


    /**
     * Sort arrows are redrawn from the left-tab flags so that they match the order of the list
     * being shown.
     */
    private void selectLeft() {
        rvList.setVisibility(View.VISIBLE);
        rvList1.setVisibility(View.GONE);

        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        llLeftContainer.setVisibility(View.VISIBLE);
        tvRightDate.setVisibility(View.GONE);
        tvCountSort.setText(ZUiUtils.getString(mContext,R.string.not_appearing_title));
        ivCountSort.setImageResource(mCountSort == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        ivNumberSort.setImageResource(mNumberSort == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        llStopDate.setVisibility(View.VISIBLE);
        llDateContainer.setVisibility(View.GONE);
    }

    /**
     * This mirrors selectLeft using the right-tab flags, and it swaps the stop-date row for the
     * start and end date container.
     */
    private void selectRight() {
        rvList1.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);

        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        llLeftContainer.setVisibility(View.GONE);
        tvRightDate.setVisibility(View.VISIBLE);
        tvCountSort.setText(ZUiUtils.getString(mContext,R.string.max_not_appearing_title));
        ivCountSort.setImageResource(mCountSort1 == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        ivNumberSort.setImageResource(mNumberSort1 == ASC ? R.drawable.icon_sort_up : R.drawable.icon_sort_down);
        llStopDate.setVisibility(View.GONE);
        llDateContainer.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onTypeSelect(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                selectLeft();
                break;
            case R.id.tv_right:
                selectRight();
                break;
        }
    }


    @OnClick({R.id.ll_number_sort, R.id.ll_count_sort})
    public void onSortClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_number_sort:
                setNumberSort();
                break;
            case R.id.ll_count_sort:
                setCountSort();
                break;
        }
    }

    /**
     * The selected state of tvLeft decides which tab's flag to toggle and which adapter's data to
     * sort. From the initial ASC, the first click gives DESC with a down arrow.
     */
    private void setCountSort() {
        if (tvLeft.isSelected()){
            if (mCountSort == DESC) {
                mCountSort = ASC;
                ivCountSort.setImageResource(R.drawable.icon_sort_up);
            } else {
                mCountSort = DESC;
                ivCountSort.setImageResource(R.drawable.icon_sort_down);
            }
            mPresenter.sortByCount(mAdapter.getData(), mCountSort);
        }else{
            if (mCountSort1 == DESC) {
                mCountSort1 = ASC;
                ivCountSort.setImageResource(R.drawable.icon_sort_up);
            } else {
                mCountSort1 = DESC;
                ivCountSort.setImageResource(R.drawable.icon_sort_down);
            }
            mPresenter.sortByCount1(mAdapter1.getData(), mCountSort1);
        }
    }

    /**
     * This works like setCountSort but orders by code, through sortByCode or sortByCode1.
     */
    private void setNumberSort() {
        if (tvLeft.isSelected()){
            if (mNumberSort == DESC) {
                mNumberSort = ASC;
                ivNumberSort.setImageResource(R.drawable.icon_sort_up);
            } else {
                mNumberSort = DESC;
                ivNumberSort.setImageResource(R.drawable.icon_sort_down);
            }
            mPresenter.sortByCode(mAdapter.getData(), mNumberSort);
        }else{
            if (mNumberSort1 == DESC) {
                mNumberSort1 = ASC;
                ivNumberSort.setImageResource(R.drawable.icon_sort_up);
            } else {
                mNumberSort1 = DESC;
                ivNumberSort.setImageResource(R.drawable.icon_sort_down);
            }
            mPresenter.sortByCode1(mAdapter1.getData(), mNumberSort1);
        }
    }

    /**
     * The less and add buttons return early at the bounds 1 and maxCount, and any change
     * re-requests. Each date row records mTimeType before opening the dialog with the current
     * value, so onTimeSelect knows which field to update.
     */
    @OnClick({R.id.tv_less, R.id.tv_add, R.id.ll_start_date, R.id.ll_end_date, R.id.ll_stop_date})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_less:
                if (mCount <= 1)
                    return;
                mCount--;
                resetCountText();
                requestData();
                break;
            case R.id.tv_add:
                if (mCount >= maxCount)
                    return;
                mCount++;
                resetCountText();
                requestData();
                break;
            case R.id.ll_start_date:
                mTimeType = 0;
                ZDateDialogTool.getInstance().showDateYMH(mActivity,tvStartDate,mStartYMD,this);
                break;
            case R.id.ll_end_date:
                mTimeType = 1;
                ZDateDialogTool.getInstance().showDateYMH(mActivity,tvEndDate,mEndYMD,this);
                break;
            case R.id.ll_stop_date:
                mTimeType = 3;
                ZDateDialogTool.getInstance().showDateYMH(mActivity,tvStopDate,mStopYMD,this);
                break;
        }
    }

    @Override
    public void onTimeSelect(String time) {
        if (mTimeType == 0) {
            mStartYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }else if (mTimeType == 1){
            mEndYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }else {
            mStopYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        }
        setLeftTitle();
        setRightTitle();
        requestData();
    }

    @Override
    protected void onProvinceChange() {
        super.onProvinceChange();
        mCount = 1;
        resetCountText();
    }


    private void initListener() {
    }

    @Override
    public void getFullAwardMissNew(List<FullPrizeNotAppearingEntity> data) {
        mAdapter.setNewData(data);

        if (data!=null && data.size() != 0) {
            FullPrizeNotAppearingEntity entity = Collections.max(data, new Comparator<FullPrizeNotAppearingEntity>() {
                @Override
                public int compare(FullPrizeNotAppearingEntity o1, FullPrizeNotAppearingEntity o2) {
                    return o1.getNewCount() - o2.getNewCount();
                }
            });
            if (entity != null) {
                maxCount = entity.getNewCount()-1;
                setLeftMaxTitle();
            }
        } else {
            maxCount = -1;
            setLeftMaxTitle();
        }
    }

    @Override
    public void getFullAwardMissLongest(List<FullMissContainerEntity.LotteryInfoBean> data) {
        mAdapter1.setNewData(data);
        if (data == null || data.size() == 0)
            setEmptyView(mAdapter1);
    }
}
