/*
 * Base for analysis screens filtered by a draw weekday and a period length. A subclass supplies
 * the layout, which is expected to hold the week box, period box, three tabs and list, and reacts
 * through the empty hooks. Tapping the week or period box fills one shared horizontal list with
 * choices. Tapping a choice writes it into mParams, relabels the box, calls onRetryRequest and
 * hides the list. The three tabs instead set mParams.num to 30, 60 or 90 and report tab 1, 2 or 3
 * through onRightLCRListener.
 */
package com.norvorix.vn.ui.fragment.viet.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.Mega645AnalysisTopEntity;
import com.norvorix.vn.entity.ParamsNew;
import com.norvorix.vn.ui.adapter.Mega645AnalysisTopAdapter;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : base color analysis fragment with week / period filters
 * </pre>
 */
public abstract class BaseNewColorAnalysisFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Values of mSelectType, which tell the item-click handler whether a tapped choice sets the
     * week or the period.
     */
    private final int TYPEWEEK = 0;
    private final int TYPEPERIOD = 1;


    protected FrameLayout flPeriod;
    protected TextView tvLeft;
    protected TextView tvCenter;
    protected TextView tvRight;


    /**
     * Filter state shared with subclasses: week holds a weekday id string and num a day count. It
     * is created anew on every initView.
     */
    protected ParamsNew mParams;


    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initView(View contentView) {
        // mParams must exist before selectLeft writes num into it.
        mParams = new ParamsNew();
        // Views are looked up first because initDialogList and initListener dereference these
        // fields without checks.
        findView(contentView);
        initDialogList();
        initListener();
        // left tab selected by default
        selectLeft();
        // Subclass setup runs last, after the default tab has already set num to 30 and fired
        // onRightLCRListener(1).
        initChildView(contentView);
    }

    /**
     * Relabels the three tabs. Each view is null-checked, so a call before initView just sets
     * nothing.
     */
    public void initSortTag(String left, String center, String right) {
        if (tvLeft != null) {
            tvLeft.setText(left);
        }
        if (tvCenter != null) {
            tvCenter.setText(center);
        }
        if (tvRight != null) {
            tvRight.setText(right);
        }
    }

    private Mega645AnalysisTopAdapter mTopAdapter;

    /**
     * The list starts with no data; selectWeek or selectPeriod swaps its contents in.
     */
    private void initDialogList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rvDialog.setLayoutManager(layoutManager);
        mTopAdapter = new Mega645AnalysisTopAdapter(null);
        rvDialog.setAdapter(mTopAdapter);
    }



    private void initListener() {
        flWeek.setOnClickListener(this);
        flPeriod.setOnClickListener(this);

        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        rvDialog.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Mega645AnalysisTopEntity item = mTopAdapter.getItem(i);
                // Taps on positions without an item, or on items whose name ZDataTool.isNullString
                // rejects, leave the list open and mParams unchanged.
                if (item == null) return;

                String name = item.getName();
                if (ZDataTool.isNullString(name)) return;

                // Week mode stores the id as text and runs onWeekSelect. Period mode parses the
                // id, so the choice with id "30" sets num to 30.
                if (mSelectType == TYPEWEEK) {
                    tvWeek.setText(name);
                    mParams.week = item.getId();
                    onWeekSelect();
                } else {
                    tvPeriod.setText(name);
                    mParams.num = Integer.parseInt(item.getId());
                }
                // Marks the tapped row, then lets the subclass reload before the list is hidden.
                mTopAdapter.select(i);

                onRetryRequest();

                goneDialog();
            }
        });
    }

    /**
     * Hook run after a week choice is stored in mParams.week; empty by default.
     */
    public void onWeekSelect() {

    }

    TextView tvPeriod;
    FrameLayout flWeek;
    protected TextView tvWeek;
    RecyclerView rvDialog;

    private void findView(View rootView) {
        tvWeek = rootView.findViewById(R.id.tv_week);
        flWeek = rootView.findViewById(R.id.fl_week);
        flPeriod = rootView.findViewById(R.id.fl_period);
        tvPeriod = rootView.findViewById(R.id.tv_period);

        tvLeft = rootView.findViewById(R.id.tv_left);
        tvCenter = rootView.findViewById(R.id.tv_center);
        tvRight = rootView.findViewById(R.id.tv_right);
        rvDialog = rootView.findViewById(R.id.rv_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_week:
                selectWeek();
                break;
            case R.id.fl_period:
                selectPeriod();
                break;
            case R.id.tv_left:
                selectLeft();
                break;
            case R.id.tv_center:
                selectCenter();
                break;
            case R.id.tv_right:
                selectRight();
                break;
            default:
                break;
        }
    }

    protected void visibleDialog() {
        rvDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Hook called with true on every tap of the week or period box, whether the list opens or
     * closes.
     */
    public void onDialogChange(boolean change) {}

    /**
     * Hook called after a list choice has updated mParams; subclasses reload their data here.
     */
    public void onRetryRequest() {}

    /**
     * Hook receiving the tab index 1 (left), 2 (center) or 3 (right) after num has been set.
     */
    public void onRightLCRListener(int index) {}

    protected void goneDialog() {
        rvDialog.setVisibility(View.GONE);
    }
    /**
     * Hides the list and moves the row highlight back to the first entry.
     */
    protected void goneDialogAndReset() {
        goneDialog();
        mTopAdapter.select(0);
    }

    /**
     * Written by selectWeek and selectPeriod and read by the item-click handler. It starts at 0,
     * which is week mode.
     */
    private int mSelectType;

    private void selectWeek() {
        mSelectType = TYPEWEEK;
        // The week box toggles. It opens the list with week choices when the list is hidden and
        // hides it otherwise, and week mode is set either way.
        if (rvDialog.getVisibility() == View.GONE) {
            visibleDialog();

            List<Mega645AnalysisTopEntity> newData = getDefaultWeek();
            mTopAdapter.setNewData(newData);
        } else {
            goneDialog();
        }
        onDialogChange(true);
    }

    private List<Mega645AnalysisTopEntity> mWeekList;

    /**
     * Replaces the built-in weekday choices; null falls back to them.
     */
    public void setWeek(List<Mega645AnalysisTopEntity> week) {
        mWeekList = week;
    }

    private List<Mega645AnalysisTopEntity> getDefaultWeek() {
        if (mWeekList != null) {
            return mWeekList;
        }

        // Labels are paired by index with fixed ids, and the first label gets an empty id. The
        // resource array must not have more entries than weekIdArr's four.
        String[] weekStrArr = ZUiUtils.getStringArray(mContext, R.array.new_color_week_arr);
        String[] weekIdArr = new String[]{"", "WEDNESDAY", "FRIDAY", "SUNDAY"};
        List<Mega645AnalysisTopEntity> newWeek = new ArrayList<>();
        for (int i = 0; i < weekStrArr.length; i++) {
            Mega645AnalysisTopEntity topEntity = new Mega645AnalysisTopEntity(weekStrArr[i], weekIdArr[i]);
            newWeek.add(topEntity);
        }
        return newWeek;
    }

    /**
     * Unlike selectWeek, this always opens the list and rebuilds the choices even if the list is
     * already showing. Labels pair by index with five ids, so the array must not exceed five.
     */
    private void selectPeriod() {
        onDialogChange(true);
        mSelectType = TYPEPERIOD;
        visibleDialog();
        String[] periodStrArr = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        String[] periodIdArr = new String[]{"7", "15", "30", "60", "90"};
        List<Mega645AnalysisTopEntity> newPeriods = new ArrayList<>();
        for (int i = 0; i < periodStrArr.length; i++) {
            Mega645AnalysisTopEntity topEntity = new Mega645AnalysisTopEntity(periodStrArr[i], periodIdArr[i]);
            newPeriods.add(topEntity);
        }
        mTopAdapter.setNewData(newPeriods);
    }

    protected void selectLeft() {
        initParams();
        onRightLCRListener(1);
    }

    /**
     * Protected so subclasses can restore the left-tab state (left selected, num 30) without
     * firing onRightLCRListener.
     */
    protected void initParams() {
        tvLeft.setSelected(true);
        tvCenter.setSelected(false);
        tvRight.setSelected(false);
        mParams.num = 30;
    }

    /**
     * Center and right mirror initParams with num 60 and 90 and then report their index.
     */
    private void selectCenter() {
        tvLeft.setSelected(false);
        tvCenter.setSelected(true);
        tvRight.setSelected(false);
        mParams.num = 60;
        onRightLCRListener(2);
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvCenter.setSelected(false);
        tvRight.setSelected(true);
        mParams.num = 90;
        onRightLCRListener(3);
    }

    /**
     * Returned through getLayoutId; the layout must hold every id that findView looks up.
     */
    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View contentView);


}
