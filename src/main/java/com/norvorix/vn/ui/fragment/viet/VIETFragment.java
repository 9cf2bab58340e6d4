/*
 * Shows the previous draw's numbers and a countdown to the next draw for five lottery games, laid
 * out side by side in a horizontal scroller whose position a seek bar mirrors. A single combined
 * request fills all five sections through getVietlottLottery. Each set*Data method then calls
 * readyCountDown, which either starts a countdown or puts that section into a loading state.
 * Entering the loading state schedules a timer that refetches only that game through the second
 * presenter, and the reply re-enters the same set*Data method, so a section keeps polling until
 * the server stops reporting a draw in progress. The pending timers, the Keno issue number and a
 * pause timestamp in shared preferences are the state shared across these calls, and the timestamp
 * lets onResume force a full reload after a long pause.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.LotteryKenoInfoEntity;
import com.norvorix.vn.entity.LotteryMax4DInfoEntity;
import com.norvorix.vn.entity.LotteryMegaInfoEntity;
import com.norvorix.vn.entity.LotteryPowerInfoEntity;
import com.norvorix.vn.entity.Max3dInfoEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.mvp.contract.CurrentDrawContract;
import com.norvorix.vn.mvp.contract.VietLottContract;
import com.norvorix.vn.mvp.model.CurrentDrawModel;
import com.norvorix.vn.mvp.model.VietLottModel;
import com.norvorix.vn.mvp.presenter.CurrentDrawPresenter;
import com.norvorix.vn.mvp.presenter.VietLottPresenter;
import com.norvorix.vn.ui.activity.NewColorDetailActivity;
import com.norvorix.vn.ui.widget.CustomHorizontalScrollView;
import com.norvorix.vn.ui.widget.LotteryFlexView;
import com.norvorix.vn.ui.widget.LotteryNewView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDeviceTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for two contracts: VietLottContract delivers the combined five-game result, and
 * CurrentDrawContract.VietLottView delivers the single-game results requested while a draw is
 * being polled.
 */
public class VIETFragment extends BaseFragment implements VietLottContract.View, CurrentDrawContract.VietLottView {

    @BindView(R.id.tv_lottery_channel)
    TextView tvLotteryChannel;
    @BindView(R.id.tv_lottery_time)
    TextView tvLotteryTime;
    @BindView(R.id.ll_mega645_item)
    LotteryNewView llMega645Item;
    @BindView(R.id.tv_mega645_loading)
    TextView tvMega645Loading;
    @BindView(R.id.countdownView_mega645)
    CountdownView countdownViewMega645;
    @BindView(R.id.tv_mega_645_date)
    TextView tvMega645Date;
    @BindView(R.id.tv_mega_645_issue)
    TextView tvMega645Issue;
    @BindView(R.id.ll_power655_item)
    LotteryNewView llPower655Item;
    @BindView(R.id.tv_power655_loading)
    TextView tvPower655Loading;
    @BindView(R.id.countdownView_power655)
    CountdownView countdownViewPower655;
    @BindView(R.id.tv_power_655_date)
    TextView tvPower655Date;
    @BindView(R.id.tv_power_655_issue)
    TextView tvPower655Issue;

    /**
     * Holds the last element of the Power code apart from the main row; LotteryLoading hides it
     * together with viewPowerLine, and LotteryNom shows both again.
     */
    @BindView(R.id.tv_power655_spec)
    TextView tvPower655Spec;
    @BindView(R.id.view_line)
    View viewPowerLine;

    @BindView(R.id.ll_4d_one_item)
    LotteryNewView ll4dOneItem;
    @BindView(R.id.ll_4d_two_item1)
    LotteryNewView ll4dTwoItem1;
    @BindView(R.id.ll_4d_two_item2)
    LotteryNewView ll4dTwoItem2;
    @BindView(R.id.ll_4d_three_item1)
    LotteryNewView ll4dThreeItem1;
    @BindView(R.id.ll_4d_three_item2)
    LotteryNewView ll4dThreeItem2;
    @BindView(R.id.ll_4d_three_item3)
    LotteryNewView ll4dThreeItem3;
    @BindView(R.id.ll_4d_four_item)
    LotteryNewView ll4dFourItem;
    @BindView(R.id.ll_4d_five_item)
    LotteryNewView ll4dFiveItem;
    @BindView(R.id.tv_max4d_loading)
    TextView tvMax4dLoading;
    @BindView(R.id.countdownView_4d)
    CountdownView countdownView4d;
    @BindView(R.id.tv_4d_date)
    TextView tv4dDate;
    @BindView(R.id.tv_4d_issue)
    TextView tv4dIssue;

    /**
     * Keno numbers go to this flex view instead of a LotteryNewView, and its loading and normal
     * states use the LotteryFlexView constants.
     */
    @BindView(R.id.flex_keno_item)
    LotteryFlexView flexKenoItem;
    @BindView(R.id.tv_keno_loading)
    TextView tvKenoLoading;
    @BindView(R.id.countdownView_keno)
    CountdownView countdownViewKeno;
    @BindView(R.id.tv_keno_date)
    TextView tvKenoDate;
    @BindView(R.id.tv_keno_issue)
    TextView tvKenoIssue;

    @BindView(R.id.ll_item_3d_11)
    LotteryNewView llItem3d11;
    @BindView(R.id.ll_item_3d_12)
    LotteryNewView llItem3d12;

