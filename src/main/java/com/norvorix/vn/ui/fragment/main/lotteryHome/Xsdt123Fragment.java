/*
 * Shows the latest result of a three-number draw and counts down to the next draw. requestData
 * asks LotteryInfoPresenter for the selected day (mTimeYMD). getLotteryInfo stores the entity, and
 * setAllData then redraws the codes, the date and the countdown. On the current day, a draw whose
 * status is "being" or "ready", or that is within ConstantConfig.endMilliseconds of its time,
 * switches the page to a loading state. That state polls CurrentDrawPresenter once at once after
 * each requestData, then on a 10 or 60 second timer, until a result with time to spare arrives.
 * cancelAllQuest stops that loop and runs on date change and on view teardown.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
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
 * description : 越南电彩123fragment
 *
 */

public class Xsdt123Fragment extends MBNTBaseFragment implements LotteryInfoContract.View, CurrentDrawContract.Xsdt123View {

    @BindView(R.id.tv_code1)
    LotteryView tvCode1;
    @BindView(R.id.tv_code2)
    LotteryView tvCode2;
    @BindView(R.id.tv_code3)
    LotteryView tvCode3;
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
     * Loads the selected day's info; replies arrive in getLotteryInfo or getLotteryInfoError.
     */
    private LotteryInfoPresenter mPresenter;
    /**
     * Polls the current draw; replies arrive in getLotteryXsdt123Info.
     */
    private CurrentDrawPresenter mDrawPresenter;
    /**
     * Last entity received from either presenter; setAllData draws from it and does nothing while
     * it is null.
     */
    private LotteryXsdtEntity mEntity;
    /**
     * Pending poll timer, or null before the first one; delayRequest replaces it and
     * cancelAllQuest disposes it.
     */
    private DisposableSubscriber<Object> mTimerSubscriber;
    /**
     * Set by each requestData so the first loading state asks for the draw at once instead of
     * waiting on the timer.
     */
    private boolean isFirst;
    /**
     * True when the last status passed to isBeing was "ready", which stretches the poll wait from
     * 10 to 60 seconds; paths that skip isBeing leave it as it was.
     */
    private boolean isReady;

