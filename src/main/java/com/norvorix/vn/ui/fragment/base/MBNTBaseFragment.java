/*
 * Abstract base fragment for lottery result screens: it builds a horizontal strip of selectable
 * dates and a list of head/tail rows, and subclasses supply the layout, extra views and data
 * loading. initView fills the month names and finds the views first, then sets up both lists and
 * the listeners, then lets the subclass set up its views, and only then builds the date list.
 * Picking a date updates mTimeYMD and calls onSelectDateListener; toggling head/tail flips
 * showHead and calls onBottomSwitch. Pause and resume share a stored timestamp under
 * "screenPause", so returning after more than 10 seconds reloads data while today's date is still
 * shown.
 */
package com.norvorix.vn.ui.fragment.base;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.LotteryHomeDateEntity;
import com.norvorix.vn.ui.adapter.LotteryBaseChildAdapter;
import com.norvorix.vn.ui.adapter.LotteryHomeDateAdapter;
import com.norvorix.vn.ui.widget.CenterLayoutManager;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The views found below stay null when the subclass layout lacks their ids, and most setup steps
 * return early in that case.
 */
public abstract class MBNTBaseFragment extends BaseFragment {
    RecyclerView rvDate;
    TextView tvTop;
    TextView tvTopTag;
    TextView tvBottomProvince;
    TextView tvSwitchHeadTail;
    LinearLayout llSwitchHeadTail;
    RecyclerView rvHeadTail;
    protected LotteryBaseChildAdapter mHeadTailAdapter;
    protected LotteryHomeDateAdapter mDateAdapter;
    protected String mCurrentTime;
    public String mTimeYMD;
    /**
     * Toggled by the llSwitchHeadTail click handler and set back to true by resetHeadStatus; it is
     * passed to onBottomSwitch after each toggle.
     */
    protected boolean showHead = true;//是否显示头
    /**
     * Indexed by month number minus one, so the array resource must hold at least twelve names.
     */
    private String[] monthStr;

    {
        // Both fields start as today's date; onResume refreshes only while they are still equal,
        // that is, while the selected date matches this starting value.
        mCurrentTime = mTimeYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
    }

    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView(View root) {
        // Loaded before anything else because initDateList, reached from isLoadDate, indexes this
        // array.
        monthStr = ZUiUtils.getStringArray(mActivity, R.array.month_simple);
        findViewId(root);
        initDateRv();
        initBottomRv();
        initListener();
        initChildView(root);
        // Runs last so smoothScroller exists before initDateList calls startSmoothScroll, which
        // skips scrolling while the scroller is null.
        isLoadDate();
    }

