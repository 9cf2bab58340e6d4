/*
 * Shows a simulated draw for up to four provinces, with one column of 18 cells per province and a
 * tab strip below that shows a per-digit summary of the drawn numbers. initChildView reads the
 * province codes and builds each column of 18 empty cells. It then shows only as many columns and
 * tabs as there are codes, selects the first tab and starts a timer. Each second for 18 seconds
 * the timer draws random digit strings into the next row of all four columns, refreshes the
 * visible cells and rebuilds the tab's head or tail summary. The code arrays and the head and tail
 * lists are shared by the timer callback and the tab handlers, all on the main thread.
 */
package com.norvorix.vn.ui.fragment.playNew;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.event.UpdatePlayStatusEvent;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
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

public class PlayMNTAllFragment extends MBNTBaseFragment {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.ll_container1)
    LinearLayout llContainer1;
    @BindView(R.id.ll_container2)
    LinearLayout llContainer2;
    @BindView(R.id.ll_container3)
    LinearLayout llContainer3;
    @BindView(R.id.ll_container4)
    LinearLayout llContainer4;
    @BindView(R.id.tv_bottom_title1)
    TextView tvBottomTitle1;
    @BindView(R.id.tv_bottom_title2)
    TextView tvBottomTitle2;
    @BindView(R.id.tv_bottom_title3)
    TextView tvBottomTitle3;
    @BindView(R.id.tv_bottom_title4)
    TextView tvBottomTitle4;
    @BindView(R.id.tv_g0)
    TextView tvG0;
    @BindView(R.id.tv_g1)
    TextView tvG1;
    @BindView(R.id.tv_g2)
    TextView tvG2;
    @BindView(R.id.tv_g3)
    TextView tvG3;
    @BindView(R.id.tv_g4)
    TextView tvG4;
    @BindView(R.id.tv_g5)
    TextView tvG5;
    @BindView(R.id.tv_g6)
    TextView tvG6;
    @BindView(R.id.tv_g7)
    TextView tvG7;
    @BindView(R.id.tv_g8)
    TextView tvG8;

    /**
     * One array per column, with one slot per cell row, filled by timer tick index; slots hold ""
     * until that row is drawn.
     */
    private String[] mCodeArr1;
    private String[] mCodeArr2;
    private String[] mCodeArr3;
    private String[] mCodeArr4;

    private final String SYMBOLS = "0123456789";
    /**
     * Digits are drawn one at a time from SYMBOLS with SecureRandom, each uniform over 0 to 9.
     */
    private final Random mRandom = new SecureRandom();
    private DisposableSubscriber<Long> mSubscriber;
    /**
     * Province codes taken from the arguments; index k feeds the top title, bottom tab and summary
     * of column k+1.
     */
    private ArrayList<Integer> mTitles;

    /**
     * Every cell and every row label is sized in multiples of this height, read once when the
     * fragment is built.
     */
    private int cellHeight = ZUiUtils.getDimens(R.dimen.dp_36);
    /**
     * Number of columns in use; it stays 4 when no arguments or no list were given.
     */
    private int mSize = 4;

    /**
     * Ten slots per column, indexed by the second-to-last digit of each drawn code, each holding
     * the endings seen for that digit.
     */
    private ArrayList<String> mHead1;
    private ArrayList<String> mHead2;
    private ArrayList<String> mHead3;
    private ArrayList<String> mHead4;

    /**
     * Ten slots per column, indexed by the last digit of each drawn code, mirroring the head
     * lists.
     */
    private ArrayList<String> mTail1;
    private ArrayList<String> mTail2;
    private ArrayList<String> mTail3;
    private ArrayList<String> mTail4;

    public PlayMNTAllFragment() {
    }

    /**
     * Stores the province codes under "titles" so they survive fragment re-creation and are read
     * back by getBundleData.
     */
    public static PlayMNTAllFragment newInstance(ArrayList<Integer> list) {

        Bundle args = new Bundle();
        args.putIntegerArrayList("titles", list);
        PlayMNTAllFragment fragment = new PlayMNTAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundleData() {

        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        mTitles = bundle.getIntegerArrayList("titles");
        if (null != mTitles) {
            // The list size alone picks the column count; sizes above 4 still show only four
            // columns.
            mSize = mTitles.size();
        }

    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_play_new_mnt;
    }

    /**
     * The order matters: mSize and mTitles must be set before anything else, the arrays must exist
     * before init builds cells from them, and showView must follow init because init hides every
     * column.
     */
    @Override
    protected void initChildView(View parentView) {

        //获取参数
        getBundleData();

        //初始化部分显示数据
        initArr();

        //高度修改
        initTitleHeight();

        //初始化视图
        init();

        //显示视图
        showView();

        //title1显示
        selectTitle1();

        //title背景修改
        setTitleBg();

        //显示动画
        intervalData();

    }

    /**
     * Drives the draw animation: one row per second across all four columns, bracketed by status
     * events that tell listeners whether play is running.
     */
    private void intervalData() {


        // intervalRange emits 0 to 17, the first after one second and then one per second, so tick
        // n fills row n and the run ends after about 18 seconds; observeOn puts every callback on
        // the main thread so views can be touched directly.
        mSubscriber = Flowable.intervalRange(0, 18, 1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSubscriber<Long>() {

                    @Override
                    protected void onStart() {
                        // The super call makes the unbounded request; without it the interval has
                        // no demand and delivers no ticks.
                        super.onStart();
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(false));
                    }

                    @Override
                    public void onNext(Long aLong) {

                        // A failing tick is only logged, so the stream continues and later rows
                        // are still drawn.
                        try {
                            initRealArr(aLong);
                            setData(false);
                            onBottomSwitch(showHead);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error and completion both post the same event, so listeners see play as
                        // finished either way.
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }

                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new UpdatePlayStatusEvent(true));
                    }
                });

    }

    /**
     * i is the tick index from 0 to 17 and doubles as the row index into the code arrays. Larger
     * values would overrun the arrays, but the timer never emits them.
     */
    private void initRealArr(Long aLong) {

        int i = aLong.intValue();
        int length;

        // Code length grows down the rows: row 0 gets 2 digits, row 1 gets 3, rows 2 to 5 get 4,
        // rows 6 to 16 get 5 and row 17 gets 6. For example, tick 10 falls through to the final
        // else and draws five digits.
        if (i <= 0) {

            length = 2;

        } else if (i <= 1) {

            length = 3;

        } else if (i <= 5) {

            length = 4;

        } else if (i > 16) {

            length = 6;

        } else {
            length = 5;
        }

        // All four columns are drawn even when fewer are visible, so the hidden arrays and
        // summaries are filled as well.
        mCodeArr1[i] = getRandomCode(length);
        mCodeArr2[i] = getRandomCode(length);
        mCodeArr3[i] = getRandomCode(length);
        mCodeArr4[i] = getRandomCode(length);

        setSingleHeaTailData(mCodeArr1[i], i, mHead1, mTail1);
        setSingleHeaTailData(mCodeArr2[i], i, mHead2, mTail2);
        setSingleHeaTailData(mCodeArr3[i], i, mHead3, mTail3);
        setSingleHeaTailData(mCodeArr4[i], i, mHead4, mTail4);
    }

    /**
     * Adds one code's last two digits to the summaries: the entry is stored under its head digit
     * in headList and under its tail digit in tailList. Codes are at least two digits long, so
     * both substrings exist.
     */
    private void setSingleHeaTailData(String result, int i, List<String> headList, List<String> tailList) {

        int length = result.length();
        // For "4837" the head is "3" and the tail is "7"; leading zeros are kept, so "05" gives
        // head 0.
        String head = result.substring(length - 2, length - 1);
        String tail = result.substring(length - 1);

        // Each value is a single digit from 0 to 9, so it always indexes one of the ten slots made
        // by initArr.
        int temHead = Integer.valueOf(head);
        int temTail = Integer.valueOf(tail);

        // The final row, 17, is marked with a '|' between the two digits, so its entry stands
        // apart from the other rows.
        if (i == mCodeArr1.length - 1) {

            // An occupied slot is extended with '-' and an empty one is started fresh. If head
            // slot 3 already holds "35" and the last row draws "…37", the slot becomes "35-3|7".
            headList.set(temHead, !ZDataTool.isNullString(headList.get(temHead)) ? String.format("%s-%s|%s", headList
                    .get(temHead), temHead, tail) : String.format("%s|%s", temHead, tail));
            tailList.set(temTail, !ZDataTool.isNullString(tailList.get(temTail)) ? String.format("%s-%s|%s", tailList
                    .get(temTail), head, temTail) : String.format("%s|%s", head, temTail));

        } else {
            // For any other row both lists get the plain two-digit ending: "4837" puts "37" in
            // head slot 3 and in tail slot 7, or "35-37" if "35" was already there.
            headList.set(temHead, !ZDataTool.isNullString(headList.get(temHead)) ? String.format("%s-%s%s", headList
                    .get(temHead), temHead, tail) : String.format("%s%s", temHead, tail));
            tailList.set(temTail, !ZDataTool.isNullString(tailList.get(temTail)) ? String.format("%s-%s%s", tailList
                    .get(temTail), head, temTail) : String.format("%s%s", head, temTail));

        }
    }

    /**
     * Runs on every tick. It first re-applies visibility and titles, then copies each visible
     * column's array into its cells; isLottery is passed to every cell as given.
     */
    public void setData(boolean isLottery) {

        showView();

        setTitles();

        // With no codes nothing is copied, although showView has just made all four columns
        // visible.
        if (mSize == 0) {
            return;
        } else if (mSize == 1) {

            setSingleData(mCodeArr1, llContainer1, isLottery);

        } else if (mSize == 2) {

            setSingleData(mCodeArr1, llContainer1, isLottery);
            setSingleData(mCodeArr2, llContainer2, isLottery);

        } else if (mSize == 3) {

            setSingleData(mCodeArr1, llContainer1, isLottery);
            setSingleData(mCodeArr2, llContainer2, isLottery);
            setSingleData(mCodeArr3, llContainer3, isLottery);

        } else {

            setSingleData(mCodeArr1, llContainer1, isLottery);
            setSingleData(mCodeArr2, llContainer2, isLottery);
            setSingleData(mCodeArr3, llContainer3, isLottery);
            setSingleData(mCodeArr4, llContainer4, isLottery);

        }

    }

    /**
     * Applies one status value to every cell of every visible column; hidden columns are skipped
     * by setSingleLoading.
     */
    public void setLoading(int status) {
        setSingleLoading(status, llContainer1);
        setSingleLoading(status, llContainer2);
        setSingleLoading(status, llContainer3);
        setSingleLoading(status, llContainer4);
    }

    private void setSingleLoading(int status, LinearLayout container) {

        if (container.getVisibility() == View.VISIBLE) {

            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                LotteryView childAt = (LotteryView) container.getChildAt(i);
                if (null != childAt) {
                    childAt.setStatus(status);
                }
            }

        }

    }

    /**
     * Cell i shows codeArr[i]. This relies on each container holding exactly the 18 cells made by
     * addView and each array having 18 slots.
     */
    private void setSingleData(String[] codeArr, LinearLayout container, boolean isLottey) {
        if (container.getVisibility() == View.VISIBLE) {

            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                LotteryView childAt = (LotteryView) container.getChildAt(i);
                if (null != childAt) {
                    childAt.setText(codeArr[i], isLottey);
                }
            }
        }
    }


    /**
     * Arrays get 18 slots for the 18 rows and the lists get 10 slots for digits 0 to 9. Everything
     * starts as "" so the summaries can tell an empty slot from a filled one.
     */
    private void initArr() {

        mCodeArr1 = new String[18];
        mCodeArr2 = new String[18];
        mCodeArr3 = new String[18];
        mCodeArr4 = new String[18];

        mHead1 = new ArrayList<>();
        mHead2 = new ArrayList<>();
        mHead3 = new ArrayList<>();
        mHead4 = new ArrayList<>();

        mTail1 = new ArrayList<>();
        mTail2 = new ArrayList<>();
        mTail3 = new ArrayList<>();
        mTail4 = new ArrayList<>();

        for (int i = 0; i < 18; i++) {
            mCodeArr1[i] = "";
            mCodeArr2[i] = "";
            mCodeArr3[i] = "";
            mCodeArr4[i] = "";

            // Only the first ten passes add list slots, giving one slot per digit.
            if (i <= 9) {
                mHead1.add("");
                mHead2.add("");
                mHead3.add("");
                mHead4.add("");
                mTail1.add("");
                mTail2.add("");
                mTail3.add("");
                mTail4.add("");
            }
        }
    }

    /**
     * The label heights are 1, 1, 1, 2, 7, 1, 3, 1 and 1 cells, 18 in all, which matches the 18
     * cells in each column.
     */
    private void initTitleHeight() {

        setHeight(tvG0, cellHeight);
        setHeight(tvG1, cellHeight);
        setHeight(tvG2, cellHeight);
        setHeight(tvG3, cellHeight * 2);
        setHeight(tvG4, cellHeight * 7);
        setHeight(tvG5, cellHeight);
        setHeight(tvG6, cellHeight * 3);
        setHeight(tvG7, cellHeight);
        setHeight(tvG8, cellHeight);
    }

    /**
     * The height is changed on the view's existing LayoutParams, which must be LinearLayout params
     * or the cast throws.
     */
    private void setHeight(TextView tv, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
        layoutParams.height = height;

    }

    /**
     * Builds the 18 cells of every column and then hides all four columns, so showView must run
     * afterwards to reveal the ones in use.
     */
    private void init() {

        setTitles();

        addView(llContainer1, mCodeArr1);
        addView(llContainer2, mCodeArr2);
        addView(llContainer3, mCodeArr3);
        addView(llContainer4, mCodeArr4);

        llContainer1.setVisibility(View.GONE);
        llContainer2.setVisibility(View.GONE);
        llContainer3.setVisibility(View.GONE);
        llContainer4.setVisibility(View.GONE);

    }

    private void setTitles() {
        setTitle(0, tvTitle1);
        setTitle(1, tvTitle2);
        setTitle(2, tvTitle3);
        setTitle(3, tvTitle4);
    }

    /**
     * Shows the first mSize columns and top titles and hides the rest. Any other size, including 0
     * or more than 4, falls to the last branch and shows all four.
     */
    private void showView() {
        try {
            if (mSize == 1) {

                llContainer1.setVisibility(View.VISIBLE);
                llContainer2.setVisibility(View.GONE);
                llContainer3.setVisibility(View.GONE);
                llContainer4.setVisibility(View.GONE);

                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.GONE);
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);

            } else if (mSize == 2) {

                llContainer1.setVisibility(View.VISIBLE);
                llContainer2.setVisibility(View.VISIBLE);
                llContainer3.setVisibility(View.GONE);
                llContainer4.setVisibility(View.GONE);

                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);

            } else if (mSize == 3) {

                llContainer1.setVisibility(View.VISIBLE);
                llContainer2.setVisibility(View.VISIBLE);
                llContainer3.setVisibility(View.VISIBLE);
                llContainer4.setVisibility(View.GONE);

                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle3.setVisibility(View.VISIBLE);
                tvTitle4.setVisibility(View.GONE);

            } else {
                llContainer1.setVisibility(View.VISIBLE);
                llContainer2.setVisibility(View.VISIBLE);
                llContainer3.setVisibility(View.VISIBLE);
                llContainer4.setVisibility(View.VISIBLE);

                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tvTitle3.setVisibility(View.VISIBLE);
                tvTitle4.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets a title only when index is below mSize and the province name for that code is not
     * empty; otherwise the view keeps its current text.
     */
    private void setTitle(int index, TextView textView) {

        if (mSize <= index) {
            return;
        }

        String title = VnHelp.getProvince(mTitles.get(index));

        if (!ZDataTool.isNullString(title)) {
            textView.setText(title);
        }

    }


    /**
     * Clears the container first so a second call does not append another 18 cells. It then adds
     * one cell per row at the shared cell height, and arr must have at least 18 slots.
     */
    private void addView(LinearLayout parentView, String[] arr) {

        if (parentView.getChildCount() > 0) {
            parentView.removeAllViews();
        }

        int length = arr.length;

        int selectColor = ZUiUtils.getColor(mActivity, R.color.color_main);
        int defaultColor = ZUiUtils.getColor(mActivity, R.color.color_ffffff);
        int grayColor = ZUiUtils.getColor(mActivity, R.color.color_f4f7fa);

        int textColor = ZUiUtils.getColor(mActivity, R.color.color_333333);

        int bigSize = ZUiUtils.getDimens(R.dimen.sp_20);
        int srallSize = ZUiUtils.getDimens(R.dimen.sp_18);


        for (int i = 0; i < 18; i++) {
            LotteryView lotteryView = new LotteryView(mActivity);

            // The first and last rows use the highlight color and larger text; every other row
            // uses the regular color and size.
            if (i == length - 1 || i == 0) {
                lotteryView.setTextColor(selectColor);
                lotteryView.setTextSize(bigSize);
            } else {
                lotteryView.setTextColor(textColor);
                lotteryView.setTextSize(srallSize);
            }

            // Rows 1, 5, 13, 14 and 16 get the gray background and all others get white.
            if (i == 1 || i == 5 || i == 16 || i == 13 || i == 14) {
                lotteryView.setBackgroundColor(grayColor);
            } else {
                lotteryView.setBackgroundColor(defaultColor);
            }

            lotteryView.setGravity(Gravity.CENTER);
            lotteryView.setText(arr[i]);

            lotteryView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            parentView.addView(lotteryView);
        }
    }

    /**
     * Builds a string of length digits; each character is picked on its own, so repeats and a
     * leading zero are possible. length must not be negative.
     */
    public String getRandomCode(int length) {
        char[] buf = new char[length];
        for (int idx = 0; idx < buf.length; ++idx)
            buf[idx] = SYMBOLS.charAt(mRandom.nextInt(SYMBOLS.length()));
        return new String(buf);
    }


    @Override
    protected void requestData(boolean isShowDialog) {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    /**
     * Disposing stops further ticks, and the completion callback then never runs, so that callback
     * posts no final status event.
     */
    public void cancelSubscriber() {
        if (null != mSubscriber) {
            mSubscriber.dispose();
        }
    }

    /**
     * Picks the selected tab's column and feeds its head or tail list to the adapter according to
     * showHead. If none of the first three tabs is selected, the fourth column is used.
     */
    @Override
    protected void onBottomSwitch(boolean showHead) {

        int count = mSize;

        int code;

        if (tvBottomTitle1.isSelected()) {
            // The province code is 0 when the tab's index is not below mSize, which also avoids
            // reading past the end of mTitles.
            code = count > 0 ? mTitles.get(0) : 0;
            if (showHead) {
                mHeadTailAdapter.setNewData(mHead1);
            } else {
                mHeadTailAdapter.setNewData(mTail1);
            }
        } else if (tvBottomTitle2.isSelected()) {
            code = count > 1 ? mTitles.get(1) : 0;
            if (showHead) {
                mHeadTailAdapter.setNewData(mHead2);
            } else {
                mHeadTailAdapter.setNewData(mTail2);
            }
        } else if (tvBottomTitle3.isSelected()) {
            code = count > 2 ? mTitles.get(2) : 0;
            if (showHead) {
                mHeadTailAdapter.setNewData(mHead3);
            } else {
                mHeadTailAdapter.setNewData(mTail3);
            }

        } else {
            code = count > 3 ? mTitles.get(3) : 0;
            if (showHead) {
                mHeadTailAdapter.setNewData(mHead4);
            } else {
                mHeadTailAdapter.setNewData(mTail4);
            }

        }

        setBottomProvince(code);
    }

    /**
     * Shows mSize tabs labelled with province names and gives them backgrounds by position: one
     * tab is centered, two are left and right, and three or four are left, center(s) and right. A
     * size of 0 falls to the four-tab branch.
     */
    private void setTitleBg() {
        if (mSize == 1) {
            setTitle(0, tvBottomTitle1);
            tvBottomTitle1.setBackgroundResource(R.drawable.selector_center_mn_nav);

            tvBottomTitle1.setVisibility(View.VISIBLE);
            tvBottomTitle2.setVisibility(View.GONE);
            tvBottomTitle3.setVisibility(View.GONE);
            tvBottomTitle4.setVisibility(View.GONE);

        } else if (mSize == 2) {
            setTitle(0, tvBottomTitle1);
            setTitle(1, tvBottomTitle2);

            tvBottomTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvBottomTitle2.setBackgroundResource(R.drawable.selector_right_mn_nav);

            tvBottomTitle1.setVisibility(View.VISIBLE);
            tvBottomTitle2.setVisibility(View.VISIBLE);
            tvBottomTitle3.setVisibility(View.GONE);
            tvBottomTitle4.setVisibility(View.GONE);

        } else if (mSize == 3) {
            setTitle(0, tvBottomTitle1);
            setTitle(1, tvBottomTitle2);
            setTitle(2, tvBottomTitle3);

            tvBottomTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvBottomTitle2.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvBottomTitle3.setBackgroundResource(R.drawable.selector_right_mn_nav);

            tvBottomTitle1.setVisibility(View.VISIBLE);
            tvBottomTitle2.setVisibility(View.VISIBLE);
            tvBottomTitle3.setVisibility(View.VISIBLE);
            tvBottomTitle4.setVisibility(View.GONE);
        } else {
            setTitle(0, tvBottomTitle1);
            setTitle(1, tvBottomTitle2);
            setTitle(2, tvBottomTitle3);
            setTitle(3, tvBottomTitle4);

            tvBottomTitle1.setBackgroundResource(R.drawable.selector_left_mn_nav);
            tvBottomTitle2.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvBottomTitle3.setBackgroundResource(R.drawable.selector_center_mn_nav);
            tvBottomTitle4.setBackgroundResource(R.drawable.selector_right_mn_nav);

            tvBottomTitle1.setVisibility(View.VISIBLE);
            tvBottomTitle2.setVisibility(View.VISIBLE);
            tvBottomTitle3.setVisibility(View.VISIBLE);
            tvBottomTitle4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exactly one tab is marked selected before onBottomSwitch runs, because onBottomSwitch reads
     * the selected state to choose the column. The other selectTitle methods follow the same
     * order.
     */
    private void selectTitle1() {
        tvBottomTitle1.setSelected(true);
        tvBottomTitle2.setSelected(false);
        tvBottomTitle3.setSelected(false);
        tvBottomTitle4.setSelected(false);
        switchBottomData(tvBottomTitle1.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    private void selectTitle2() {

        tvBottomTitle1.setSelected(false);
        tvBottomTitle2.setSelected(true);
        tvBottomTitle3.setSelected(false);
        tvBottomTitle4.setSelected(false);
        switchBottomData(tvBottomTitle2.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    private void selectTitle3() {
        tvBottomTitle1.setSelected(false);
        tvBottomTitle2.setSelected(false);
        tvBottomTitle3.setSelected(true);
        tvBottomTitle4.setSelected(false);
        switchBottomData(tvBottomTitle3.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    private void selectTitle4() {
        tvBottomTitle1.setSelected(false);
        tvBottomTitle2.setSelected(false);
        tvBottomTitle3.setSelected(false);
        tvBottomTitle4.setSelected(true);
        switchBottomData(tvBottomTitle4.getText().toString());
        resetHeadStatus();
        onBottomSwitch(showHead);
    }

    /**
     * Each tab click re-selects its column and refreshes the summary, even while the timer is
     * still drawing rows.
     */
    @OnClick({R.id.tv_bottom_title1, R.id.tv_bottom_title2, R.id.tv_bottom_title3, R.id.tv_bottom_title4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_title1:
                selectTitle1();
                break;
            case R.id.tv_bottom_title2:
                selectTitle2();
                break;
            case R.id.tv_bottom_title3:
                selectTitle3();
                break;
            case R.id.tv_bottom_title4:
                selectTitle4();
                break;
            default:
                break;
        }
    }

}
