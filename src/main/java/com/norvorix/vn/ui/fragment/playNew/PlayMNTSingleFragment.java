/*
 * Runs a timed random draw over eighteen LotteryView slots and builds head and tail tables from
 * the last two digits of each drawn code. initChildView resets the tables, puts every slot into
 * status 1 and starts an RxJava timer that ticks once a second, eighteen times, on the main
 * thread. Each tick draws a digit string for the slot numbered by the tick and files its ending
 * into the head and tail lists. It then redraws all slots with setData and hands one list to the
 * inherited adapter. An UpdatePlayStatusEvent carrying false is posted when the timer starts, and
 * one carrying true when it completes or errors; cancelSubscripe stops the timer early.
 */
package com.norvorix.vn.ui.fragment.playNew;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.event.UpdatePlayStatusEvent;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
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

public class PlayMNTSingleFragment extends MBNTBaseFragment {

    /**
     * These eighteen views are bound by PlayMNTSingleFragment_ViewBinding. setData fills them in
     * declaration order, from mArr[0] into tvG8 through mArr[17] into tvG0.
     */
    @BindView(R.id.tv_g8)
    LotteryView tvG8;

    @BindView(R.id.tv_g7)
    LotteryView tvG7;

    @BindView(R.id.tv_g61)
    LotteryView tvG61;

    @BindView(R.id.tv_g62)
    LotteryView tvG62;

    @BindView(R.id.tv_g63)
    LotteryView tvG63;

    @BindView(R.id.tv_g5)
    LotteryView tvG5;

    @BindView(R.id.tv_g41)
    LotteryView tvG41;

    @BindView(R.id.tv_g42)
    LotteryView tvG42;

    @BindView(R.id.tv_g43)
    LotteryView tvG43;

    @BindView(R.id.tv_g44)
    LotteryView tvG44;

    @BindView(R.id.tv_g45)
    LotteryView tvG45;

    @BindView(R.id.tv_g46)
    LotteryView tvG46;

    @BindView(R.id.tv_g47)
    LotteryView tvG47;

    @BindView(R.id.tv_g31)
    LotteryView tvG31;

    @BindView(R.id.tv_g32)
    LotteryView tvG32;

    @BindView(R.id.tv_g2)
    LotteryView tvG2;

    @BindView(R.id.tv_g1)
    LotteryView tvG1;

    @BindView(R.id.tv_g0)
    LotteryView tvG0;



    /**
     * Alphabet for getRandomCode: every drawn character is a decimal digit, and a code may start
     * with 0.
     */
    private final String SYMBOLS = "0123456789";
    private final Random mRandom = new SecureRandom();
    /**
     * Held so that cancelSubscripe can stop the timer.
     */
    private DisposableSubscriber<Long> mSubscriber;