    private void isLoadDate() {
        if (rvDate == null) {
            return;
        }
        //平滑滚动时使用,滚动后选中项居中
        smoothScroller = new LinearSmoothScroller(mActivity) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel as 20 ms per inch of travel; at 480 dpi that is
                // about 0.042 ms per pixel.
                return 20f / displayMetrics.densityDpi;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Distance that puts the child's center on the parent's center, whatever
                // snapPreference asks. With a box from 0 to 1000 and a view from 800 to 900, the
                // result is 500 - 850 = -350.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        if (needInitDate()) {
            initDateList(true);
        }
    }

    private void findViewId(View root) {
        rvDate = root.findViewById(R.id.rv_date);
        tvTop = root.findViewById(R.id.tv_top);
        tvTopTag = root.findViewById(R.id.tv_top_tag);
        tvBottomProvince = root.findViewById(R.id.tv_province);
        tvSwitchHeadTail = root.findViewById(R.id.tv_switch_head_tail);
        llSwitchHeadTail = root.findViewById(R.id.ll_switch_head_tail);
        rvHeadTail = root.findViewById(R.id.rv_head_tail);
    }

    private void initBottomRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        if (rvHeadTail == null) {
            return;
        }
        rvHeadTail.setLayoutManager(linearLayoutManager);
        rvHeadTail.setHasFixedSize(true);
        rvHeadTail.setNestedScrollingEnabled(false);
        // Starts empty; subclasses fill it with setNewData after their data loads.
        mHeadTailAdapter = new LotteryBaseChildAdapter(null);
        rvHeadTail.setAdapter(mHeadTailAdapter);
        rvHeadTail.addItemDecoration(new DividerItemDecoration(mActivity, linearLayoutManager.getOrientation()));
    }

    private void initListener() {
        if (rvDate != null) {
            rvDate.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LotteryHomeDateEntity bean = mDateAdapter.getItem(position);
                    // Skips positions for which the adapter returns no entry.
                    if (bean == null) return;
                    mTimeYMD = bean.getTimeYMD();
                    mDateAdapter.select(position, rvDate);
                    // Pending requests are stopped before the new date is reported, so the
                    // subclass can start fresh loading in onSelectDateListener.
                    cancelAllQuest();
                    onSelectDateListener(ZTimeTool.stringFormat(bean.getTimeYMD(), "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"));
                }
            });
        }

        if (llSwitchHeadTail != null) {
            llSwitchHeadTail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tvTop label names the mode now shown, and the switch label names the
                    // mode a tap would switch to.
                    if (showHead) {
                        showHead = false;
                        tvTop.setText(ZUiUtils.getString(mActivity, R.string.tail));
                        tvSwitchHeadTail.setText(ZUiUtils.getString(mActivity, R.string.switch_head));
                    } else {
                        showHead = true;
                        tvTop.setText(ZUiUtils.getString(mActivity, R.string.head));
                        tvSwitchHeadTail.setText(ZUiUtils.getString(mActivity, R.string.switch_tail));
                    }
                    onBottomSwitch(showHead);
                }
            });
        }
    }

    /**
     * 切换头尾
     *
     * @param isShowHead 是否显示头
     */
    protected abstract void onBottomSwitch(boolean isShowHead);

    /**
     * 日期选择回调
     *
     * @param timeYMD 选中日期
     */
    public void onSelectDateListener(String timeYMD) {

    }

    private void initDateRv() {
        if (rvDate == null) {
            return;
        }
        final CenterLayoutManager layoutManager = new CenterLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvDate.setLayoutManager(layoutManager);
        mDateAdapter = new LotteryHomeDateAdapter(null);
        rvDate.setAdapter(mDateAdapter);
    }

    /**
     * Builds one entry per day from the first day of the current month up to today. Entries are
     * generated counting back from today and then reversed, so the list runs oldest to newest with
     * today last. On the 5th of a month, days is 4, the loop makes five entries, and lastPos is 4.
     */
    protected void initDateList(boolean isScroll) {
        List<LotteryHomeDateEntity> dateList = new ArrayList<>();
        String minMonthDay = ZTimeTool.getFirstDayByMonth(-1);//本月一号
        String currentTime = ZTimeTool.getCurrentDateTime("yyyy-MM-dd HH:mm:ss");//当前时间
        minMonthDay = ZTimeTool.stringFormat(minMonthDay, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");//本月一号

        int days = ZTimeTool.getDifferenceDay(minMonthDay, currentTime);//返回总有几天差
        for (int i = 0; i < days + 1; i++) {
            String YMD = ZTimeTool.getBeforeYMD(i);//获取YYYY-MM-dd
            String[] splitYMD = YMD.split("-");//拆分出年月日
            String week_vn = ZTimeTool.getWeek_VN(mActivity, YMD);//如 T2、CN
            // A month part of "01" parses to 1 and reads index 0.
            String monthName = monthStr[Integer.parseInt(splitYMD[1]) - 1];//如 tháng 1、tháng 2....
            LotteryHomeDateEntity entity = new LotteryHomeDateEntity(YMD, week_vn, splitYMD[2], monthName);
            dateList.add(entity);
        }
        Collections.reverse(dateList);
        int lastPos = dateList.size() - 1;
        // With isScroll false, as called from setWhoDates, the selection is left for the caller to
        // set with select().
        if (isScroll) {
            mDateAdapter.setPosition(lastPos);
        }
        mDateAdapter.setNewData(dateList);
        // Runs whatever isScroll is, so mTimeYMD always ends on today's entry after a rebuild.
        resetTime(lastPos);
        if (needInitDate() && isScroll) {
            startSmoothScroll(lastPos);
        }
    }

    private void resetTime(int lastPos) {
        LotteryHomeDateEntity mDateEntity = mDateAdapter.getItem(lastPos);
        if (mDateEntity != null) {
            mTimeYMD = mDateEntity.getTimeYMD();
        }
    }

    /**
     * Hook that subclasses override to return false, which skips building the date list at startup
     * and the scroll at the end of initDateList.
     */
    protected boolean needInitDate() {
        return true;
    }

    /**
     * Rebuilds the strip for the whole month that contains YmdDay, from its first to its last day,
     * and selects the day of dateTime. If dateTime falls on the 10th, currentSel is 9.
     */
    private void retrySetDateList(String dateTime, String YmdDay) {
        String firstDayByMonth = ZTimeTool.getFirstDayByMonth(YmdDay, -1);//开奖月的一号
        String lastDayByMonth = ZTimeTool.getLastDayByMonth(YmdDay);//开奖月的最后一天
        String firstDayTime = ZTimeTool.stringFormat(firstDayByMonth, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");//开奖月的一号时间
        int days = ZTimeTool.getDifferenceDay(firstDayTime, ZTimeTool.stringFormat(lastDayByMonth, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss"));//返回总有几天差
        int currentSel = ZTimeTool.getDifferenceDay(firstDayTime, dateTime);//获取当前应该定位的那一天
        List<LotteryHomeDateEntity> dateList = new ArrayList<>();
        for (int i = 0; i < days + 1; i++) {
            String YMD = ZTimeTool.getXAfterDayDate(firstDayByMonth, i);//获取YYYY-MM-dd
            if (!ZDataTool.isNullString(YMD)) {
                String[] splitYMD = YMD.split("-");//拆分出年月日
                String week_vn = ZTimeTool.getWeek_VN(mActivity, YMD);//如 T2、CN
                String monthName = monthStr[Integer.parseInt(splitYMD[1]) - 1];//如 tháng 1、tháng 2....
                LotteryHomeDateEntity entity = new LotteryHomeDateEntity(YMD, week_vn, splitYMD[2], monthName);
                dateList.add(entity);
            }
        }
        // The position is set before the new data so the selection is already known when the rows
        // are bound.
        mDateAdapter.setPosition(currentSel);
        mDateAdapter.setNewData(dateList);
        startSmoothScroll(currentSel);
        ZLog.e("zdx", "第一天是:" + firstDayByMonth);
        ZLog.e("zdx", "最后一天是:" + lastDayByMonth);
        ZLog.e("zdx", "日期总天数:" + (days + 1));
    }

    private LinearSmoothScroller smoothScroller;

    /**
     * 通过省筛选日期，筛选期号
     *
     * @param YmdDay 要定位的日期 yyyy-MM-dd
     * @param fitter 开奖的星期条件
     */
    protected void initFitterDates(String YmdDay, String fitter) {
        // Lists only draw days up to today: the range runs from the first day of YmdDay's month to
        // the earlier of today and that month's last day. A day is kept only when its English
        // weekday name is contained in fitter, so a fitter containing TUE and FRI keeps only
        // Tuesdays and Fridays. YmdDay itself is selected when it is kept; otherwise the selection
        // falls back to the first kept day in YmdDay's month, and to index 0 when nothing matches.
        if (ZDataTool.isNullString(fitter)) return;
        String firstDayByMonth = ZTimeTool.getFirstDayByMonth(YmdDay, -1);//开奖月的一号
        String todayDay = ZTimeTool.getCurTimeString("yyyy-MM-dd");//今天日期
        String minDay = ZTimeTool.getLastDayByMonth(YmdDay);//开奖月的最后一天
        // When today comes before the month's last day, the range stops at today.
        minDay = ZTimeTool.compareBefore(todayDay, minDay) ? todayDay : minDay;//查比较哪个大哪个小
        String firstDayByMonthTime = ZTimeTool.stringFormat(firstDayByMonth, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");// 月的第一天时间
        String minDayTime = ZTimeTool.stringFormat(minDay, "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");// 月的最后一天或者今天时间
        String YmCondition = ZTimeTool.stringFormat(YmdDay, "yyyy-MM-dd", "yyyy-MM");//要筛选的年月,例如输入2019-11-01 2019-11
        int days = ZTimeTool.getDifferenceDay(firstDayByMonthTime, minDayTime);//返回总有几天差
        int currentSel = 0;
        List<LotteryHomeDateEntity> dateList = new ArrayList<>();
        boolean isFind = false;
        boolean firstMonth = true;
        for (int i = 0; i < days + 1; i++) {
            String YMD = ZTimeTool.getXAfterDayDate(firstDayByMonth, i);//获取YYYY-MM-dd
            if (ZDataTool.isNullString(YMD)) continue;
            String week = ZTimeTool.getWeekEn(YMD);//例如 TUE 周二
            if (ZDataTool.isNullString(week) || !fitter.contains(week)) continue;//如果筛选条件不包含就放过
            String[] splitYMD = YMD.split("-");//拆分出 年月日
            String week_vn = ZTimeTool.getWeek_VN(mActivity, YMD);//如 T2、CN
            String monthName = monthStr[Integer.parseInt(splitYMD[1]) - 1];//如 tháng 1、tháng 2....
            LotteryHomeDateEntity entity = new LotteryHomeDateEntity(YMD, week_vn, splitYMD[2], monthName);
            dateList.add(entity);
            if (YmdDay.equals(YMD)) {//找到准确的天数
                isFind = true;
                currentSel = dateList.indexOf(entity);
            } else if (!isFind && firstMonth && YmCondition.equals(splitYMD[0] + "-" + splitYMD[1])) {//找到最近的天数适用用户初次加载
                firstMonth = false;
                currentSel = dateList.indexOf(entity);
            }
        }
        mDateAdapter.setPosition(currentSel);
        mDateAdapter.setNewData(dateList);
        startSmoothScroll(currentSel);
    }

    /**
     * Requires a non-null rvDate. The scroll waits for the next global layout so the rows from the
     * new data are laid out first; the listener removes itself so it runs only once. The same
     * scroller instance is reused with a new target each time.
     */
    private void startSmoothScroll(int currentSel) {
        rvDate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvDate.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (smoothScroller != null) {
                    smoothScroller.setTargetPosition(currentSel);
                    if (rvDate.getLayoutManager() != null) {
                        rvDate.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                }
            }
        });
    }

    /**
     * 取日期列表中当前选中的 YYYY-MM-dd
     */
    public String getFirstYMD() {
        // Returns an empty string when the adapter is not set up or the selected position has no
        // entry.
        if (mDateAdapter == null) return "";
        int selPos = mDateAdapter.getSelectPosition();
        LotteryHomeDateEntity dateEntity = mDateAdapter.getItem(selPos);
        if (dateEntity != null) return dateEntity.getTimeYMD();
        return "";
    }

    /**
     * 每项按逗号拆分, 每段前加上下标, 段内的 "-" 替换为 "|", 各段以 "-" 连接
     */
    protected List<String> formatHead(List<String> head) {
        // Returns null for a null list and keeps null or empty items unchanged. For item index 0
        // holding "1,2-3", the segments become "-01" and "-02|3", giving "01-02|3" once the
        // leading "-" is removed.
        List<String> result = new ArrayList<>();
        if (head == null) return null;
        int size = head.size();
        for (int i = 0; i < size; i++) {
            String itemHead = head.get(i);
            if (ZDataTool.isNullString(itemHead)) {
                result.add(itemHead);
            } else {
                String[] split = itemHead.split(",");
                StringBuilder sb = new StringBuilder();
                for (String sp : split) {
                    if (ZDataTool.isNullString(sp)) continue;
                    sb.append("-");
                    if (sp.contains("-")) {
                        sb.append(i).append(sp.replace("-", "|"));
                    } else {
                        sb.append(i).append(sp);
                    }
                }
                // Drops only the leading separator; an item whose segments are all empty becomes
                // "".
                result.add(sb.toString().replaceFirst("-", ""));
            }
        }
        return result;
    }

    /**
     * 每项按逗号拆分, 每段后加上下标(段内含 "-" 时去掉 "-" 并在下标前加 "|"), 各段以 "-" 连接
     */
    protected List<String> formatTail(List<String> tail) {
        // Same shape as formatHead but with the index after each segment. For item index 1 holding
        // "5,6-7", the segments become "-51" and "-67|1", giving "51-67|1".
        List<String> result = new ArrayList<>();
        if (tail == null) return null;
        int size = tail.size();
        for (int i = 0; i < size; i++) {
            String itemTail = tail.get(i);
            if (ZDataTool.isNullString(itemTail)) {
                result.add(itemTail);
            } else {
                String[] split = itemTail.split(",");
                StringBuilder sb = new StringBuilder();
                for (String sp : split) {
                    if (ZDataTool.isNullString(sp)) continue;
                    sb.append("-");
                    if (sp.contains("-")) {
                        sb.append(sp.replace("-", "")).append("|").append(i);
                    } else {
                        sb.append(sp).append(i);
                    }
                }
                result.add(sb.toString().replaceFirst("-", ""));
            }
        }
        return result;
    }

    /**
     * whoTime is expected as "yyyy-MM-dd HH:mm:ss". In the current month the strip is rebuilt
     * without scrolling and the day is selected by counting back from today; in any other month
     * the whole month of whoTime is rebuilt by retrySetDateList.
     */
    public void setWhoDates(String whoTime) {
        String curTime = ZTimeTool.getCurTimeString();
        String curYM = ZTimeTool.getCurTimeString("yyyy-MM");//当前年月例如 2020-01
        String whoYMD = ZTimeTool.stringFormat(whoTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");//2020-01-01
        String whoYM = ZTimeTool.stringFormat(whoYMD, "yyyy-MM-dd", "yyyy-MM");//2020-01
        if (ZDataTool.equals(curYM, whoYM)) {//如果是同一个月份
            initDateList(false);
            int count = mDateAdapter.getItemCount();
            int differenceDay = ZTimeTool.getDifferenceDay(whoTime, curTime);
            if (differenceDay < 0) {
                mDateAdapter.select(-1, rvDate);//系统时间不准,选中-1会让定位跳过选中效果,不会显示选中
            } else {
                // The list ends on today, so a date differenceDay days back sits at count -
                // differenceDay - 1; with five entries and a date two days back, that is index 2.
                int currentSel = count - differenceDay - 1;//获取当前应该定位的那一天,
                mDateAdapter.select(currentSel, rvDate);
            }
        } else {//如果是不同月份,重新加载
            retrySetDateList(whoTime, whoYMD);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while the selected date still equals the starting date, so past dates
        // picked by the user are not reloaded.
        if (ZDataTool.isNullString(mCurrentTime) || ZDataTool.isNullString(mTimeYMD)) return;
        if (!mCurrentTime.equals(mTimeYMD)) return;
        long pauseTimeMills = ZSPTool.getLong("screenPause");
        // -1 is the value onDestroy stores, and it means there is no pause to measure from.
        if (pauseTimeMills == -1) return;
        // The key is shared by every instance of this class, so the most recent pause of any of
        // them is used; a pause 15 seconds ago gives 15, which triggers a reload.
        long seconds = (ZTimeTool.getCurTimeMills() - pauseTimeMills) / 1000;
        if (seconds > 10) {
            cancelAllQuest();
            requestData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ZSPTool.putLong("screenPause", ZTimeTool.getCurTimeMills());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZSPTool.putLong("screenPause", -1);
    }

    /**
     * Layout used by getLayoutId; it must contain the view ids read in findViewId for the parts of
     * this class the subclass uses.
     */
    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View view);

    /**
     * Called with true from onResume after a pause of more than 10 seconds.
     */
    protected abstract void requestData(boolean init);

    /**
     * No-op hook, called before a date change is reported and before the resume reload.
     */
    public void cancelAllQuest() {

    }

    /**
     * Changes only the field, not the adapter selection, but it affects the onResume comparison
     * with mCurrentTime.
     */
    public void setTimeYMD(String timeYMD) {
        this.mTimeYMD = timeYMD;
    }

    /**
     * 切换底部数据,主要是告知头尾是哪个开奖号 用于提示用
     *
     * @param code 开奖号
     */
    protected void switchBottomData(String code) {
        // A code of "12" shows as "(Mã: 12)"; tvTopTag is not null-checked, so the layout must
        // contain it.
        tvTopTag.setText(String.format("(Mã: %s)", code));
    }

    /**
     * 重置头尾状态
     */
    protected void resetHeadStatus() {
        // Unlike the switch click handler, this does not call onBottomSwitch, so the caller has to
        // reload the matching data itself.
        showHead = true;
        tvTop.setText(ZUiUtils.getString(mActivity, R.string.head));
        tvSwitchHeadTail.setText(ZUiUtils.getString(mActivity, R.string.switch_tail));
    }

    /**
     * 设置底部省
     *
     * @param province 省编号
     */
    protected void setBottomProvince(int province) {
        // Keeps the previous text when the province number maps to no name.
        if (tvBottomProvince == null) return;
        String provinceName = VnHelp.getProvince(province);
        if (!ZDataTool.isNullString(provinceName)) {
            tvBottomProvince.setText(provinceName);
        }
    }
}
