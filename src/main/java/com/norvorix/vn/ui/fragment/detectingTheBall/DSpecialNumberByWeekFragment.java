/*
 * Shows lottery numbers that repeat on the same weekday and lets the user pick the weekday and one
 * of two modes. Two presenters drive it: the week presenter fetches the weekdays the server has
 * draws for, and its reply picks the default weekday and starts the list request. The
 * detecting-the-ball presenter returns that list, the maximum count and row details. The fields
 * mWeek, mCount and mSelectType (the last two from the base class) are shared by every request.
 * Changing the weekday, the mode or the count clears the selection and fetches the list again.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.mvp.contract.DrawWeekContract;
import com.norvorix.vn.mvp.model.DetectingTheBallModel;
import com.norvorix.vn.mvp.model.DrawWeekModel;
import com.norvorix.vn.mvp.presenter.DetectingTheBallPresenter;
import com.norvorix.vn.mvp.presenter.DrawWeekPresenter;
import com.norvorix.vn.ui.adapter.DetectingTheBallAdapter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项查号-按星期连续数
 */
public class DSpecialNumberByWeekFragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.SpecialWeekView, DrawWeekContract.View, DetectingTheBallContract.ErrorView {

    @BindView(R.id.tv_top_title)
    TextView tvCountTip;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_second_one)
    TextView tvSecondOne;
    @BindView(R.id.tv_second_two)
    TextView tvSecondTwo;
    @BindView(R.id.tv_number_tip)
    TextView tvNumberTip;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.iv_arrow_week)
    ImageView ivWeekArrow;


    /**
     * Passed to setDefaultProvince; it stays 0 when the fragment has no arguments.
     */
    private int mTag;                           //标记哪个fragment
    private WeekPopup mWeekPopup;

    private DrawWeekPresenter mWeekPresenter;
    /**
     * Weekday id sent with every list and detail request. It stays null until notifyWeekList or a
     * popup selection sets it.
     */
    private String mWeek;
    /**
     * mAllWeekList holds the seven fixed weekdays. mWeekList is the part of it the server
     * reported, and it is what the popup shows.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;
    private ArrayList<NomPopupEntity> mWeekList;
    /**
     * Index 0 has an empty id so positions line up with R.array.week_arr1. That first pair is
     * removed once built, leaving MONDAY to SUNDAY.
     */
    private String[] mWeekIds = new String[]{
            "", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY",
            "FRIDAY", "SATURDAY", "SUNDAY"};

    private DetectingTheBallAdapter mTopAdapter;

    /**
     * 需要在activity传入了默认省份
     */
    public static DSpecialNumberByWeekFragment newInstance(int tag) {

        Bundle args = new Bundle();
        args.putInt("tag", tag);

        DSpecialNumberByWeekFragment fragment = new DSpecialNumberByWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) return;

        mTag = arguments.getInt("tag");
    }


    @Override
    protected void initPresenter() {
        mPresenter = new DetectingTheBallPresenter(new DetectingTheBallModel(), this);

        mWeekPresenter = new DrawWeekPresenter(new DrawWeekModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mWeekPresenter};
    }

    /**
     * The popup and adapter must exist before the toggle and listener setup use them. The list
     * request is not made here: it waits for the week reply, because requestData needs mWeek.
     */
    @Override
    protected void initChildView(View view) {
        getBundle();
        setDefaultProvince(mTag);

        initWeekPopup();
        initTopList();

        selectSecondOne();
        setTopWeekAndTitle();
        setTopAdapterListener(mTopAdapter);
        requestWeek();
    }

    /**
     * The detail query combines the fragment's own region with the region of the tapped row, plus
     * the current weekday and count.
     */
    @Override
    protected void requestDetail(String drawId, String regionCode) {
        mPresenter.getDetailByWeek(mParams.regionCode, regionCode, drawId, mWeek, mCount);
    }

    /**
     * Clears the row selection and hides the bottom panel so detail from the previous query is not
     * left showing. The result comes back through getSpecialWeekList.
     */
    private void requestData() {
        mTopAdapter.clearSelect();
        goneBottom();
        mPresenter.getSpecialWeekList(mParams.regionCode, mSelectType, mWeek, mCount);
    }

    private void requestWeek() {
        mWeekPresenter.getDraWeekList(mParams.lotCode, mParams.regionCode, true);
    }

    /**
     * "EEEE" gives the full weekday name in the default locale. notifyWeekList replaces it with
     * the first weekday the server reports.
     */
    private void setTopWeekAndTitle() {
        String curTimeString = ZTimeTool.getCurTimeString("EEEE");

        tvWeek.setText(curTimeString);
    }

    /**
     * Reads maxCount, so it must run after setMaxCount has stored the server's maximum.
     */
    private void setMaxCountTitle() {
        String format = String.format(ZUiUtils.getString(mContext, R.string.d_full_week_continuous_format), maxCount);
        tvCountTip.setText(Html.fromHtml(format));
    }

    private void initTopList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, layoutManager.getOrientation());
        Drawable drawable = ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_019386);
        decoration.setDrawable(drawable);
        rvTop.addItemDecoration(decoration);

        mTopAdapter = new DetectingTheBallAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    //开始请求
    @Override
    protected void onRetryRequest(Params params) {
        // A retry starts again from the weekday list, and that reply triggers the list request.
        requestWeek();
    }

    @Override
    protected void onCountChange(int count) {
        setTopTip(count);

        requestData();
    }

    /**
     * 设置上面的提示
     */
    private void setTopTip(int count) {
        // The weekday comes from tvWeek's text, so callers must update tvWeek first. The last
        // argument names whichever toggle is selected. The counter view shows mCount, not the
        // count argument.
        String format = String.format(ZUiUtils.getString(mContext, R.string.d_full_week_top1_format),
                count, tvWeek.getText().toString(),
                ZUiUtils.getString(mContext, tvSecondOne.isSelected() ? R.string.second_one : R.string.second_two));
        tvNumberTip.setText(format);

        tvCount.setText(String.valueOf(mCount));
    }

    private void selectSecondTwo() {
        tvSecondTwo.setSelected(true);
        tvSecondOne.setSelected(false);

        // Both modes restart the count at 2; only mSelectType differs ("twotwo" here, "twoone"
        // below).
        mCount = 2;
        setTopTip(mCount);
        mSelectType = "twotwo";
    }

    private void selectSecondOne() {
        tvSecondTwo.setSelected(false);
        tvSecondOne.setSelected(true);

        mCount = 2;
        setTopTip(mCount);
        mSelectType = "twoone";
    }

    //一二星
    @OnClick({R.id.tv_second_one, R.id.tv_second_two})
    public void onViewClicked(View view) {
        // Each toggle click resets the count to 2 and fetches the list again.
        switch (view.getId()) {
            case R.id.tv_second_one:
                selectSecondOne();
                requestData();
                break;
            case R.id.tv_second_two:
                selectSecondTwo();
                requestData();
                break;
        }
    }

    //把数组添加进去
    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();

        mAllWeekList = new ArrayList();
        mWeekList = new ArrayList();

        String[] allWeek = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        // The loop is bounded by mWeekIds, so week_arr1 must hold at least eight names; for
        // example, allWeek[1] pairs with "MONDAY".
        for (int i = 0, size = mWeekIds.length; i < size; i++) {
            mAllWeekList.add(new NomPopupEntity(allWeek[i], mWeekIds[i]));
        }
        //去掉第一项(空id)
        mAllWeekList.remove(0);

        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.icon_arrowdown);
            }
        });

        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String id, int position) {
                // The text is set before setTopTip reads it. resetCount runs before requestData so
                // the request carries the reset count.
                if (!ZDataTool.isNullString(name)) tvWeek.setText(name);
                mWeekPopup.dismiss();
                mWeek = id;

                resetCount();
                requestData();
                setTopTip(mCount);
            }
        });
    }

    private void showWeekPopup(View anchor) {
        // The data is set again on every open so the popup shows the latest filtered weekdays.
        mWeekPopup.setData(mWeekList);
        mWeekPopup.showAsDropDown(anchor);
    }

    //通知星期的数值
    private void notifyWeekList(List<LotteryDrawContainerEntity.WeeklistBean> weekList) {

        // Entries are kept by substring test against the server string. For example, if the server
        // lists only MONDAY and FRIDAY, mWeekList ends as those two, Monday first.
        String serverWeek = getWeeks(weekList);

        if (mWeekList.size() > 0) mWeekList.clear();

        //把list的全部装回去 然后进行判断比对,是不是在list中的
        for (int i = 0, size = mAllWeekList.size(); i < size; i++) {
            NomPopupEntity entity = mAllWeekList.get(i);
            if (entity == null) continue;

            String allWeekId = entity.getId();
            if (ZDataTool.isNullString(allWeekId) || serverWeek.contains(allWeekId)) {
                mWeekList.add(entity);
            }
        }

        // When the server returns no weekday that matches the list, the list is shown empty.
        if (mWeekList.isEmpty()) {
            mTopAdapter.setNewData(null);
            return;
        }
        // The first remaining weekday, in Monday-to-Sunday order, becomes the default.
        NomPopupEntity entity = mWeekList.get(0);
        tvWeek.setText(entity.getName());
        mWeek = entity.getId();

        requestData();
    }

    @OnClick(R.id.ll_week)
    public void onWeekClicked() {
        ivWeekArrow.setImageResource(R.drawable.icon_arrowup);
        showWeekPopup(tvWeek);
    }

    //数值变更
    @Override
    public void getSpecialWeekList(DetectingTheBallContainerEntity entity) {
        // The maximum is stored before the title is formatted, since setMaxCountTitle reads it.
        setMaxCount(entity.getMax());
        setMaxCountTitle();

        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    //星期返回值
    @Override
    public void getDraWeekList(List<LotteryDrawContainerEntity.WeeklistBean> week, boolean isFilter) {
        notifyWeekList(week);
        // Runs after notifyWeekList so the tip shows the weekday just chosen.
        setTopTip(mCount);
    }

    @Override
    public void onError(String msg) {
        mTopAdapter.setNewData(null);
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_d_spec_number_by_week;
    }
}