    @BindView(R.id.ll_item_3d_21)
    LotteryNewView llItem3d21;
    @BindView(R.id.ll_item_3d_22)
    LotteryNewView llItem3d22;
    @BindView(R.id.ll_item_3d_23)
    LotteryNewView llItem3d23;
    @BindView(R.id.ll_item_3d_24)
    LotteryNewView llItem3d24;

    @BindView(R.id.ll_item_3d_31)
    LotteryNewView llItem3d31;
    @BindView(R.id.ll_item_3d_32)
    LotteryNewView llItem3d32;
    @BindView(R.id.ll_item_3d_33)
    LotteryNewView llItem3d33;
    @BindView(R.id.ll_item_3d_34)
    LotteryNewView llItem3d34;
    @BindView(R.id.ll_item_3d_35)
    LotteryNewView llItem3d35;
    @BindView(R.id.ll_item_3d_36)
    LotteryNewView llItem3d36;

    @BindView(R.id.ll_item_3d_41)
    LotteryNewView llItem3d41;
    @BindView(R.id.ll_item_3d_42)
    LotteryNewView llItem3d42;
    @BindView(R.id.ll_item_3d_43)
    LotteryNewView llItem3d43;
    @BindView(R.id.ll_item_3d_44)
    LotteryNewView llItem3d44;
    @BindView(R.id.ll_item_3d_45)
    LotteryNewView llItem3d45;
    @BindView(R.id.ll_item_3d_46)
    LotteryNewView llItem3d46;
    @BindView(R.id.ll_item_3d_47)
    LotteryNewView llItem3d47;
    @BindView(R.id.ll_item_3d_48)
    LotteryNewView llItem3d48;

    @BindView(R.id.tv_max3d_loading)
    TextView tvMax3dLoading;
    @BindView(R.id.countdownView_3d)
    CountdownView countdownView3d;
    @BindView(R.id.tv_3d_date)
    TextView tv3dDate;
    @BindView(R.id.tv_3d_issue)
    TextView tv3dIssue;