    public static Xsdt123Fragment newInstance() {
        Bundle args = new Bundle();
        Xsdt123Fragment fragment = new Xsdt123Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_telecom_color_123;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters take this fragment as their view, so their replies come back through the
        // contract callbacks below.
        mPresenter = new LotteryInfoPresenter(new LotteryInfoModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }

    @Override
    protected void initChildView(View v) {

        // Loads the selected day as soon as the views exist.
        requestData(true);
    }

    @Override
    protected void onBottomSwitch(boolean isShow) {

    }

    @Override
    protected void requestData(boolean isRefresh) {
        isFirst = true;
        // Sends the fixed "7" argument, an empty string and the selected day.
        mPresenter.getLotteryInfo(isRefresh, "7", "", this.mTimeYMD);

    }

    private void setDate(String date) {
        // Reformats a date-only value into the localized month-day-weekday pattern; an empty
        // result keeps the previous label.
        String format = ZTimeTool.stringFormat(date, "yyyy-MM-dd", ZUiUtils.getString(mContext, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(format)) {
            tvSelectDate.setText(format);
        }
    }

    @Override
    public void onSelectDateListener(String timeYMD) {
        super.onSelectDateListener(timeYMD);
        // Stops the poll timer and draw requests first, so a late reply for the old day cannot
        // redraw the new one.
        cancelAllQuest();
        // The picked value carries a time part, so it is parsed with the full date-time pattern,
        // unlike in setDate.
        String format = ZTimeTool.stringFormat(timeYMD, "yyyy-MM-dd HH:mm:ss", ZUiUtils.getString(mContext, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(format)) {
            tvSelectDate.setText(format);
        }
        requestData(true);
    }


    /**
     * 准备倒计时
     *
     * @param entity
     */
    private void readyCountDown(LotteryXsdtEntity entity) {

        // An empty status goes to the time check in goCountDown, as any status other than "being"
        // or "ready" does.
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
        long milliseconds = getMilliseconds(entity);
        // At or under ConstantConfig.endMilliseconds before the draw, or after it, the page goes
        // straight to loading and polling instead of counting.
        if (milliseconds <= ConstantConfig.endMilliseconds) {
            //开奖中...
            LotteryLoading();

        } else {
            //即将开奖
            LotteryNom();
            // For example, 5,400,000 ms gives mSeconds 5400, which is above 3600, so hours are
            // shown; 1,800,000 ms gives 1800 and hides them.
            long mSeconds = milliseconds / 1000;
            DynamicConfig.Builder dynamicBuild = new DynamicConfig.Builder();
            // The countdown starts from the full remaining milliseconds; the listeners below
            // switch to loading as it nears or reaches zero.
            countdownView.start(milliseconds);
            if (mSeconds > 60 * 60) {
                dynamicBuild.setShowHour(true);
            } else {
                dynamicBuild.setShowHour(false);
            }
            countdownView.dynamicShow(dynamicBuild.build());
            // mSeconds is passed as the interval argument. A callback that finds endMilliseconds
            // or less remaining stops the countdown and starts polling.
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
        // Also records whether the status is "ready" for delayRequest's wait; readyCountDown only
        // calls this after its isNullString check.
        isReady = status.equals("ready");
        return status.equals("being") || status.equals("ready");
    }

    /**
     * 开奖中...
     */
    private void LotteryLoading() {
        // Each call shows the loading state and schedules the next poll, so every reply that is
        // still running or close to the draw leads to another poll.
        tvCode1.setStatus(LotteryView.LOADING);
        tvCode2.setStatus(LotteryView.LOADING);
        tvCode3.setStatus(LotteryView.LOADING);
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

        // The first loading state after requestData asks at once; later ones wait 60 seconds after
        // a "ready" status and 10 seconds otherwise.
        if (isFirst) {
            isFirst = false;
            mDrawPresenter.getLotteryXsdt123Info();
        } else {
            // An earlier timer is disposed before being replaced, so only one poll is pending.
            if (mTimerSubscriber != null) {
                mTimerSubscriber.dispose();
            }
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

                            // The reply reaches getLotteryXsdt123Info, which may come back here
                            // through setAllData for another round.
                            mDrawPresenter.getLotteryXsdt123Info();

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
        // Both times come from the entity, so the difference is measured by server time and does
        // not depend on the device clock.
        long serverTime = ZTimeTool.string2Milliseconds(entity.getServerTime());
        long drawTime = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        return drawTime - serverTime;
    }

    /**
     * 判断是当前期数 显示倒计时
     */
    private void initCountDownStatus() {
        // Only today's page shows a countdown; other days stop any running one.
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
        // Also covers a null poll reply, which getLotteryXsdt123Info stores without a check of its
        // own.
        if (mEntity == null) {
            return;
        }
        // The countdown step runs first; it may switch to loading and start a poll before the
        // codes are written.
        initCountDownStatus();
        setDate(mEntity.getPreDrawDate());
        String preDrawCode = mEntity.getPreDrawCode();
        if (!ZDataTool.isNullString(preDrawCode)) {
            // Expects at least three comma-separated values; the parts are shown as they are.
            String[] split = preDrawCode.split(",");
            tvCode1.setText(split[0]);
            tvCode2.setText(split[1]);
            tvCode3.setText(split[2]);
        } else {
            // No code yet: the three views are blanked so an older result does not stay on screen.
            tvCode1.setText("");
            tvCode2.setText("");
            tvCode3.setText("");
        }
    }


    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        // Disposing the pending timer ends the poll loop until a later LotteryLoading starts
        // another.
        if (mTimerSubscriber != null) {
            mTimerSubscriber.dispose();
        }
        // The null check covers a call made before initPresenter has created the draw presenter.
        if (mDrawPresenter != null) {
            mDrawPresenter.cancelAll();
        }


    }


    @Override
    public void getLotteryInfo(LotteryInfoContainerEntity entity) {
        // Only the three-number part of the container is read; null shows the empty layout in
        // place of the data container.
        mEntity = entity.getLotteryXsdt123Info();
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
    public void getLotteryXsdt123Info(LotteryXsdtEntity entity) {
        // Poll results replace the entity and redraw, which may start another poll through
        // LotteryLoading. A poll that lands after the user left today is dropped.
        if (!mCurrentTime.equals(mTimeYMD)) {
            return;
        }
        mEntity = entity;
        setAllData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and draw requests once the views are gone, so no reply redraws them.
        cancelAllQuest();
    }
}
