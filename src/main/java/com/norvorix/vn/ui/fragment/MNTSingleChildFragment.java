/*
 * Shows a board of eighteen lottery result views and fills them either with random digits or with
 * a drawn result. initView reads the values packed by newInstance; a tag equal to PLAYFRAGMENT
 * gets random digits, and any other tag shows the entity's result list flattened into eighteen
 * strings. In play mode startPlayAnim rerolls every view each 200 ms until stopPlayAnim or the end
 * of the lifecycle. The host can later push a new result with setData(entity) or a status with
 * setLoading. Each of these writes straight to the bound LotteryView fields, so the views must be
 * bound first.
 */
package com.norvorix.vn.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.LotterySouthInfoEntity;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 彩球中奖
 */
public class MNTSingleChildFragment extends BaseFragment {
    /**
     * initData shows random digits only for this tag; any other value shows the entity data,
     * including HOME and the 0 left when arguments are missing.
     */
    public static final int PLAYFRAGMENT = 1;//播放fragment使用
    public static final int HOME = 2;//首页使用

    /**
     * The eighteen views form a fixed board order, tvG8 first through tvG0 last, and setData,
     * setData1 and formatData all rely on that order when indexing.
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

    private int mTag;//播放或者首页有使用
    /**
     * Passed unchanged, together with mTip, to each LotteryView in setData1; when
     * ZDataTool.isNullString(mTip) holds, the plain setData path is used instead.
     */
    private int mTipType;
    private String mSkipTime;
    private String mTip;
    /**
     * Result shown by setRealData; it comes from the arguments and is replaced by setData(entity).
     */
    LotterySouthInfoEntity mNeedEntity;
    private int needTagType;

    /**
     * Flags handed to LotteryView in setData1: isFullPrizeTag goes to the first seventeen views
     * and isSpecialTag to tvG0 only; getArgs sets both from needTagType.
     */
    private boolean isFullPrizeTag;
    private boolean isSpecialTag;

    /**
     * Holds the running 200 ms ticker so stopPlayAnim can dispose of it; it stays null until
     * startPlayAnim first runs.
     */
    private DisposableSubscriber<Long> mSubscriber;
    private final String SYMBOLS = "0123456789";
    /**
     * Source for getRandomCode; each call draws one index into SYMBOLS.
     */
    private final Random mRandom = new SecureRandom();

    /**
     * Stores every value in the arguments Bundle under the same keys getArgs reads back, so the
     * fragment gets its settings through arguments rather than its constructor.
     */
    public static MNTSingleChildFragment newInstance(int tag,
                                                     LotterySouthInfoEntity entity,
                                                     String skipTime,
                                                     String tip,
                                                     int tipType,
                                                     int needTagType) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        bundle.putInt("tipType", tipType);
        bundle.putParcelable("entity", entity);
        bundle.putString("skipTime", skipTime);
        bundle.putString("tip", tip);
        bundle.putInt("needTagType", needTagType);

        MNTSingleChildFragment mntLSingleFragment = new MNTSingleChildFragment();
        mntLSingleFragment.setArguments(bundle);
        return mntLSingleFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mnt_single;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView(View view) {
        // Arguments must be read before initData because initData branches on mTag and
        // mNeedEntity.
        getArgs();
        initData();
    }

    private void initData() {
        if (mTag == PLAYFRAGMENT) {
            setRandomText();
        } else {
            setRealData();
        }
    }

    /**
     * 显示开奖数据
     */
    private void setRealData() {
        // Returns without touching the views when there is no entity or no code list, so they keep
        // whatever they already show.
        if (mNeedEntity == null) return;
        String[] preDrawCode = formatData(mNeedEntity.getPreDrawCodeArr());
        if (preDrawCode == null) return;
        if (ZDataTool.isNullString(mTip)) {
            setData(preDrawCode);
        } else {
            setData1(preDrawCode);
        }
    }

