/*
 * Shows the draw result for one region and date and, for the newest draw date, a countdown that
 * turns into a polling loop while the draw is in progress. initChildView reads the arguments, asks
 * DrawWeekPresenter for the draw weekdays and attaches the child fragment that renders the
 * numbers. getDraWeekList then builds the date strip and sends the first
 * LotteryInfoSinglePresenter request. Each reply picks the south or centre entity, stores it in
 * mNeedEntity, and refreshes the title, the head/tail list, the child fragment and the countdown.
 * A drawing state schedules the next request through delayRequest, and cancelAllQuest stops that
 * timer.
 */
package com.norvorix.vn.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.entity.LotteryHomeDateEntity;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotteryInfoSingleContainerEntity;
import com.norvorix.vn.entity.LotterySouthInfoEntity;
import com.norvorix.vn.event.RefreshProvince;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;
import com.norvorix.vn.mvp.contract.DrawWeekContract;
import com.norvorix.vn.mvp.contract.LotteryInfoSingleContract;
import com.norvorix.vn.mvp.model.CurrentDrawModel;
import com.norvorix.vn.mvp.model.DrawWeekModel;
import com.norvorix.vn.mvp.model.LotteryInfoSingleModel;
import com.norvorix.vn.mvp.presenter.CurrentDrawPresenter;
import com.norvorix.vn.mvp.presenter.DrawWeekPresenter;
import com.norvorix.vn.mvp.presenter.LotteryInfoSinglePresenter;
import com.norvorix.vn.ui.adapter.LotteryBaseChildAdapter;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;
import com.norvorix.vn.ui.widget.countdownview.DynamicConfig;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Four view contracts: the single-info and week callbacks drive the normal flow, while
 * getLotterySouthInfo and getLotteryCentreInfo accept list replies and pick the entry matching
 * mRegionCode.
 */
