/*
 * Runs a timed random draw that fills 27 LotteryView slots, one per second, and keeps a per-digit
 * head/tail summary of the drawn numbers. initChildView builds the empty arrays and the tail grid,
 * sets every slot's status, and then starts an RxJava interval. On each tick, initRealArr
 * generates and records one number, setText redraws all slots from mArr, and onBottomSwitch pushes
 * either mHead or mTail into the inherited mHeadTailAdapter. The start and end of the draw are
 * posted as UpdatePlayStatusEvent on the default EventBus and mirrored in isDrawOver, which
 * callers can poll. cancelSubscriber stops the draw early.
 */
package com.norvorix.vn.ui.fragment.playNew;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.event.UpdatePlayStatusEvent;
import com.norvorix.vn.ui.adapter.TailListAdapter;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZDataTool;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PlayMBFragment extends MBNTBaseFragment {
    @BindView(R.id.tv_one)
    LotteryView tvOne;
    @BindView(R.id.tv_two1)
    LotteryView tvTwo1;
    @BindView(R.id.tv_two2)
    LotteryView tvTwo2;
    @BindView(R.id.tv_three1)
    LotteryView tvThree1;
    @BindView(R.id.tv_three2)
    LotteryView tvThree2;
    @BindView(R.id.tv_three3)
    LotteryView tvThree3;
    @BindView(R.id.tv_three4)
    LotteryView tvThree4;
    @BindView(R.id.tv_three5)
    LotteryView tvThree5;
    @BindView(R.id.tv_three6)
    LotteryView tvThree6;
    @BindView(R.id.tv_four1)
    LotteryView tvFour1;
    @BindView(R.id.tv_four2)
    LotteryView tvFour2;
    @BindView(R.id.tv_four3)
    LotteryView tvFour3;
    @BindView(R.id.tv_four4)
    LotteryView tvFour4;
    @BindView(R.id.tv_five1)
    LotteryView tvFive1;
    @BindView(R.id.tv_five2)
    LotteryView tvFive2;
    @BindView(R.id.tv_five3)
    LotteryView tvFive3;
    @BindView(R.id.tv_five4)
    LotteryView tvFive4;
    @BindView(R.id.tv_five5)
    LotteryView tvFive5;
    @BindView(R.id.tv_five6)
    LotteryView tvFive6;
    @BindView(R.id.tv_six1)
    LotteryView tvSix1;
    @BindView(R.id.tv_six2)
    LotteryView tvSix2;
    @BindView(R.id.tv_six3)
    LotteryView tvSix3;
    @BindView(R.id.tv_seven1)
    LotteryView tvSeven1;
    @BindView(R.id.tv_seven2)
    LotteryView tvSeven2;
    @BindView(R.id.tv_seven3)
    LotteryView tvSeven3;
    @BindView(R.id.tv_seven4)
    LotteryView tvSeven4;
    @BindView(R.id.tv_zero)
    LotteryView tvZero;
    @BindView(R.id.rv_tail_list)
    RecyclerView rvTailList;

    /**
     * Data utils
     */
    private String[] mArr;
    /**
     * mHead and mTail hold ten entries each, indexed by digit 0–9. mHead[d] collects every drawn
     * number whose second-to-last digit is d, and mTail[d] every number whose last digit is d,
     * joined with '-'.
     */
    private List<String> mHead;
    private List<String> mTail;
    /**
     * display symbols
     */
    private final String SYMBOLS = "0123456789";
    private final Random mRandom = new SecureRandom();
    /**
     * interval data
     */
    private DisposableSubscriber<Long> mSubscriber;
    private TailListAdapter mTailListAdapter;
    /**
     * True before the interval's onStart runs and again after it completes or errors, so it is
     * false only while ticks are still due.
     */
    private boolean isDrawOver = true;


    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public PlayMBFragment() {

    }

    public static PlayMBFragment newInstance() {
        Bundle args = new Bundle();
        PlayMBFragment fragment = new PlayMBFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_play_new_mb;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initChildView(View childView) {
        // initArr and initTailList must both run before intervalData, because the first tick
        // writes into mArr, mHead, mTail and mTailListAdapter.
        initArr();
        initTailList();
        setLoading(1);
        intervalData();
    }

    /**
     * interval data
     */
    private void intervalData() {
        // intervalRange(0, 27, 1, 1, SECONDS) emits 0 through 26, starting after a one-second
        // delay and then once per second, so each tick value is the mArr index it fills. Values
        // are emitted on the io scheduler and delivered on the main thread, where the views are
        // touched.
        mSubscriber = Flowable.intervalRange(0, 27, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        isDrawOver = false;
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(false));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // An exception in one tick is printed and swallowed, so the interval still
                        // moves on to the next slot.
                        try {
                            initRealArr(aLong);
                            setText(mArr, false);
                            // Re-pushes whichever list the bottom toggle currently selects, so the
                            // new entry shows up immediately.
                            onBottomSwitch(showHead);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both terminal callbacks end the draw the same way: the flag goes back to
                        // true and an event carrying true is posted.
                        isDrawOver = true;
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }

                    @Override
                    public void onComplete() {
                        isDrawOver = true;
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }

                });
    }

    private void initRealArr(Long aLong) {
        String number;
        // The number of digits depends on the tick index: ticks 0–8 get 5 digits, 9–18 get 4,
        // 19–21 get 3, 22–25 get 2, and the last tick (26) gets 5. For example, tick 10 produces
        // something like "4831", and tick 26 something like "48317".
        if (aLong <= 8) { // 5 numbers for loop[0-8] - (8 - 0 + 1)
            number = getRandomCode(5);
        } else if (aLong <= 18) { // 4 numbers for loop[9-18] - (18 - 9 + 1)
            number = getRandomCode(4);
        } else if (aLong <= 21) { // 3 numbers for loop[19-21] - (21 - 19 + 1)
            number = getRandomCode(3);
        } else if (aLong <= 25) { // 2 numbers for loop[22-25] - (25 - 22 + 1)
            number = getRandomCode(2);
        } else {
            number = getRandomCode(5);
        }
        mArr[aLong.intValue()] = number;

        /* head and tail */
        int numLen = number.length();
        // The head is the second-to-last digit and the tail is the last digit. For "48317",
        // startIndex is 3 and endIndex is 4, giving head "1" and tail "7". Every generated length
        // is at least 2, so startIndex never goes negative.
        int endIndex = numLen - 1;
        int startIndex = numLen - 2;
        String head = number.substring(startIndex, endIndex); //[startIndex, endIndex)
        String tail = number.substring(endIndex);
        // Both values are single digits, 0–9, so they index directly into the ten-entry mHead and
        // mTail.
        int headNum = Integer.valueOf(head);
        int tailNum = Integer.valueOf(tail);
        // Only the final tick, whose value is shown in tvZero, puts '|' between the head and tail
        // digits and adds a leading '-' to its tail grid entry. For head 1 and tail 7 that gives
        // "1|7" and "-17", instead of "17" and "17".
        if (aLong == mArr.length - 1) {
            // A non-empty bucket is extended after a '-': an mHead[1] of "12" becomes "12-1|7". An
            // empty bucket becomes just "1|7". mTail follows the same rule with the digits
            // swapped.
            String headStr = !ZDataTool.isNullString(mHead.get(headNum)) ? String.format("%s-%s|%s", mHead.get(headNum), headNum, tail) : String.format("%s|%s", headNum, tail);
            mHead.set(headNum, headStr);
            String tailStr = !ZDataTool.isNullString(mTail.get(tailNum)) ? String.format("%s-%s|%s", mTail.get(tailNum), head, tailNum) : String.format("%s|%s", head, tailNum);
            mTail.set(tailNum, tailStr);
            mTailListAdapter.addData(String.format("-%s%s", head, tail));
        } else {
            // This is the same append rule without '|': an empty mHead[1] becomes "17", and a
            // later number ending in "15" turns it into "17-15".
            String headStr = !ZDataTool.isNullString(mHead.get(headNum)) ? String.format("%s-%s%s", mHead.get(headNum), headNum, tail) : String.format("%s%s", headNum, tail);
            mHead.set(headNum, headStr);
            String tailStr = !ZDataTool.isNullString(mTail.get(tailNum)) ? String.format("%s-%s%s", mTail.get(tailNum), head, tailNum) : String.format("%s%s", head, tailNum);
            mTail.set(tailNum, tailStr);
            // The tail grid gets one two-digit entry per tick, in draw order.
            mTailListAdapter.addData(String.format("%s%s", head, tail));
        }
    }

    private void initTailList() {
        GridLayoutManager glm = new GridLayoutManager(mActivity, 9);
        rvTailList.setLayoutManager(glm);
        // The adapter starts with no items; each tick appends one through addData.
        mTailListAdapter = new TailListAdapter(null);
        rvTailList.setAdapter(mTailListAdapter);
    }


    /**
     * initiate data utils
     */
    private void initArr() {
        mTail = new ArrayList<>();
        mHead = new ArrayList<>();
        // There are 27 draw slots, one per tick. The i <= 9 guard adds exactly ten entries to
        // mHead and mTail, one per digit, all starting as "".
        mArr = new String[27];
        for (int i = 0; i < mArr.length; i++) {
            mArr[i] = "";
            if (i <= 9) {
                mTail.add("");
                mHead.add("");
            }
        }
        // Pushes the still-empty list into the inherited adapter, so the bottom panel starts
        // blank.
        onBottomSwitch(showHead);
    }


    /**
     * set text
     */
    private void setText(String[] arr, boolean isTail) {
        try {
            // arr[26], the last slot drawn, goes to tvZero, while arr[0] through arr[25] go to
            // tvOne through tvSeven4 in order. All 27 views are rewritten on every tick, and
            // unfilled slots pass "". Any exception is printed and the remaining views are
            // skipped.
            tvZero.setText(arr[26], isTail);
            tvOne.setText(arr[0], isTail);
            tvTwo1.setText(arr[1], isTail);
            tvTwo2.setText(arr[2], isTail);
            tvThree1.setText(arr[3], isTail);
            tvThree2.setText(arr[4], isTail);
            tvThree3.setText(arr[5], isTail);
            tvThree4.setText(arr[6], isTail);
            tvThree5.setText(arr[7], isTail);
            tvThree6.setText(arr[8], isTail);
            tvFour1.setText(arr[9], isTail);
            tvFour2.setText(arr[10], isTail);
            tvFour3.setText(arr[11], isTail);
            tvFour4.setText(arr[12], isTail);
            tvFive1.setText(arr[13], isTail);
            tvFive2.setText(arr[14], isTail);
            tvFive3.setText(arr[15], isTail);
            tvFive4.setText(arr[16], isTail);
            tvFive5.setText(arr[17], isTail);
            tvFive6.setText(arr[18], isTail);
            tvSix1.setText(arr[19], isTail);
            tvSix2.setText(arr[20], isTail);
            tvSix3.setText(arr[21], isTail);
            tvSeven1.setText(arr[22], isTail);
            tvSeven2.setText(arr[23], isTail);
            tvSeven3.setText(arr[24], isTail);
            tvSeven4.setText(arr[25], isTail);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
        Set loading icon
     */
    public void setLoading(int status) {
        // Applies the same status to all 27 slots. Unlike setText, this has no try/catch.
        tvZero.setStatus(status);
        tvOne.setStatus(status);
        tvTwo1.setStatus(status);
        tvTwo2.setStatus(status);
        tvThree1.setStatus(status);
        tvThree2.setStatus(status);
        tvThree3.setStatus(status);
        tvThree4.setStatus(status);
        tvThree5.setStatus(status);
        tvThree6.setStatus(status);
        tvFour1.setStatus(status);
        tvFour2.setStatus(status);
        tvFour3.setStatus(status);
        tvFour4.setStatus(status);
        tvFive1.setStatus(status);
        tvFive2.setStatus(status);
        tvFive3.setStatus(status);
        tvFive4.setStatus(status);
        tvFive5.setStatus(status);
        tvFive6.setStatus(status);
        tvSix1.setStatus(status);
        tvSix2.setStatus(status);
        tvSix3.setStatus(status);
        tvSeven1.setStatus(status);
        tvSeven2.setStatus(status);
        tvSeven3.setStatus(status);
        tvSeven4.setStatus(status);
    }

    /**
     * Builds a string of lenth characters, each picked uniformly from the ten digits in SYMBOLS.
     * Leading zeros are kept, so "07" is a possible result. A lenth of 0 gives an empty string,
     * and a negative lenth makes new char[] throw NegativeArraySizeException.
     */
    public String getRandomCode(int lenth) {
        char[] chars = new char[lenth];
        for (int i = 0; i < lenth; i++) {
            chars[i] = SYMBOLS.charAt(mRandom.nextInt(SYMBOLS.length()));
        }
        return new String(chars);
    }

    public void cancelSubscriber() {
        // Disposing stops further ticks, but it does not call onComplete or onError, so isDrawOver
        // is not reset here and no end event is posted. The null check covers a call made before
        // intervalData has run.
        if (mSubscriber != null) mSubscriber.dispose();
    }


    @Override
    protected void requestData(boolean isRefresh) {

    }

    /**
     * Check draw over
     */
    public boolean isDrawOver() {
        return isDrawOver;
    }

    @Override
    protected void onBottomSwitch(boolean isHead) {
        // isHead only chooses which of the two ten-entry lists the inherited mHeadTailAdapter
        // receives.
        if (isHead) {
            mHeadTailAdapter.setNewData(mHead);
        } else {
            mHeadTailAdapter.setNewData(mTail);
        }
    }

}
