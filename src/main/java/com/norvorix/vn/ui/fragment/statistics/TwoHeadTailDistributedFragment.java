/*
 * Shows a table of how often a chosen set of two-digit numbers falls in the head or the tail
 * position, one row per date, with data fetched through the presenter. initChildView runs the
 * setup in order: read arguments, set the default region, build the week popup, hide both result
 * views, load the full number list and its column titles, select head, and size the table. Each
 * user action (head/tail toggle, week pick, a new number set, reset to all numbers) changes
 * mSelectType, mParams.week or mCodeArr and then calls requestData. The presenter answers through
 * get2DDistributed, which shows either the empty view or a freshly built table. mCodeArr and
 * mTableTitle must change together, because the titles are derived from the codes.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.libs.form.core.SmartTable;
import com.norvorix.vn.libs.form.core.TableConfig;
import com.norvorix.vn.libs.form.data.CellInfo;
import com.norvorix.vn.libs.form.data.column.Column;
import com.norvorix.vn.libs.form.data.format.bg.BaseBackgroundFormat;
import com.norvorix.vn.libs.form.data.format.draw.IDrawFormat;
import com.norvorix.vn.libs.form.data.style.FontStyle;
import com.norvorix.vn.libs.form.data.style.LineStyle;
import com.norvorix.vn.libs.form.data.table.ArrayTableData;
import com.norvorix.vn.mvp.contract.TwoH3T3DistributedContract;
import com.norvorix.vn.mvp.model.TwoH3T3DistributedModel;
import com.norvorix.vn.mvp.presenter.TwoH3T3DistributedPresenter;
import com.norvorix.vn.ui.activity.SearchNumberActivity;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 2D头尾分布统计
 */
