/*
 * Shows one day's lottery results for a region group: "2" selects the south data and labels, any
 * other code the centre data. A full request through LotteryInfoPresenter fills mList, which
 * drives up to four province tabs, a child fragment with the draw codes, a bottom head/tail panel
 * and a nine-column tail grid. On the current day, a countdown runs until the draw; when no draw
 * is due or one is in progress, the fragment re-polls CurrentDrawPresenter in a callback-and-timer
 * loop until the returned types stop reporting a running draw. A sound-reminder flag is kept in
 * preferences under "voice" and synced with the child and with ShockBellEvent broadcasts.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.entity.LotterySouthInfoEntity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters: the full-day callback comes from LotteryInfoContract, and
 * the per-region poll callbacks come from the two CurrentDrawContract views.
 */
public class MNFragment extends MBNTBaseFragment implements
        LotteryInfoContract.View, CurrentDrawContract.CenterView, CurrentDrawContract.SouthView {
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_notify)
    ImageView ivNotify;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.tv_count_down_tip)
    TextView tvCountDownTip;
    @BindView(R.id.ll_data_container)
    LinearLayout llDataContainer;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tail)
    TextView tvTail;
    @BindView(R.id.rv_tail_list)
    RecyclerView rvTailList;

    /**
     * Created in initPresenter and handed to the base class through getPresenterArray.
     */
    private LotteryInfoPresenter mPresenter;
    private CurrentDrawPresenter mDrawPresenter;
    /**
     * Per-province entries for the shown day. Tab index i maps to element i, and only the first
     * four are reachable from the tabs.
     */
    private ArrayList<LotterySouthInfoEntity> mList;
    /**
     * Entry used for the date, the countdown and the tail grid. initEntity resets it to element 0,
     * and onBottomSwitch then moves it to the selected tab's entry.
     */
    private LotterySouthInfoEntity mEntity;
    /**
     * Pre-draw codes captured after each poll. Because it is rebuilt only after setAllData, the
     * child fragment always receives the codes from the previous poll next to the new list.
     */
    private List<String> mLastDrawCodeList;
    private MNL6R6ChildFragment mChildFragment;
    /**
     * Set by every requestData. It makes the first "drawing" state after a full load poll at once
     * instead of waiting on the timer.
     */
    private boolean isFirst;
    /**
     * True only when isBeing returned on a "ready" entry. It stretches the poll delay from 2 to 30
     * seconds.
     */
    private boolean isReady;

    //是否开启声音提醒
    private boolean notifyStatus = true;
    //地区代码
    private String mRegionCode;
    //地区组代码 2-南部, 其他-中部
    private String mRegionGroupCodes = "2";
    //定时器
    private DisposableSubscriber<Object> mTimerSubscriber;
    //尾数列表
    private TailListAdapter mTailListAdapter;

    /**
     * getArgs reads the code back under the same "regionGroupCodes" key, so the two must stay in
     * sync.
     */
    public static MNFragment newInstance(String mRegionGroupCodes) {
        Bundle bundle = new Bundle();
        bundle.putString("regionGroupCodes", mRegionGroupCodes);
        MNFragment fragment = new MNFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both presenters get this fragment as their view, so their results come back through the
     * callbacks below.
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new LotteryInfoPresenter(new LotteryInfoModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    /**
     * Hands both presenters to the base class. They must already exist, which initPresenter
     * guarantees.
     */
    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_child_mn;
    }

    /**
     * getArgs must run first because the region code decides the labels and endpoints.
     * initTailList runs before showLotteryResult, whose selectTitle1 clears the grid while mList
     * is still null. The full request is issued last.
     */
    @Override
    protected void initChildView(View view) {
        getArgs();
        showView();
        initTailList();
        showLotteryResult();
        requestData(true);
    }

    /**
     * Restores the persisted reminder flag, which defaults to on, and mirrors it in the icon's
     * selected state.
     */
    private void showView() {
        notifyStatus = ZSPTool.getBoolean("voice", true);
        ivNotify.setSelected(notifyStatus);
    }

    /**
     * 获取参数
     */
    private void getArgs() {
        // Without arguments, the field keeps its default of "2", so the fragment shows the south
        // group.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mRegionGroupCodes = bundle.getString("regionGroupCodes");
    }

    /**
     * init尾数列表
     */
    private void initTailList() {
        // Nine columns per row. The adapter starts with no data, and setTailData fills it from the
        // current entry.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 9);
        rvTailList.setLayoutManager(layoutManager);
        mTailListAdapter = new TailListAdapter(null);
        rvTailList.setAdapter(mTailListAdapter);
    }

    /**
     * 设置日期
     *
     * @param date 时间
     */
    private void setDate(String date) {
        //yyyy-MM-dd=>dd/MM/yyyy
        String stringFormat = ZTimeTool.stringFormat(date,
                "yyyy-MM-dd", "dd/MM/yyyy");
        // The label is followed by two tabs, the day/month/year date, a tab, and the weekday
        // computed from the original yyyy-MM-dd string.
        if (mRegionGroupCodes.equals("2"))
            tvDate.setText(String.format("%s\t\t%s\t%s",
                    ZUiUtils.getString(mActivity, R.string.xsmn),
                    stringFormat, ZTimeTool.getWeek(mActivity, date)));
        else
            tvDate.setText(String.format("%s\t\t%s\t%s",
                    ZUiUtils.getString(mActivity, R.string.xsmt),
                    stringFormat, ZTimeTool.getWeek(mActivity, date)));
    }

    /**
     * Re-arms isFirst so the next drawing state polls immediately, then asks for the whole day
     * using the group code, the region code and the date held by the base class.
     */
    @Override
    protected void requestData(boolean showProgress) {
        isFirst = true;
        mPresenter.getLotteryInfo(showProgress, mRegionGroupCodes, mRegionCode, mTimeYMD);
    }

    /**
     * 展示开奖结果
     */
    private void showLotteryResult() {
        //加载彩票信息
        if (mChildFragment == null)
            mChildFragment = MNL6R6ChildFragment.newInstance();
        // Reuses the child fragment across calls and selects the first tab, which also refreshes
        // the bottom panel and the tail grid.
        ZFragmentTool.showChildFragment(this, mChildFragment, R.id.fl_child_fragment);
        selectTitle1();
    }

    /**
     * Maps the selected tab to its list entry: tab 1 to element 0, and so on up to tab 4 to
     * element 3. It does nothing when the list is empty or shorter than the tab's index, for
     * example tab 3 with only two entries.
     */
    @Override
    protected void onBottomSwitch(boolean isHead) {
        if (mList == null || mList.size() == 0)
            return;

        LotterySouthInfoEntity entity = null;
        int size = mList.size();
        if (tvTitle1.isSelected()) {
            if (size > 0)
                entity = mList.get(0);
        } else if (tvTitle2.isSelected()) {
            if (size > 1)
                entity = mList.get(1);
        } else if (tvTitle3.isSelected()) {
            if (size > 2)
                entity = mList.get(2);
        } else {
            if (size > 3)
                entity = mList.get(3);
        }
        if (entity == null)
            return;
        // Sets the shared current entry before the bottom panel is filled, so a later setTailData
        // shows the same province.
        mEntity = entity;
        setBottomProvince(entity.getRegionCode());
        if (isHead)
            mHeadTailAdapter.setNewData(formatHead(entity.getTail()));
        else
            mHeadTailAdapter.setNewData(formatTail(entity.getHead()));
    }

    /**
     * Tab clicks switch the province. The bell icon toggles the sound reminder.
     */
    @OnClick({R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4, R.id.iv_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title1:
                selectTitle1();
                break;
            case R.id.tv_title2:
                selectTitle2();
                break;
            case R.id.tv_title3:
                selectTitle3();
                break;
            case R.id.tv_title4:
                selectTitle4();
                break;
            case R.id.iv_notify:
                // The toggle is persisted under the same "voice" key showView reads, then
                // forwarded to the child fragment.
                notifyStatus = !notifyStatus;
                ivNotify.setSelected(notifyStatus);
                ZSPTool.putBoolean("voice", notifyStatus);
                if (mChildFragment != null)
                    mChildFragment.setNotifyStatus(notifyStatus);
                break;
        }
    }

    /**
     * Shows one tab per entry, up to four. The single, left, centre and right backgrounds make the
     * visible tabs look like one segmented bar, and unused tabs are hidden.
     */
    private void setTitle() {
        if (mList == null || mList.size() == 0)
            return;
        int size = mList.size();
        if (size == 1) {
            setTitle(0, tvTitle1);
            tvTitle1.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);
        } else if (size == 2) {
            setTitle(0, tvTitle1);
            setTitle(1, tvTitle2);
            tvTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvTitle2.setBackgroundResource(R.drawable.selector_right_mn_nav);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);
        } else if (size == 3) {
            setTitle(0, tvTitle1);
            setTitle(1, tvTitle2);
            setTitle(2, tvTitle3);
            tvTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvTitle2.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvTitle3.setBackgroundResource(R.drawable.selector_right_mn_nav);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.VISIBLE);
            tvTitle4.setVisibility(View.GONE);
        } else {
            setTitle(0, tvTitle1);
            setTitle(1, tvTitle2);
            setTitle(2, tvTitle3);
            setTitle(3, tvTitle4);
            tvTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvTitle2.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvTitle3.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvTitle4.setBackgroundResource(R.drawable.selector_right_mn_nav);
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.VISIBLE);
            tvTitle4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the region code resolves to no province name, the tab keeps its previous text.
     */
    private void setTitle(int position, TextView textView) {
        if (mList == null)
            return;
        LotterySouthInfoEntity entity = mList.get(position);
        String province = VnHelp.getProvince(entity.getRegionCode());
        if (!ZDataTool.isNullString(province))
            textView.setText(province);
    }

    /**
     * The order matters: onBottomSwitch must move mEntity to this tab's entry before setTailData
     * reads it, or the grid would show the previous province.
     */
    private void selectTitle1() {
        tvTitle1.setSelected(true);
        tvTitle2.setSelected(false);
        tvTitle3.setSelected(false);
        tvTitle4.setSelected(false);
        switchBottomData(tvTitle1.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
        setTailData();
    }

    /**
     * Same sequence as selectTitle1, applied to the second tab.
     */
    private void selectTitle2() {
        tvTitle1.setSelected(false);
        tvTitle2.setSelected(true);
        tvTitle3.setSelected(false);
        tvTitle4.setSelected(false);
        switchBottomData(tvTitle2.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
        setTailData();
    }

    /**
     * Same sequence as selectTitle1, applied to the third tab.
     */
    private void selectTitle3() {
        tvTitle1.setSelected(false);
        tvTitle2.setSelected(false);
        tvTitle3.setSelected(true);
        tvTitle4.setSelected(false);
        switchBottomData(tvTitle3.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
        setTailData();
    }

    /**
     * Same sequence as selectTitle1, applied to the fourth tab.
     */
    private void selectTitle4() {
        tvTitle1.setSelected(false);
        tvTitle2.setSelected(false);
        tvTitle3.setSelected(false);
        tvTitle4.setSelected(true);
        switchBottomData(tvTitle4.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
        setTailData();
    }

    /**
     * An empty type on the last entry means no state is reported, so the countdown runs. Otherwise
     * a "being" or "ready" type anywhere switches to the drawing state and polling, and any other
     * types fall back to the countdown.
     */
    private void readyCountDown() {
        if (isNull()) {
            goCountDown();
        } else {
            if (isBeing()) {
                LotteryLoading();
            } else
                goCountDown();
        }
    }

    /**
     * The remaining time is the draw time minus the server time of the current entry. At or below
     * ConstantConfig.endMilliseconds, the countdown is skipped and the draw is treated as running.
     */
    private void goCountDown() {
        long cou = getMilliseconds(mEntity);
        // Entering the drawing state marks the child as loading and starts the poll.
        if (cou <= ConstantConfig.endMilliseconds) {
            if (mChildFragment != null)
                mChildFragment.setLoading(1);
            LotteryLoading();
            return;
        }
        LotteryNom();
        long second = cou / 1000;
        //时间格式
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        countdownView.start(cou);
        // The hour field is shown only above one hour. For example, 5,400,000 ms gives 5400 s,
        // which shows hours, while 1,800,000 ms gives 1800 s, which hides them.
        if (second > 3600) {
            builder.setShowHour(true);
        } else {
            builder.setShowHour(false);
        }
        countdownView.dynamicShow(builder.build());
        // Stops the countdown early once the remaining time drops to the end threshold, so the
        // drawing state starts before the display reaches zero.
        countdownView.setOnCountdownIntervalListener(second, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (remainTime <= ConstantConfig.endMilliseconds) {
                    countdownView.stop();
                    //开奖中 请等待
                    if (mChildFragment != null)
                        mChildFragment.setLoading(1);
                    LotteryLoading();
                }
            }
        });

        // Covers a countdown that reaches zero without the interval check having fired.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                //开奖中 请等待
                if (mChildFragment != null)
                    mChildFragment.setLoading(1);
                LotteryLoading();
            }
        });
    }

    /**
     * 最后一个非空条目的type是否为空
     *
     * @return true 为空
     */
    private boolean isNull() {
        if (mList == null || mList.size() == 0) {
            return false;
        }
        boolean isNu = false;
        // Each non-null entry overwrites the result, so only the last one counts. For example, the
        // types "being", "" give true, and "", "being" give false. An empty or null list gives
        // false.
        for (int i = 0; i < mList.size(); i++) {
            LotterySouthInfoEntity entity = mList.get(i);
            if (entity != null) {
                String type = entity.getType();
                isNu = ZDataTool.isNullString(type);
            }
        }
        return isNu;
    }

    /**
     * type有一个是being/ready就显示正在进行
     */
    private boolean isBeing() {
        if (mList != null && mList.size() != 0) {
            boolean mn = false;
            for (int i = 0; i < mList.size(); i++) {
                LotterySouthInfoEntity entity = mList.get(i);
                if (entity != null) {
                    String type = entity.getType();
                    if (ZDataTool.isNullString(type)) {
                        continue;
                    }
                    mn = type.equals("being") || type.equals("ready");
                    // Set for every non-empty type checked, and the loop stops at the first match.
                    // isReady is therefore true only when that match is "ready", and it keeps its
                    // old value when all types are empty.
                    this.isReady = type.equals("ready");
                    if (mn) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both times come from the entry itself, so the device clock plays no part. A null entry
     * yields 0.
     */
    private long getMilliseconds(LotterySouthInfoEntity entity) {
        if (entity == null) {
            return 0;
        }
        long serverMillis = ZTimeTool.string2Milliseconds(entity.getServerTime());
        long drawMillis = ZTimeTool.string2Milliseconds(entity.getDrawTime());
        return drawMillis - serverMillis;
    }

    /**
     * Hides the countdown, shows the drawing tip, and schedules the next poll, which closes the
     * loop back through the poll callbacks.
     */
    private void LotteryLoading() {
        countdownView.setVisibility(View.GONE);
        tvCountDownTip.setText(getString(R.string.draw_lotterying));
        delayRequest();
    }

    /**
     * Restores the countdown and the "to draw" tip after a drawing state.
     */
    private void LotteryNom() {
        countdownView.setVisibility(View.VISIBLE);
        tvCountDownTip.setText(getString(R.string.to_draw));
    }

    //开奖中 请等待
    private void delayRequest() {
        // The first drawing state after a full request fetches at once. Later ones wait on the
        // timer.
        if (isFirst) {
            isFirst = false;
            getSingleData();
        } else {
            // The subscription is kept so cancelAllQuest can dispose it. An earlier timer is
            // disposed before being replaced, so only one poll is pending. Errors are ignored, so
            // a failed timer ends polling until the next request.
            if (mTimerSubscriber != null) {
                mTimerSubscriber.dispose();
            }
            // The wait is 30 seconds while an entry is "ready" and 2 seconds otherwise. The poll
            // fires in onComplete, after the single timer tick.
            mTimerSubscriber = Flowable.timer(isReady ? 30 : 2, TimeUnit.SECONDS).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeWith(new DisposableSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onComplete() {
                            // Runs on the main thread because of observeOn, so the presenter call
                            // and its view updates start there.
                            getSingleData();
                        }
                    });
        }
    }

    /**
     * Asks only for the active group's entries. The result comes back in getLotterySouthInfo or
     * getLotteryCentreInfo.
     */
    private void getSingleData() {
        if (mRegionGroupCodes.equals("2")) {
            mDrawPresenter.getLotterySouthInfo();
        } else {
            mDrawPresenter.getLotteryCentreInfo();
        }
    }

    /**
     * Pending polls are cancelled before the new day is requested, so a late response cannot mix
     * days. The bottom panel is refreshed with the current list until the new data arrives.
     */
    @Override
    public void onSelectDateListener(String date) {
        super.onSelectDateListener(date);
        cancelAllQuest();
        scrollView.scrollTo(0, 0);
        requestData(true);
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    /**
     * Takes the south or centre list from the container to match the group code. The list must be
     * an ArrayList for the cast to succeed.
     */
    private void initList(LotteryInfoContainerEntity entity) {
        if (mRegionGroupCodes.equals("2")) {
            mList = (ArrayList<LotterySouthInfoEntity>) entity.getLotterySouthInfo();
        } else {
            mList = (ArrayList<LotterySouthInfoEntity>) entity.getLotteryCentreInfo();
        }
    }

    /**
     * The first entry drives the date and the countdown. A null or empty list leaves mEntity null,
     * which callers treat as having no data.
     */
    private void initEntity() {
        if (mList == null || mList.size() == 0) {
            mEntity = null;
        } else {
            mEntity = mList.get(0);
        }
    }

    /**
     * 设置开奖代码
     */
    private void setDrawCode(boolean isSingle) {
        // isSingle tells the child whether this data came from a poll (true) or from a full-day
        // request (false).
        if (mChildFragment == null)
            return;
        mChildFragment.setData(mList, mLastDrawCodeList, isSingle);
    }

    /**
     * The countdown runs only when the selected day equals the current day. If either date is
     * missing, or an earlier day is shown, it is hidden and stopped.
     */
    private void initCountDownStatus() {
        if (ZDataTool.isNullString(mCurrentTime) || ZDataTool.isNullString(mTimeYMD)) {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
            return;
        }
        // On today, this may start polling through readyCountDown.
        if (mTimeYMD.equals(mCurrentTime)) {
            llCountDown.setVisibility(View.VISIBLE);
            readyCountDown();
        } else {
            llCountDown.setVisibility(View.GONE);
            countdownView.stop();
        }
    }

    /**
     * Does nothing without a current entry. The date and the countdown use element 0, and only
     * then does onBottomSwitch move mEntity to the selected tab's entry for the bottom panel and
     * the tail grid.
     */
    private void setAllData(boolean isSingle) {
        if (mEntity == null)
            return;
        setDate(mEntity.getPreDrawDate());
        setDrawCode(isSingle);
        initCountDownStatus();
        // Titles are refreshed on every load because the number of provinces can change between
        // days.
        setTitle();
        onBottomSwitch(showHead);
        setTailData();
    }

    /**
     * Null entries are skipped, so positions can shift. For example, [A, null, B] yields [A's
     * code, B's code].
     */
    private List<String> formatLastDrawCodeList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            LotterySouthInfoEntity entity = mList.get(i);
            if (entity != null) {
                list.add(entity.getPreDrawCode());
            }
        }
        return list;
    }

    /**
     * 展示数据
     */
    private void VisibilityData() {
        // Shows the results container and hides the empty view.
        llDataContainer.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * 展示空视图
     */
    private void VisibilityEmpty() {
        // Shows the empty view and hides the results container.
        llDataContainer.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 设置尾数列表
     */
    private void setTailData() {
        // A null entry passes null to the adapter. The adapter may be unset if this runs before
        // initTailList.
        if (mTailListAdapter == null)
            return;

        mTailListAdapter.setNewData(mEntity == null ? null : mEntity.getLastTwoCode());
    }

    /**
     * Besides the base requests, this disposes the poll timer and cancels the draw presenter's
     * calls, so no delayed callback runs after teardown or a day change.
     */
    @Override
    public void cancelAllQuest() {
        super.cancelAllQuest();
        if (mTimerSubscriber != null)
            mTimerSubscriber.dispose();
        if (mDrawPresenter != null)
            mDrawPresenter.cancelAll();
    }

    //------------------------------------------结果回调------------------------------------------

    @Override
    public void getLotteryInfo(LotteryInfoContainerEntity entity) {
        // Shows the empty view when the chosen group has no entries. Otherwise it renders
        // everything as a full load, not a poll.
        initList(entity);
        initEntity();
        if (mEntity == null) {
            VisibilityEmpty();
        } else {
            VisibilityData();
            setAllData(false);
        }
    }

    @Override
    public void getLotteryInfoError(String errMsg) {

    }

    @Override
    public void getLotterySouthInfo(List<LotterySouthInfoEntity> list) {
        // A poll that lands after the user left today is dropped.
        if (!mCurrentTime.equals(mTimeYMD))
            return;
        // The whole list is replaced, and element 0 becomes the current entry again before
        // rendering.
        mList = (ArrayList<LotterySouthInfoEntity>) list;
        initEntity();
        setAllData(true);
        // Captured after rendering, so the next poll passes these codes to the child as the
        // previous ones.
        mLastDrawCodeList = formatLastDrawCodeList();
    }

    @Override
    public void getLotteryCentreInfo(List<LotterySouthInfoEntity> list) {
        // A poll that returns after the user moved off today is dropped here too.
        if (!mCurrentTime.equals(mTimeYMD))
            return;
        mList = (ArrayList<LotterySouthInfoEntity>) list;
        initEntity();
        setAllData(true);
        mLastDrawCodeList = formatLastDrawCodeList();
    }

    //------------------------------------------声音提醒------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shockBellChange(final ShockBellEvent event) {
        // Unlike the bell click, an incoming event updates the flag, the icon and the child but
        // does not write the preference.
        notifyStatus = event.bell;
        ivNotify.setSelected(notifyStatus);
        if (mChildFragment != null)
            mChildFragment.setNotifyStatus(notifyStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws when an object is registered twice, so the check keeps re-creation of
        // the fragment from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus does not deliver events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone at this point, so the timer and the pending requests are stopped
        // before they can update them.
        cancelAllQuest();
    }
}
