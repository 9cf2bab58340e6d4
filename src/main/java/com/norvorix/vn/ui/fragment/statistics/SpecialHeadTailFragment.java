/*
 * Loads and lists a per-digit head or tail statistic for the special prize of the chosen province,
 * up to an end date and on one weekday. Every request goes through requestData, which combines the
 * base's shared mParams (loading flag, lotCode, regionCode, week) with this class's mEndYMD and
 * mType. The head/tail toggle, the week popup, the date dialog and the base's retry each change
 * one of these inputs and then send a new request. Each reply goes to getSpecialHeadTail, which
 * replaces the adapter's rows. onWeekStatusChange rebuilds the weekday choices and sets
 * mParams.week but sends no request itself.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SpecialHeadTailEntity;
import com.norvorix.vn.mvp.contract.SpecialH3T3Contract;
import com.norvorix.vn.mvp.model.SpecialH3T3Model;
import com.norvorix.vn.mvp.presenter.SpecialH3T3Presenter;
import com.norvorix.vn.ui.adapter.SpecialHeadTailAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特码头尾: for each head (or tail) digit 0-9 of the special prize, the last special number with
 * that digit, when it came and how long it has been missing, up to an end date and on one
 * weekday.
 */
public class SpecialHeadTailFragment extends BaseStatisticsTopFragment implements SpecialH3T3Contract.View,
        ITimeSelectListener, View.OnClickListener {

    /**
     * Sent as the last request argument; selectLeft and selectRight switch mType between these two
     * values.
     */
    private static final String TYPE_HEAD = "head";
    private static final String TYPE_TAIL = "tail";

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvEndDate;
    private TextView tvWeek;
    private LinearLayout llWeek;
    private ImageView ivWeekArrow;
    private RecyclerView rvList;

    private SpecialH3T3Presenter mPresenter;
    private SpecialHeadTailAdapter mAdapter;
    private WeekPopup mWeekPopup;
    /**
     * mAllWeekList holds every weekday entry and is built once; mWeekList is the subset shown in
     * the popup, refilled on each week status change.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;
    private ArrayList<NomPopupEntity> mWeekList;
    /**
     * Province tag from the arguments and handed to setDefaultProvince; it stays 0 when there are
     * no arguments.
     */
    private int mTag;
    private String mType = TYPE_HEAD;
    /**
     * End date sent as yyyy-MM-dd; today until the user picks another day.
     */
    private String mEndYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");

    public static SpecialHeadTailFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        SpecialHeadTailFragment fragment = new SpecialHeadTailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        // Bundle.getInt returns 0 when the key is missing.
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new SpecialH3T3Presenter(new SpecialH3T3Model(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_special_head_tail;
    }

    /**
     * The popup and the list must exist before setDefaultProvince: its week reply fills the popup
     * and sends the first request.
     */
    @Override
    protected void initChildView(View view) {
        findChildView(view);
        getBundle();
        initWeekPopup();
        initList();
        // Head is the default type; this only marks the toggle and sends no request.
        selectLeft();
        tvEndDate.setText(mEndYMD);
        setDefaultProvince(mTag);
    }

    private void findChildView(View view) {
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        tvWeek = view.findViewById(R.id.tv_week);
        llWeek = view.findViewById(R.id.ll_week_select);
        ivWeekArrow = view.findViewById(R.id.iv_week_arrow);
        rvList = view.findViewById(R.id.rv_list);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        llWeek.setOnClickListener(this);
        view.findViewById(R.id.ll_end_date).setOnClickListener(this);
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SpecialHeadTailAdapter(mActivity, null);
        rvList.setAdapter(mAdapter);
    }

    private void initWeekPopup() {
        // The popup is created once here and reused, with new data set each time it opens.
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        String[] names = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        // The loop is bounded by mWeekIds, so week_arr1 must have at least that many names or the
        // indexing throws.
        for (int i = 0, size = mWeekIds.length; i < size; i++) {
            mAllWeekList.add(new NomPopupEntity(names[i], mWeekIds[i]));
        }
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup closes, so it always undoes the up arrow set in onClick.
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String id, int position) {
                // An empty name leaves the old label in place, but the id is still applied below.
                if (!ZDataTool.isNullString(name)) tvWeek.setText(name);
                mWeekPopup.dismiss();
                // Stored in the shared mParams so that later requests and retries reuse the chosen
                // day.
                mParams.week = id;
                requestData();
            }
        });
    }

    /**
     * Keeps "all days" plus the weekdays the province draws on; a province with a single draw day
     * keeps only that day, as on the other statistics screens.
     */
    @Override
    protected void onWeekStatusChange(String weeks) {
        super.onWeekStatusChange(weeks);
        // Cleared first so that repeated status changes do not pile up duplicate entries.
        mWeekList.clear();
        for (NomPopupEntity entity : mAllWeekList) {
            if (entity == null) continue;
            String id = entity.getId();
            // An entry with an empty id is always kept; any other entry is kept only when its id
            // appears in the weeks text.
            if (ZDataTool.isNullString(id) || weeks.contains(id)) mWeekList.add(entity);
        }
        // With one draw day the filter leaves two entries, the first from mAllWeekList order and
        // the draw day; removing index 0 leaves that day alone.
        if (mWeekList.size() == 2) mWeekList.remove(0);
        // If nothing matched, the label and mParams.week keep their previous values.
        if (mWeekList.isEmpty()) return;
        NomPopupEntity first = mWeekList.get(0);
        // The first remaining entry becomes the default; the request comes from elsewhere.
        tvWeek.setText(first.getName());
        mParams.week = first.getId();
    }

    private void selectLeft() {
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        mType = TYPE_HEAD;
    }

    private void selectRight() {
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        mType = TYPE_TAIL;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                selectLeft();
                requestData();
                break;
            case R.id.tv_right:
                selectRight();
                requestData();
                break;
            case R.id.ll_week_select:
                ivWeekArrow.setImageResource(R.drawable.arrow_up_cc0000);
                // The data is set on every open, so the popup always shows the current province's
                // days.
                mWeekPopup.setData(mWeekList);
                mWeekPopup.showAsDropDown(llWeek);
                break;
            case R.id.ll_end_date:
                // The dialog starts at the current end date and hands its choice back through
                // onTimeSelect.
                ZDateDialogTool.getInstance().showDateYMH(mActivity, tvEndDate, mEndYMD, this);
                break;
            default:
                // Header clicks (province) belong to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onTimeSelect(String time) {
        // The dialog returns a full date-time string; only the day part is kept, because mEndYMD
        // is sent as yyyy-MM-dd.
        mEndYMD = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        tvEndDate.setText(mEndYMD);
        requestData();
    }

    @Override
    protected void onRetryRequest(Params params) {
        // The passed params are ignored; the request is rebuilt from the current fields.
        requestData();
    }

    private void requestData() {
        mPresenter.getSpecialHeadTail(mParams.loading, mParams.lotCode, mParams.regionCode, mEndYMD,
                mParams.week, mType);
    }

    @Override
    public void getSpecialHeadTail(List<SpecialHeadTailEntity> list) {
        // Null or empty data is set as well, so the previous rows are cleared before the empty
        // view is shown.
        mAdapter.setNewData(list);
        if (list == null || list.isEmpty()) setEmptyView(mAdapter);
    }
}
