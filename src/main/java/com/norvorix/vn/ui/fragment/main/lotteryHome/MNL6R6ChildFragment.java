/*
 * Shows up to four columns of lottery results side by side, one column per LotterySouthInfoEntity,
 * each column being 18 LotteryView rows built into a LinearLayout. initView reads the argument
 * list, builds all four columns hidden, and then shows as many columns and titles as there are
 * entries. Later, setData replaces the list, refills the visible columns and, on a refresh where
 * any draw code changed, plays a sound and vibrates according to saved preferences. setLoading
 * pushes a status to every row of the visible columns, and tapping a title opens that column's
 * province draw screen.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.content.Context;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.LotterySouthInfoEntity;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MNL6R6ChildFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_g8)
    TextView tvG8;
    @BindView(R.id.tv_g7)
    TextView tvG7;
    @BindView(R.id.tv_g6)
    TextView tvG6;
    @BindView(R.id.tv_g5)
    TextView tvG5;
    @BindView(R.id.tv_g4)
    TextView tvG4;
    @BindView(R.id.tv_g3)
    TextView tvG3;
    @BindView(R.id.tv_g2)
    TextView tvG2;
    @BindView(R.id.tv_g1)
    TextView tvG1;
    @BindView(R.id.tv_g0)
    TextView tvG0;
    @BindView(R.id.ll_container1)
    LinearLayout llContainer1;
    @BindView(R.id.ll_container2)
    LinearLayout llContainer2;
    @BindView(R.id.ll_container3)
    LinearLayout llContainer3;
    @BindView(R.id.ll_container4)
    LinearLayout llContainer4;

    /**
     * One entry per column in display order; index 0 feeds llContainer1/tvTitle1, index 1 the
     * second column, and so on. It may be null until setData runs.
     */
    private ArrayList<LotterySouthInfoEntity> mList;
    /**
     * Previous draw codes given with a refresh; startNotice compares them index by index with the
     * new entries. Non-refresh updates set it to null so they never notify.
     */
    private List<String> mLastDrawCodeList;

    /**
     * Row height shared by the side labels and every LotteryView row, so labels and result rows
     * line up.
     */
    int itemHeight = ZUiUtils.getDimens(R.dimen.dp_36);

    public static MNL6R6ChildFragment newInstance() {
        Bundle args = new Bundle();
        MNL6R6ChildFragment f = new MNL6R6ChildFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * getArgs must run first because init and showView read mList; init builds the rows before
     * showView decides which columns are visible.
     */
    @Override
    protected void initView(View view) {
        getArgs();
        initVoice();
        initTitleHeight();
        init();
        showView();
        initListener();
    }

    private void initListener() {
        tvTitle1.setOnClickListener(this);
        tvTitle2.setOnClickListener(this);
        tvTitle3.setOnClickListener(this);
        tvTitle4.setOnClickListener(this);
    }

    public void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * Created asynchronously in initVoice, so it can still be null when setData runs; the start
     * call checks for that.
     */
    private MediaPlayer mPlayer;
    private boolean showVoice;
    private boolean shock;

    private void initVoice() {
        showVoice = ZSPTool.getBoolean("voice", true);
        shock = ZSPTool.getBoolean("shock", true);
        // The io hop only delays the work: observeOn brings onNext back to the main thread, so
        // MediaPlayer.create runs there once the fragment has finished initView.
        Flowable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseConsumer<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        mPlayer = MediaPlayer.create(mActivity, R.raw.notice);
                    }
                });
    }

    /**
     * Only showVoice comes from the caller; shock is re-read from preferences, keeping its current
     * value as the default when no "shock" key is stored.
     */
    public void setNotifyStatus(boolean showVoice) {
        this.showVoice = showVoice;
        this.shock = ZSPTool.getBoolean("shock", shock);
    }

    /**
     * Builds all four columns even for missing entries: getDrawCode then returns null and the
     * column gets 18 empty rows, so setData can later fill any column without rebuilding it. All
     * columns start hidden and showView reveals the needed ones.
     */
    private void init() {
        setTitles();

        addView(llContainer1, getDrawCode(0));
        addView(llContainer2, getDrawCode(1));
        addView(llContainer3, getDrawCode(2));
        addView(llContainer4, getDrawCode(3));

        llContainer1.setVisibility(View.GONE);
        llContainer2.setVisibility(View.GONE);
        llContainer3.setVisibility(View.GONE);
        llContainer4.setVisibility(View.GONE);

        // setFlags replaces the paint's whole flag set, leaving the underline flag as the only one
        // on these titles.
        tvTitle1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTitle2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTitle3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTitle4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    private void setTitles() {
        setTitle(0, tvTitle1);
        setTitle(1, tvTitle2);
        setTitle(2, tvTitle3);
        setTitle(3, tvTitle4);
    }

    /**
     * An empty or missing list returns early, leaving every column hidden from init while titles
     * keep their layout visibility.
     */
    private void showView() {
        if (mList == null || mList.size() == 0) {
            return;
        }
        int size = mList.size();
        if (size == 1) {
            llContainer1.setVisibility(View.VISIBLE);
            llContainer2.setVisibility(View.GONE);
            llContainer3.setVisibility(View.GONE);
            llContainer4.setVisibility(View.GONE);

            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.GONE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);

        } else if (size == 2) {
            llContainer1.setVisibility(View.VISIBLE);
            llContainer2.setVisibility(View.VISIBLE);
            llContainer3.setVisibility(View.GONE);
            llContainer4.setVisibility(View.GONE);

            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle3.setVisibility(View.GONE);
            tvTitle4.setVisibility(View.GONE);

        } else if (size == 3) {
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
    }

    /**
     * Indices past the list end leave the title untouched, as does a province string that
     * isNullString rejects.
     */
    private void setTitle(int index, TextView tvTitle) {
        if (mList == null || mList.size() <= index) {
            return;
        }
        int regionCode = mList.get(index).getRegionCode();
        String province = VnHelp.getProvince(regionCode);
        if (!ZDataTool.isNullString(province)) {
            tvTitle.setText(province);
        }
    }

    /**
     * Returns null for indices past the list end, which formatData turns into 18 empty cells.
     */
    private List<String> getDrawCode(int index) {
        if (mList == null || mList.size() <= index) {
            return null;
        }
        return mList.get(index).getPreDrawCodeArr();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mn_child_lottery_result;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    /**
     * Label heights are in row units: 1+1+1+2+7+1+3+1+1 = 18, matching the 18 rows that addView
     * builds per column, so each label spans its group of rows.
     */
    private void initTitleHeight() {
        setHeight(tvG0, itemHeight);
        setHeight(tvG1, itemHeight);
        setHeight(tvG2, itemHeight);
        setHeight(tvG3, itemHeight * 2);
        setHeight(tvG4, itemHeight * 7);
        setHeight(tvG5, itemHeight);
        setHeight(tvG6, itemHeight * 3);
        setHeight(tvG7, itemHeight);
        setHeight(tvG8, itemHeight);
    }

    /**
     * The cast needs each tvG view to sit directly in a LinearLayout; any other parent throws
     * ClassCastException here.
     */
    private void setHeight(TextView textView, int height) {
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).height = height;
    }

    /**
     * Clears any earlier rows, then creates 18 LotteryView rows from formatData's 18 cells, each
     * exactly itemHeight tall.
     */
    private void addView(LinearLayout llContainer, List<String> numbers) {
        String[] ds = formatData(numbers);
        if (llContainer.getChildCount() > 0) {
            llContainer.removeAllViews();
        }

        int ll = ds.length;
        int color_main = ZUiUtils.getColor(mActivity, R.color.color_main);
        int ffffff = ZUiUtils.getColor(mActivity, R.color.color_ffffff);
        int f4f7fa = ZUiUtils.getColor(mActivity, R.color.color_f4f7fa);
        int color_333333 = ZUiUtils.getColor(mActivity, R.color.color_333333);

        int sp_20 = ZUiUtils.getDimens(mActivity, R.dimen.sp_20);
        int sp_18 = ZUiUtils.getDimens(mActivity, R.dimen.sp_18);

        for (int i = 0; i < 18; i++) {
            LotteryView lotteryView = new LotteryView(mActivity);

            // ds.length is always 18, so the first and last rows (0 and 17) get the main colour
            // and larger text, and rows 1 to 16 get the dark colour.
            if (i == ll - 1 || i == 0) {
                lotteryView.setTextColor(color_main);
                lotteryView.setTextSize(sp_20);
            } else {
                lotteryView.setTextColor(color_333333);
                lotteryView.setTextSize(sp_18);
            }

            // Rows 1, 5, 13, 14 and 16 get the shaded background; every other row gets white.
            if (i == 1 || i == 5 || i == 16 || i == 13 || i == 14) {
                lotteryView.setBackgroundColor(f4f7fa);
            } else {
                lotteryView.setBackgroundColor(ffffff);
            }

            lotteryView.setGravity(Gravity.CENTER);
            lotteryView.setText(ds[i]);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
            lotteryView.setLayoutParams(lp);
            llContainer.addView(lotteryView);
        }
    }

    /**
     * Flattens the draw codes into a fixed 18-cell array, splitting any comma-separated entry into
     * consecutive cells. Unused cells stay null, and a null list yields 18 nulls.
     */
    private String[] formatData(List<String> numbers) {
        String[] ds = new String[18];

        if (numbers == null) {
            return ds;
        }

        int size = numbers.size();
        int t = 0;
        // For example ["12", "34,56", "78"] fills ds[0]="12", ds[1]="34", ds[2]="56", ds[3]="78";
        // cells 4 to 17 stay null.
        for (int i = 0; i < size; i++) {
            String numStr = numbers.get(i);
            if (numStr.contains(",")) {
                String[] split = numStr.split(",");
                for (String s : split) {
                    ds[t++] = s;
                }
            } else {
                ds[t++] = numStr;
            }
        }

        return ds;
    }

    /**
     * With newInstance the bundle has no "list" key, so mList stays null here and the columns
     * remain hidden until setData supplies data.
     */
    private void getArgs() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mList = bundle.getParcelableArrayList("list");
    }

    /**
     * Hidden columns are skipped, so only columns showView has made visible get the status.
     */
    private void setSingleLoading(int status, LinearLayout llContainer) {
        if (llContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        int childCount = llContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast holds because addView adds nothing but LotteryView rows to these
            // containers.
            LotteryView childAt = (LotteryView) llContainer.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            childAt.setStatus(status);
        }
    }

    public void setLoading(int status) {
        setSingleLoading(status, llContainer1);
        setSingleLoading(status, llContainer2);
        setSingleLoading(status, llContainer3);
        setSingleLoading(status, llContainer4);
    }

    /**
     * 如果刷新则传true
     */
    public void setData(ArrayList<LotterySouthInfoEntity> list, List<String> mLastDrawCodeList, boolean doRefresh) {
        // showView runs before the fill because setSingleData skips any column that is not
        // VISIBLE; setTitles then refreshes the province names. An empty or null list stops after
        // that.
        this.mList = list;
        if (doRefresh) {
            this.mLastDrawCodeList = mLastDrawCodeList;
        } else {
            this.mLastDrawCodeList = null;
        }

        showView();
        setTitles();

        if (list == null || list.size() == 0) {
            return;
        }
        // Only sizes one to four fill columns, each entry going to the column at its own index.
        int size = list.size();
        if (size == 1) {
            setSingleData(list.get(0).getPreDrawCodeArr(), llContainer1, doRefresh);

        } else if (size == 2) {
            setSingleData(list.get(0).getPreDrawCodeArr(), llContainer1, doRefresh);
            setSingleData(list.get(1).getPreDrawCodeArr(), llContainer2, doRefresh);

        } else if (size == 3) {
            setSingleData(list.get(0).getPreDrawCodeArr(), llContainer1, doRefresh);
            setSingleData(list.get(1).getPreDrawCodeArr(), llContainer2, doRefresh);
            setSingleData(list.get(2).getPreDrawCodeArr(), llContainer3, doRefresh);

        } else if (size == 4) {
            setSingleData(list.get(0).getPreDrawCodeArr(), llContainer1, doRefresh);
            setSingleData(list.get(1).getPreDrawCodeArr(), llContainer2, doRefresh);
            setSingleData(list.get(2).getPreDrawCodeArr(), llContainer3, doRefresh);
            setSingleData(list.get(3).getPreDrawCodeArr(), llContainer4, doRefresh);
        }

        // Sound needs the player to be ready and the voice setting on; vibration depends only on
        // the shock setting. Both run only on a refresh whose codes changed.
        if (startNotice(this.mLastDrawCodeList) && doRefresh) {
            if (mPlayer != null && showVoice) {
                mPlayer.start();
            }
            if (shock) {
                vibrate(800);
            }
        }
    }

    /**
     * Reports a change only when both lists are non-empty and equally long and, at some index,
     * both codes are non-empty and differ. For example, last ["123", "456"] against new codes
     * "123", "457" returns true at index 1. Null entities and empty codes are skipped rather than
     * counted as changes.
     */
    private boolean startNotice(List<String> lastDrawCodeList) {
        if (lastDrawCodeList == null || lastDrawCodeList.size() == 0 || mList == null || mList.size() == 0) {
            return false;
        }
        int size = lastDrawCodeList.size();
        if (mList.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            LotterySouthInfoEntity data = mList.get(i);
            if (data == null) {
                continue;
            }
            String preDrawCode = data.getPreDrawCode();
            String code = lastDrawCodeList.get(i);
            if (ZDataTool.isNullString(preDrawCode) || ZDataTool.isNullString(code)) {
                continue;
            }
            if (!preDrawCode.equals(code)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Hidden columns are left alone. The text goes row by row, relying on the column holding the
     * 18 rows from addView to match formatData's 18 cells.
     */
    private void setSingleData(List<String> code, LinearLayout llContainer, boolean doRefresh) {
        if (llContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        String[] ds = formatData(code);
        int childCount = llContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LotteryView childAt = (LotteryView) llContainer.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // doRefresh is passed to each row's setText, so the row can treat a refresh
            // differently from a plain update.
            childAt.setText(ds[i], doRefresh);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than titles 2 to 4 keeps position 0, which is the tvTitle1 case.
        int position = 0;
        switch (view.getId()) {
            case R.id.tv_title2:
                position = 1;
                break;
            case R.id.tv_title3:
                position = 2;
                break;
            case R.id.tv_title4:
                position = 3;
                break;
        }

        // Titles stay visible until data arrives, so a tap may have no entry at this position.
        if (mList == null || mList.size() <= position) {
            return;
        }
        LotterySouthInfoEntity entity = mList.get(position);
        if (entity == null) {
            return;
        }
        // Opens the draw screen for the tapped column using that entry's region code and draw
        // date; the remaining arguments are fixed.
        ZActivityTool.skipProvinceDrawActivity(mActivity, entity.getRegionCode(), entity.getPreDrawDate(), null, 0, "", 0);
    }
}
