/*
 * Shows prize statistics for the numbers typed into the input field, filtered by weekday, as an
 * expandable list. initChildView reads the tag argument, applies the default province, builds the
 * weekday popup and the list, attaches listeners, and prefills the input. Every query goes through
 * requestData, which tidies the last typed number and passes it to the presenter together with the
 * shared mParams fields (loading, lotCode, regionCode, num, week). The presenter answers through
 * getFullAccurate, which fills the adapter. onWeekStatusChange and the popup both write
 * mParams.week. onWeekStatusChange reads lists that initWeekPopup creates, so it relies on
 * initChildView having already run.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.FullAccurateContract;
import com.norvorix.vn.mvp.model.FullAccurateModel;
import com.norvorix.vn.mvp.presenter.FullAccuratePresenter;
import com.norvorix.vn.ui.adapter.FullPrizeAccurateAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class FullPrizeAccurateFragment extends BaseStatisticsTopFragment implements FullAccurateContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.ll_week_select)
    LinearLayout llWeek;
    @BindView(R.id.iv_week_arrow)
    ImageView ivWeekArrow;
    @BindView(R.id.et_input_number)
    EditText etInput;

    /**
     * Holds a FullPrizeAccurateAdapter, and item clicks cast its rows to FullPrizeAccurateLevel1.
     */
    private BaseQuickAdapter mAdapter;
    private FullAccuratePresenter mPresenter;
    private WeekPopup mWeekPopup;
    /**
     * Read from the arguments by getBundle and passed to setDefaultProvince; stays 0 when no
     * arguments were set.
     */
    private int mTag;
    /**
     * The weekdays the popup currently offers, rebuilt from mAllWeekList by onWeekStatusChange.
     */
    private ArrayList<NomPopupEntity> mWeekList;
    /**
     * Every weekday pairing built once in initWeekPopup, kept as the source for filtering.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;

    /**
     * The tag goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static FullPrizeAccurateFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        FullPrizeAccurateFragment fragment = new FullPrizeAccurateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mTag = bundle.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new FullAccuratePresenter(new FullAccurateModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initChildView(View view) {
        // getBundle must run first because setDefaultProvince needs mTag. initInput comes after
        // initListener, so the prefilled text also passes through the TextWatcher formatting.
        getBundle();
        setDefaultProvince(mTag);
        initWeekPopup();
        initList();
        initListener();
        initInput();
    }

    private void initInput() {
        etInput.setText("01,02,03");
    }

    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        // Names are paired with mWeekIds by index, and the loop length comes from mWeekIds, so
        // week_arr1 needs at least as many entries or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] weeks = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        for (int i = 0, length = mWeekIds.length; i < length; i++) {
            mAllWeekList.add(new NomPopupEntity(weeks[i], mWeekIds[i]));
        }
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.arrow_down_cc0000);
            }
        });
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String selectValue, String weekId, int indexPos) {
                // An empty label keeps the old text, but the week id is still applied and a new
                // request is sent.
                if (!ZDataTool.isNullString(selectValue)) {
                    tvWeek.setText(selectValue);
                }
                mWeekPopup.dismiss();
                mParams.week = weekId;
                requestData();
            }
        });

    }

    private void showWeekPopup(View anchorView) {
        // The list is set again on every show, so the popup always reflects the latest
        // onWeekStatusChange filter.
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(anchorView);
    }

    @Override
    protected void onWeekStatusChange(String allWeek) {
        super.onWeekStatusChange(allWeek);
        // Entries with an empty id are always kept. Any other entry is kept when its id occurs
        // anywhere in allWeek, which is a substring test rather than an exact match.
        if (mWeekList.size() > 0) {
            mWeekList.clear();
        }
        for (int i = 0, size = mAllWeekList.size(); i < size; i++) {
            NomPopupEntity entity = mAllWeekList.get(i);
            if (entity == null) {
                continue;
            }
            String weekId = entity.getId();
            if (ZDataTool.isNullString(weekId)) {
                mWeekList.add(entity);
                continue;
            }
            if (allWeek.contains(weekId)) {
                mWeekList.add(entity);
            }
        }
        //去除全星期
        if (mWeekList != null && mWeekList.size() == 2) {
            mWeekList.remove(0);
        }
        // This throws if nothing survived the filter. Otherwise the first remaining entry becomes
        // both the label and mParams.week.
        NomPopupEntity entity = mWeekList.get(0);
        tvWeek.setText(entity.getName());
        mParams.week = entity.getId();
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_full_prize_accurate;
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(layoutManager);
        // Starts without data; getFullAccurate supplies the rows.
        mAdapter = new FullPrizeAccurateAdapter(null);
        rvList.setAdapter(mAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        Drawable drawable = ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base);
        decoration.setDrawable(drawable);
        rvList.addItemDecoration(decoration);
    }

    private void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence inputStr, int beginPos, int before, int count) {
                // Each edit's inserted count and removed count are handed to ZUiUtils.formatInput,
                // which rewrites the field. Calling setText from there triggers this watcher
                // again.
                ZUiUtils.formatInput(count,before,inputStr,etInput);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query. Returning true consumes that action,
                // including the empty-input case; other actions return false and are left to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行查询操作
                    String num = etInput.getText().toString();
                    if (ZDataTool.isNullString(num)) {
                        showMessage(getString(R.string.et_input_number));
                        return true;
                    }
                    requestData();
                    return true;
                }
                return false;
            }
        });
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_date:
                        // The cast assumes the ll_date child belongs to a level-1 row. Its region
                        // code, date and code open the province draw screen, and the last three
                        // arguments are fixed.
                        FullPrizeAccurateLevel1 level1 = (FullPrizeAccurateLevel1) mAdapter.getItem(position);
                        if (level1 == null) {
                            return;
                        }

                        ZActivityTool
                                .skipProvinceDrawActivity(mActivity, level1.getRegionCode(),
                                        level1.getDate(),
                                        level1.getCode(),0,"",0);
                        break;
                }

            }
        });
    }

    /**
     * Normalizes only the last comma-separated entry. For example, "5" becomes "05"; "01,02,3" has
     * last "3", which becomes "03" and is not in the prefix "01,02", so the result is "01,02,03".
     * With "01,03,3", the "03" is already in the prefix and is dropped, giving "01,03". Earlier
     * entries are sent as typed, and the duplicate test is a substring match.
     */
    private void requestData() {
        String number = etInput.getText().toString();
        if (ZDataTool.isNullString(number)) {
            showMessage(getString(R.string.et_input_number));
            return;
        }
        if (number.length() == 1) {
            number = "0" + number;
            etInput.setText(number);
        } else {
            int index = number.lastIndexOf(",");
            if (index != -1) {
                String last = number.substring(index + 1);
                String prefix = number.substring(0, index);
                if (!ZDataTool.isNullString(last) && last.length() == 1) {
                    last = "0" + last;
                    //去除重复数字
                    if (prefix.contains(last)) {
                        number = prefix;
                        etInput.setText(number);
                    } else {
                        number = prefix + "," + last;
                        etInput.setText(number);
                    }
                }
            }
        }
        // The shared parameters from the base class go out with the normalized number.
        mPresenter.getFullAccurate(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num, mParams.week, number);
    }

    @Override
    protected void onRetryRequest(Params params) {
        // Retries ignore the passed params and rebuild the request from the current fields.
        requestData();
    }

    @OnClick({R.id.ll_week_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_week_select:
                showWeekPopup(llWeek);
                break;
        }
    }

    @Override
    public void getFullAccurate(List<MultiItemEntity> accurateList) {
        // expandAll opens every group right after the new data is set. A null or empty result
        // shows the empty view instead.
        mAdapter.setNewData(accurateList);
        mAdapter.expandAll();
        if (accurateList == null || accurateList.size() == 0) {
            setEmptyView(mAdapter);
        }
    }

    @Override
    public void getFullAwardList(List<MultiItemEntity> fullAwardList) {

    }

    @Override
    public void getEntireRowCycle(FullEntireRowStatisticEntity entity) {

    }
}
