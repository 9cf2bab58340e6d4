/*
 * Shows the results of one draw across 27 digit views, either as changing random digits or as the
 * real numbers taken from a LotteryNorthInfoEntity. The host creates it with newInstance, and
 * initView reads those arguments, prepares the alert sound and draws the first content. After that
 * the host drives it: startPlayAnim and stopPlayAnim start and stop a 200 ms random-digit refresh,
 * and setData supplies the results. setData and setLastDrawCode play a sound and vibrate when the
 * current draw code differs from the remembered one, and isOver and setLoading read or set the
 * state of every view at once.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.LotteryNorthInfoEntity;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MBL6R6ChildFragment extends BaseFragment {

    /**
     * These views are bound by MBL6R6ChildFragment_ViewBinding and grouped by row; setRandomText
     * gives rows zero to three 5 digits, rows four and five 4 digits, row six 3 digits and row
     * seven 2 digits.
     */
    @BindView(R.id.tv_zero)
    LotteryView tvZero;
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

    private final String SYMBOLS = "0123456789"; // 随机字符串
    /**
     * Only getRandomCode uses this; it picks each random digit.
     */
    private final Random mRandom = new SecureRandom();

    /**
     * Values for the "tag" argument; initData only tests for PLAYFRAGMENT, so HOME and any other
     * value are handled the same way.
     */
    public static final int PLAYFRAGMENT = 1;
    public static final int HOME = 2;


    private int mTag; //标签,1为游戏进入,2为首页进入
    private int mTipType; //标签类型
    private int needTagType;//类型tag非0即1，该参数表示具体哪个标签是需要添加标签说明文字的，取值0或者1，0是全部中奖号码，1是特殊中奖号码
    /**
     * getArgs sets these flags from needTagType: 0 makes both true, 1 makes only isSpecialTag
     * true, and any other value leaves both false; setText1 passes isSpecialTag to tvZero and
     * isFullPrizeTag to the other 26 views.
     */
    private boolean isFullPrizeTag;//是否是全部中奖号码
    private boolean isSpecialTag;//是否是特殊中奖号码

    private String mTip;   //标签
    private String mSkipTime;
    private boolean showVoice; //是否开启声音
    private boolean shock;		//震动
    /**
     * initVoice creates this asynchronously, so it can still be null when startNotice runs, and
     * startNotice checks for that.
     */
    private MediaPlayer mPlayer;
    /**
     * Holds the animation started by startPlayAnim so that stopPlayAnim can dispose it.
     */
    private DisposableSubscriber<Long> mSubscriber;


    //整理过的开奖数据
    private LotteryNorthInfoEntity mEntity;

    /**
     * startNotice compares the current result against this code; setData clears it when needAnim
     * is false, so a plain refresh never raises an alert.
     */
    private String mLastDrawCode; //记录上次开奖的结果


    /**
     * Puts the five values into the argument Bundle under the keys that getArgs reads, with
     * aniTimes stored as "skipTime"; the framework keeps fragment arguments when it recreates the
     * fragment.
     */
    public static MBL6R6ChildFragment newInstance(int tag, String aniTimes,String tip,int tipType,int needTagType) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putInt("tipType", tipType);
        args.putString("skipTime", aniTimes);
        args.putString("tip", tip);
        args.putInt("needTagType", needTagType);
        MBL6R6ChildFragment fragment = new MBL6R6ChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mb_child_lottery_result;
    }

    @Override
    protected void initView(View rootView) {
        // The arguments are read first because initData branches on mTag; initVoice only schedules
        // creation of the player and does not wait for it.
        getArgs();
        initVoice();
        initData();
    }

    private void initVoice() {
        //初始化语音
        showVoice = ZSPTool.getBoolean("voice", true);
        shock = ZSPTool.getBoolean("shock", true);
        // Emits a single item; subscribeOn puts the emission on an io thread and observeOn
        // delivers onNext on the main thread, so the player is created there at some point after
        // initView returns.
        Flowable
                .just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        mPlayer = MediaPlayer.create(mActivity, R.raw.notice);
                        // Plays at half volume on both the left and right channels.
                        mPlayer.setVolume(0.5f, 0.5f);
                    }
                });
    }

    private void initData() {
        // When mTag is 1 the views start with random digits; otherwise setRealData(false) returns
        // early unless setData has already stored an entity.
        if (mTag == PLAYFRAGMENT) { //在游戏界面需要播放动画效果
            setRandomText();
        } else {  //首页直接显示数据
            setRealData(false);
        }
    }

    /**
     * Flattens the entity's code list into slots, then uses setText when
     * ZDataTool.isNullString(mTip) holds and setText1 (which adds the tip and its type) when it
     * does not; only setText receives needAnim. It returns without touching the views when there
     * is no entity or the list is null or empty.
     */
    private void setRealData(boolean needAnim) {
        //数据为空
        if (mEntity == null) return;
        //数据设置到View上
        String[] formatNumbers = formatData(mEntity.getPreDrawCodeArr());
        if (formatNumbers == null) return;
        if (ZDataTool.isNullString(mTip)) {
            setText(formatNumbers, needAnim);
        } else {
            setText1(formatNumbers);
        }
    }

    private void getArgs() {
        Bundle arguments = getArguments();
        // With no arguments every field keeps its default: mTag is 0, so initData shows real data,
        // and both tag flags stay false.
        if (arguments == null) return;
        mTag = arguments.getInt("tag");
        mTipType = arguments.getInt("tipType");
        mSkipTime = arguments.getString("skipTime");
        mTip = arguments.getString("tip");
        needTagType = arguments.getInt("needTagType");
        if(needTagType == 0) {
            isFullPrizeTag = true;
            isSpecialTag = true;
        } else if(needTagType == 1) {
            isFullPrizeTag = false;
            isSpecialTag = true;
        }
    }

    public void startPlayAnim() {
        //开始动画
        mSubscriber = Flowable
                .interval(0, 200, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        setRandomText();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ZLog.e("zdw", "-----onError-----");
                    }

                    @Override
                    public void onComplete() {
                        ZLog.e("zdw", "-----onComplete-----");
                    }
                });

    }

    public void stopPlayAnim() {
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }

    public void setRandomText() {
        tvZero.setText(getRandomCode(5));
        tvOne.setText(getRandomCode(5));
        tvTwo1.setText(getRandomCode(5));
        tvTwo2.setText(getRandomCode(5));
        tvThree1.setText(getRandomCode(5));
        tvThree2.setText(getRandomCode(5));
        tvThree3.setText(getRandomCode(5));
        tvThree4.setText(getRandomCode(5));
        tvThree5.setText(getRandomCode(5));
        tvThree6.setText(getRandomCode(5));
        tvFour1.setText(getRandomCode(4));
        tvFour2.setText(getRandomCode(4));
        tvFour3.setText(getRandomCode(4));
        tvFour4.setText(getRandomCode(4));
        tvFive1.setText(getRandomCode(4));
        tvFive2.setText(getRandomCode(4));
        tvFive3.setText(getRandomCode(4));
        tvFive4.setText(getRandomCode(4));
        tvFive5.setText(getRandomCode(4));
        tvFive6.setText(getRandomCode(4));
        tvSix1.setText(getRandomCode(3));
        tvSix2.setText(getRandomCode(3));
        tvSix3.setText(getRandomCode(3));
        tvSeven1.setText(getRandomCode(2));
        tvSeven2.setText(getRandomCode(2));
        tvSeven3.setText(getRandomCode(2));
        tvSeven4.setText(getRandomCode(2));
    }
    /**
     * Uses the same slot order as setText. If any view throws, the exception is caught and
     * printed, so the views already written keep their new values and the remaining views keep
     * their old ones.
     */
    private void setText1(String[] formatNumbers) {
        try {
            tvZero.setText(formatNumbers[0], mTip, mTipType, isSpecialTag);
            tvOne.setText(formatNumbers[1], mTip, mTipType, isFullPrizeTag);
            tvTwo1.setText(formatNumbers[2], mTip, mTipType, isFullPrizeTag);
            tvTwo2.setText(formatNumbers[3], mTip, mTipType, isFullPrizeTag);
            tvThree1.setText(formatNumbers[4], mTip, mTipType, isFullPrizeTag);
            tvThree2.setText(formatNumbers[5], mTip, mTipType, isFullPrizeTag);
            tvThree3.setText(formatNumbers[6], mTip, mTipType, isFullPrizeTag);
            tvThree4.setText(formatNumbers[7], mTip, mTipType, isFullPrizeTag);
            tvThree5.setText(formatNumbers[8], mTip, mTipType, isFullPrizeTag);
            tvThree6.setText(formatNumbers[9], mTip, mTipType, isFullPrizeTag);
            tvFour1.setText(formatNumbers[10], mTip, mTipType, isFullPrizeTag);
            tvFour2.setText(formatNumbers[11], mTip, mTipType, isFullPrizeTag);
            tvFour3.setText(formatNumbers[12], mTip, mTipType, isFullPrizeTag);
            tvFour4.setText(formatNumbers[13], mTip, mTipType, isFullPrizeTag);
            tvFive1.setText(formatNumbers[14], mTip, mTipType, isFullPrizeTag);
            tvFive2.setText(formatNumbers[15], mTip, mTipType, isFullPrizeTag);
            tvFive3.setText(formatNumbers[16], mTip, mTipType, isFullPrizeTag);
            tvFive4.setText(formatNumbers[17], mTip, mTipType, isFullPrizeTag);
            tvFive5.setText(formatNumbers[18], mTip, mTipType, isFullPrizeTag);
            tvFive6.setText(formatNumbers[19], mTip, mTipType, isFullPrizeTag);
            tvSix1.setText(formatNumbers[20], mTip, mTipType, isFullPrizeTag);
            tvSix2.setText(formatNumbers[21], mTip, mTipType, isFullPrizeTag);
            tvSix3.setText(formatNumbers[22], mTip, mTipType, isFullPrizeTag);
            tvSeven1.setText(formatNumbers[23], mTip, mTipType, isFullPrizeTag);
            tvSeven2.setText(formatNumbers[24], mTip, mTipType, isFullPrizeTag);
            tvSeven3.setText(formatNumbers[25], mTip, mTipType, isFullPrizeTag);
            tvSeven4.setText(formatNumbers[26], mTip, mTipType, isFullPrizeTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Slot 0 goes to tvZero and then each row in order, ending with slot 26 for tvSeven4, with
     * needAnim passed to every view; an exception stops the remaining writes and does not reach
     * the caller.
     */
    private void setText(String[] formatNumbers, boolean needAnim) {
        try {
            tvZero.setText(formatNumbers[0],needAnim);
            tvOne.setText(formatNumbers[1],needAnim);
            tvTwo1.setText(formatNumbers[2],needAnim);
            tvTwo2.setText(formatNumbers[3],needAnim);
            tvThree1.setText(formatNumbers[4],needAnim);
            tvThree2.setText(formatNumbers[5],needAnim);
            tvThree3.setText(formatNumbers[6],needAnim);
            tvThree4.setText(formatNumbers[7],needAnim);
            tvThree5.setText(formatNumbers[8],needAnim);
            tvThree6.setText(formatNumbers[9],needAnim);
            tvFour1.setText(formatNumbers[10],needAnim);
            tvFour2.setText(formatNumbers[11],needAnim);
            tvFour3.setText(formatNumbers[12],needAnim);
            tvFour4.setText(formatNumbers[13],needAnim);
            tvFive1.setText(formatNumbers[14],needAnim);
            tvFive2.setText(formatNumbers[15],needAnim);
            tvFive3.setText(formatNumbers[16],needAnim);
            tvFive4.setText(formatNumbers[17],needAnim);
            tvFive5.setText(formatNumbers[18],needAnim);
            tvFive6.setText(formatNumbers[19],needAnim);
            tvSix1.setText(formatNumbers[20],needAnim);
            tvSix2.setText(formatNumbers[21],needAnim);
            tvSix3.setText(formatNumbers[22],needAnim);
            tvSeven1.setText(formatNumbers[23],needAnim);
            tvSeven2.setText(formatNumbers[24],needAnim);
            tvSeven3.setText(formatNumbers[25],needAnim);
            tvSeven4.setText(formatNumbers[26],needAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 28 slots in order, each preset to "" so a missing number shows as empty text. An
     * entry that contains a comma is split and each piece takes the next slot. For example,
     * ["12345", "678,901"] gives slot 0 "12345", slot 1 "678", slot 2 "901" and "" from slot 3 on.
     */
    private String[] formatData(List<String> datas) {
        if (datas == null || datas.size() == 0) return null;

        String[] numbers = new String[28];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = "";
        }
        int index = 0;
        for (String data : datas) {
            if (data.contains(",")) {
                String[] strings = data.split(",");
                for (String s : strings) {
                    numbers[index] = s;
                    index++;
                }
            } else {
                numbers[index] = data;
                index++;
            }
        }
        return numbers;
    }

    /**
     * Each of the count characters is drawn uniformly from the ten digits in SYMBOLS; a count of 0
     * returns "".
     */
    public String getRandomCode(int count) {
        char[] nonceChars = new char[count];
        for (int index = 0; index < count; index++) {
            nonceChars[index] = SYMBOLS.charAt(mRandom.nextInt(SYMBOLS.length()));
        }
        return new String(nonceChars);
    }

    /**
     * An alert fires only when the remembered code and the entity's current code are both
     * non-empty and differ. The sound also needs an existing player and showVoice, and the 800 ms
     * vibration needs shock.
     */
    private void startNotice() {
        if (ZDataTool.isNullString(mLastDrawCode) || mEntity == null) return;

        String drawCode = mEntity.getPreDrawCode();
        if(ZDataTool.isNullString(drawCode)) return;

        if (!mLastDrawCode.equals(drawCode)) { //如果开奖结果不一样,则提示开奖了
            //如果开启了声音提示,则发送声音提示
            if(mPlayer != null && showVoice ) mPlayer.start();
            if(shock)vibrate(800);
        }
    }
    /**
     * Vibrates for time milliseconds using the system vibrator obtained from mActivity.
     */
    public void vibrate(long time) {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }
    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // No presenters are attached to this fragment.
        return new IMvpPresenter[0];
    }

    //设置声音开关
    public void setNotifyStatus(boolean voice) {
        //修改当前的对象状态
        showVoice = voice;
        // showVoice takes the caller's value directly, while shock is read again from the "shock"
        // preference, with its current value as the fallback.
        shock = ZSPTool.getBoolean("shock", shock);
    }

    /**
     * Compares the given code against the entity already held, so calling this after setData can
     * raise an alert for the data already shown.
     */
    public void setLastDrawCode(String code) {
        mLastDrawCode = code;
        startNotice();
    }

    /**
     * The entity is shown before the check. With needAnim the code becomes the comparison point,
     * so an alert fires at once if the new draw code differs; without needAnim the code is dropped
     * and no alert fires.
     */
    public void setData(LotteryNorthInfoEntity entity,String code,boolean needAnim) {
        mEntity = entity;
        if (needAnim) {
            mLastDrawCode = code;
        }else{
            mLastDrawCode = null;
        }
        setRealData(needAnim);
        startNotice();
    }


    /**
     * Returns true only when all 27 views report isNom(); evaluation stops at the first view that
     * does not.
     */
    public boolean isOver() {
        return tvZero.isNom() &&
                tvOne.isNom() &&
                tvTwo1.isNom() &&
                tvTwo2.isNom() &&
                tvThree1.isNom() &&
                tvThree2.isNom() &&
                tvThree3.isNom() &&
                tvThree4.isNom() &&
                tvThree5.isNom() &&
                tvThree6.isNom() &&
                tvFour1.isNom() &&
                tvFour2.isNom() &&
                tvFour3.isNom() &&
                tvFour4.isNom() &&
                tvFive1.isNom() &&
                tvFive2.isNom() &&
                tvFive3.isNom() &&
                tvFive4.isNom() &&
                tvFive5.isNom() &&
                tvFive6.isNom() &&
                tvSix1.isNom() &&
                tvSix2.isNom() &&
                tvSix3.isNom() &&
                tvSeven1.isNom() &&
                tvSeven2.isNom() &&
                tvSeven3.isNom() &&
                tvSeven4.isNom();
    }

    /**
     * Passes the same status to all 27 views.
     */
    public void setLoading(int status) {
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
}