    /**
     * 获取传递过来的值
     */
    private void getArgs() {
        // With no arguments every field keeps its default, so mTag 0 leads to setRealData, which
        // then returns because mNeedEntity is null.
        Bundle args = getArguments();
        if (args == null) return;
        mTag = args.getInt("tag");
        mTipType = args.getInt("tipType");
        mSkipTime = args.getString("skipTime");
        mTip = args.getString("tip");
        needTagType = args.getInt("needTagType");
        mNeedEntity = args.getParcelable("entity");

        // A value of 0 sets both flags true, and 1 sets only the tvG0 flag; any other value leaves
        // both as they were, which is false on first read.
        if (needTagType == 0) {
            isFullPrizeTag = true;
            isSpecialTag = true;
        } else if (needTagType == 1) {
            isFullPrizeTag = false;
            isSpecialTag = true;
        }
    }

    /**
     * 播放页面接口
     * 开始播放数据
     */
    public void startPlayAnim() {
        // Emits 0, 1, 2… at once and then every 200 ms, produced on the io scheduler and delivered
        // on the main thread because setRandomText writes views. bindToLifecycle ends the stream
        // with the fragment's lifecycle.
        mSubscriber = Flowable.interval(0, 200, TimeUnit.MILLISECONDS)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        setRandomText();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ZLog.e("zdw", "-----onError-----");
                    }

