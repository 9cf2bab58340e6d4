/*
 * Runs a ball-detection screen driven by three inputs: a detection count, an end date and a
 * province, with each change turned into a fresh request. initView finds the views, wires the
 * click listeners and sets today as the default end date, then hands off to the subclass for
 * layout and extra views. A tap on a cell in the subclass's top adapter asks the presenter for
 * detail rows, which come back through getDetailData into the bottom list. Province picks arrive
 * as EventBus events between onCreate and onDestroy. State shared across these paths lives in
 * mParams (region code, yyyy-MM-dd end date) and mCount.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.mvp.model.DetectingTheBallModel;
import com.norvorix.vn.mvp.presenter.DetectingTheBallPresenter;
import com.norvorix.vn.ui.activity.SettingAddressActivity;
import com.norvorix.vn.ui.adapter.DDetailAdapter;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.ui.dialog.TipDialog;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * [侦测的球]
 */
public abstract class BaseDetectingTheBallFragment extends BaseFragment implements View.OnClickListener
        , ITimeSelectListener, DetectingTheBallContract.DetailView {

    /**
     * These view fields are filled by findView from the subclass layout, and any id that layout
     * lacks leaves its field null, which is why most uses check for null first.
     */
    TextView tvProvince;
    LinearLayout llDefaultProvince;
    TextView tvTopTitle;
    TextView tvLess;
    TextView tvAdd;
    TextView tvCount;
    TextView tvEndDate;
    TextView tvEndDateTip;
    TextView tvBottomTitle;
    RecyclerView rvBottom;
    View viewBottomLine;

    /**
     * mCount starts at this value, the less and add buttons keep it between 0 and maxCount, and
     * resetCount returns it here.
     */
    protected final int DEFAULTCOUNT = 2;
    protected int mCount = DEFAULTCOUNT;

    private TipDialog mTipDialog;
    /**
     * Set only in setTopData from the mm_dd string resource, so it stays null when the layout has
     * no end-date view; it formats both mEndDate and mStartDate.
     */
    private String mEndDateFormat;
    protected String mStartDate;
    protected String mEndDate;
    protected Params mParams;
    protected String mPosition;
    protected DDetailAdapter mBottomAdapter;
    protected DetectingTheBallPresenter mPresenter;
    //不同彩种选择不同的日期
    protected String mSelectType;
    // 列表最大的侦测期数
    protected int maxCount = 6;
    //当前选择的时间
    private String mSelectDate = ZTimeTool.getCurTimeString();

    /**
     * Stores the cap and lowers mCount when it exceeds it: with mCount 2, setMaxCount(1) sets
     * mCount to 1, updates the counter text and calls onRetryRequest.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        checkMax(maxCount);
    }

    @Override
    protected int getLayoutId() {
        return getChildLayoutId();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // getPresenterArray returns this field, so it is null until this method has run.
        mPresenter = new DetectingTheBallPresenter(new DetectingTheBallModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView(View view) {
        // The params object must exist before setTopData writes endTimeYMD, and findView must come
        // before initBottomList, initListener and setTopData because they read the view fields.
        mTipDialog = TipDialog.newInstance();
        initParams();
        findView(view);
        initBottomList();
        initListener();
        setTopData();
        initChildView(view);
    }

    protected void requestDetail(String position, String date) {
        // Sends the current region code, the chosen position, the end date and the current count
        // along with the date argument to the presenter.
        mPresenter.getDetailByDate(mParams.regionCode, date, position, mParams.endTimeYMD, mCount);
    }

    private void initParams() {
        mParams = new Params();
    }

    private void setTopData() {
        // Without an end-date view, the format, mEndDate, mStartDate and endTimeYMD all stay
        // unset.
        if (tvEndDate == null) return;
        mEndDateFormat = ZUiUtils.getString(mContext, R.string.mm_dd);
        //默认显示为当前日期
        mEndDate = ZTimeTool.getCurTimeString(mEndDateFormat);
        mParams.endTimeYMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
        // The first-period label is derived from mCount by ZTimeTool.getBeforeDate in the mm_dd
        // format.
        mStartDate = ZTimeTool.getBeforeDate(mCount, mEndDateFormat);
        if (!ZDataTool.isNullString(mEndDate)) {
            tvEndDate.setText(mEndDate);
        }
    }

    /**
     * 设置实际最大侦测期
     *
     * @param maxCount
     */
    void setMaxTitle(int maxCount) {
        this.maxCount = maxCount;
        //设置的最大期数判断
        checkMax(maxCount);
        // maxCount fills the number placeholder of the format string, and the result is rendered
        // as HTML.
        String htmlString = String.format(ZUiUtils.getString(mContext, R.string.d_full_nom_continuous_format), maxCount);
        tvTopTitle.setText(Html.fromHtml(htmlString));
    }

    private void checkMax(int maxCount) {
        // Only lowers the count, so raising maxCount leaves mCount as it is; after lowering,
        // onRetryRequest lets the subclass reload with the new count.
        if (maxCount < mCount) {
            mCount = maxCount;
            if (tvCount != null) tvCount.setText(String.valueOf(maxCount));
            onRetryRequest(mParams);
        }
    }

    private void initBottomList() {
        if (rvBottom == null) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvBottom.setLayoutManager(linearLayoutManager);
        mBottomAdapter = new DDetailAdapter(mActivity, null);
        rvBottom.setAdapter(mBottomAdapter);
    }

    private void initListener() {
        if (tvLess != null) tvLess.setOnClickListener(this);
        if (tvAdd != null) tvAdd.setOnClickListener(this);
        if (tvEndDate != null) tvEndDate.setOnClickListener(this);
        if (llDefaultProvince != null) llDefaultProvince.setOnClickListener(this);
    }

    protected void setTopAdapterListener(DetectingTheBallAdapter detectingTheBallAdapter) {
        detectingTheBallAdapter.addOnItemClickListener(new DetectingTheBallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String pos, String week) {
                // pos is read as two comma-separated integers: "3,1" yields posArr {3, 1} and
                // mPosition "3-1". A value without a comma throws ArrayIndexOutOfBoundsException,
                // and a non-number throws NumberFormatException.
                String[] split = pos.split(",");
                int cPos = Integer.parseInt(split[0]);
                int rPos = Integer.parseInt(split[1]);
                int[] posArr = new int[]{cPos, rPos};
                mBottomAdapter.setPosArr(posArr);
                //更改详情列表标题
                String titleString = String.format(ZUiUtils.getString(mContext, R.string.d_bottom_title_format), week);
                tvBottomTitle.setText(Html.fromHtml(titleString));
                mPosition = pos.replace(",", "-");
                // The date argument here is mSelectType, which subclasses set per lottery type.
                requestDetail(mPosition, mSelectType);
                mTipDialog.show(mActivity);
            }
        });
    }

    private void findView(View v) {
        tvProvince = (TextView) v.findViewById(R.id.tv_province);
        llDefaultProvince = (LinearLayout) v.findViewById(R.id.ll_default_province);
        tvTopTitle = (TextView) v.findViewById(R.id.tv_top_title);
        tvLess = (TextView) v.findViewById(R.id.tv_less);
        tvAdd = (TextView) v.findViewById(R.id.tv_add);
        tvCount = (TextView) v.findViewById(R.id.tv_count);
        tvEndDate = (TextView) v.findViewById(R.id.tv_end_date);
        tvEndDateTip = (TextView) v.findViewById(R.id.tv_end_date_tip);
        //底部列表
        tvBottomTitle = (TextView) v.findViewById(R.id.tv_bottom_title);
        rvBottom = (RecyclerView) v.findViewById(R.id.rv_bottom);
        viewBottomLine = v.findViewById(R.id.view_bottom_line);
        // The detail section stays hidden until getDetailData receives at least one row.
        goneBottom();
        resetViewParams();
    }

    private void resetViewParams() {
        // post defers the read until after layout, so getWidth returns the measured width, and the
        // tip is given at least that width.
        if (tvEndDate != null) tvEndDate.post(() -> {
            int endDateWidth = tvEndDate.getWidth();
            if (tvEndDateTip == null) return;
            tvEndDateTip.setMinWidth(endDateWidth);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_default_province:
                //选择默认省份
                Intent intent = new Intent(mActivity, SettingAddressActivity.class);
                // -1 is passed when no region code is set, the same value that stands for the
                // north region in setDefaultProvince and getSelectProvince.
                intent.putExtra("regionCode", ZDataTool.isNullString(mParams.regionCode) ? -1 : Integer.parseInt(mParams.regionCode));
                mActivity.startActivity(intent);
                break;
            case R.id.tv_less:
                //减少侦测期数
                if (mCount <= 0) return;
                mCount--;
                tvCount.setText(String.valueOf(mCount));
                // The first period is recomputed from the stored end date, so it follows any date
                // picked in onTimeSelect.
                mStartDate = ZTimeTool.getBeforeDate(mCount, mParams.endTimeYMD, mEndDateFormat);
                onCountChange(mCount);
                break;
            case R.id.tv_add:
                //增加侦测期数
                if (mCount >= maxCount) return;
                mCount++;
                tvCount.setText(String.valueOf(mCount));
                mStartDate = ZTimeTool.getBeforeDate(mCount, mParams.endTimeYMD, mEndDateFormat);
                onCountChange(mCount);
                break;
            case R.id.tv_end_date:
                //选择末期
                ZDateDialogTool.getInstance().showDateMH(mActivity, tvEndDate, mSelectDate, this);
                break;
        }
    }

    @Override
    public void onTimeSelect(String value) {
        // value is parsed as yyyy-MM-dd HH:mm:ss, and both the request date and the display date
        // are derived from it before the reload.
        mSelectDate = value;

        //更新末期
        String stringFormat = ZTimeTool.stringFormat(value, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        mParams.endTimeYMD = stringFormat;
        mEndDate = ZTimeTool.stringFormat(value, "yyyy-MM-dd HH:mm:ss", mEndDateFormat);
        //更新首期
        mStartDate = ZTimeTool.getBeforeDate(mCount, mParams.endTimeYMD, mEndDateFormat);
        onRetryRequest(mParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProvince(AddressSelectedEvent addressSelectedEvent) {
        String provinceName = addressSelectedEvent.name;
        //更改当前的省份ID
        mParams.regionCode = addressSelectedEvent.id == -1 ? "" : String.valueOf(addressSelectedEvent.id);
        // The region code is already updated at this point, but an empty name skips the label, the
        // count reset and the reload.
        if (ZDataTool.isNullString(provinceName)) return;
        //更改当前的省份名称
        tvProvince.setText(provinceName);
        // The count goes back to its default before the reload, so the request for a new province
        // uses 2.
        resetCount();
        //重新请求数据
        onRetryRequest(mParams);
    }

    protected void resetCount() {
        mCount = DEFAULTCOUNT; //重置默认值
        if (tvCount != null) tvCount.setText(String.valueOf(mCount));
    }

    public void setDefaultProvince(int regionCode) {
        // Reads the saved region, defaulting to 200003; -1 shows the north label and stores a null
        // region code, and any other code is looked up through VnHelp.getProvince.
        int pCode = ZSPTool.getInt("regionCode", 200003);
        String province;
        if (pCode == -1) {
            province = getString(R.string.north);
            mParams.regionCode = null;
        } else {
            province = VnHelp.getProvince(pCode);
            mParams.regionCode = String.valueOf(pCode);
        }

        tvProvince.setText(province);
    }

    /**
     * 拼接星期
     *
     * @param weekList
     * @return
     */
    public String getWeeks(List<LotteryDrawContainerEntity.WeeklistBean> weekList) {
        // Joins the non-empty week strings with no separator and skips null entries, so an empty
        // list gives "".
        StringBuilder weekBuilder = new StringBuilder();
        for (int i = 0; i < weekList.size(); i++) {
            LotteryDrawContainerEntity.WeeklistBean weeklistBean = weekList.get(i);
            if (weeklistBean == null) continue;
            String week = weeklistBean.getWeek();
            if (!ZDataTool.isNullString(week)) weekBuilder.append(week);
        }
        return weekBuilder.toString();
    }

    /**
     * 显示详情列表
     */
    protected void visibilityBottom() {
        if (viewBottomLine != null) viewBottomLine.setVisibility(View.VISIBLE);
        if (rvBottom != null) rvBottom.setVisibility(View.VISIBLE);
        if (tvBottomTitle != null) tvBottomTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏详情列表
     */
    protected void goneBottom() {
        if (viewBottomLine != null) viewBottomLine.setVisibility(View.GONE);
        if (rvBottom != null) rvBottom.setVisibility(View.GONE);
        if (tvBottomTitle != null) tvBottomTitle.setVisibility(View.GONE);
    }

    @Override
    public void getDetailData(List<DDetailEntity.LotteryInfoBean> entities) {
        // A null or empty result leaves the previous rows and the section's visibility unchanged.
        if (entities != null && entities.size() > 0) {
            mBottomAdapter.setNewData(entities);
            visibilityBottom();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second onCreate from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After this the bottom adapter is null, so getDetailData and item clicks must not run
        // past onDestroy.
        mBottomAdapter = null;
    }

    /**
     * Supplies the layout that getLayoutId returns, and that layout must hold whichever ids
     * findView expects the subclass to use.
     */
    protected abstract int getChildLayoutId();

    protected abstract void initChildView(View view);

    /**
     * Called after each less or add tap with the new count, once mStartDate has been recomputed.
     */
    protected abstract void onCountChange(int count);

    /**
     * Called when the cap lowers the count, after a date is picked and after a province change,
     * always with the shared mParams.
     */
    protected abstract void onRetryRequest(Params mParams);
}