public class MNTSingleFragment extends MBNTBaseFragment implements LotteryInfoSingleContract.View, DrawWeekContract.View,
        CurrentDrawContract.CenterView, CurrentDrawContract.SouthView {


    @BindView(R.id.ll_data_container)
    LinearLayout llDataContainer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_count_down_tip)
    TextView tvCountDownTip;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    /**
     * Last list delivered by a CurrentDrawContract callback; initNeedEntity searches it for
     * mRegionCode.
     */
    private ArrayList<LotterySouthInfoEntity> mList;



    private String mLotCode;//游戏code
    private int mRegionCode;//地区code
    /**
     * mTipType and needTagType are only read from the arguments and passed on unchanged to the
     * child fragment.
     */
    private int mTipType;
    private int needTagType;
    private String mTip;// 提示内容

    /**
     * Date (yyyy-MM-dd) sent with each info request; it starts as the needTime argument, may be
     * moved back by resetNeedTime and follows the user's date choice in onSelectDateListener.
     */
    private String mNeedTime;
    /**
     * The needTime argument as first received; it is handed to setTimeYMD and to the child
     * fragment, and is not reassigned after getArgs.
     */
    private String mFirstTime;
    /**
     * Current month as yyyy-MM, captured once in initChildView; initDates compares it with the
     * month of the newest selectable date.
     */
    private String mCurrentYM;

    private String mWeeks;//开奖星期


    //首次进入开奖中状态时立即请求一次
    private boolean isFirst;

    //为 true 时延迟 30s 再请求，否则延迟 2s
    private boolean isReady;


    /**
     * Fetches the single-region result, whose reply arrives in getSingleLotteryInfo.
     */
    private LotteryInfoSinglePresenter mPresenter;
    private DrawWeekPresenter mWeekPresenter;//开奖日期星期
    private CurrentDrawPresenter mDrawPresenter;//当前开奖数据

    /**
     * Pending delayed request, if any; delayRequest replaces it and cancelAllQuest disposes it.
     */
    private DisposableSubscriber<Object> mTimerSubscriber;

    /**
     * Created once in showLotteryResult and reused; it gets each new entity through
     * setFragmentData and the drawing state through setLoading(1).
     */
    private  MNTSingleChildFragment mChildFragment;

    /**
     * Entity currently shown; null until a reply supplies one, and every view update checks it
     * before use.
     */
    private LotterySouthInfoEntity mNeedEntity;

    /**
     * Packs the values under the same keys that getArgs reads back, so a renamed key must change
     * in both places.
     */
    public static MNTSingleFragment newInstance(int regionCode, String needTime, String tip, int tipType, String lotCode,int needTagType) {
        Bundle args = new Bundle();
        args.putInt("regionCode", regionCode);
        args.putInt("tipType", tipType);
        args.putString("needTime", needTime);
        args.putString("lotCode", lotCode);
        args.putString("tip", tip);
        args.putInt("needTagType", needTagType);
        MNTSingleFragment fragment = new MNTSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_mnt_single_parent;
    }

    /**
     * All three presenters report back to this fragment; they must exist before getPresenterArray
     * runs, because that method reads the fields directly.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new LotteryInfoSinglePresenter(new LotteryInfoSingleModel(), MNTSingleFragment.this);
        mWeekPresenter = new DrawWeekPresenter(new DrawWeekModel(), MNTSingleFragment.this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), MNTSingleFragment.this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        IMvpPresenter[] presenter = new IMvpPresenter[3];
        presenter[0] = mPresenter;
        presenter[1] = mWeekPresenter;
        presenter[2] = mDrawPresenter;
        return presenter;
    }

    /**
     * Returns false; the date strip is built instead in initDates once the draw weekdays are
     * known.
     */
    @Override
    protected boolean needInitDate() {
        return false;
    }

    @Override
    protected void initChildView(View view) {
        // Captured before getArgs and the week request so initDates can compare months when the
        // reply arrives.
        mCurrentYM = ZTimeTool.getCurrentDateTime("yyyy-MM");
        getArgs();
        requestWeek();
        showLotteryResult();
    }

    /**
     * A region code of 0 is sent as an empty string. The loading indicator shown here is hidden in
     * getSingleLotteryInfo.
     */
    private void requestWeek() {
        showLoading(ZUiUtils.getString(mContext, R.string.loading));
        mWeekPresenter.getDraWeekList(mLotCode, mRegionCode == 0 ? "" : String.valueOf(mRegionCode), false);
    }


    /**
     * Builds the date strip from the weekday string and takes its last item as the newest draw
     * date. If that date is in mCurrentYM it becomes mCurrentTime, the only date that shows a
     * countdown. When isOnCreate is true it also adjusts mNeedTime through resetNeedTime and
     * requests data without the loading flag.
     */
    public void initDates(String currentTime, boolean isOnCreate) {
        initFitterDates(currentTime, mWeeks);
        LotteryHomeDateEntity dateEntity = mDateAdapter.getItem(mDateAdapter.getItemCount() - 1);
        if (dateEntity == null) {
            return;
        }
        String needTimeYMD = dateEntity.getTimeYMD();

        // A blank month on either side returns early, leaving mCurrentTime and mNeedTime unchanged
        // and sending no request.
        String tempNeed = ZTimeTool.stringFormat(needTimeYMD, "yyyy-MM-dd", "yyyy-MM");
        if (ZDataTool.isNullString(tempNeed))
            return;
        if (ZDataTool.isNullString(mCurrentYM))
            return;
        if (mCurrentYM.equals(tempNeed)) {
            mCurrentTime = needTimeYMD;
        }
        //判断更新
        if (isOnCreate) {
            resetNeedTime(needTimeYMD);
            getData(false);
        }
    }

    /*重置最小时间*/
    private void resetNeedTime(String needTimeYMD) {
        if (ZDataTool.isNullString(mNeedTime)) {
            mNeedTime = needTimeYMD;
            mDateAdapter.setPosition(mDateAdapter.getItemCount() - 1);
            return;
        }
        if (ZTimeTool.compareBefore(needTimeYMD, mNeedTime)) {
            mNeedTime = needTimeYMD;
            mDateAdapter.setPosition(mDateAdapter.getItemCount() - 1);
        }
    }

    /**
     * Without arguments every field keeps its default and mLotCode stays null. The first date is
     * handed to setTimeYMD before any request is made.
     */
    private void getArgs() {
        Bundle data = this.getArguments();
        if (data == null) {
            return;
        }
        mRegionCode = data.getInt("regionCode");
        mTipType = data.getInt("tipType");
        mNeedTime = data.getString("needTime");
        mLotCode = data.getString("lotCode");
        mTip = data.getString("tip");
        needTagType = data.getInt("needTagType");
        mFirstTime = mNeedTime;
        setTimeYMD(mFirstTime);
    }

    /**
     * The title reads province, two tabs, then the draw date reformatted as yyyy/MM/dd plus the
     * weekday name. The same province name is posted as a RefreshProvince event for any
     * subscriber.
     */
    private void setDateTitle() {
        if (mNeedEntity == null)
            return;
        String timeD = ZTimeTool.stringFormat(mNeedEntity.getPreDrawDate(), "yyyy-MM-dd", "yyyy/MM/dd EEEE");
        String provinceStr = VnHelp.getProvince(mNeedEntity.getRegionCode());
        tvDate.setText(String.format("%s\t\t%s", provinceStr, timeD));

        //EventBus
        EventBus.getDefault().post(new RefreshProvince(provinceStr));
    }

    @Override
    protected void requestData(boolean showLoading) {
        getData(showLoading);
    }

    /**
     * Always sends the current mNeedTime, so callers set it first; a region of 0 becomes an empty
     * string.
     */
    private void getData(boolean showLoading) {
        mPresenter.getSingleLotteryInfo(showLoading, mLotCode, mRegionCode == 0 ? "" : String.valueOf(mRegionCode), mNeedTime);
    }

    /**
     * The child is created only once, with the values at that moment; mNeedEntity is normally
     * still null here, so data reaches it later through setFragmentData.
     */
    private void showLotteryResult() {
        if (mChildFragment == null)
            mChildFragment=MNTSingleChildFragment.newInstance(MNTSingleChildFragment.HOME,mNeedEntity,mFirstTime, mTip, mTipType,needTagType);
        ZFragmentTool.showChildFragment(this, mChildFragment, R.id.fl_child_fragment);
    }

    /**
     * Fills the head/tail adapter from the shown entity, or clears it with null when there is
     * none; it runs after replies and date changes so the list matches mNeedEntity.
     */
    @Override
    protected void onBottomSwitch(boolean showHead) {
        if (showHead) {
            mHeadTailAdapter.setNewData(mNeedEntity != null ? formatHead(mNeedEntity.getTail()) : null);
        } else {
            mHeadTailAdapter.setNewData(mNeedEntity != null ? formatTail(mNeedEntity.getHead()) : null);
        }
    }

    /**
     * Copies mTimeYMD into mNeedTime after the base handler runs, fetches that date with loading
     * shown, scrolls to the top and resets the head/tail switch.
     */
    @Override
    public void onSelectDateListener(String mCurrentTime) {
        super.onSelectDateListener(mCurrentTime);
        mNeedTime = mTimeYMD;
        getData(true);
        scrollView.scrollTo(0, 0);
        resetHeadStatus();
        onBottomSwitch(showHead);
    }


    /**
     * Clears mNeedEntity and scans the whole list without breaking, so when several entries share
     * mRegionCode the last one wins; null entries are skipped, and a null list leaves the previous
     * entity in place.
     */
    private void initNeedEntity() {
        if (mList == null) {
            return;
        }
        mNeedEntity = null;
        int size = mList.size();
        LotterySouthInfoEntity tempItem;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                tempItem = mList.get(i);
                if (tempItem == null)
                    continue;
                if (tempItem.getRegionCode() != mRegionCode)
                    continue;
                mNeedEntity = tempItem;
            }
        }
    }

    private void initNeedEntity1() {
        if (mList == null) {
            return;
        }
        if (mList.size() > 0)
            mNeedEntity = mList.get(0);
    }

    /**
     * Concatenates the non-empty week values with no separator, skipping null beans; for values
     * "a", null, "b" the result is "ab", and an empty list gives an empty string.
     */
    private String getWeeks(List<LotteryDrawContainerEntity.WeeklistBean> list) {
        StringBuilder weeks = new StringBuilder();
        for (int j = 0; j < list.size(); j++) {
            LotteryDrawContainerEntity.WeeklistBean weekBean = list.get(j);
            if (weekBean == null)
                continue;
            String week = weekBean.getWeek();
            if (ZDataTool.isNullString(week))
                continue;
            weeks.append(week);
        }
        return weeks.toString();
    }

    private void delayRequest() {
        // When isFirst is set, the first drawing state requests at once and clears the flag, so
        // later passes wait on the timer.
        if (isFirst){
            isFirst=false;
            getSingleData();
            return;
        }
        // The wait is 30 s while the draw is "ready" and 2 s otherwise. Each reply that still
        // shows drawing calls LotteryLoading again, so this forms a loop. A pending timer is
        // disposed before it is replaced, so cancelAllQuest stops the only one.
        if (mTimerSubscriber != null)
            mTimerSubscriber.dispose();
        mTimerSubscriber = Flowable.timer(isReady?30:2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    // Flowable.timer emits once and then completes, so each timer triggers exactly
                    // one request; errors are ignored.
                    @Override
                    public void onComplete() {
                        getSingleData();
                    }
                });
    }

    private void getSingleData() {
        getData(false);
    }

    private void initList(LotteryInfoContainerEntity entity) {
        if (isSouth()) {
            mList = (ArrayList<LotterySouthInfoEntity>) entity.getLotterySouthInfo();
        } else {
            mList = (ArrayList<LotterySouthInfoEntity>) entity.getLotteryCentreInfo();
        }

    }

    /**
     * Tests the lot code, or the region code when the lot code is blank, for a leading "2"; for
     * example, region 201 with no lot code gives "201" and selects the south data.
     */
    private boolean isSouth() {
        String lotSid = ZDataTool.isNullString(mLotCode) ? String.valueOf(mRegionCode) : mLotCode;
        return lotSid.startsWith("2");
    }

    /**
     * The countdown row appears only when the selected date equals mCurrentTime; any other date,
     * or a missing one, hides it and stops the view.
     */
    private void initCountDownStatus() {
        if (ZDataTool.isNullString(mCurrentTime) || ZDataTool.isNullString(mTimeYMD)) {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
            return;
        }
        if (mTimeYMD.equals(mCurrentTime)) {
            llCountDown.setVisibility(View.VISIBLE);
            readyCountDown(mNeedEntity);
        } else {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
        }
    }

    /**
     * An entity without a type goes straight to the time-based countdown. A type of being or ready
     * shows the drawing state at once, and the child is told to load only in the ready case;
     * isBeing also updates isReady, which picks the 30 s or 2 s wait.
     */
    private void readyCountDown(LotterySouthInfoEntity entity) {
        if (entity == null) {
            return;
        }

        String type = entity.getType();
        if (ZDataTool.isNullString(type)) {
            goCountDown(entity);
            return;
        }
        if (isBeing()) {
            if (isReady && mChildFragment!=null)
                mChildFragment.setLoading(1);
            //直接显示开奖中..
            LotteryLoading();
        } else {
            goCountDown(entity);
        }
    }

    /**
     * Counts down from server time to draw time. At or under ConstantConfig.endMilliseconds it
     * switches to drawing immediately. Otherwise it starts the view: for example, 5,400,000 ms
     * gives 5400 s, above 3600, so hours are shown, while 1,800,000 ms gives 1800 s and hides
     * them.
     */
    private void goCountDown(LotterySouthInfoEntity entity) {
        long milliseconds = getMilliseconds(entity);
        if (milliseconds <= ConstantConfig.endMilliseconds) {
            if (mChildFragment!=null)
                mChildFragment.setLoading(1);
            //直接显示开奖中..
            LotteryLoading();
        } else {
            //倒计时
            LotteryNom();
            long interval = milliseconds / 1000;
            DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
            countdownView.start(milliseconds);
            if (interval > 60 * 60) {
                dynamicConfigBuilder.setShowHour(true);
            } else {
                dynamicConfigBuilder.setShowHour(false);
            }
            countdownView.dynamicShow(dynamicConfigBuilder.build());
            // Each interval callback compares the remaining time with the same threshold, so
            // drawing begins as soon as it is reached; the end listener covers reaching zero.
            countdownView.setOnCountdownIntervalListener(interval, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownView.stop();
                        if (mChildFragment!=null)
                            mChildFragment.setLoading(1);
                        //直接显示开奖中..
                        LotteryLoading();
                    }
                }
            });
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    if (mChildFragment!=null)
                        mChildFragment.setLoading(1);
                    //直接显示开奖中..
                    LotteryLoading();
                }
            });
        }

    }

    /**
     * Sets isReady as a side effect before testing the type. Being and ready both count as
     * drawing, other types do not, and no entity gives false.
     */
    private boolean isBeing() {
        LotterySouthInfoEntity entity = mNeedEntity;
        if (entity == null)
            return false;
        String type = entity.getType();
        isReady=type.equals("ready");
        if (ZDataTool.isNullString(type))
            return true;
        if (type.equals("being")){
            return true;
        }
        if (type.equals("ready")){

            return true;
        }
        return false;
    }

    /*计算毫秒*/
    private long getMilliseconds(LotterySouthInfoEntity entity) {
        // Both times come from the entity, so the countdown follows the server's clock, not the
        // device's.
        long currentTime = ZTimeTool.string2Milliseconds(entity.getServerTime());
        long needTime = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        return needTime - currentTime;
    }

    /*倒计时*/
    private void LotteryNom() {
        countdownView.setVisibility(View.VISIBLE);
        tvCountDownTip.setText(getString(R.string.to_draw));
    }

    /**
     * Every path into the drawing state ends here, which is what keeps the polling loop going.
     */
    private void LotteryLoading() {
        countdownView.setVisibility(View.GONE);
        tvCountDownTip.setText(getString(R.string.draw_lotterying));
        //延迟后重新查询
        delayRequest();
    }

    private void setFragmentData() {
        if (mChildFragment == null)
            return;
        mChildFragment.setData(mNeedEntity);
    }

    /*根据有数据情况显示数据*/
    private void VisibilityData() {
        llDataContainer.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }
    /*无数据时显示空视图*/
    private void VisibilityEmpty() {
        llDataContainer.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Besides the base cancellation, disposes the pending poll timer and cancels
     * CurrentDrawPresenter requests, so the drawing loop schedules nothing further from here.
     */
    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        if (mTimerSubscriber!=null)
            mTimerSubscriber.dispose();
        if (mDrawPresenter!=null)
            mDrawPresenter.cancelAll();
    }

    /**
     * isFromCatch is ignored; every week reply rebuilds the dates and sends the first info request
     * for mNeedTime.
     */
    @Override
    public void getDraWeekList(List<LotteryDrawContainerEntity.WeeklistBean> list, boolean isFromCatch) {
        mWeeks = getWeeks(list);
        initDates(mNeedTime, true);
    }

    /**
     * Hides loading first, so empty and filled replies both dismiss it. A null container keeps the
     * previous mNeedEntity, while a container without the chosen side sets it to null; both show
     * the empty view.
     */
    @Override
    public void getSingleLotteryInfo(LotteryInfoSingleContainerEntity entity) {
        hideLoading();
        if (entity == null){
            VisibilityEmpty();
            return;
        }
        if (isSouth()){
            mNeedEntity = entity.getLotterySouthInfo();
        }else{
            mNeedEntity = entity.getLotteryCentreInfo();
        }
        if (mNeedEntity == null){
            VisibilityEmpty();
            return;
        }

        VisibilityData();
        onBottomSwitch(showHead);
        setDateTitle();
        setBottomProvince(mNeedEntity.getRegionCode());
        //只要有数据展示，就应该刷新相关的状态
        initCountDownStatus();
        setFragmentData();
    }

    /**
     * Unlike getSingleLotteryInfo, a missing match clears only the head/tail list and leaves the
     * other views as they were; the child gets data before the countdown is set up.
     */
    @Override
    public void getLotterySouthInfo(List<LotterySouthInfoEntity> list) {
        mList = (ArrayList<LotterySouthInfoEntity>) list;
        initNeedEntity();
        onBottomSwitch(showHead);
        if (mNeedEntity == null){
            return;
        }
        setDateTitle();
        setBottomProvince(mNeedEntity.getRegionCode());
        setFragmentData();
        initCountDownStatus();
    }

    /**
     * Handles the centre list the same way getLotterySouthInfo handles the south list.
     */
    @Override
    public void getLotteryCentreInfo(List<LotterySouthInfoEntity> list) {
        mList = (ArrayList<LotterySouthInfoEntity>) list;
        initNeedEntity();
        onBottomSwitch(showHead);
        if (mNeedEntity == null){
            return;
        }
        setDateTitle();
        setBottomProvince(mNeedEntity.getRegionCode());
        setFragmentData();
        initCountDownStatus();
    }


}
