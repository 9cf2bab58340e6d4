/*
 * Shows one KENO draw: its drawn numbers, a row of five counts, a countdown to the next draw and a
 * prize table filtered by a chosen option. initChildView reads the issue from the arguments,
 * prepares the list and the option menu, then asks the presenter for that issue's detail; the
 * reply arrives in getLotteryDetail, which records the latest issue and hands the info to
 * setAllData to fill every section. When the countdown ends, the status is being or ready, or no
 * time is left, the flex view shows loading and a two-second timer requests issue -1, whose reply
 * runs the same path again. mSelect indexes the option names, the prize strings and the row titles
 * together. Pause times saved in shared preferences let onResume refetch after more than ten
 * seconds away.
 */
package com.norvorix.vn.ui.fragment.viet.keno;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOptionsSelectCallback;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KENOBottomEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.norvorix.vn.entity.OptionsItem;
import com.norvorix.vn.mvp.contract.KenoContract;
import com.norvorix.vn.mvp.model.KenoModel;
import com.norvorix.vn.mvp.presenter.KenoPresenter;
import com.norvorix.vn.ui.adapter.KENOBottomAdapter;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorDetailTopFragment;
import com.norvorix.vn.ui.widget.LotteryFlexView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDialogTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Describe: keno详情
 */
