/*
 * Shows the latest six-number result for a draw held on the weekdays in mWeeks, and counts down to
 * the next draw. initChildView first moves the selected day back by a weekday-dependent offset. It
 * then sets mCurrentTime, the day whose page shows the countdown, and requests that day's info
 * from LotteryInfoPresenter. From getLotteryInfo on, setAllData redraws the page. A running, ready
 * or imminent draw starts a poll of CurrentDrawPresenter that repeats every 10 or 60 seconds until
 * a result with time to spare arrives. cancelAllQuest ends that loop on date change and on view
 * teardown.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.LotteryHomeDateEntity;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryXsdtEntity;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;
import com.norvorix.vn.mvp.contract.LotteryInfoContract;
import com.norvorix.vn.mvp.model.CurrentDrawModel;
import com.norvorix.vn.mvp.model.LotteryInfoModel;
import com.norvorix.vn.mvp.presenter.CurrentDrawPresenter;
import com.norvorix.vn.mvp.presenter.LotteryInfoPresenter;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;
import com.norvorix.vn.ui.widget.countdownview.DynamicConfig;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

/**
 * description : 越南电彩6x36
 *
 */

public class Xsdt6x36Fragment extends MBNTBaseFragment implements LotteryInfoContract.View, CurrentDrawContract.Xsdt636View {
    @BindView(R.id.tv_code1)
    LotteryView tvCode1;
    @BindView(R.id.tv_code2)
    LotteryView tvCode2;
    @BindView(R.id.tv_code3)
    LotteryView tvCode3;
    @BindView(R.id.tv_code4)
    LotteryView tvCode4;
    @BindView(R.id.tv_code5)
    LotteryView tvCode5;
    @BindView(R.id.tv_code6)
    LotteryView tvCode6;
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_count_down_tip)
    TextView tvCountDownTip;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_data_container)
    LinearLayout llDataContainer;

    /**
     * Loads the selected day's info; replies arrive in getLotteryInfo.
     */
    private LotteryInfoPresenter mPresenter;
    /**
     * Last entity from either presenter; setAllData does nothing while it is null.
     */
    private LotteryXsdtEntity mEntity;
    /**
     * Pending poll timer, or null before the first one; delayRequest replaces it and
     * cancelAllQuest disposes it.
     */
    private DisposableSubscriber<Object> mTimerSubscriber;
    /**
     * Reset by each requestData so the first loading state polls at once rather than after the
     * timer.
     */
    private boolean isFirst;
    /**
     * Whether the last status seen by isBeing was "ready"; paths that skip isBeing leave it as it
     * was.
     */
    private boolean isReady;
    /**
     * Current year and month as yyyy-MM, compared in initDates with the newest listed date.
     */
    private String mCurrentYM;
    /**
     * Polls the current draw; replies arrive in getLotteryXsdt6x36Info.
     */
    private CurrentDrawPresenter mDrawPresenter;
    /**
     * Draw weekdays handed to initFitterDates to build the date list.
     */
    private String mWeeks;

    public static Xsdt6x36Fragment newInstance() {
        Bundle args = new Bundle();
        Xsdt6x36Fragment fragment = new Xsdt6x36Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_telecom_color_6x36;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters report back to this fragment through the two contract interfaces.
        mPresenter = new LotteryInfoPresenter(new LotteryInfoModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    @Override
    protected boolean needInitDate() {
        // Answers false to the base class's query; initDate below sets this page's dates instead.
        return false;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }


    @Override
    protected void onBottomSwitch(boolean isShow) {

    }

    @Override
    protected void initChildView(View v) {
        // Dates must be settled before requestData, which sends mTimeYMD.
        initDate();
        requestData(true);
    }

    @Override
    protected void requestData(boolean isRefresh) {
        isFirst = true;
        // Sends the fixed "8" argument, an empty string and the selected day; the reply lands in
        // getLotteryInfo or getLotteryInfoError.
        mPresenter.getLotteryInfo(isRefresh, "8", "", this.mTimeYMD);

    }

    /**
     * 初始化日期
     */
    private void initDate() {
        try {
            // Read once here as yyyy-MM for the month check in initDates.
            mCurrentYM = ZTimeTool.getCurrentDateTime("yyyy-MM");
            mWeeks = "WEDNESDAY,SATURDAY";

            // Reads mTimeYMD as it stands and may replace it; any exception skips the remaining
            // steps, so this method then leaves mCurrentTime unset.
            initTimeYMD();
            // That newest draw day is the current issue, also when it falls in last month.
            mCurrentTime = mTimeYMD;
            // May move mCurrentTime on to the newest listed date when that date falls in the
            // current month.
            initDates(mTimeYMD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDate(String date) {
        // Reformats a date-only value; an empty result keeps the old label.
        String format = ZTimeTool.stringFormat(date, "yyyy-MM-dd", ZUiUtils.getString(mActivity, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(format)) {
            tvSelectDate.setText(format);
        }
    }

    /**
     * 初始化初时时间
     */
    private void initTimeYMD() throws Exception {
        // Weekday numbers 1 and 5 step back two days, 2 steps back three, and 4 and 7 step back
        // one. 3, 6 and any other value leave mTimeYMD unchanged. getBeforeYMD is given only the
        // count, not mTimeYMD.
        int stringForWeek = ZTimeTool.stringForWeek(mTimeYMD);
        switch (stringForWeek) {
            case 1:
                mTimeYMD = ZTimeTool.getBeforeYMD(2);
                break;
            case 2:
                mTimeYMD = ZTimeTool.getBeforeYMD(3);
                break;
            case 4:
                mTimeYMD = ZTimeTool.getBeforeYMD(1);
                break;
            case 5:
                mTimeYMD = ZTimeTool.getBeforeYMD(2);
                break;
            case 7:
                mTimeYMD = ZTimeTool.getBeforeYMD(1);
                break;
        }
    }


    public void initDates(String timeYMD) {
        // Fills mDateAdapter from timeYMD and mWeeks; the last item is then read as the newest
        // date.
        initFitterDates(timeYMD, this.mWeeks);
        LotteryHomeDateEntity entity = mDateAdapter.getItem(mDateAdapter.getItemCount() - 1);
        // A null item leaves mCurrentTime as it was.
        if (entity == null) {
            return;
        }
        String dates = entity.getTimeYMD();
        String format = ZTimeTool.stringFormat(dates, "yyyy-MM-dd", "yyyy-MM");
        // mCurrentTime changes only when the newest listed date falls in mCurrentYM; otherwise the
        // value set in initDate stays.
        if (!ZDataTool.isNullString(format) && !ZDataTool.isNullString(this.mCurrentYM) && this.mCurrentYM.equals(format)) {
            super.mCurrentTime = dates;
        }
    }

    @Override
    public void onSelectDateListener(String timeYMD) {
        super.onSelectDateListener(timeYMD);
        // Stops the old poll before the new request, so a late reply for the previous day cannot
        // redraw this one.
        cancelAllQuest();
        // The picked value includes a time, so it is parsed with the date-time pattern.
        String format = ZTimeTool.stringFormat(timeYMD, "yyyy-MM-dd HH:mm:ss", ZUiUtils.getString(mActivity, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(format)) {
            tvSelectDate.setText(format);
        }
        requestData(true);
    }

    public void onRightDateSelect() {
        // Reloads the selected day, then labels the page with the first item of the date list when
        // it has a usable date.
        requestData(true);
        LotteryHomeDateEntity entity = mDateAdapter.getItem(0);
        if (entity == null) {
            return;
        }
        if (ZDataTool.isNullString(entity.getTimeYMD())) {
            return;
        }
        String format = ZTimeTool.stringFormat(entity.getTimeYMD(), "yyyy-MM-dd", ZUiUtils.getString(mActivity, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(format)) {
            tvSelectDate.setText(format);
        }


    }

    //----------------------------------------------------------------------------------------------------
    //                                         倒计时
    //----------------------------------------------------------------------------------------------------

    /**
     * 准备倒计时
     *
     * @param entity
     */
    private void readyCountDown(LotteryXsdtEntity entity) {

        // Only "being" and "ready" go straight to loading; an empty or any other status is decided
        // by the remaining time.
        if (ZDataTool.isNullString(entity.getType())) {
            goCountDown(entity);
        }
        //正在开奖或准备开奖
        else if (isBeing(entity.getType())) {
            LotteryLoading();
        }
        else {

            goCountDown(entity);
        }


    }

    /**
     * 倒计时
     */
    private void goCountDown(LotteryXsdtEntity entity) {
        // Remaining time by server clock; at or under ConstantConfig.endMilliseconds the page
        // shows loading and polls.
        long milliseconds = getMilliseconds(entity);
        if (milliseconds <= ConstantConfig.endMilliseconds) {
            //开奖中...
            LotteryLoading();

        } else {
            //即将开奖
            LotteryNom();
            // For example, 5,400,000 ms gives mSeconds 5400, over 3600, so hours show; 1,800,000
            // ms gives 1800 and hides them.
            long mSeconds = milliseconds / 1000;
            DynamicConfig.Builder dynamicBuild = new DynamicConfig.Builder();
            countdownView.start(milliseconds);
            if (mSeconds > 60 * 60) {
                dynamicBuild.setShowHour(true);
            } else {
                dynamicBuild.setShowHour(false);
            }
            countdownView.dynamicShow(dynamicBuild.build());
            // mSeconds is passed as the interval. When a callback finds endMilliseconds or less
            // left, the countdown stops and polling begins, as it also does on the end callback.
            countdownView.setOnCountdownIntervalListener(mSeconds, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    //参数为剩余时间的毫秒数
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownView.stop();
                        LotteryLoading();
                    }
                }
            });
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    //开奖中...

                    LotteryLoading();
                }
            });
        }

    }

    /**
     * 是否正在开奖或准备开奖
     *
     * @param status
     * @return
     */
    private boolean isBeing(String status) {
        // Also records whether the status is "ready", which sets delayRequest's wait to 60 seconds
        // instead of 10.
        isReady = status.equals("ready");
        return status.equals("being") || status.equals("ready");
    }

    /**
     * 开奖中...
     */
    private void LotteryLoading() {
        // Marks all six codes as loading, hides the countdown and schedules the next poll. Every
        // reply that is still running or near the draw comes back here through setAllData.
        tvCode1.setStatus(LotteryView.LOADING);
        tvCode2.setStatus(LotteryView.LOADING);
        tvCode3.setStatus(LotteryView.LOADING);
        tvCode4.setStatus(LotteryView.LOADING);
        tvCode5.setStatus(LotteryView.LOADING);
        tvCode6.setStatus(LotteryView.LOADING);
        countdownView.setVisibility(View.GONE);
        tvCountDownTip.setText(getString(R.string.draw_lotterying));
        delayRequest();
    }

    /**
     * 即将开奖
     */
    private void LotteryNom() {
        countdownView.setVisibility(View.VISIBLE);
        tvCountDownTip.setText(getString(R.string.to_draw));

    }

    /**
     * 请求开奖信息，非首次时延时请求
     */
    private void delayRequest() {

        // The first loading state after requestData asks immediately; later ones wait on the
        // timer.
        if (isFirst) {
            isFirst = false;
            mDrawPresenter.getLotteryXsdt6x36Info();
        } else {
            // An earlier timer is disposed before being replaced, so only one poll is pending.
            if (mTimerSubscriber != null) {
                mTimerSubscriber.dispose();
            }
            // The wait is 60 seconds after a "ready" status and 10 seconds otherwise, counted on
            // the io scheduler.
            mTimerSubscriber = Flowable.timer(isReady ? 60 : 10,
                    TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//回调到主线程
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object msg) {

                        }

                        @Override
                        public void onError(Throwable t) {


                        }

                        @Override
                        public void onComplete() {

                            // The reply goes to getLotteryXsdt6x36Info, which may start the next
                            // round.
                            mDrawPresenter.getLotteryXsdt6x36Info();

                        }
                    });
        }

    }

    /**
     * 获取时间差
     *
     * @param entity
     * @return
     */
    private long getMilliseconds(LotteryXsdtEntity entity) {
        // Both times come from the entity, so the difference does not depend on the device clock.
        long serverTime = ZTimeTool.string2Milliseconds(entity.getServerTime());
        long drawTime = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        return drawTime - serverTime;
    }

    /**
     * 判断是当前期数 显示倒计时
     */
    private void initCountDownStatus() {
        // Only the current issue's day (mCurrentTime) shows the countdown.
        if (mCurrentTime.equals(mTimeYMD)) {
            llCountDown.setVisibility(View.VISIBLE);
            readyCountDown(mEntity);
        } else {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
        }
    }

    private void VisibilityData() {
        llDataContainer.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void VisibilityEmpty() {
        llDataContainer.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 设置数据 页面
     */
    private void setAllData() {
        // Also covers a null poll reply, which getLotteryXsdt6x36Info stores without a check of
        // its own.
        if (mEntity == null) {
            return;
        }
        // The countdown step runs first and may start polling before the codes are written.
        initCountDownStatus();
        setDate(mEntity.getPreDrawDate());
        String preDrawCode = mEntity.getPreDrawCode();
        if (!ZDataTool.isNullString(preDrawCode)) {
            // Expects at least six comma-separated values, in display order.
            String[] split = preDrawCode.split(",");
            tvCode1.setText(split[0]);
            tvCode2.setText(split[1]);
            tvCode3.setText(split[2]);
            tvCode4.setText(split[3]);
            tvCode5.setText(split[4]);
            tvCode6.setText(split[5]);
        } else {
            // No code yet: all six views are blanked so a previous result does not linger.
            tvCode1.setText("");
            tvCode2.setText("");
            tvCode3.setText("");
            tvCode4.setText("");
            tvCode5.setText("");
            tvCode6.setText("");
        }
    }

    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        // Disposing the timer ends the poll loop until a later LotteryLoading starts another.
        if (mTimerSubscriber != null) {
            mTimerSubscriber.dispose();
        }
        // The null check covers a call made before initPresenter has run.
        if (mDrawPresenter != null) {
            mDrawPresenter.cancelAll();
        }
    }

    @Override
    public void getLotteryInfo(LotteryInfoContainerEntity entity) {
        // Only the six-number part of the container is read; null shows the empty layout.
        mEntity = entity.getLotteryXsdt6x36Info();
        if (mEntity == null) {
            VisibilityEmpty();
            return;
        }
        VisibilityData();
        setAllData();
    }

    @Override
    public void getLotteryInfoError(String msg) {

    }

    @Override
    public void getLotteryXsdt6x36Info(LotteryXsdtEntity entity) {
        // A poll that lands after the user left the current issue's day is dropped.
        if (!mCurrentTime.equals(mTimeYMD)) {
            return;
        }
        mEntity = entity;
        setAllData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and draw requests after the views are gone, so no reply redraws them.
        cancelAllQuest();
    }
}