    /**
     * One drawn code per view slot, indexed by tick count; each of the 18 entries stays empty
     * until its tick arrives.
     */
    private String[] mArr;
    /**
     * Ten entries indexed by the second-to-last digit of a code; each entry collects that digit's
     * two-digit endings, joined with '-'.
     */
    private List<String> mHead;
    /**
     * Ten entries indexed by the last digit of a code, filled the same way as mHead.
     */
    private List<String> mTail;


    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing from it.
     */
    public static PlayMNTSingleFragment newInstance() {

        Bundle args = new Bundle();

        PlayMNTSingleFragment fragment = new PlayMNTSingleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void requestData(boolean isRefresh) {

    }

    @Override
    protected void initChildView(View view) {
        // The order matters: the array and lists must exist before the first tick writes into
        // them, and initArr also shows the empty head list straight away.
        initArr();
        setLoading(1);
        intervalData();
    }


    private void intervalData() {
        // Emits the values 0 to 17, the first after a one-second delay and then one per second.
        // Ticks are produced on an io thread and delivered on the main thread, where the views can
        // be touched.
        mSubscriber = Flowable.intervalRange(0, 18, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Runs once at subscription, before the first tick, to report that play is
                        // in progress.
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(false));
                    }

                    @Override
                    public void onNext(Long count) {
                        ZLog.e("mSubscriber", "count----" + count);
                        // An exception in one tick is printed and swallowed, so the remaining
                        // ticks still run.
                        try {
                            initRealArr(count);
                            setData(mArr);
                            // Reshows whichever list the inherited showHead flag selects, so the
                            // visible table grows tick by tick.
                            onBottomSwitch(showHead);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both errors and normal completion report play as finished. Disposing
                        // through cancelSubscripe calls neither method, so no such event follows a
                        // cancel.
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }
                });
    }


    // Draws the code for this tick and files its last two digits into the head and tail tables.
    private void initRealArr(Long count) {
        // Code length grows with the tick. Tick 0 draws 2 digits, tick 1 draws 3, ticks 2 to 5
        // draw 4, ticks 6 to 16 draw 5 and tick 17 draws 6, so every code has the two digits read
        // below.
        int length;
        if (count <= 0) {
            length = 2;
        } else if (count <= 1) {
            length = 3;
        } else if (count <= 5) {
            length = 4;
        } else if (count <= 16) {
            length = 5;
        } else {
            length = 6;
        }
        String newCode = getRandomCode(length);
        // The timer's counts run from 0 to 17, so count always indexes within the 18 slots of
        // mArr.
        mArr[count.intValue()] = newCode;

        String headStr;
        String tailStr;
        int c = newCode.length();
        String secondLastDigit = newCode.substring(c - 2, c - 1);
        String lastDigit = newCode.substring(c - 1);

        // Each substring is a single digit, so both indexes fall in 0 to 9, matching the ten
        // entries of mHead and mTail.
        int headInt = Integer.valueOf(secondLastDigit);
        int tailInt = Integer.valueOf(lastDigit);

        // Only the final tick, count 17, joins its two digits with '|' instead of writing them
        // side by side.
        if (count == mArr.length - 1) {
            if (!ZDataTool.isNullString(mHead.get(headInt))) {
                headStr = String.format("%s-%s|%s", mHead.get(headInt), headInt, lastDigit);
            } else {
                headStr = String.format("%s|%s", headInt, lastDigit);
            }
            mHead.set(headInt, headStr);

            if (!ZDataTool.isNullString(mTail.get(tailInt))) {
                tailStr = String.format("%s-%s|%s", mTail.get(tailInt), secondLastDigit, tailInt);
            } else {
                tailStr = String.format("%s|%s", secondLastDigit, tailInt);
            }
            mTail.set(tailInt, tailStr);

        } else {
            // Example: code 4729 gives head index 2 and tail index 9. An empty mHead[2] becomes
            // 29, and one already holding 21 becomes 21-29; mTail[9] likewise becomes 29 or gets
            // -29 appended. On the final tick the same code would write 2|9.
            if (!ZDataTool.isNullString(mHead.get(headInt))) {
                headStr = String.format("%s-%s%s", mHead.get(headInt), headInt, lastDigit);
            } else {
                headStr = String.format("%s%s", headInt, lastDigit);
            }
            mHead.set(headInt, headStr);

            if (!ZDataTool.isNullString(mTail.get(tailInt))) {
                tailStr = String.format("%s-%s%s", mTail.get(tailInt), secondLastDigit, tailInt);
            } else {
                tailStr = String.format("%s%s", secondLastDigit, tailInt);
            }
            mTail.set(tailInt, tailStr);
        }




    }


    private void initArr() {
        // The size 18 matches the eighteen views in setData and the eighteen ticks of
        // intervalData.
        mArr = new String[18];
        mHead = new ArrayList<>();
        mTail = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            mArr[i] = "";
            // Head and tail get only ten slots, one for each digit 0 to 9.
            if (i <= 9) {
                mHead.add("");
                mTail.add("");
            }
        }
        // Hands the still-empty list to the adapter, so the table starts blank before any tick.
        onBottomSwitch(showHead);
    }

    private void setData(String[] data) {
        // data must hold at least 18 entries; slots without a drawn code show an empty string.
        tvG8.setText(data[0]);
        tvG7.setText(data[1]);
        tvG61.setText(data[2]);
        tvG62.setText(data[3]);
        tvG63.setText(data[4]);
        tvG5.setText(data[5]);
        tvG41.setText(data[6]);
        tvG42.setText(data[7]);
        tvG43.setText(data[8]);
        tvG44.setText(data[9]);
        tvG45.setText(data[10]);
        tvG46.setText(data[11]);
        tvG47.setText(data[12]);
        tvG31.setText(data[13]);
        tvG32.setText(data[14]);
        tvG2.setText(data[15]);
        tvG1.setText(data[16]);
        tvG0.setText(data[17]);

    }

    /**
     * Each position is drawn independently and uniformly from the ten digits using SecureRandom; a
     * length of 0 yields an empty string.
     */
    public String getRandomCode(int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = SYMBOLS.charAt(mRandom.nextInt(SYMBOLS.length()));
        }
        return new String(chars);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // No presenters are attached to this fragment.
        return new IMvpPresenter[0];
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_play_new_mnt_single;
    }

    /**
     * Applies one status value to all eighteen views; initChildView passes 1 before the timer
     * starts.
     */
    public void setLoading(int status) {
        tvG8.setStatus(status);
        tvG7.setStatus(status);
        tvG61.setStatus(status);
        tvG62.setStatus(status);
        tvG63.setStatus(status);
        tvG5.setStatus(status);
        tvG41.setStatus(status);
        tvG42.setStatus(status);
        tvG43.setStatus(status);
        tvG44.setStatus(status);
        tvG45.setStatus(status);
        tvG46.setStatus(status);
        tvG47.setStatus(status);
        tvG31.setStatus(status);
        tvG32.setStatus(status);
        tvG2.setStatus(status);
        tvG1.setStatus(status);
        tvG0.setStatus(status);
    }

    public void cancelSubscripe() {
        if (mSubscriber != null) {
            // Stops further ticks, and the views keep the codes drawn so far.
            mSubscriber.dispose();
        }
    }


    @Override
    protected void onBottomSwitch(boolean toHead) {
        // true shows the head list and false shows the tail list.
        if (toHead) {
            mHeadTailAdapter.setNewData(mHead);
        } else {
            mHeadTailAdapter.setNewData(mTail);
        }
    }
}