    /**
     * Scroll offsets from this view are copied into seekBar progress, and its edge callbacks swap
     * the seek bar thumb drawable; the listener is attached in initListener.
     */
    @BindView(R.id.scroll_view)
    CustomHorizontalScrollView scrollView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.ll_keno)
    LinearLayout llKeno;
    @BindView(R.id.ll_keno_container)
    LinearLayout llKenoContainer;

    /**
     * Loads all five games in one call; its result arrives in getVietlottLottery.
     */
    private VietLottPresenter mPresenter;
    /**
     * Refetches one game after a poll timer fires; each result arrives in the matching
     * getLottery*Info callback.
     */
    private CurrentDrawPresenter mDrawPresenter;
    /**
     * Last Keno issue number received from the server; LotteryLoading shows this value plus one
     * while a Keno draw is in progress, so 1000 becomes "#1001".
     */
    private long mPreDrawIssue;
    /**
     * Holds only the most recently scheduled timer; each delayRequest call overwrites it, so
     * earlier timers are reachable only through mTimerDisposables.
     */
    private DisposableSubscriber<Object> mTimerSubsriber;
    /**
     * Collects every pending poll timer across the five games, so one clear call cancels all of
     * them no matter how many sections are polling.
     */
    private final CompositeDisposable mTimerDisposables = new CompositeDisposable();
    //开奖中tag
    private boolean isReady;
    /**
     * Internal game codes used by the countdown, loading and polling switches; as final fields
     * with constant initialisers they are constant expressions and can serve as case labels. They
     * differ from the tags passed to NewColorDetailActivity in onViewClicked.
     */
    private final int typeMega = 1;
    private final int typeMax4D = 2;
    private final int typePower = 3;
    private final int typeKeno = 4;
    private final int typeMax3D = 5;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
     * back.
     */
    public static VIETFragment newInstance() {
        Bundle bundle = new Bundle();
        VIETFragment fragment = new VIETFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Both presenters take this fragment as their view; requestData uses mPresenter, and
        // getSingleData and cancelAllQuest use mDrawPresenter, so they must exist before those
        // run.
        mPresenter = new VietLottPresenter(new VietLottModel(), this);
        mDrawPresenter = new CurrentDrawPresenter(new CurrentDrawModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // The array is built from the current fields on each call, so its entries are null if it
        // is read before initPresenter has run.
        return new IMvpPresenter[]{mPresenter, mDrawPresenter};
    }


    @Override
    protected void initView(View view) {
        // The layout listener is registered before any data arrives, so the seek bar range follows
        // the content width after each layout pass, including the passes caused by filling in the
        // numbers.
        initSeekBar();
        // Starts the combined load; the countdown end and scroll listeners are attached by
        // initListener right after.
        requestData();
        initListener();
    }

    /**
     * Sizes the seek bar to the horizontal distance the top container can scroll, so that progress
     * and scroll offset share one scale.
     */
    private void initSeekBar() {
        try {
            if (llTopContainer != null) {
                ViewTreeObserver vto = llTopContainer.getViewTreeObserver();
                if (vto != null) {
                    // The listener is never removed, so the maximum is recomputed on every global
                    // layout pass of this view tree.
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (llTopContainer != null) {
                                int width = llTopContainer.getWidth();
                                int screenWidth = ZDeviceTool.getScreenWidth(mActivity);
                                // For example, a container 1800 px wide on a 1080 px screen gives
                                // a maximum of 720, and onScroll then sets progress directly from
                                // the scroll offset.
                                int max = width - screenWidth;
                                seekBar.setMax(max);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed, and the seek bar keeps its previous maximum.
            e.printStackTrace();
        }
    }

    private void initListener() {
        // onScroll keeps progress equal to the scroller's offset, while the edge callbacks only
        // change the thumb image and the middle and stop callbacks do nothing.
        scrollView.setOnScrollStatusListener(new CustomHorizontalScrollView.OnScrollStopListner() {
            @Override
            public void onScrollToMiddle() {
            }

            @Override
            public void onScrollToLeftEdge() {
                // At the left edge the thumb uses the seek_right drawable, and at the right edge
                // it uses seek_left.
                seekBar.setThumb(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.seek_right));
            }

            @Override
            public void onScrollToRightEdge() {
                seekBar.setThumb(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.seek_left));
            }

            @Override
            public void onScrollStop() {
            }

            @Override
            public void onScroll(int scrolledX) {
                seekBar.setProgress(scrolledX);
            }
        });

        // Each countdown that reaches zero switches its own section to the loading state with no
        // tip view, which also schedules the first poll for that game. For Keno this end listener
        // is the only switch, since setIntervalListener attaches nothing for it.
        countdownViewMega645.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LotteryLoading(countdownViewMega645, null, typeMega);
            }
        });

        countdownView4d.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LotteryLoading(countdownView4d, null, typeMax4D);
            }
        });

        countdownViewPower655.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LotteryLoading(countdownViewPower655, null, typePower);
            }
        });

        countdownViewKeno.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LotteryLoading(countdownViewKeno, null, typeKeno);
            }
        });

        countdownView3d.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                LotteryLoading(countdownView3d, null, typeMax3D);
            }
        });

    }


    private void requestData() {
        // Full reload of all five games; onResume also calls it after cancelAllQuest.
        mPresenter.getVietlottLottery();
    }

    /**
     * Returns the time left until the draw in milliseconds, with both strings parsed by
     * ZTimeTool.string2Milliseconds. A server time of 20:00:00 and a draw time of 20:30:00 on the
     * same day give 1800000, and the result goes negative once the draw time has passed.
     */
    private long getMilliseconds(String curTime, String drawDate) {
        long curTimeLong = ZTimeTool.string2Milliseconds(curTime);
        long drawDateLong = ZTimeTool.string2Milliseconds(drawDate);
        return drawDateLong - curTimeLong;
    }

    /**
     * Rebuilds a number row with one cell per string, such as the six elements of a split Mega
     * result.
     */
    private void addTextView(String[] lotteryCodes, LotteryNewView linearLayout) {
        if (lotteryCodes == null) {
            return;
        }
        try {
            int mWidth = ZUiUtils.getDimens(R.dimen.dp_30);
            int rightMargin = ZUiUtils.getDimens(R.dimen.dp_5);
            final int childCount = linearLayout.getZChildCount();
            // Existing cells are removed first so a refresh replaces the previous draw instead of
            // appending to it.
            if (childCount > 0) {
                linearLayout.removeZAllViews();
            }
            for (String singleCode : lotteryCodes) {
                TextView tv = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
                // Each cell is a dp_30 square with a dp_5 gap on its right and a white shape
                // colour applied through ZUiUtils.changeShapeColor.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, mWidth);
                layoutParams.rightMargin = rightMargin;
                tv.setLayoutParams(layoutParams);
                tv.setText(singleCode);
                ZUiUtils.changeShapeColor(mActivity, tv, R.color.color_ffffff);
                linearLayout.addZView(tv);
            }
        } catch (Exception e) {
            // An exception partway through is only printed, so the row keeps just the cells added
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * Same layout as the String[] overload, but with one cell per character, so "1234" becomes
     * four cells 1, 2, 3 and 4.
     */
    private void addTextView(char[] lotteryCodes, LotteryNewView linearLayout) {
        if (lotteryCodes == null) {
            return;
        }
        try {
            int mWidth = ZUiUtils.getDimens(R.dimen.dp_30);
            int rightMargin = ZUiUtils.getDimens(R.dimen.dp_5);
            final int childCount = linearLayout.getZChildCount();
            if (childCount > 0) {
                linearLayout.removeZAllViews();
            }
            for (char singleCode : lotteryCodes) {
                TextView tv = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mWidth, mWidth);
                layoutParams.rightMargin = rightMargin;
                tv.setLayoutParams(layoutParams);
                tv.setText(String.valueOf(singleCode));
                ZUiUtils.changeShapeColor(mActivity, tv, R.color.color_ffffff);
                linearLayout.addZView(tv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns one prize code into digit cells; when ZDataTool.isNullString flags the code, the row
     * is left untouched and keeps whatever it showed before.
     */
    private void setPrize(String code, LotteryNewView linearLayout) {
        if (!ZDataTool.isNullString(code)) {
            addTextView(code.toCharArray(), linearLayout);
        }
    }

    /**
     * Fills the Mega section, deciding the countdown or loading state before the numbers are
     * drawn.
     */
    private void setMegaData(LotteryMegaInfoEntity infoEntity) {
        if (infoEntity != null) {

            // Every caller passes null for the tip view, so only the countdown view and the
            // section's own loading label change.
            readyCountDown(countdownViewMega645, null
                    , infoEntity.getType()
                    , infoEntity.getServerTime()
                    , infoEntity.getDrawTime(), typeMega);

            String preDrawCode = infoEntity.getPreDrawCode();
            if (!ZDataTool.isNullString(preDrawCode)) {
                // Each comma-separated element becomes one cell in llMega645Item.
                String[] split = preDrawCode.split(",");
                addTextView(split, llMega645Item);
            }

            // Both the date and the issue number are written only when preDrawTime is present;
            // Power, Max4D and Max3D write the issue number regardless.
            if (!ZDataTool.isNullString(infoEntity.getPreDrawTime())) {
                //开奖日期
                String dateStr = ZTimeTool.stringFormat(infoEntity.getPreDrawTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                if (tvMega645Date != null) {
                    // The text is the yyyy-MM-dd part of preDrawTime followed by the weekday from
                    // ZTimeTool.getWeek in parentheses.
                    tvMega645Date.setText(String.format("%s(%s)", dateStr, ZTimeTool.getWeek(mActivity, dateStr)));
                }

                //期次
                if (tvMega645Issue != null) {
                    tvMega645Issue.setText(String.format("#%s", infoEntity.getPreDrawIssue()));
                }
            }
        }
    }

    /**
     * Fills the Power section, keeping the last number of the code apart from the main row.
     */
    private void setPowerData(LotteryPowerInfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }
        readyCountDown(countdownViewPower655, null
                , infoEntity.getType()
                , infoEntity.getServerTime()
                , infoEntity.getDrawTime(), typePower);

        String preDrawCode = infoEntity.getPreDrawCode();
        if (!ZDataTool.isNullString(preDrawCode)) {
            String[] split = preDrawCode.split(",");
            // Everything but the last element goes into the row: "05,12,23,34,45,51,08" puts six
            // numbers in llPower655Item. A code with a single element yields an empty array, which
            // only clears the row.
            String[] split1 = new String[split.length - 1];
            System.arraycopy(split, 0, split1, 0, split.length - 1);
            addTextView(split1, llPower655Item);

            // The last element, "08" in the example above, is shown only when there are at least
            // seven elements; with fewer, tvPower655Spec keeps its previous text.
            if (split.length >= 7) {
                String powerBall = split[split.length - 1];
                if (tvPower655Spec != null) {
                    tvPower655Spec.setText(powerBall);
                }
            }
        }

        if (!ZDataTool.isNullString(infoEntity.getPreDrawTime())) {
            //开奖日期
            String dateStr = ZTimeTool.stringFormat(infoEntity.getPreDrawTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (tvPower655Date != null) {
                tvPower655Date.setText(String.format("%s(%s)", dateStr, ZTimeTool.getWeek(mActivity, dateStr)));
            }
        }
        //期次
        if (tvPower655Issue != null) {
            tvPower655Issue.setText(String.format("#%s", infoEntity.getPreDrawIssue()));
        }
    }


    /**
     * Fills the Max4D section from getPreDrawCodeArr, which must hold at least five entries.
     * Indexes 0, 3 and 4 each fill one row, index 1 holds two comma-separated codes and index 2
     * holds three.
     */
    private void setMax4DData(LotteryMax4DInfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }

        readyCountDown(countdownView4d, null
                , infoEntity.getType()
                , infoEntity.getServerTime()
                , infoEntity.getDrawTime(), typeMax4D);

        //上期开奖号码
        String[] codes = infoEntity.getPreDrawCodeArr();

        // setPrize already skips empty codes, so the single-code indexes need no check here.
        setPrize(codes[0], ll4dOneItem);

        // Indexes 1 and 2 are checked first because they are split before reaching setPrize;
        // "1234,5678" fills the two rows with the digits 1 2 3 4 and 5 6 7 8.
        if (!ZDataTool.isNullString(codes[1])) {
            String[] two = codes[1].split(",");
            setPrize(two[0], ll4dTwoItem1);
            setPrize(two[1], ll4dTwoItem2);
        }

        if (!ZDataTool.isNullString(codes[2])) {
            String[] three = codes[2].split(",");
            setPrize(three[0], ll4dThreeItem1);
            setPrize(three[1], ll4dThreeItem2);
            setPrize(three[2], ll4dThreeItem3);
        }

        setPrize(codes[3], ll4dFourItem);

        setPrize(codes[4], ll4dFiveItem);

        if (!ZDataTool.isNullString(infoEntity.getPreDrawTime())) {
            //开奖日期
            String dateStr = ZTimeTool.stringFormat(infoEntity.getPreDrawTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (tv4dDate != null) {
                tv4dDate.setText(String.format("%s(%s)", dateStr, ZTimeTool.getWeek(mActivity, dateStr)));
            }
        }

        //期次
        if (tv4dIssue != null) {
            tv4dIssue.setText(String.format("#%s", infoEntity.getPreDrawIssue()));
        }
    }

    /**
     * Fills the Keno section; unlike the other games, the numbers are drawn before readyCountDown
     * runs.
     */
    private void setKenoData(LotteryKenoInfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }

        String preDrawCode = infoEntity.getPreDrawCode();
        if (!ZDataTool.isNullString(preDrawCode)) {
            String[] split = preDrawCode.split(",");
            // The whole split array is passed to the flex view in one call.
            flexKenoItem.addFlexChildView(split, flexKenoItem);
        }

        // readyCountDown runs before mPreDrawIssue is updated below, so a LotteryLoading call it
        // triggers writes the previous issue plus one; the issue text set further down replaces it
        // whenever preDrawTime is present.
        readyCountDown(countdownViewKeno, null
                , infoEntity.getType()
                , infoEntity.getServerTime()
                , infoEntity.getDrawTime(), typeKeno);

        String preDrawTime = infoEntity.getPreDrawTime();
        mPreDrawIssue = infoEntity.getPreDrawIssue();

        if (!ZDataTool.isNullString(preDrawTime)) {
            //开奖日期
            String dateStr = ZTimeTool.stringFormat(preDrawTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (tvKenoDate != null) {
                tvKenoDate.setText(String.format("%s(%s)",
                        dateStr
                        , ZTimeTool.getWeek(mActivity, dateStr)));
            }
            if (tvKenoIssue != null) {
                // While the status is "being" or "ready" the current drawIssue is shown, otherwise
                // the previous mPreDrawIssue; the short-circuit means isBeing only sees a
                // non-empty type.
                tvKenoIssue.setText(String.format("#%s", !ZDataTool.isNullString(infoEntity.getType()) && isBeing(infoEntity.getType()) ? infoEntity.getDrawIssue() : mPreDrawIssue));
            }
        }
    }

    /**
     * Fills Max3D from getPreDrawCodeArr, a list of at least four entries that split on commas
     * into 2, 4, 6 and 8 codes, filling the twenty cells row by row.
     */
    private void setMax3DData(Max3dInfoEntity infoEntity) {
        if (infoEntity == null) {
            return;
        }
        readyCountDown(countdownView3d, null
                , infoEntity.getType()
                , infoEntity.getServerTime()
                , infoEntity.getDrawTime(), typeMax3D);

        List<String> codes = infoEntity.getPreDrawCodeArr();
        if (!ZDataTool.isNullString(codes.get(0))) {
            String[] one = codes.get(0).split(",");
            setPrize(one[0], llItem3d11);
            setPrize(one[1], llItem3d12);
        }

        if (!ZDataTool.isNullString(codes.get(1))) {
            String[] two = codes.get(1).split(",");
            setPrize(two[0], llItem3d21);
            setPrize(two[1], llItem3d22);
            setPrize(two[2], llItem3d23);
            setPrize(two[3], llItem3d24);
        }

        if (!ZDataTool.isNullString(codes.get(2))) {
            String[] three = codes.get(2).split(",");
            setPrize(three[0], llItem3d31);
            setPrize(three[1], llItem3d32);
            setPrize(three[2], llItem3d33);
            setPrize(three[3], llItem3d34);
            setPrize(three[4], llItem3d35);
            setPrize(three[5], llItem3d36);
        }

        if (!ZDataTool.isNullString(codes.get(3))) {
            String[] four = codes.get(3).split(",");
            setPrize(four[0], llItem3d41);
            setPrize(four[1], llItem3d42);
            setPrize(four[2], llItem3d43);
            setPrize(four[3], llItem3d44);
            setPrize(four[4], llItem3d45);
            setPrize(four[5], llItem3d46);
            setPrize(four[6], llItem3d47);
            setPrize(four[7], llItem3d48);
        }

        if (!ZDataTool.isNullString(infoEntity.getPreDrawTime())) {
            //开奖日期
            String dateStr = ZTimeTool.stringFormat(infoEntity.getPreDrawTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if (tv3dDate != null) {
                tv3dDate.setText(String.format("%s(%s)", dateStr, ZTimeTool.getWeek(mActivity, dateStr)));
            }
        }

        //期次
        if (tv3dIssue != null) {
            tv3dIssue.setText(String.format("#%s", infoEntity.getPreDrawIssue()));
        }
    }

    /**
     * Chooses the section state from the server status: an empty type counts down, "being" or
     * "ready" shows loading, and any other value also counts down.
     */
    private void readyCountDown(CountdownView countDownView, TextView tvCountDownTip, String type,
                                String nowDate, String drawDate, int lotteryType) {
        if (ZDataTool.isNullString(type)) {
            goCountDown(countDownView, tvCountDownTip, nowDate, drawDate, lotteryType);
            return;
        }
        //开奖中
        if (isBeing(type)) {
            LotteryLoading(countDownView, tvCountDownTip, lotteryType);
        } else {
            goCountDown(countDownView, tvCountDownTip, nowDate, drawDate, lotteryType);
        }
    }


    /**
     * Starts a countdown only when more time remains than the game's threshold from
     * getEndMilliseconds, and otherwise goes straight to loading. For Keno the threshold is 0, so
     * a draw time already passed by 500 ms gives -500 and shows loading.
     */
    private void goCountDown(CountdownView countDownView, TextView tvCountDownTip, String nowDate
            , String drawDate, int lotteryType) {

        long milliseconds = getMilliseconds(nowDate, drawDate);
        if (milliseconds <= getEndMilliseconds(lotteryType)) {
            LotteryLoading(countDownView, tvCountDownTip, lotteryType);
        } else {
            // The normal state is restored before starting, since the section may still show the
            // loading state from an earlier poll.
            LotteryNom(countDownView, tvCountDownTip, lotteryType);
            countDownView.start(milliseconds);
            // Keno passes through setIntervalListener without any listener being attached.
            setIntervalListener(tvCountDownTip, lotteryType, milliseconds);
        }
    }

    /**
     * Attaches a per-game listener that ends a running countdown early. The interval argument is
     * the remaining whole seconds, milliseconds / 1000. Only Max4D, Mega, Power and Max3D are
     * handled.
     */
    private void setIntervalListener(TextView tvCountDownTip,final int type, long milliseconds) {

        if (type == typeMax4D) {
            countdownView4d.setOnCountdownIntervalListener(milliseconds / 1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // Uses the same threshold goCountDown applied at start, so a countdown started
                    // above it stops and switches to loading once the remaining time drops to it.
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownView4d.stop();
                        LotteryLoading(countdownView4d, tvCountDownTip, type);
                    }
                }
            });
        } else if (type == typeMega) {
            countdownViewMega645.setOnCountdownIntervalListener(milliseconds / 1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownViewMega645.stop();
                        LotteryLoading(countdownViewMega645, tvCountDownTip, type);
                    }
                }
            });
        } else if (type == typePower) {
            countdownViewPower655.setOnCountdownIntervalListener(milliseconds / 1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownViewPower655.stop();
                        LotteryLoading(countdownViewPower655, tvCountDownTip, type);
                    }
                }
            });
        } else if (type == typeMax3D) {
            countdownView3d.setOnCountdownIntervalListener(milliseconds / 1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    if (remainTime <= ConstantConfig.endMilliseconds) {
                        countdownView3d.stop();
                        LotteryLoading(countdownView3d, tvCountDownTip, type);
                    }
                }
            });
        }
    }

    /**
     * Returns true for "being" or "ready" and, as a side effect, records in isReady whether the
     * status was "ready". type must be non-null; each caller checks it with ZDataTool.isNullString
     * first.
     */
    private boolean isBeing(String type) {
        isReady = type.equals("ready");
        return type.equals("being") || type.equals("ready");
    }

    /**
     * Puts one game's section into the loading state, sets the optional tip text and schedules
     * that game's poll.
     */
    private void LotteryLoading(CountdownView countdownView, TextView tvCountDownTip, int lotteryType) {
        try {
            if (countdownView != null) {
                // The passed view is hidden first, and the switch below then hides the game's own
                // countdown field again, which covers callers that pass a different or null view.
                countdownView.setVisibility(View.INVISIBLE);
            }
            switch (lotteryType) {
                case typeMega:
                    llMega645Item.setStatus(LotteryNewView.LOADING);
                    countdownViewMega645.setVisibility(View.INVISIBLE);
                    tvMega645Loading.setVisibility(View.VISIBLE);
                    break;
                case typeMax4D:
                    ll4dOneItem.setStatus(LotteryNewView.LOADING);
                    ll4dTwoItem1.setStatus(LotteryNewView.LOADING);
                    ll4dTwoItem2.setStatus(LotteryNewView.LOADING);
                    ll4dThreeItem1.setStatus(LotteryNewView.LOADING);
                    ll4dThreeItem2.setStatus(LotteryNewView.LOADING);
                    ll4dThreeItem3.setStatus(LotteryNewView.LOADING);
                    ll4dFourItem.setStatus(LotteryNewView.LOADING);
                    ll4dFiveItem.setStatus(LotteryNewView.LOADING);
                    countdownView4d.setVisibility(View.INVISIBLE);
                    tvMax4dLoading.setVisibility(View.VISIBLE);
                    break;
                case typePower:
                    llPower655Item.setStatus(LotteryNewView.LOADING);
                    // Power also hides its separate number and the divider, which LotteryNom
                    // restores.
                    tvPower655Spec.setVisibility(View.GONE);
                    viewPowerLine.setVisibility(View.GONE);
                    countdownViewPower655.setVisibility(View.INVISIBLE);
                    tvPower655Loading.setVisibility(View.VISIBLE);
                    break;
                case typeKeno:
                    flexKenoItem.setStatus(LotteryFlexView.LOADING);
                    countdownViewKeno.setVisibility(View.INVISIBLE);
                    tvKenoLoading.setVisibility(View.VISIBLE);
                    // Keno shows the issue after the last known one, so mPreDrawIssue 1000 gives
                    // "#1001".
                    tvKenoIssue.setText(String.format("#%s", mPreDrawIssue + 1));
                    break;
                case typeMax3D:
                    llItem3d11.setStatus(LotteryNewView.LOADING);
                    llItem3d12.setStatus(LotteryNewView.LOADING);

                    llItem3d21.setStatus(LotteryNewView.LOADING);
                    llItem3d22.setStatus(LotteryNewView.LOADING);
                    llItem3d23.setStatus(LotteryNewView.LOADING);
                    llItem3d24.setStatus(LotteryNewView.LOADING);

                    llItem3d31.setStatus(LotteryNewView.LOADING);
                    llItem3d32.setStatus(LotteryNewView.LOADING);
                    llItem3d33.setStatus(LotteryNewView.LOADING);
                    llItem3d34.setStatus(LotteryNewView.LOADING);
                    llItem3d35.setStatus(LotteryNewView.LOADING);
                    llItem3d36.setStatus(LotteryNewView.LOADING);

                    llItem3d41.setStatus(LotteryNewView.LOADING);
                    llItem3d42.setStatus(LotteryNewView.LOADING);
                    llItem3d43.setStatus(LotteryNewView.LOADING);
                    llItem3d44.setStatus(LotteryNewView.LOADING);
                    llItem3d45.setStatus(LotteryNewView.LOADING);
                    llItem3d46.setStatus(LotteryNewView.LOADING);
                    llItem3d47.setStatus(LotteryNewView.LOADING);
                    llItem3d48.setStatus(LotteryNewView.LOADING);

                    countdownView3d.setVisibility(View.INVISIBLE);
                    tvMax3dLoading.setVisibility(View.VISIBLE);
                    break;
            }
            if (tvCountDownTip != null) {
                tvCountDownTip.setText(getString(R.string.draw_lotterying));
            }
            // This call sits inside the try, so an exception from any view call above skips it and
            // no poll follows for this game.
            delayRequest(lotteryType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores one game's normal state with its countdown visible; unlike LotteryLoading, it
     * schedules nothing and has no exception guard.
     */
    private void LotteryNom(CountdownView countdownView, TextView tvCountDownTip, int lotteryType) {
        if (countdownView != null) {
            countdownView.setVisibility(View.VISIBLE);
        }
        switch (lotteryType) {
            case typeMax3D:
                llItem3d11.setStatus(LotteryNewView.NOM);
                llItem3d12.setStatus(LotteryNewView.NOM);

                llItem3d21.setStatus(LotteryNewView.NOM);
                llItem3d22.setStatus(LotteryNewView.NOM);
                llItem3d23.setStatus(LotteryNewView.NOM);
                llItem3d24.setStatus(LotteryNewView.NOM);

                llItem3d31.setStatus(LotteryNewView.NOM);
                llItem3d32.setStatus(LotteryNewView.NOM);
                llItem3d33.setStatus(LotteryNewView.NOM);
                llItem3d34.setStatus(LotteryNewView.NOM);
                llItem3d35.setStatus(LotteryNewView.NOM);
                llItem3d36.setStatus(LotteryNewView.NOM);

                llItem3d41.setStatus(LotteryNewView.NOM);
                llItem3d42.setStatus(LotteryNewView.NOM);
                llItem3d43.setStatus(LotteryNewView.NOM);
                llItem3d44.setStatus(LotteryNewView.NOM);
                llItem3d45.setStatus(LotteryNewView.NOM);
                llItem3d46.setStatus(LotteryNewView.NOM);
                llItem3d47.setStatus(LotteryNewView.NOM);
                llItem3d48.setStatus(LotteryNewView.NOM);

                countdownView3d.setVisibility(View.VISIBLE);
                tvMax3dLoading.setVisibility(View.INVISIBLE);
                break;
            case typeMax4D:
                ll4dOneItem.setStatus(LotteryNewView.NOM);
                ll4dTwoItem1.setStatus(LotteryNewView.NOM);
                ll4dTwoItem2.setStatus(LotteryNewView.NOM);
                ll4dThreeItem1.setStatus(LotteryNewView.NOM);
                ll4dThreeItem2.setStatus(LotteryNewView.NOM);
                ll4dThreeItem3.setStatus(LotteryNewView.NOM);
                ll4dFourItem.setStatus(LotteryNewView.NOM);
                ll4dFiveItem.setStatus(LotteryNewView.NOM);
                countdownView4d.setVisibility(View.VISIBLE);
                tvMax4dLoading.setVisibility(View.INVISIBLE);
                break;
            case typeMega:
                llMega645Item.setStatus(LotteryNewView.NOM);
                countdownViewMega645.setVisibility(View.VISIBLE);
                tvMega645Loading.setVisibility(View.INVISIBLE);
                break;
            case typePower:
                llPower655Item.setStatus(LotteryNewView.NOM);
                tvPower655Spec.setVisibility(View.VISIBLE);
                viewPowerLine.setVisibility(View.VISIBLE);
                countdownViewPower655.setVisibility(View.VISIBLE);
                tvPower655Loading.setVisibility(View.INVISIBLE);
                break;
            case typeKeno:
                flexKenoItem.setStatus(LotteryFlexView.NOM);
                countdownViewKeno.setVisibility(View.VISIBLE);
                tvKenoLoading.setVisibility(View.INVISIBLE);
                break;

        }
        if (tvCountDownTip != null) {
            tvCountDownTip.setText(getString(R.string.to_draw));
        }
    }

    /**
     * Schedules one refetch for a single game after getDelaySeconds, which is 2 seconds for Keno
     * and 8 for the other games.
     */
    private void delayRequest(final int lotteryType) {
        // The timer emits once and completes after the delay. onComplete refetches just this game,
        // and its set*Data call runs readyCountDown again. While the server still reports a draw
        // in progress, that loop repeats and acts as polling. Every pending subscriber is also
        // kept in mTimerDisposables, so cancelAllQuest disposes all of them.
        mTimerSubsriber = Flowable.timer(getDelaySeconds(lotteryType), TimeUnit.SECONDS)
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
                        // The subscriber removes itself before refetching so completed timers do
                        // not pile up in the composite.
                        mTimerDisposables.delete(this);
                        // Runs on the main thread because of observeOn, so the request starts
                        // there and the reply reaches the set*Data path for this one game.
                        getSingleData(lotteryType);
                    }
                });
        mTimerDisposables.add(mTimerSubsriber);
    }

    /**
     * Maps an internal game code to its CurrentDrawPresenter request; any other code does nothing.
     */
    private void getSingleData(int tag) {
        switch (tag) {
            case typeKeno:
                mDrawPresenter.getLotteryKenoInfo();
                break;
            case typeMega:
                mDrawPresenter.getLotteryMegaInfo();
                break;
            case typePower:
                mDrawPresenter.getLotteryPowerInfo();
                break;
            case typeMax4D:
                mDrawPresenter.getLotteryMax4DInfo();
                break;
            case typeMax3D:
                mDrawPresenter.getLotteryMax3DInfo();
                break;
        }
    }

    /**
     * This stops the pending poll timers and the per-game requests so that no callback touches
     * views after they are gone or are superseded by a full reload.
     */
    public void cancelAllQuest() {
        if (mTimerSubsriber != null) {
            // Every timer is also in mTimerDisposables, so clearing it below disposes this one
            // too.
            mTimerSubsriber.dispose();
        }
        // clear disposes all members but keeps the composite usable, so delayRequest can add
        // timers again after the reload in onResume; after dispose, RxJava would dispose any later
        // additions immediately.
        mTimerDisposables.clear();

        // mDrawPresenter stays null until initPresenter has run.
        if (mDrawPresenter != null) {
            mDrawPresenter.cancelAll();
        }
    }


    @Override
    public void getVietlottLottery(VietlottContainerEntity data) {
        // Each setter returns early on a null entry, so a missing game leaves its section as it
        // was while the others still update.
        setMegaData(data.getLotteryMegaInfo());
        setPowerData(data.getLotteryPowerInfo());
        setMax4DData(data.getLotteryMax4DInfo());
        setKenoData(data.getLotteryKenoInfo());
        setMax3DData(data.getLotteryMax3DInfo());
    }

    @Override
    public void getLotteryMegaInfo(LotteryMegaInfoEntity data) {
        // Reached after a poll; setMegaData's readyCountDown decides whether polling continues or
        // the countdown resumes.
        setMegaData(data);
    }

    @Override
    public void getLotteryMax4DInfo(LotteryMax4DInfoEntity data) {
        setMax4DData(data);
    }

    @Override
    public void getLotteryPowerInfo(LotteryPowerInfoEntity data) {
        setPowerData(data);
    }

    @Override
    public void getLotteryKenoInfo(LotteryKenoInfoEntity data) {
        // setKenoData also refreshes mPreDrawIssue, which the next Keno loading state uses.
        setKenoData(data);
    }

    @Override
    public void getLotteryMax3DInfo(Max3dInfoEntity data) {
        setMax3DData(data);
    }

    /**
     * Section bodies and titles open the detail screen with the same tag per game: Mega 0, Max4D
     * 1, Power 2, Keno 3, Max3D 4. These are not the internal type codes.
     */
    @OnClick({R.id.ll_mega645_container, R.id.ll_power655_container, R.id.ll_4d_container
            , R.id.ll_keno_container,R.id.ll_3d_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mega645_container:
                skipNewColorDetailActivity(0);
                break;
            case R.id.ll_power655_container:
                skipNewColorDetailActivity(2);
                break;
            case R.id.ll_4d_container:
                skipNewColorDetailActivity(1);
                break;
            case R.id.ll_keno_container:
                skipNewColorDetailActivity(3);
                break;
            case R.id.ll_3d_container:
                skipNewColorDetailActivity(4);
                break;
        }
    }

    @OnClick({R.id.ll_title_mega645, R.id.ll_title_power, R.id.ll_title_max4d
            ,R.id.ll_title_keno, R.id.ll_title_max3d})
    public void onTitleClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_mega645:
                skipNewColorDetailActivity(0);
                break;
            case R.id.ll_title_power:
                skipNewColorDetailActivity(2);
                break;
            case R.id.ll_title_max4d:
                skipNewColorDetailActivity(1);
                break;
            case R.id.ll_title_keno:
                skipNewColorDetailActivity(3);
                break;
            case R.id.ll_title_max3d:
                skipNewColorDetailActivity(4);
                break;
        }
    }

    private void skipNewColorDetailActivity(int tag) {
        Intent intent = new Intent(mActivity, NewColorDetailActivity.class);
        intent.putExtra("tag", tag);
        // Every game is opened with -1L as preDrawIssue.
        intent.putExtra("preDrawIssue", -1L);
        mActivity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viet_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDestroy writes -1, so a newly created fragment skips this check; its initView has
        // already requested data.
        long screenPauseTime = ZSPTool.getLong("screenPause");
        if (screenPauseTime == -1) {
            return;
        }
        long currentTimeMillis = ZTimeTool.getCurTimeMills();
        // Whole seconds since the last pause, truncated by integer division: 10.9 s gives 10 and
        // no reload, while 11 s or more triggers one.
        long num = (currentTimeMillis - screenPauseTime) / 1000;
        if (num > 10) {
            // Pending timers and single-game requests are cancelled first so that stale polls
            // cannot overwrite the fresh full load.
            cancelAllQuest();
            requestData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the pause time that onResume measures against.
        ZSPTool.putLong("screenPause", ZTimeTool.getCurTimeMills());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels timers and per-game requests so that no reply or timer callback updates views
        // from the destroyed view hierarchy.
        cancelAllQuest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the marker so the next fragment instance does not compare against this instance's
        // pause time.
        ZSPTool.putLong("screenPause", -1);
    }

    private int getDelaySeconds(int type) {
        // Keno polls after 2 seconds, and every other game after 8 seconds.
        return type == typeKeno ? 2 : 8;
    }

    /**
     * This is the remaining time at or below which a draw is treated as already under way. Keno
     * (4) uses 0, so it counts all the way down. Every other game uses endMilliseconds, 600000 ms.
     * For example, with 5 minutes left, Mega shows "drawing" straight away.
     */
    private long getEndMilliseconds(int type) {
        return type == typeKeno ? 0 : ConstantConfig.endMilliseconds;
    }
}
