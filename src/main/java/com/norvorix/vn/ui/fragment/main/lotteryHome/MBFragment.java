/*
 * Shows one day of northern results. initChildView reads the arguments and attaches the
 * MBL6R6ChildFragment grid. If a day was given, it moves the date strip to that day, then calls
 * requestData, which asks LotteryInfoPresenter for mTimeYMD. The reply is stored in mEntity, and
 * setAllData fills the date label, the child grid, the head/tail table, the last-two list and the
 * countdown area. Only when mTimeYMD equals mCurrentTime does initCountDownStatus either count
 * down to drawTime or start polling. When polling, delayRequest calls getNorthLottery, and its
 * reply runs setAllData again, which can reach delayRequest once more; cancelAllQuest breaks this
 * loop. mLastDrawCode carries the previous code from one reply to the next, and a ShockBellEvent
 * keeps the sound toggle in step.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryNorthInfoEntity;
import com.norvorix.vn.event.ShockBellEvent;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;
import com.norvorix.vn.mvp.contract.LotteryInfoContract;
import com.norvorix.vn.mvp.model.CurrentDrawModel;
import com.norvorix.vn.mvp.model.LotteryInfoModel;
import com.norvorix.vn.mvp.presenter.CurrentDrawPresenter;
import com.norvorix.vn.mvp.presenter.LotteryInfoPresenter;
import com.norvorix.vn.ui.adapter.TailListAdapter;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;
import com.norvorix.vn.ui.widget.countdownview.DynamicConfig;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The north (XSMB) results of one day: date strip, the 27-slot result grid (MBL6R6ChildFragment),
 * last-two-digit grid, head/tail table and a countdown to the next draw. While today's draw is
 * running it polls north/getLotteryNorthInfo. On the home page it is built with no date; the
 * province-draw page passes the date to open and a searched code to highlight.
 */
