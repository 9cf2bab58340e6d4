/*
 * Shows one lottery's latest draw result for a chosen day. On today's page it also shows either a
 * countdown to the next draw or a drawing state that polls for the result. A full load goes
 * through LotteryInfoPresenter into getLotteryInfo, and polling goes through CurrentDrawPresenter
 * into getLotteryXstt4Info. Both callbacks store the entity in mEntity and redraw through
 * setAllData. The drawing state calls delayRequest, and every reply re-enters setAllData, so
 * polling repeats while the entity stays in progress. cancelAllQuest stops the timer and draw
 * requests when the date changes and when the view is destroyed.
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
 * @describe 财神赐富Fragment
 */
public class Xsdtt4Fragment extends MBNTBaseFragment implements LotteryInfoContract.View
                                                                , CurrentDrawContract.Xsdtt4View {
    /**
     * These fields are filled by Xsdtt4Fragment_ViewBinding from the ids named here and are set
     * back to null by its unbind.
     */
    @BindView(R.id.tv_select_date)
    TextView tvSelectDate;
    @BindView(R.id.tv_code1)
    LotteryView tvCode1;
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
    private LotteryInfoPresenter mPresenter;
    private CurrentDrawPresenter mDrawPresenter;
    //接口返回的数据
    private LotteryXsdtEntity mEntity;
    /**
     * Set to true by requestData, so the first drawing state after a fresh load fetches the draw
     * at once. delayRequest then clears it, and later drawing states wait ten seconds.
     */
    private boolean isFirst;
    /**
     * The single pending ten-second poll. delayRequest replaces it and cancelAllQuest disposes it.
     */
    private DisposableSubscriber<Object> mTimerSubscriber;
    private boolean isReady;

    public static Xsdtt4Fragment newInstance() {
        Bundle args = new Bundle();
        Xsdtt4Fragment fragment = new Xsdtt4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters get this fragment as their view, so their results arrive through
        // getLotteryInfo and getLotteryXstt4Info below.
        mPresenter = new LotteryInfoPresenter(new LotteryInfoModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Built from the fields set in initPresenter, so the array holds nulls if it is read
        // before that runs.
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }

    @Override
    protected void initChildView(View view) {
        requestData(true);
    }

    @Override
    protected void requestData(boolean showLoading) {
        isFirst = true;
        // mTimeYMD is the day being loaded, and the reply arrives in getLotteryInfo.
        mPresenter.getLotteryInfo(showLoading, "9", "", mTimeYMD);
    }

    private void setDate(String data) {
        // Parses preDrawDate as yyyy-MM-dd and reformats it with the pattern from
        // R.string.mm_dd_eee. If the result is null or empty, the label keeps its previous text.
        String dateText = ZTimeTool.stringFormat(data, "yyyy-MM-dd", ZUiUtils.getString(mContext, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(dateText)) {
            tvSelectDate.setText(dateText);
        }
    }

    @Override
    public void onSelectDateListener(String selectTime) {
        super.onSelectDateListener(selectTime);
        // Pending polls are stopped first so that a late getLotteryXstt4Info reply for the old day
        // cannot overwrite mEntity after a new day is picked.
        cancelAllQuest();
        // The picked time includes a clock part, so the input pattern is longer than the one in
        // setDate.
        String dateText = ZTimeTool.stringFormat(selectTime, "yyyy-MM-dd HH:mm:ss", ZUiUtils.getString(mContext, R.string.mm_dd_eee));
        if (!ZDataTool.isNullString(dateText)) {
            tvSelectDate.setText(dateText);
        }
        requestData(true);
    }

    private void readyCountDown(LotteryXsdtEntity entity) {
        // An entity with no type is treated like a scheduled draw and goes straight to the
        // countdown check.
        if (ZDataTool.isNullString(entity.getType())) {
            goCountDown(entity);
            return;
        }
        // Only "being" and "ready" go straight to the drawing state. Any other type falls through
        // to goCountDown, which can still switch to drawing if the draw time is close.
        if (!isBeing(entity.getType())) {
            goCountDown(entity);
        } else {
            LotteryLoading();
        }
    }

    /**
     * Example: serverTime 18:00:00 and drawTime 19:30:00 give 5,400,000 ms. If that is above
     * endMilliseconds, time becomes 5400 s, which exceeds 3600, so hours are shown. With 45
     * minutes left, time would be 2700 s and hours would be hidden.
     */
    private void goCountDown(LotteryXsdtEntity entity) {
        //计算出剩余的毫秒数
        long timeMilliseconds = getMilliseconds(entity);
        //十分钟内显示加载中
        if (timeMilliseconds <= ConstantConfig.endMilliseconds) {
            LotteryLoading();
            return;
        }
        //显示倒计时
        LotteryNom();
        //倒计时的秒数
        long time = timeMilliseconds / 1000;
        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
        // start receives milliseconds, while the hour check below uses the value in seconds.
        countdownView.start(timeMilliseconds);
        if (time > 60 * 60) {
            dynamicConfigBuilder.setShowHour(true);
        } else {
            dynamicConfigBuilder.setShowHour(false);
        }
        countdownView.dynamicShow(dynamicConfigBuilder.build());
        // The interval listener keeps checking the remaining time, so the view stops counting and
        // switches to drawing once it drops to endMilliseconds instead of running down to zero.
        countdownView.setOnCountdownIntervalListener(time, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                //当剩余十分钟时转成开奖中
                if (remainTime <= ConstantConfig.endMilliseconds) {
                    countdownView.stop();
                    LotteryLoading();
                }
            }
        });
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // Reaching zero also switches to drawing and triggers a poll.
                LotteryLoading();
            }
        });
    }

    private boolean isBeing(String type) {
        // isReady records whether the type was exactly "ready". The return value is true for both
        // "ready" and "being".
        isReady = type.equals("ready");
        return type.equals("being") || type.equals("ready");
    }

    /**
     * Every call ends in delayRequest, so each redraw of an entity that is still in progress
     * schedules another poll.
     */
    private void LotteryLoading() {
        tvCode1.setStatus(LotteryView.LOADING);
        countdownView.setVisibility(View.GONE);
        tvCountDownTip.setText(getString(R.string.draw_lotterying));
        delayRequest();
    }

    private void LotteryNom() {
        countdownView.setVisibility(View.VISIBLE);
        tvCountDownTip.setText(getString(R.string.to_draw));
    }

    /**
     * 每隔10秒去调用接口
     */
    private void delayRequest() {
        if (isFirst) {//首次直接加载接口
            isFirst = false;
            mDrawPresenter.getLotteryXstt4Info();
        } else {
            // An earlier timer is disposed before being replaced, so only one poll is pending.
            if (mTimerSubscriber != null) {
                mTimerSubscriber.dispose();
            }
            // Flowable.timer emits once and then completes after ten seconds. The fetch is made in
            // onComplete, which observeOn moves to the main thread.
            mTimerSubscriber = Flowable.timer(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                            mDrawPresenter.getLotteryXstt4Info();
                        }
                    });
        }
    }

    private long getMilliseconds(LotteryXsdtEntity entity) {
        //服务器当前时间
        long startMilliseconds = ZTimeTool.string2Milliseconds(entity.getServerTime());
        //开奖时间
        long endMilliseconds = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        // A draw time earlier than the server time gives a negative value, which goCountDown
        // compares against endMilliseconds.
        return endMilliseconds - startMilliseconds;
    }

    private void initCountDownStatus() {
        // Only today's page is the upcoming draw; other days show past results, so the
        // countdown is hidden and stopped there.
        if (mCurrentTime.equals(mTimeYMD)) {
            llCountDown.setVisibility(View.VISIBLE);
            readyCountDown(mEntity);//加载倒计时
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

    private void setAllData() {
        // getLotteryXstt4Info stores its argument without a null check, so this guard keeps a null
        // poll reply from reaching the views.
        if (mEntity == null) {
            return;
        }
        initCountDownStatus();//初始化倒计时
        //设置开奖日期
        setDate(mEntity.getPreDrawDate());
        //设置开奖号码
        String code = mEntity.getPreDrawCode();
        if (!ZDataTool.isNullString(code)) {
            tvCode1.setText(code);
        } else {
            // An empty code clears the number so that the previous entity's result is not left on
            // screen.
            tvCode1.setText("");
        }
    }

    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        // Disposing the timer and cancelling draw requests ends the polling loop that delayRequest
        // keeps restarting.
        if (mTimerSubscriber != null) {
            mTimerSubscriber.dispose();
        }
        if (mDrawPresenter != null) {
            mDrawPresenter.cancelAll();
        }
    }

    @Override
    protected void onBottomSwitch(boolean isShow) {

    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_god_of_wealth;
    }

    @Override
    public void getLotteryInfo(LotteryInfoContainerEntity data) {
        mEntity = data.getLotteryXstt4Info();
        if (mEntity == null) {
            VisibilityEmpty();
            return;
        }
        // getLotteryXstt4Info does not touch these layouts, so poll replies never switch between
        // the empty and data views.
        VisibilityData();
        setAllData();
    }

    @Override
    public void getLotteryInfoError(String error) {

    }

    @Override
    public void getLotteryXstt4Info(LotteryXsdtEntity xsdtEntity) {
        mEntity = xsdtEntity;
        setAllData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer and draw requests so that no poll callback updates views after the view
        // is destroyed.
        cancelAllQuest();
    }
}
