/*
 * Shared top bar for statistics screens that keeps one Params object holding the province, draw
 * period count and weekday filter. Period, weekday and province selections update that object and
 * then pass it to the subclass through onRetryRequest. The period count comes from a chip list, a
 * number typed and confirmed with the search key, or a delayed read of the field. The weekday
 * chips are enabled from the week list delivered to getDraWeekList. Province changes arrive as
 * ProvinceSelectedEvent over EventBus, which the fragment joins in onCreate and leaves in
 * onDestroy.
 */
package com.norvorix.vn.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseConsumer;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.entity.StatisticsPeriodEntity;
import com.norvorix.vn.entity.StatisticsWeekEntity;
import com.norvorix.vn.event.ProvinceSelectedEvent;
import com.norvorix.vn.mvp.contract.DrawWeekContract;
import com.norvorix.vn.mvp.model.DrawWeekModel;
import com.norvorix.vn.mvp.presenter.DrawWeekPresenter;
import com.norvorix.vn.ui.activity.AllProvinceActivity;
import com.norvorix.vn.ui.adapter.StatisticsPeriodAdapter;
import com.norvorix.vn.ui.adapter.StatisticsWeekAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseStatisticsTopFragment extends BaseFragment implements View.OnClickListener, DrawWeekContract.View {

    protected TextView tvProvince;
    LinearLayout llDefaultProvince;
    private LinearLayout llAutoContainer;
    private LinearLayout llEdit;
    private RecyclerView rvPeriods;
    private EditText etInput;
    private TextView tvResetAuto;
    private LinearLayout llInput;
    private RecyclerView rvWeek;
    private StatisticsPeriodAdapter mAdapter;
    protected StatisticsWeekAdapter mWeekAdapter;
    /**
     * Index-aligned with the week_arr_base strings in initWeek, so that array may hold at most
     * eight entries. The empty first id is contained in any string, so notifyWeekList always
     * enables the first chip.
     */
    protected String[] mWeekIds = new String[]{"", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
    /**
     * Single request object shared by every control; getData passes this same instance, so the
     * subclass sees the latest region, lot code, count, week and loading flag.
     */
    protected Params mParams;
    /**
     * Compared with ProvinceSelectedEvent.type and with the mode set by setDefaultProvinceType: 0
     * keeps the picker and event handling in this class, and any other value hands them to the
     * overridable hooks.
     */
    protected final int PROVINCE_PICKER_OWN = 0;
    protected final int PROVINCE_PICKER_OTHER = 1;
    private DrawWeekPresenter mWeekPresenter;
    private int mTypeProvince = PROVINCE_PICKER_OWN;


    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter gets this fragment as its contract view, and week lists come back through
        // getDraWeekList.
        mWeekPresenter = new DrawWeekPresenter(new DrawWeekModel(), this);
    }

    @Override
    protected void initView(View view) {
        // Params must exist before listeners and the subclass can write to it, and findView must
        // run before the steps that null-check views. The auto period chips are shown first, and
        // initChildView runs after the base adapters exist.
        initParams();
        findView(view);
        visibilityAuto();
        initPeriodsList();
        initWeek();
        setListener();
        initChildView(view);
        initAlertTop();
    }


    private void initParams() {
        mParams = new Params();
        // 默认7期
        mParams.num = 7;
    }

    private void initWeek() {
        if (rvWeek == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rvWeek.setLayoutManager(layoutManager);
        //加载添加适配器
        mWeekAdapter = new StatisticsWeekAdapter(null);
        rvWeek.setAdapter(mWeekAdapter);
        String[] stringArray = ZUiUtils.getStringArray(mContext, R.array.week_arr_base);
        int length = stringArray.length;
        List<StatisticsWeekEntity> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add(new StatisticsWeekEntity(stringArray[i], mWeekIds[i]));
        }
        mWeekAdapter.setNewData(list);

    }

    private void initPeriodsList() {
        if (rvPeriods == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
        rvPeriods.setLayoutManager(layoutManager);
        //加载添加适配器
        mAdapter = new StatisticsPeriodAdapter(null);
        rvPeriods.setAdapter(mAdapter);
        // Chip names are the counts that setSelectPeriod parses into mParams.num; position 1 holds
        // "7", the same as the default set in initParams.
        mAdapter.addData(new StatisticsPeriodEntity("3", "0"));
        mAdapter.addData(new StatisticsPeriodEntity("7", "1"));
        mAdapter.addData(new StatisticsPeriodEntity("15", "2"));
        mAdapter.addData(new StatisticsPeriodEntity("30", "3"));
        mAdapter.addData(new StatisticsPeriodEntity("60", "4"));
        mAdapter.addData(new StatisticsPeriodEntity("90", "5"));
    }


    private void setListener() {

        if (llDefaultProvince != null) llDefaultProvince.setOnClickListener(this);
        if (llEdit != null) llEdit.setOnClickListener(this);
        if (tvResetAuto != null) tvResetAuto.setOnClickListener(this);


        /*
         * 期数适配器条目点击
         * */
        if (rvPeriods != null) {
            rvPeriods.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 选中期
                    if (setSelectPeriod(position)) return;
                    // Reached only when setSelectPeriod found an item and stored its count; a chip
                    // tap always requests with loading shown.
                    getData(true);
                }
            });
        }

        /*
         * 周适配器条目点击
         * */
        if (rvWeek != null) {
            rvWeek.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    StatisticsWeekEntity item = mWeekAdapter.getItem(position);
                    if (item == null) return;
                    // Days missing from the last week list are disabled by notifyWeekList; tapping
                    // one only shows a tip and leaves the filter unchanged.
                    if (!item.isEnableSelect()) {
                        showMessage(getString(R.string.today_no_draw_tip));
                        return;
                    }
                    /*
                     * 设置选中的周
                     * */
                    mWeekAdapter.setSelect(position);
                    // The stored week is the chip's id, e.g. "MONDAY", or an empty string for the
                    // first chip.
                    mParams.week = item.getId();
                    getData(true);
                }
            });
        }


        if (etInput != null) etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; true is returned just when a request was sent,
                // and false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // 关闭软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    ZLog.e("zdw", "text:" + v.getText().toString());
                    String input = v.getText().toString();
                    // Empty input is ignored without a message.
                    if (ZDataTool.isNullString(input)) return false;
                    // Zero periods is rejected. A value too large for an int makes parseInt throw
                    // and is rejected below.
                    if (input.equals("0")) {
                        showMessage(getString(R.string.input_period_error_tip));
                        return false;
                    }
                    try {
                        mParams.num = Integer.parseInt(input);
                    } catch (NumberFormatException e) {
                        showMessage(getString(R.string.input_period_error_tip));
                        return false;
                    }
                    getData(true);
                    return true;
                }
                return false;
            }
        });
        if (etInput != null) etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clear done in visibilityInput, goes through
                // timerRequestData, which drops empty and "0" text.
                timerRequestData();
            }
        });


    }

    private void timerRequestData() {
        if (etInput == null) return;
        String content = etInput.getText().toString();
        if (ZDataTool.isNullString(content)) return;

        if (content.equals("0")) {
            return;
        }
        // Each edit starts its own 200 ms timer; the result is observed on the main thread, where
        // Params is changed and the request is made, and the chain is composed with
        // bindToLifecycle.
        Flowable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseConsumer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Reads the text captured when the timer started, not what the field holds
                        // now. Text too large for an int sends no request.
                        try {
                            mParams.num = Integer.parseInt(content);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Typed counts request without the loading indicator, unlike chip taps and
                        // the search key.
                        getData(false);
                    }
                });
    }

    /**
     * 设置选中期
     *
     * @param position 位置
     * @return 是否是不可选状态
     */
    private boolean setSelectPeriod(int position) {
        mAdapter.setSelect(position);
        StatisticsPeriodEntity item = mAdapter.getItem(position);
        if (item == null) return true;
        // Parses the chip name as the count, e.g. position 3 holds "30" and sets num to 30.
        mParams.num = Integer.valueOf(item.getName());
        return false;
    }

    private void findView(View view) {
        // Each view comes from the subclass layout and may be missing. Most are null-checked
        // before use, but tvProvince is used directly by the province click, the event handler and
        // setDefaultProvince.
        tvProvince = view.findViewById(R.id.tv_province);
        llDefaultProvince = view.findViewById(R.id.ll_default_province);
        llAutoContainer = view.findViewById(R.id.ll_auto_container);
        llEdit = view.findViewById(R.id.ll_edit);
        rvPeriods = view.findViewById(R.id.rv_periods);
        rvWeek = view.findViewById(R.id.rv_week);
        etInput = view.findViewById(R.id.et_input);
        tvResetAuto = view.findViewById(R.id.tv_reset_auto);
        llInput = view.findViewById(R.id.ll_input);
        // The hint resource is parsed as HTML, so markup in it styles the hint.
        if (etInput != null)
            etInput.setHint(Html.fromHtml(ZUiUtils.getString(mContext, R.string.edit_periods_hit)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_default_province:
                // The own mode opens AllProvinceActivity with the shown name under "name"; the
                // other mode defers to skipOtherAddress, which does nothing here.
                if (mTypeProvince == PROVINCE_PICKER_OWN) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", tvProvince.getText().toString());
                    ZActivityTool.skipActivity(mActivity, AllProvinceActivity.class, bundle);
                } else {
                    skipOtherAddress();
                }
                break;
            case R.id.ll_edit:
                // Switching to typed input clears the field, and that empty text triggers no
                // request.
                visibilityInput();
                break;
            case R.id.tv_reset_auto:

                // Leaving typed input restores the count of the selected chip and reloads, so a
                // typed count stops applying. With no adapter or no selected chip, nothing is
                // requested.
                visibilityAuto();
                StatisticsPeriodAdapter adapter = mAdapter;
                if (adapter == null) return;
                StatisticsPeriodEntity selectEntity = adapter.getSelect();
                if (selectEntity == null) return;
                mParams.num = Integer.valueOf(selectEntity.getName());
                getData(true);
                break;
        }

    }

    protected void skipOtherAddress() {

    }

    protected void setDefaultProvinceType(int type) {
        // Read on each province row click; subclasses call this to route those clicks to
        // skipOtherAddress.
        mTypeProvince = type;
    }


    private void visibilityInput() {
        if (llAutoContainer != null) llAutoContainer.setVisibility(View.GONE);
        if (llInput != null) llInput.setVisibility(View.VISIBLE);
        if (etInput != null) etInput.setText("");
    }

    private void visibilityAuto() {
        if (llAutoContainer != null) llAutoContainer.setVisibility(View.VISIBLE);
        if (llInput != null) llInput.setVisibility(View.GONE);
    }

    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View view);


    /*
     * 按参数请求数据
     * */
    protected abstract void onRetryRequest(Params params);

    /*
     * 省份切换，主要区域切换
     * */
    protected void onProvinceChange() {
    }

    /*
     * 接受选择的省份
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProvince(ProvinceSelectedEvent event) {
        // Events of any other type go to the subclass hook and leave Params untouched.
        if (event.type != PROVINCE_PICKER_OWN) {
            getOtherSelectProvince(event);
            return;
        }

        // The hook runs before Params change, so an override still sees the previous region and
        // lot code.
        onProvinceChange();
        // Region and lot code are stored even when the name is empty, though then no refresh
        // follows.
        mParams.regionCode = event.id;
        mParams.lotCode = event.lotCode;
        String name = event.name;
        if (ZDataTool.isNullString(name)) return;

        tvProvince.setText(name);
        /*
         * 刷新星期数据
         * */
        requestWeekList(false);
        // The week list above is requested without loading, so its reply only updates the chips.
        // This reset week, which matches the first chip's id, and the getData call below do the
        // reload.
        mParams.week = "";
        getData(true);
    }


    protected void getOtherSelectProvince(ProvinceSelectedEvent event) {

    }

    /*
     * 请求周
     * @param isLoading 是否显示loading
     * */
    protected void requestWeekList(boolean isLoading) {

        if (mWeekPresenter != null) {
            // isLoading is passed through so that getDraWeekList can decide whether the reply also
            // triggers a data request.
            mWeekPresenter.getDraWeekList(mParams.lotCode, mParams.regionCode, isLoading);
        }
    }

    /*
     * 通知星期数据源改变
     * */
    private void notifyWeekList(List<LotteryDrawContainerEntity.WeeklistBean> weeklist) {
        // Example: days MONDAY and FRIDAY give "MONDAYFRIDAY", which contains MONDAY and FRIDAY
        // but not TUESDAY, so only the first chip and those two stay enabled.
        String weeks = getWeeks(weeklist);
        onWeekStatusChange(weeks);


        StatisticsWeekAdapter adapter = mWeekAdapter;
        if (adapter == null) return;
        List<StatisticsWeekEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            StatisticsWeekEntity entity = data.get(i);
            if (entity == null) continue;
            boolean contains = weeks.contains(entity.getId());
            entity.setEnableSelect(contains);
        }
        // Selection returns to the first chip, while mParams.week is left as it was.
        mWeekAdapter.setSelect(0);
    }


    /*
     * 星期状态改变
     * */
    protected void onWeekStatusChange(String weeks) {

    }

    private String getWeeks(List<LotteryDrawContainerEntity.WeeklistBean> weeks) {
        StringBuilder weekIds = new StringBuilder();
        for (int i = 0; i < weeks.size(); i++) {
            LotteryDrawContainerEntity.WeeklistBean weekBean = weeks.get(i);
            // Null entries and empty week strings are skipped; the rest are joined with no
            // separator.
            if (weekBean == null) continue;
            String week = weekBean.getWeek();
            if (ZDataTool.isNullString(week)) continue;
            weekIds.append(week);
        }

        return weekIds.toString();
    }

    @Override
    public void getDraWeekList(List<LotteryDrawContainerEntity.WeeklistBean> weeklist, boolean isLoading) {
        notifyWeekList(weeklist);

        if (isLoading) {
            getData(true);
        }
    }


    protected void setDefaultPeriod(int period) {
        // The argument is a chip position, not a count: 1 selects "7" and 5 selects "90".
        setSelectPeriod(period);
    }

    public void setDefaultProvince(int provinceIndex) {

        // A stored -1 shows the north name, matching the id -1 that ProvinceSelectedFragment
        // builds; 200003 is used when nothing is stored.
        int regionCode = ZSPTool.getInt("regionCode", 200003);

        String name;
        if (regionCode == -1) {
            name = getString(R.string.north);
            // North has no region code and uses the same lot code as the north event in
            // ProvinceSelectedFragment.
            mParams.regionCode = null;
            mParams.lotCode = "1-101";
        } else {
            name = VnHelp.getProvince(regionCode);
            // Any other code keeps the lot code already held in Params.
            mParams.regionCode = String.valueOf(regionCode);
        }
        // The week request that follows passes loading true, so its reply also loads the data.
        tvProvince.setText(name);
        /*
         * 刷新星期数据
         * */
        requestWeekList(true);
    }

    private void getData(boolean isLoading) {
        mParams.loading = isLoading;
        onRetryRequest(mParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here ends event delivery before the presenter is released.
        EventBus.getDefault().unregister(this);
        if (mWeekPresenter != null) mWeekPresenter.destroy();
    }

    //------------------------------------ Alert About ------------------------------------
    private LinearLayout llAlertTop;

    public void initAlertTop() {


        // These views are looked up in the host activity, not in this fragment's layout.
        llAlertTop = mActivity.findViewById(R.id.ll_alert_top);

        if (mActivity.findViewById(R.id.iv_close_button) != null) {
            mActivity.findViewById(R.id.iv_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideAlertTop();
                }
            });
        }


    }

    public void showAlertTop(String content) {

        if (llAlertTop == null) return;
        llAlertTop.setVisibility(View.VISIBLE);

        // Null or empty content shows the bar with whatever text it held before.
        if (content != null && !content.isEmpty()) {
            TextView mTvAlertErrorDesc = mActivity.findViewById(R.id.tv_alert_top_error_desc);
            mTvAlertErrorDesc.setText(content);
        }
    }

    public void hideAlertTop() {
        // Unlike showAlertTop, this checks nothing, so the activity must hold both the bar and its
        // text view.
        TextView mTvAlertErrorDesc = mActivity.findViewById(R.id.tv_alert_top_error_desc);
        mTvAlertErrorDesc.setText("");
        llAlertTop.setVisibility(View.GONE);
    }


}