public class TwoHeadTailDistributedFragment extends BaseStatisticsTopFragment implements TwoH3T3DistributedContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.table)
    SmartTable<String> table;

    /**
     * Created in initPresenter and returned by getPresenterArray; requestData calls it directly,
     * so it must exist before any request.
     */
    private TwoH3T3DistributedPresenter mPresenter;

    /**
     * 用于设置默认地区
     */
    private int mTag;

    /**
     * Comma-separated selected numbers, for example "00,01,02"; sent to the presenter and split by
     * getTitle into column titles.
     */
    private String mCodeArr;

    /**
     * Time label first, then one title per code in mCodeArr; getTitle rebuilds it each time
     * mCodeArr changes.
     */
    private String[] mTableTitle;

    /**
     * Target pattern for dates in the first column, loaded at the start of initChildView before
     * any cell is drawn.
     */
    private String mDateFormat;

    /**
     * Either "head" or "tail"; only selectLeft and selectRight set it.
     */
    private String mSelectType;

    /**
     * 周选择弹框
     */
    private WeekPopup mWeekPopup;

    /**
     * 所有周列表
     */
    private ArrayList<NomPopupEntity> mAllWeekList;

    /**
     * 当前要显示的周列表
     */
    private ArrayList<NomPopupEntity> mWeekList;

    /**
     * Stores the tag under the key "tag", which getBundle reads back.
     */
    public static TwoHeadTailDistributedFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        TwoHeadTailDistributedFragment fragment = new TwoHeadTailDistributedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_2d_head_tail_distributed;
    }

    /**
     * With no arguments mTag keeps its default of 0.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new TwoH3T3DistributedPresenter(new TwoH3T3DistributedModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    /**
     * mTag must be read before setDefaultProvince uses it, and mCodeArr, mTableTitle and
     * mSelectType must be set before any requestData call.
     */
    @Override
    protected void initChildView(View view) {
        mDateFormat = ZUiUtils.getString(mContext, R.string.table_date_format);
        getBundle();
        setDefaultProvince(mTag);
        initWeekPopup();
        showView();
        // Number list 0 is also what the reset in onViewClicked loads when it shows "00-99".
        initCodeArr(SearchNumberHelper.getNumberList(0));
        selectLeft();
        initTable();
    }

    /**
     * Both views stay hidden until the first response tells which one to show.
     */
    private void showView() {
        llEmpty.setVisibility(View.GONE);
        table.setVisibility(View.GONE);
    }

    /**
     * The height is taken from the scroll view once, on the first layout pass; removing the
     * listener at once stops it from running on later layouts.
     */
    private void initTable() {
        try {
            table.setNestedScrollingEnabled(true);
            table.setCeiling(false);
            table.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    table.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams params = table.getLayoutParams();
                    params.height = scrollView.getMeasuredHeight();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each number is prefixed with a comma and replaceFirst removes the leading one, so 00 and 01
     * give ",00,01" and then "00,01". Null entries are skipped, and an empty list gives "".
     */
    private void initCodeArr(List<SearchNumberContentEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (SearchNumberContentEntity entity : list) {
            if (entity == null) {
                continue;
            }
            builder.append(",").append(entity.getNumber());
        }
        mCodeArr = builder.toString().replaceFirst(",", "").trim();
        mTableTitle = getTitle();
    }

    /**
     * Example: mCodeArr "00,01" gives {time label, "00", "01"}. An empty mCodeArr splits into one
     * empty string, which gives a time column plus one blank column.
     */
    private String[] getTitle() {
        String[] arr = mCodeArr.split(",");
        int len = arr.length + 1;
        String[] title = new String[len];
        int index;
        for (int i = 0; i < len; i++) {
            index = i - 1;
            if (i == 0) {
                title[i] = getString(R.string.time);
            } else {
                title[i] = arr[index];
            }
        }
        return title;
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    /**
     * Every user action ends here and sends the current type, codes, week and titles together.
     */
    private void requestData() {
        mPresenter.get2DDistributed(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num, mSelectType,
                mCodeArr, mParams.week, mTableTitle);
    }

    /**
     * Column widths are derived from the screen. With a 1080 px screen and an 80 dp left column of
     * 240 px, each code column is (1080 - 240) / 11 = 76 px, so eleven code columns fit beside the
     * time column.
     */
    private void setTable(String[][] data) {
        final int rowHeight = ZUiUtils.getDimens(R.dimen.dp_40);
        final int leftWidth = ZUiUtils.getDimens(R.dimen.dp_80);
        final int contentWidth = (ZUiUtils.getScreenWidth() - leftWidth) / 11;
        FontStyle titleFont = new FontStyle(mActivity, 12, ZUiUtils.getColor(mActivity, R.color.color_table_text));
        TableConfig config = table.getConfig();

        // One Paint fills every cell background; its color is set again before each drawRect
        // because it is reused across cells.
        Paint paintLine = new Paint();
        paintLine.setStyle(Paint.Style.FILL);
        if (config == null) {
            return;
        }
        int gridLineColor = ZUiUtils.getColor(mActivity, R.color.color_table_line);
        LineStyle boxLineStyle = new LineStyle(1, gridLineColor);
        LineStyle dividintLineStyle = new LineStyle(0.5f, gridLineColor);

        // All paddings are zero, so cell size comes only from measureWidth and measureHeight
        // below.
        config.setHorizontalPadding(0).setMinTableWidth(0).setVerticalPadding(0)
                .setSequenceHorizontalPadding(0).setSequenceVerticalPadding(0)
                .setColumnTitleStyle(titleFont).setColumnTitleHorizontalPadding(0)
                .setColumnTitleVerticalPadding(50).setColumnTitleGridStyle(dividintLineStyle)
                .setColumnTitleBackground(new BaseBackgroundFormat(ZUiUtils.getColor(mActivity, R.color.color_table_title)))
                .setShowTableTitle(false).setContentGridStyle(boxLineStyle)
                .setShowXSequence(false).setShowYSequence(false).setFixedYSequence(false).setFixedXSequence(false);

        ArrayTableData<String> tableData = ArrayTableData.create("", mTableTitle, data,
                new IDrawFormat<String>() {
                    @Override
                    public int measureWidth(Column<String> column, int position, TableConfig config) {
                        config.setHorizontalPadding(0);
                        // A column whose name equals the time label gets the wide left width;
                        // every other column gets contentWidth.
                        return column.getColumnName().equals(ZUiUtils.getString(mContext, R.string.time)) ?
                                leftWidth : contentWidth;
                    }

                    @Override
                    public int measureHeight(Column<String> column, int position, TableConfig config) {
                        return rowHeight;
                    }

                    @Override
                    public void draw(Canvas canvas, Rect rect, CellInfo<String> cellInfo, TableConfig config) {
                        Paint paint = config.getPaint();
                        paint.setStyle(Paint.Style.FILL);
                        String text;
                        String data = cellInfo.data;
                        // Empty or "0" cells get only the background fill and no text.
                        if (ZDataTool.isNullString(data) || data.equals("0")) {
                            paintLine.setColor(ZUiUtils.getColor(mActivity, R.color.color_table));
                            canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paintLine);
                            return;
                        }
                        paint.setColor(ZUiUtils.getColor(mActivity, R.color.color_5677fc));
                        paint.setTextSize(ZUiUtils.sp2px(mActivity, 13));
                        Rect bounds = new Rect();
                        //第一列
                        if (cellInfo.col == 0) {
                            paintLine.setColor(ZUiUtils.getColor(mActivity, R.color.color_table_title));
                            // Dates arrive as yyyy-MM-dd and are reformatted with mDateFormat;
                            // only column 0 gets the title background.
                            text = ZTimeTool.stringFormat(data, "yyyy-MM-dd", mDateFormat);
                        } else {
                            text = data;
                            paintLine.setColor(ZUiUtils.getColor(mActivity, R.color.color_ffffff));
                            // Every '-' is removed before drawing, so "0-5" is shown as "05".
                            text = text.replace("-", "");
                        }
                        canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paintLine);
                        paint.getTextBounds(text, 0, text.length(), bounds);
                        float textHeight = bounds.height();
                        int w = rect.right - rect.left;
                        // x is the cell midpoint, and the baseline is the row middle plus half the
                        // text height. For example, rowHeight 120 and textHeight 30 give top + 75.
                        canvas.drawText(text, rect.left + w / 2, rect.top + rowHeight / 2 + textHeight / 2, paint);
                    }
                });
        //固定第一列
        Column<String> titleColumn = tableData.getArrayColumns().get(0);
        // The first (time) column stays pinned as a fixed column.
        titleColumn.setFixed(true);
        table.setTableData(tableData);
    }

    /**
     * Pairs each label in week_arr1 with the id at the same index in mWeekIds, so the array must
     * be at least as long as mWeekIds.
     */
    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        String[] weekArr = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        for (int i = 0, len = mWeekIds.length; i < len; i++) {
            mAllWeekList.add(new NomPopupEntity(weekArr[i], mWeekIds[i]));
        }
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the arrow back down after onViewClicked turned it up.
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });

        // A pick updates the label (only when the name is not empty), closes the popup, stores the
        // id in mParams.week and requests new data.
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String typeName, String typeID, int position) {
                if (!ZDataTool.isNullString(typeName)) {
                    tvWeek.setText(typeName);
                }
                mWeekPopup.dismiss();
                mParams.week = typeID;
                requestData();
            }
        });
    }

    /**
     * Shows the filtered mWeekList, not mAllWeekList.
     */
    private void showWeekPopup(View parent) {
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(parent);
    }

    /**
     * Keeps entries whose id is empty or appears as a substring of weekid. If exactly two remain,
     * the first in mAllWeekList order is dropped. The first remaining entry becomes the label and
     * mParams.week. Requires at least one entry to remain.
     */
    @Override
    protected void onWeekStatusChange(String weekid) {
        super.onWeekStatusChange(weekid);
        if (mWeekList.size() > 0) {
            mWeekList.clear();
        }
        NomPopupEntity entity;
        String id;
        for (int i = 0, len = mAllWeekList.size(); i < len; i++) {
            entity = mAllWeekList.get(i);
            if (entity == null) {
                continue;
            }
            id = entity.getId();
            if (ZDataTool.isNullString(id) || weekid.contains(id)) {
                mWeekList.add(entity);
            }
        }
        if (mWeekList != null && mWeekList.size() == 2) {
            mWeekList.remove(0);
        }
        entity = mWeekList.get(0);
        tvWeek.setText(entity.getName());
        mParams.week = entity.getId();
    }

    /**
     * Head mode: left tab selected, type "head".
     */
    private void selectLeft() {
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        mSelectType = "head";
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        mSelectType = "tail";
    }

    /**
     * Each tab press also triggers a new request, even when the tab was already selected.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onTypeClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                selectLeft();
                requestData();
                break;
            case R.id.tv_right:
                selectRight();
                requestData();
                break;
            default:
        }
    }

    /**
     * The number tab opens SearchNumberActivity; the reset restores the full list, relabels it
     * "00-99" and requests again.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_select_number, R.id.ll_setting_all_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_number:
                ZActivityTool.skipActivity(mActivity, SearchNumberActivity.class);
                break;
            case R.id.ll_setting_all_number:
                tvSelectNumber.setText("00-99");
                initCodeArr(SearchNumberHelper.getNumberList(0));
                requestData();
                break;
            default:
        }
    }

    /**
     * Turns the arrow up while the popup is open; the dismiss listener turns it back down.
     */
    @OnClick(R.id.ll_week_select)
    public void onViewClicked() {
        ivWeekArrow.setImageResource(R.drawable.arrow_up_cc0000);
        showWeekPopup(llWeek);
    }

    /**
     * Runs on the main thread. Numbers are joined with a comma between them (nulls skipped), shown
     * in the label, turned into new titles, and a request follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        List<SearchNumberContentEntity> list = event.list;
        StringBuilder builder = new StringBuilder();
        for (int i = 0, len = list.size(); i < len; i++) {
            SearchNumberContentEntity entity = list.get(i);
            if (entity == null) {
                continue;
            }
            builder.append(entity.getNumber());
            if (i != len - 1) {
                builder.append(",");
            }
        }
        mCodeArr = builder.toString();
        tvSelectNumber.setText(mCodeArr);
        mTableTitle = getTitle();
        requestData();
    }

    /**
     * A weekCount of 0 shows the empty view; any other value rebuilds the table from data.
     */
    @Override
    public void get2DDistributed(String[][] data, int weekCount) {
        if (weekCount == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            table.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            table.setVisibility(View.VISIBLE);
            setTable(data);
        }
    }
}