                    @Override
                    public void onComplete() {
                        ZLog.e("zdw", "-----onComplete-----");
                    }
                });
    }

    /**
     * 播放页面接口
     * 停止播放
     */
    public void stopPlayAnim() {
        // Null when startPlayAnim was never called; disposing stops further rerolls and leaves the
        // last random digits on screen.
        if (mSubscriber != null) {
            mSubscriber.dispose();
        }
    }


    //用随机数字填充各开奖项
    public void setRandomText() {
        // Digit counts per view are tvG8 2, tvG7 3, four views of 4 (tvG61–tvG63 and tvG5), eleven
        // views of 5, and tvG0 6.
        tvG8.setText(getRandomCode(2));
        tvG7.setText(getRandomCode(3));
        tvG61.setText(getRandomCode(4));
        tvG62.setText(getRandomCode(4));
        tvG63.setText(getRandomCode(4));
        tvG5.setText(getRandomCode(4));

        tvG41.setText(getRandomCode(5));
        tvG42.setText(getRandomCode(5));
        tvG43.setText(getRandomCode(5));
        tvG44.setText(getRandomCode(5));
        tvG45.setText(getRandomCode(5));
        tvG46.setText(getRandomCode(5));
        tvG47.setText(getRandomCode(5));
        tvG31.setText(getRandomCode(5));
        tvG32.setText(getRandomCode(5));
        tvG2.setText(getRandomCode(5));
        tvG1.setText(getRandomCode(5));
        tvG0.setText(getRandomCode(6));
    }

    private void setData1(String[] preDrawCode) {
        // Uses the same slot order as setData, but also passes tip text, tip type and one flag to
        // each view.
        tvG8.setText(preDrawCode[0], mTip, mTipType, isFullPrizeTag);
        tvG7.setText(preDrawCode[1], mTip, mTipType, isFullPrizeTag);
        tvG61.setText(preDrawCode[2], mTip, mTipType, isFullPrizeTag);
        tvG62.setText(preDrawCode[3], mTip, mTipType, isFullPrizeTag);
        tvG63.setText(preDrawCode[4], mTip, mTipType, isFullPrizeTag);
        tvG5.setText(preDrawCode[5], mTip, mTipType, isFullPrizeTag);

        tvG41.setText(preDrawCode[6], mTip, mTipType, isFullPrizeTag);
        tvG42.setText(preDrawCode[7], mTip, mTipType, isFullPrizeTag);
        tvG43.setText(preDrawCode[8], mTip, mTipType, isFullPrizeTag);
        tvG44.setText(preDrawCode[9], mTip, mTipType, isFullPrizeTag);
        tvG45.setText(preDrawCode[10], mTip, mTipType, isFullPrizeTag);
        tvG46.setText(preDrawCode[11], mTip, mTipType, isFullPrizeTag);
        tvG47.setText(preDrawCode[12], mTip, mTipType, isFullPrizeTag);
        tvG31.setText(preDrawCode[13], mTip, mTipType, isFullPrizeTag);
        tvG32.setText(preDrawCode[14], mTip, mTipType, isFullPrizeTag);
        tvG2.setText(preDrawCode[15], mTip, mTipType, isFullPrizeTag);
        tvG1.setText(preDrawCode[16], mTip, mTipType, isFullPrizeTag);
        // Only tvG0 takes isSpecialTag, so needTagType 1 gives true here and false on the other
        // seventeen views.
        tvG0.setText(preDrawCode[17], mTip, mTipType, isSpecialTag);
    }

    private void setData(String[] preDrawCode) {
        // Index i goes to the i-th view in board order. formatData always returns length 18, and
        // slots it did not fill are null.
        tvG8.setText(preDrawCode[0]);
        tvG7.setText(preDrawCode[1]);
        tvG61.setText(preDrawCode[2]);
        tvG62.setText(preDrawCode[3]);
        tvG63.setText(preDrawCode[4]);
        tvG5.setText(preDrawCode[5]);

        tvG41.setText(preDrawCode[6]);
        tvG42.setText(preDrawCode[7]);
        tvG43.setText(preDrawCode[8]);
        tvG44.setText(preDrawCode[9]);
        tvG45.setText(preDrawCode[10]);
        tvG46.setText(preDrawCode[11]);
        tvG47.setText(preDrawCode[12]);
        tvG31.setText(preDrawCode[13]);
        tvG32.setText(preDrawCode[14]);
        tvG2.setText(preDrawCode[15]);
        tvG1.setText(preDrawCode[16]);
        tvG0.setText(preDrawCode[17]);
    }

    //格式化，将"," 拆分成每个数字
    private String[] formatData(List<String> preDrawCodeArr) {
        // Each list item is either one code or several codes joined by commas, and the pieces are
        // written in order into consecutive slots. Example: ["12", "345", "1111,2222,3333"] fills
        // slots 0–4 with 12, 345, 1111, 2222, 3333, and slots never reached stay null.
        if (preDrawCodeArr == null) return null;
        String[] result = new String[18];
        // i walks the list while z is the next free slot in result; z advances once per code
        // written, so it can run ahead of i.
        for (int i = 0, z = 0; i < preDrawCodeArr.size(); ) {
            String code = preDrawCodeArr.get(i);
            if (code.contains(",")) {
                String[] split = code.split(",");
                for (String ss : split) {
                    result[z] = ss;
                    z++;
                }
            } else {
                result[z] = code;
                z++;
            }
            i++;
        }
        return result;
    }

    //获取n个0-9的随机数
    public String getRandomCode(int len) {
        // Each char is SYMBOLS.charAt(nextInt(10)), a digit 0–9 picked on its own. For len 2 the
        // result might be "07", and leading zeros are kept because a String is returned.
        char[] nonceChars = new char[len];
        for (int index = 0; index < nonceChars.length; ++index) {
            nonceChars[index] = SYMBOLS.charAt(mRandom.nextInt(SYMBOLS.length()));
        }
        return new String(nonceChars);
    }

    /**
     * Replaces the shown result and redraws it at once, using the tip settings read from the
     * arguments; a null entity redraws nothing.
     */
    public void setData(LotterySouthInfoEntity entity) {
        mNeedEntity = entity;
        setRealData();
    }

    /**
     * 开奖项状态
     */
    public void setLoading(int status) {
        // The status goes unchanged to all eighteen views in board order.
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

}
