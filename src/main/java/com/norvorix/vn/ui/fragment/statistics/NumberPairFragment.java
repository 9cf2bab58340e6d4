/*
 * Shows number pair statistics as a column of date titles beside a RecyclerView list, filtered by
 * weekday and by a chosen set of numbers. User actions (picking a weekday, resetting to all
 * numbers, retrying) update mParams.week or mSelects and then call requestData, which asks
 * NumberPairPresenter for data. The presenter answers through the NumberPairContract.View
 * callbacks, which rebuild the title column and the adapter contents. Numbers chosen in
 * NumberPairSelectActivity arrive as a SelectNumberEvent; they update the labels and mSelects and
 * are filtered against mList, the copy kept from getOldNumberPair. The weekday options are built
 * once from mWeekIds and narrowed each time onWeekStatusChange reports which days apply.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.NumberPairEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.mvp.contract.NumberPairContract;
import com.norvorix.vn.mvp.model.NumberPairModel;
import com.norvorix.vn.mvp.presenter.NumberPairPresenter;
import com.norvorix.vn.ui.activity.NumberPairSelectActivity;
import com.norvorix.vn.ui.adapter.NumberPairAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NumberPairFragment extends BaseStatisticsTopFragment implements NumberPairContract.View {

    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.ll_title_container)
    LinearLayout llTitleContainer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_select_number_start)
    TextView tvSelectNumberStart;
    @BindView(R.id.tv_select_number_center)
    TextView tvSelectNumberCenter;
    @BindView(R.id.tv_select_number_end)
    TextView tvSelectNumberEnd;
    /**
     * Value of the "tag" argument, passed to setDefaultProvince; it stays 0 when no arguments are
     * set.
     */
    private int mTag;
    private WeekPopup mWeekPopup;
    /**
     * Copy of the last list given to getOldNumberPair; fitterSelect receives it when a new number
     * selection arrives.
     */
    private List<NumberPairEntity> mList;
    private NumberPairAdapter mAdapter;
    private NumberPairPresenter mPresenter;

    /**
     * mAllWeekList holds every weekday option; mWeekList is the subset shown in the popup and is
     * rebuilt by onWeekStatusChange.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;
    private ArrayList<NomPopupEntity> mWeekList;

    /**
     * Numbers the request is limited to; set to null after the user chooses all numbers.
     */
    List<SearchNumberContentEntity> mSelects;

    private String mDateFormat;

    public NumberPairFragment() {
    }

    /**
     * The tag is stored under "tag" in the arguments and read back by getBundle during
     * initChildView.
     */
    public static NumberPairFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        NumberPairFragment fragment = new NumberPairFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (null == bundle) return;
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        // The base setup runs first. mPresenter is then created with this fragment as its view, so
        // getPresenterArray can return it.
        super.initPresenter();

        mPresenter = new NumberPairPresenter(mActivity, new NumberPairModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_number_pair;
    }

    @Override
    protected void initChildView(View root) {
        // Order matters here: mTag must be read before setDefaultProvince uses it, and
        // initWeekPopup creates the week lists that showWeekPopup and onWeekStatusChange work on.
        mDateFormat = ZUiUtils.getString(mActivity, R.string.table_date_format);

        getBundle();
        setDefaultProvince(mTag);
        initWeekPopup();
        initList();
        initListener();
    }

    /**
     * Builds one TextView per entry. Rows 0 and size-2 are tall and dark. Rows 0, size-2 and
     * size-1 show the date text as it is, on the title background; every other row reformats it
     * from yyyy-MM-dd with mDateFormat, on white. For 5 entries, rows 0 and 3 are tall, rows 0, 3
     * and 4 show raw text, and rows 1 and 2 are reformatted.
     */
    private void addAllTitle(List<NumberPairEntity> data) {
        int maxHeight = ZUiUtils.getDimens(mActivity, R.dimen.dp_55);
        int height = ZUiUtils.getDimens(mActivity, R.dimen.dp_40);
        int maxTextColor = ZUiUtils.getColor(mActivity, R.color.color_333333);
        int textColor = ZUiUtils.getColor(mActivity, R.color.color_4566a2);
        int size = data.size();
        // Old titles are removed first so repeated results do not stack up in the container.
        if (llTitleContainer.getChildCount() > 0) llTitleContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            NumberPairEntity entity = data.get(i);
            TextView tv = new TextView(mActivity);
            int h = i == 0 || i == size - 2 ? maxHeight : height;
            int color = i == 0 || i == size - 2 ? maxTextColor : textColor;
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            if (i == 0 || i == size - 1 || i == size - 2) {
                tv.setText(entity.getDate());
                tv.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_table_title));
            } else {
                tv.setText(ZTimeTool.stringFormat(entity.getDate(), "yyyy-MM-dd", mDateFormat));
                tv.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_ffffff));
            }
            llTitleContainer.addView(tv);
        }
    }

    private void initList() {
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(manager);
        // The adapter starts with no data; getNumberPair and fitterNumberPair supply its rows
        // through setNewData.
        mAdapter = new NumberPairAdapter(null);
        rvList.setAdapter(mAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, manager.getOrientation());
        decoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(decoration);
    }

    private void initListener() {
        // The scroll listener only logs the vertical delta and changes no state.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ZLog.e("zdw", "onScrolled=" + dy);
            }
        });
    }

    @Override
    protected void onRetryRequest(Params params) {
        requestData();
    }

    private void requestData() {
        // Sends the current mParams fields together with mSelects; a null mSelects requests all
        // numbers.
        mPresenter.getNumberPair(mParams.loading,
                mParams.lotCode, mParams.regionCode,
                mParams.num, mParams.week, mSelects);
    }

    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        // Option i pairs names[i] with mWeekIds[i], so the string array needs at least as many
        // entries as mWeekIds.
        String[] names = ZUiUtils.getStringArray(mActivity, R.array.week_arr1);
        int length = mWeekIds.length;
        for (int i = 0; i < length; i++) {
            mAllWeekList.add(new NomPopupEntity(names[i], mWeekIds[i]));
        }
        // Resets the arrow icon whenever the popup closes, however it was dismissed.
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });

        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String content, String id, int index) {
                // An empty label leaves the old text in place, but the id is still stored and a
                // new request is sent.
                if (!ZDataTool.isNullString(content)) tvWeek.setText(content);
                mWeekPopup.dismiss();
                mParams.week = id;
                requestData();
            }
        });
    }

    private void showWeekPopup(View v) {
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(v);
    }

    @Override
    protected void onWeekStatusChange(String data) {
        super.onWeekStatusChange(data);
        // Keeps options whose id is null or empty, or occurs inside data; contains is a substring
        // test on the string, not a list lookup.
        if (mWeekList.size() > 0) mWeekList.clear();
        int size = mAllWeekList.size();
        for (int i = 0; i < size; i++) {
            NomPopupEntity item = mAllWeekList.get(i);
            if (item == null) continue;
            String id = item.getId();
            if (!ZDataTool.isNullString(id) && !data.contains(id)) continue;
            mWeekList.add(item);
        }

        // When exactly two options are left, the first one in mWeekIds order is removed, so only
        // the second is offered and selected.
        if (mWeekList != null && mWeekList.size() == 2) {
            mWeekList.remove(0);
        }

        // 默认选中第一项
        NomPopupEntity entity = mWeekList.get(0);
        // The first remaining option becomes both the shown label and the week filter; no request
        // is sent from here.
        tvWeek.setText(entity.getName());
        mParams.week = entity.getId();
    }

    @OnClick({R.id.ll_setting_all_number, R.id.ll_select_number_pair, R.id.ll_week_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_week_select:
                showWeekPopup(llWeek);
                break;
            case R.id.ll_setting_all_number:
                // Resetting to all numbers restores the range labels and clears mSelects before
                // the request, so the request carries no number filter.
                tvSelectNumberStart.setText("00\u201455");
                tvSelectNumberEnd.setText("89\u201498");
                mSelects = null;
                requestData();
                break;
            case R.id.ll_select_number_pair:
                // The chosen numbers come back through getSelectNumber when a SelectNumberEvent is
                // posted.
                ZActivityTool.skipActivity(mActivity, NumberPairSelectActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. A null list is ignored. A single number
     * shows only the start label; several numbers show the first and last with the center label
     * between them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectNumber(SelectNumberEvent event) {
        List<SearchNumberContentEntity> selected = event.list;
        if (selected == null) return;
        mPresenter.transNumberPairList(selected);
        if (selected.size() == 1) {
            SearchNumberContentEntity firstEntity = selected.get(0);
            if (firstEntity != null) tvSelectNumberStart.setText(firstEntity.getNumber());
            tvSelectNumberEnd.setVisibility(View.GONE);
            tvSelectNumberCenter.setVisibility(View.GONE);
        } else {
            tvSelectNumberEnd.setVisibility(View.VISIBLE);
            tvSelectNumberCenter.setVisibility(View.VISIBLE);
            SearchNumberContentEntity startEntity = selected.get(0);
            if (startEntity != null) tvSelectNumberStart.setText(startEntity.getNumber());
            SearchNumberContentEntity endEntity = selected.get(selected.size() - 1);
            if (endEntity != null) tvSelectNumberEnd.setText(endEntity.getNumber());
        }
        // mSelects is stored so later requests, such as one after a weekday change, keep this
        // number filter; fitterSelect is then given the new selection together with mList.
        mSelects = selected;
        mPresenter.fitterSelect(selected, mList);
    }

    @Override
    public void getNumberPair(List<NumberPairEntity> list) {
        // The title column is rebuilt from the same list the adapter receives.
        addAllTitle(list);
        mAdapter.setNewData(list);
    }

    @Override
    public void getOldNumberPair(List<NumberPairEntity> list) {
        // Replaces the contents of mList rather than the reference, so the same list object is
        // kept.
        if (mList.size() > 0) mList.clear();
        mList.addAll(list);
    }

    @Override
    public void fitterNumberPair(List<NumberPairEntity> list) {
        // Handled the same way as getNumberPair: the titles and the adapter both take the filtered
        // list.
        addAllTitle(list);
        mAdapter.setNewData(list);
    }

}