public class KENODetailFragment extends BaseNewColorDetailTopFragment
        implements IOptionsSelectCallback, KenoContract.View {
    /**
     * The five views below are assigned by KENODetailFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.countdownView_keno)
    CountdownView countdownViewKeno;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.flex_keno_item)
    LotteryFlexView flexView;
    @BindView(R.id.ll_keno_text)
    LinearLayout llTextContainer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initPresenter; getPresenterArray returns this field, so it holds null if asked
     * before initPresenter has run.
     */
    private KenoPresenter mPresenter;

    /**
     * Issue currently shown; set from the arguments, setPageNum, date switching and every loaded
     * bean, and sent by requestData.
     */
    private long mPreDrawIssue;
    /**
     * Latest issue reported by the last detail reply; upper bound when stepping to newer issues.
     */
    private long mMaxIssue;

    private KENOBottomAdapter mAdapter;

    /**
     * Built in initData; each item's value equals its position in the option array.
     */
    private List<OptionsItem> mOptions;
    /**
     * Comma-separated prize strings, one per option, indexed by mSelect together with
     * mPreDrawPrizeNums.
     */
    private List<String> mPreDrawPrizes;
    private List<String> mPreDrawPrizeNums;

    /**
     * Index shared by the option array, both prize lists and the getTypeTitles switch; starts at
     * 0.
     */
    private int mSelect;

    private DisposableSubscriber<Object> mTimerSubsriber;

    /**
     * Format with one %s, filled with a two-digit count in getTypeTitles.
     */
    private String mBottomFormat;

    /******************************************************************************************************/

    public static KENODetailFragment newInstance(long preDrawIssue) {
        Bundle args = new Bundle();
        args.putLong("preDrawIssue", preDrawIssue);
        KENODetailFragment fragment = new KENODetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without arguments mPreDrawIssue keeps its current value, 0 on a fresh instance or whatever
     * setPageNum stored.
     */
    private void getBundle() {
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }
        mPreDrawIssue = arguments.getLong("preDrawIssue");
    }

    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new KenoPresenter(new KenoModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View rootView) {
        // getBundle, initList and initData run before requestData so the request uses the argument
        // issue and the adapter, options and format exist when the reply fills them.
        getBundle();

        initList();
        initData();

        requestData(true);

        setListener();
    }

    private void setListener() {
        // 监听结束
        countdownViewKeno.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // An ended countdown switches to loading and schedules a refetch.
                LotteryLoading();
            }
        });
    }

    private void initData() {
        mBottomFormat = ZUiUtils.getString(mContext, R.string.keno_detail_title_format);
        mOptions = new ArrayList<>();
        String[] kenoDetailSelectArr = ZUiUtils.getStringArray(mContext, R.array.keno_detail_select_arr);
        // The chosen option; mSelect outlives the view when a tab switch rebuilds it.
        tv_select.setText(kenoDetailSelectArr[mSelect]);

        // One OptionsItem per string, carrying its index so a selection maps straight back to
        // mSelect.
        for (int i = 0, length = kenoDetailSelectArr.length; i < length; i++) {
            OptionsItem optionsItem = new OptionsItem(kenoDetailSelectArr[i], i);
            mOptions.add(optionsItem);
        }
    }

    private void requestData(boolean isLoading) {
        mPresenter.getLotteryDetail(isLoading, mPreDrawIssue);
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(linearLayoutManager);

        // Starts empty; setBottomData supplies the rows.
        mAdapter = new KENOBottomAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    private void showSelect() {
        // The dialog preselects mSelect and reports the choice back through onOptionsSelect.
        ZDialogTool.getInstance().showOptionsSelectOne(mActivity, mOptions, this, 0, mSelect);
    }

    /**********************************************UI******************************************************/

    private void addCode(String[] nums) {
        // Null leaves the previously shown numbers in place.
        if (null == nums) {
            return;
        }

        flexView.addFlexChildView(nums, flexView);
    }

    /**
     * Cell size is the screen width minus dp_40 and ten right margins, divided by ten, so ten
     * cells fit per row; with a 1080 px screen, dp_40 = 120 px and dp_2 = 6 px, (1080 - 120 - 60)
     * / 10 = 90 px.
     */
    private void addFlexView(String[] nums, FlexboxLayout linearLayout) {
        final int margin_top = ZUiUtils.getDimens(R.dimen.dp_6);
        final int margin_right = ZUiUtils.getDimens(R.dimen.dp_2);
        final int size =
                (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_40) - margin_right * 10)
                        / 10;
        // Clearing first makes repeated calls replace the cells instead of appending.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        for (String num : nums) {
            TextView textView = (TextView) ZUiUtils.inflate(R.layout.view_item_viet_fragment);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = margin_right;
            params.topMargin = margin_top;
            textView.setLayoutParams(params);
            textView.setText(num);
            ZUiUtils.changeShapeColor(mActivity, textView, R.color.color_ffffff);
            linearLayout.addView(textView);
        }
    }

    /**
     * Each label gets a fifth of the screen minus dp_50, e.g. (1080 - 150) / 5 = 186 px; titleArr
     * is indexed by i, so it needs at least as many entries as valueArr.
     */
    private void addTextView(Integer[] valueArr, LinearLayout linearLayout) {
        final int size = (ZUiUtils.getScreenWidth() - ZUiUtils.getDimens(R.dimen.dp_50)) / 5;
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        String[] titleArr = ZUiUtils.getStringArray(mContext, R.array.keno_detail_arr);
        for (int i = 0; i < valueArr.length; i++) {
            TextView textView = new TextView(mActivity);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_999999));

            textView.setLayoutParams(new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Renders "title:<tab>value"; a null count prints as "null".
            textView.setText(String.format("%s:\t%s", titleArr[i], valueArr[i]));
            linearLayout.addView(textView);
        }
    }

    /**
     * Row i pairs the i-th money, count and title for option mSelect; any failure, such as prize
     * lists still null before the first reply or fewer titles than money entries, is caught and
     * printed and the adapter keeps its previous rows.
     */
    private void setBottomData() {
        try {
            String[] moneyArr = mPreDrawPrizes.get(mSelect).split(",");
            String[] countArr = mPreDrawPrizeNums.get(mSelect).split(",");
            List<String> typeTitles = getTypeTitles();

            List<KENOBottomEntity> mList = new ArrayList<>();
            for (int i = 0; i < moneyArr.length; i++) {
                KENOBottomEntity mEntity = new KENOBottomEntity(typeTitles.get(i), countArr[i], moneyArr[i]);
                mList.add(mEntity);
            }
            mAdapter.setNewData(mList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDateSwitchListener(boolean isNext) {
        super.onDateSwitchListener(isNext);

        if (isNext) {
            if (mPreDrawIssue == 1) {
                showMessage(getString(R.string.mega_new_issue_tip1));
                return;
            }
            mPreDrawIssue--;
        } else {
            if (mPreDrawIssue >= mMaxIssue) {
                showMessage(getString(R.string.mega_new_issue_tip));
                return;
            }
            mPreDrawIssue++;
        }
        requestData(true);
    }

    /**
     * mPreDrawIssue is overwritten from the bean, so after an issue -1 poll later date steps start
     * from the issue actually returned.
     */
    public void setAllData(KENOAllPeriodsEntity.ListBean bean) {
        if (null == bean) {
            return;
        }

        mPreDrawIssue = bean.getPreDrawIssue();

        String preDrawCode = bean.getPreDrawCode();
        // The order must match the titles in keno_detail_arr, which addTextView pairs by index.
        Integer[] valueArr = {
                bean.getDoubleCount(), bean.getSingleCount(), bean.getBigCount(), bean.getSmallCount(), bean.getSumTotal(),
        };

        // code
        if (!ZDataTool.isNullString(preDrawCode)) {
            addCode(preDrawCode.split(","));
        }

        // Decides between a running countdown and the loading state from the bean's status and
        // times.
        readyCountDown(countdownViewKeno, bean.getType(), bean.getServerTime(), bean.getDrawTime());

        // bottom text
        addTextView(valueArr, llTextContainer);

        setDate(bean.getPreDrawTime(), bean.getPreDrawIssue());

        // 底部详情
        mPreDrawPrizes = bean.getPreDrawPrize();
        mPreDrawPrizeNums = bean.getPreDrawPrizeNum();
        setBottomData();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view, int requestCode) {
        mSelect = options1;

        OptionsItem optionsItem = mOptions.get(options1);
        if (null != optionsItem) {
            String name = optionsItem.getName();
            if (!ZDataTool.isNullString(name)) {
                tv_select.setText(name);
            }
        }

        setBottomData();
    }

    @OnClick(R.id.ll_select)
    public void onViewClicked() {
        showSelect();
    }

    @Override
    public void getIssueList(List<String> keysList) {
    }

    @Override
    public void getLotteryDetail(KenoDetailEntity entity) {
        KENOAllPeriodsEntity.ListBean lotteryKenoInfo = entity.getLotteryKenoInfo();
        // Without info nothing is updated, including mMaxIssue.
        if (null == lotteryKenoInfo) {
            return;
        }
        // Refreshed on every reply, including the issue -1 polls.
        mMaxIssue = lotteryKenoInfo.getLastIssue();

        setAllData(lotteryKenoInfo);
    }

    @Override
    public void getLotteryKenoHistory(KENOAllPeriodsEntity entity) {
    }

    /**
     * One title per prize row, counts descending; e.g. mSelect 3 gives five titles for "07" down
     * to "03", and option 0 gives seven ending in "00". Any mSelect outside 0 to 9 yields an empty
     * list, so setBottomData fails on its first row and the catch leaves the table unchanged.
     */
    private List<String> getTypeTitles() {
        List<String> mList = new ArrayList<>();
        switch (mSelect) {
            case 0:
                mList.add(String.format(mBottomFormat, "10"));
                mList.add(String.format(mBottomFormat, "09"));
                mList.add(String.format(mBottomFormat, "08"));
                mList.add(String.format(mBottomFormat, "07"));
                mList.add(String.format(mBottomFormat, "06"));
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "00"));
                break;
            case 1:
                mList.add(String.format(mBottomFormat, "09"));
                mList.add(String.format(mBottomFormat, "08"));
                mList.add(String.format(mBottomFormat, "07"));
                mList.add(String.format(mBottomFormat, "06"));
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "00"));
                break;
            case 2:
                mList.add(String.format(mBottomFormat, "08"));
                mList.add(String.format(mBottomFormat, "07"));
                mList.add(String.format(mBottomFormat, "06"));
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "00"));
                break;
            case 3:
                mList.add(String.format(mBottomFormat, "07"));
                mList.add(String.format(mBottomFormat, "06"));
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "03"));
                break;
            case 4:
                mList.add(String.format(mBottomFormat, "06"));
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "03"));
                break;
            case 5:
                mList.add(String.format(mBottomFormat, "05"));
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "03"));
                break;
            case 6:
                mList.add(String.format(mBottomFormat, "04"));
                mList.add(String.format(mBottomFormat, "03"));
                mList.add(String.format(mBottomFormat, "02"));
                break;
            case 7:
                mList.add(String.format(mBottomFormat, "03"));
                mList.add(String.format(mBottomFormat, "02"));
                break;
            case 8:
                mList.add(String.format(mBottomFormat, "02"));
                break;
            case 9:
                mList.add(String.format(mBottomFormat, "01"));
                break;
        }
        return mList;
    }

    /**
     * Takes effect only at the next requestData, in initChildView or a date switch.
     */
    public void setPageNum(long pageNum) {
        this.mPreDrawIssue = pageNum;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_keno_detail;
    }

    /*********************************** 倒计时 ***********************************/
    private boolean isBeing(String status) {
        // Callers must pass a non-null status; readyCountDown checks for empty first.
        return status.equals("being") || status.equals("ready");
    }

    // 空-倒计时, being/ready-转动
    private void readyCountDown(CountdownView countdownView, String status, String serverTime, String endTime) {
        // Parse or view failures are caught and printed, leaving the countdown and status as they
        // were.
        try {
            if (ZDataTool.isNullString(status)) {
                goCountDown(countdownView, serverTime, endTime);
                return;
            }
            if (isBeing(status)) {
                LotteryLoading();
            } else {
                goCountDown(countdownView, serverTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time left is end minus server time, so the device clock plays no part; if they parse to
     * 1,000 and 61,000 ms, the countdown runs 60,000 ms.
     */
    private long getMilliseconds(String serverTime, String endTime) {
        long milliseconds1 = ZTimeTool.string2Milliseconds(serverTime);
        long milliseconds2 = ZTimeTool.string2Milliseconds(endTime);
        return (milliseconds2 - milliseconds1);
    }

    private void goCountDown(CountdownView countdownView, String serverTime, String endTime) {
        long milliseconds = getMilliseconds(serverTime, endTime);

        // Zero or negative means the draw time has passed, so poll rather than count down.
        if (milliseconds <= 0) {
            LotteryLoading();
            return;
        }

        // NOM is set before the countdown starts so the numbers stop showing loading.
        LotteryNom();

        countdownView.start(milliseconds);
    }

    private void LotteryLoading() {
        try {
            // LOADING is set while drawing and NOM while counting down.
            flexView.setStatus(LotteryFlexView.LOADING);
            delayRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LotteryNom() {
        flexView.setStatus(LotteryFlexView.NOM);
    }

    /**
     * An earlier timer is disposed before being replaced, so only one poll is pending.
     */
    private void delayRequest() {
        if (null != mTimerSubsriber) {
            mTimerSubsriber.dispose();
        }
        // Flowable.timer emits once and completes after two seconds; onComplete runs on the main
        // thread and requests issue -1, and setAllData then adopts the issue from the reply.
        mTimerSubsriber = Flowable.timer(2, TimeUnit.SECONDS)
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
                        mPresenter.getLotteryDetail(false, -1);
                    }
                });
    }

    /**
     * Disposing an already disposed subscriber again has no effect, so this can be called
     * repeatedly.
     */
    private void cancelAllQuest() {
        if (null != mTimerSubsriber) {
            mTimerSubsriber.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored -1, written by onDestroy, skips the refresh check.
        long lastPauseTime = ZSPTool.getLong("screenPause");
        if (lastPauseTime == -1) {
            return;
        }
        long currTimeMills = ZTimeTool.getCurTimeMills();
        // Integer seconds: a 10.9 s pause gives 10 and no refresh, 11 s triggers one; the pending
        // poll is cancelled first so it cannot fire alongside the new request.
        if ((currTimeMills - lastPauseTime) / 1000 > 10) {
            cancelAllQuest();
            requestData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read back by onResume to measure how long the screen was away.
        ZSPTool.putLong("screenPause", ZTimeTool.getCurTimeMills());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No poll fires after the views have been unbound.
        cancelAllQuest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting to -1 keeps a later instance's first onResume from refreshing because of this
        // instance's old pause.
        ZSPTool.putLong("screenPause", -1L);
    }
}