public class MBFragment extends MBNTBaseFragment implements
        LotteryInfoContract.View, CurrentDrawContract.NorthView {

    /**
     * Package-private views, all assigned in findViews.
     */
    CountdownView countdownView;
    TextView tvDate;
    ImageView ivNotify;
    LinearLayout llCountDown;
    TextView tvCountDownTip;
    LinearLayout llDataContainer;
    LinearLayout llEmpty;
    NestedScrollView scrollView;
    RecyclerView rvTailList;

    private LotteryInfoPresenter mPresenter;
    private CurrentDrawPresenter mDrawPresenter;
    private MBL6R6ChildFragment mChildFragment;
    private TailListAdapter mTailListAdapter;
    /**
     * The latest reply from either the day request or a poll; null means the day has no northern
     * data.
     */
    private LotteryNorthInfoEntity mEntity;
    //上次开奖号码, 用于比较是否开出新号码
    private String mLastDrawCode;
    //定时器
    private DisposableSubscriber<Object> mTimerSubscriber;
    /**
     * Set by every requestData, so the first delayRequest afterwards polls without waiting.
     */
    private boolean isFirst;
    /**
     * True only when the entity type is "ready"; it selects the 30-second poll delay over the
     * 2-second one.
     */
    private boolean isReady;
    //是否开启声音提醒
    private boolean notifyStatus = true;

    private String mNeedTime;   //要打开的日期 yyyy-MM-dd, 空为今天
    private String mTip;        //要标出的号码
    private int mTipType;
    private String mSkipTime;   //交给结果子页面
    /**
     * Only passed on to the child grid.
     */
    private int needTagType;

    /**
     * The same arguments as MNTSingleFragment, plus skipTime for the result grid. The north has a
     * single region, so regionCode and lotCode only keep the shared argument order.
     *
     * @param regionCode  region code (100001 for the north, 0 when unknown)
     * @param needTime    day to open, yyyy-MM-dd; null or empty opens today
     * @param tip         code to highlight in the result grid, or null
     * @param tipType     highlight type for the tip
     * @param lotCode     game code, e.g. "1-101"
     * @param skipTime    handed to MBL6R6ChildFragment as its skipTime
     * @param needTagType 0 tags every prize, 1 only the special prize
     */
    public static MBFragment newInstance(int regionCode, String needTime, String tip, int tipType,
                                         String lotCode, String skipTime, int needTagType) {
        Bundle args = new Bundle();
        args.putString("needTime", needTime);
        args.putString("tip", tip);
        args.putInt("tipType", tipType);
        args.putString("skipTime", skipTime);
        args.putInt("needTagType", needTagType);
        MBFragment fragment = new MBFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new LotteryInfoPresenter(new LotteryInfoModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_mb;
    }

    @Override
    protected void initChildView(View view) {
        findViews(view);
        getArgs();
        showView();
        initTailList();
        showLotteryResult();
        if (!ZDataTool.isNullString(mNeedTime)) {
            // Opened for a given day: build the strip around it and load that day.
            setWhoDates(mNeedTime + " 00:00:00");
            setTimeYMD(mNeedTime);
        }
        // The first load shows the progress indicator.
        requestData(true);
    }

    /**
     * With a given day the strip is built in initChildView, so the base must not rebuild it on
     * today afterwards.
     */
    @Override
    protected boolean needInitDate() {
        return ZDataTool.isNullString(mNeedTime);
    }

    private void findViews(View view) {
        countdownView = view.findViewById(R.id.countdown_view);
        tvDate = view.findViewById(R.id.tv_date);
        ivNotify = view.findViewById(R.id.iv_notify);
        llCountDown = view.findViewById(R.id.ll_count_down);
        tvCountDownTip = view.findViewById(R.id.tv_count_down_tip);
        llDataContainer = view.findViewById(R.id.ll_data_container);
        llEmpty = view.findViewById(R.id.ll_empty);
        scrollView = view.findViewById(R.id.scroll_view);
        rvTailList = view.findViewById(R.id.rv_tail_list);
        ivNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same "voice" setting as the south/central page.
                notifyStatus = !notifyStatus;
                ivNotify.setSelected(notifyStatus);
                // Saved under "voice" so showView restores this choice the next time the page is
                // built.
                ZSPTool.putBoolean("voice", notifyStatus);
                if (mChildFragment != null)
                    mChildFragment.setNotifyStatus(notifyStatus);
            }
        });
    }

    private void getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Keeps only the day, so "yyyy-MM-dd HH:mm:ss" works too; an unreadable date opens today.
        mNeedTime = ZTimeTool.stringFormat(bundle.getString("needTime"), "yyyy-MM-dd", "yyyy-MM-dd");
        mTip = bundle.getString("tip");
        mTipType = bundle.getInt("tipType");
        mSkipTime = bundle.getString("skipTime");
        needTagType = bundle.getInt("needTagType");
    }

    private void showView() {
        // Defaults to on when nothing has been saved yet.
        notifyStatus = ZSPTool.getBoolean("voice", true);
        ivNotify.setSelected(notifyStatus);
    }

    private void initTailList() {
        // The last-two-digit list is laid out nine items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 9);
        rvTailList.setLayoutManager(layoutManager);
        mTailListAdapter = new TailListAdapter(null);
        rvTailList.setAdapter(mTailListAdapter);
    }

    private void showLotteryResult() {
        // The grid instance is kept, so later calls show the same child fragment rather than a new
        // one.
        if (mChildFragment == null)
            mChildFragment = MBL6R6ChildFragment.newInstance(MBL6R6ChildFragment.HOME, mSkipTime, mTip, mTipType, needTagType);
        ZFragmentTool.showChildFragment(this, mChildFragment, R.id.fl_child_fragment);
    }

    /**
     * showProgress is passed straight to getLotteryInfo, and isFirst is re-armed for the polling
     * that may follow.
     */
    @Override
    protected void requestData(boolean showProgress) {
        // The first loading state after a fresh request polls at once.
        isFirst = true;
        // Region group "1" is the north; it has a single region, so no region code is sent.
        mPresenter.getLotteryInfo(showProgress, "1", null, mTimeYMD);
    }

    @Override
    public void onSelectDateListener(String date) {
        super.onSelectDateListener(date);
        // Pending requests and the poll timer are cancelled before the new day is asked for, so a
        // late reply or poll for the old day cannot overwrite it.
        cancelAllQuest();
        scrollView.scrollTo(0, 0);
        requestData(true);
        // The head/tail table is redrawn from mEntity, which still holds the previous day until
        // the new reply replaces it.
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    @Override
    protected void onBottomSwitch(boolean isHead) {
        // With no entity the table is emptied, whichever mode is on.
        if (mEntity == null) {
            mHeadTailAdapter.setNewData(null);
            return;
        }
        // Head mode shows the tail list and tail mode the head list, as on the other result pages.
        if (isHead)
            mHeadTailAdapter.setNewData(formatHead(mEntity.getTail()));
        else
            mHeadTailAdapter.setNewData(formatTail(mEntity.getHead()));
    }

    private void setDate(String date) {
        //yyyy-MM-dd=>dd/MM/yyyy
        String stringFormat = ZTimeTool.stringFormat(date, "yyyy-MM-dd", "dd/MM/yyyy");
        // Input is yyyy-MM-dd; the label is the XSMB name, two tabs, the dd/MM/yyyy date, one tab
        // and the weekday.
        tvDate.setText(String.format("%s\t\t%s\t%s",
                ZUiUtils.getString(mActivity, R.string.xsmb),
                stringFormat, ZTimeTool.getWeek(mActivity, date)));
    }

    private void setAllData(boolean isSingle) {
        if (mEntity == null)
            return;
        // The label uses the entity's preDrawDate, not mTimeYMD.
        setDate(mEntity.getPreDrawDate());
        if (mChildFragment != null)
            mChildFragment.setData(mEntity, mLastDrawCode, isSingle);
        setBottomProvince(mEntity.getRegionCode());
        // Runs on every reply, so each poll decides again between counting down and polling.
        initCountDownStatus();
        onBottomSwitch(showHead);
        setTailData();
    }

    private void setTailData() {
        if (mTailListAdapter == null)
            return;
        mTailListAdapter.setNewData(mEntity == null ? null : mEntity.getLastTwoCode());
    }

    private void initCountDownStatus() {
        // Only today's page counts down and polls.
        if (ZDataTool.isNullString(mCurrentTime) || ZDataTool.isNullString(mTimeYMD)
                || !mTimeYMD.equals(mCurrentTime)) {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
            return;
        }
        llCountDown.setVisibility(View.VISIBLE);
        readyCountDown();
    }

    private void readyCountDown() {
        // A null or unknown type is neither "ready" nor "being", so it goes to goCountDown.
        String type = mEntity == null ? null : mEntity.getType();
        isReady = "ready".equals(type);
        if ("being".equals(type)) {
            // The numbers out so far stay shown; the slots still empty show as loading.
            LotteryLoading();
        } else {
            // "ready" or finished: count down to drawTime; the last ten minutes poll instead.
            goCountDown();
        }
    }

    private void goCountDown() {
        // Example: with server time 19:00:00 and draw time 19:15:00, cou is 900000. If that
        // exceeds ConstantConfig.endMilliseconds, the countdown runs with second = 900 and no hour
        // field.
        long cou = getMilliseconds(mEntity);
        if (cou <= ConstantConfig.endMilliseconds) {
            setChildLoading();
            LotteryLoading();
            return;
        }
        LotteryNom();
        long second = cou / 1000;
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        countdownView.start(cou);
        // Hours are shown only above 3600 seconds: 5400 shows them, 3600 does not.
        builder.setShowHour(second > 3600);
        countdownView.dynamicShow(builder.build());
        // Both this listener and the end listener switch to the loading state, so a countdown that
        // crosses the threshold or runs out always leads to delayRequest.
        countdownView.setOnCountdownIntervalListener(second, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (remainTime <= ConstantConfig.endMilliseconds) {
                    countdownView.stop();
                    setChildLoading();
                    LotteryLoading();
                }
            }
        });
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                setChildLoading();
                LotteryLoading();
            }
        });
    }

    /**
     * Draw time minus server time; 0 (poll now) without an entity.
     */
    private long getMilliseconds(LotteryNorthInfoEntity entity) {
        if (entity == null) {
            return 0;
        }
        // A draw time already passed gives a negative result, which also falls below the threshold
        // and polls.
        long serverMillis = ZTimeTool.string2Milliseconds(entity.getServerTime());
        long drawMillis = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        return drawMillis - serverMillis;
    }

    private void setChildLoading() {
        // The grid's views exist only once the child has made its view.
        if (mChildFragment != null && mChildFragment.getView() != null)
            mChildFragment.setLoading(1);
    }

    private void LotteryLoading() {
        // While polling, the countdown digits are hidden and only the "drawing" tip remains.
        countdownView.setVisibility(View.GONE);
        tvCountDownTip.setText(getString(R.string.draw_lotterying));
        delayRequest();
    }

    private void LotteryNom() {
        countdownView.setVisibility(View.VISIBLE);
        tvCountDownTip.setText(getString(R.string.to_draw));
    }

    //开奖中 请等待
    private void delayRequest() {
        // First poll at once, then every 30 s while the draw is "ready" and every 2 s while it is
        // being drawn.
        if (isFirst) {
            // Cleared here, so every later call in the same loop waits for the timer.
            isFirst = false;
            mDrawPresenter.getNorthLottery();
            return;
        }
        // The previous timer is disposed so only one poll is ever pending.
        if (mTimerSubscriber != null)
            mTimerSubscriber.dispose();
        // Flowable.timer emits once and completes; the poll is sent from onComplete on the main
        // thread.
        mTimerSubscriber = Flowable.timer(isReady ? 30 : 2, TimeUnit.SECONDS)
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
                        mDrawPresenter.getNorthLottery();
                    }
                });
    }

    private void VisibilityData() {
        llDataContainer.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    private void VisibilityEmpty() {
        llDataContainer.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        // An empty day also hides and stops the countdown, so no poll starts from this state.
        llCountDown.setVisibility(View.GONE);
        countdownView.stop();
    }

    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        // The poll timer and CurrentDrawPresenter requests are cancelled along with the base's own
        // requests.
        if (mTimerSubscriber != null)
            mTimerSubscriber.dispose();
        if (mDrawPresenter != null)
            mDrawPresenter.cancelAll();
    }

    //------------------------------------------结果回调------------------------------------------

    @Override
    public void getLotteryInfo(LotteryInfoContainerEntity data) {
        // If the reply has no northern info, the empty view is shown. The table and tail list are
        // still redrawn from the null entity, so they are emptied.
        mEntity = data.getLotteryNorthInfo();
        if (mEntity == null) {
            VisibilityEmpty();
            onBottomSwitch(showHead);
            setTailData();
            return;
        }
        VisibilityData();
        // setAllData runs before mLastDrawCode is updated, so the grid compares against the code
        // from before this reply.
        setAllData(false);
        mLastDrawCode = mEntity.getPreDrawCode();
    }

    @Override
    public void getLotteryInfoError(String errorMessage) {

    }

    @Override
    public void getNorthLottery(LotteryNorthInfoEntity infoEntity) {
        // A poll that lands after the user left today is dropped.
        if (infoEntity == null || mCurrentTime == null || !mCurrentTime.equals(mTimeYMD))
            return;
        mEntity = infoEntity;
        VisibilityData();
        // setAllData hands the previous code to the grid, which sounds when a new number is out.
        setAllData(true);
        mLastDrawCode = mEntity.getPreDrawCode();
    }

    //------------------------------------------声音提醒------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shockBellChange(final ShockBellEvent event) {
        // The toggle can also change from elsewhere through this event; it updates the field, the
        // icon and the grid.
        notifyStatus = event.bell;
        // ivNotify is null if the event arrives before findViews has run.
        if (ivNotify != null)
            ivNotify.setSelected(notifyStatus);
        if (mChildFragment != null)
            mChildFragment.setNotifyStatus(notifyStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer and requests stop with the view, so no poll reply reaches views that no longer
        // exist.
        cancelAllQuest();
    }
}
