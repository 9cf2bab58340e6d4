/*
 * Runs the Power analysis screen, where four tabs (percent, two codes, three codes, single/double)
 * each load a new child fragment into fl_child_fragment. Header controls supply the filter values
 * for that child. Every tab switch first resets the filters through resetParams, so the ball
 * colour returns to red-red and the week to all. The active tab is tracked only by the selected
 * state of the four tab TextViews. onRetryRequest reads those flags and sends mParams.week,
 * mParams.num and, for the code tabs only, mColor to the current child. Colour changes and
 * right-drawer changes reset the code fragments' counts before requesting again.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.entity.Mega645AnalysisTopEntity;
import com.norvorix.vn.ui.fragment.viet.base.BaseNewColorAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerCodeThreeFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerCodeTwoFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerPercentFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerSingleDoubleFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class PowerAnalysisFragment extends BaseNewColorAnalysisFragment {
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_code_two)
    TextView tvCodeTwo;
    @BindView(R.id.tv_code_three)
    TextView tvCodeThree;
    @BindView(R.id.tv_single_double)
    TextView tvSingleDouble;
    @BindView(R.id.fl_ball)
    FrameLayout flBall;
    @BindView(R.id.ll_ball)
    LinearLayout llBall;
    @BindView(R.id.tv_ball)
    TextView tvBall;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    private PowerPercentFragment mPercentFragment;
    private PowerSingleDoubleFragment mSingleDoubleFragment;
    private PowerCodeTwoFragment mCode2Fragment;
    private PowerCodeThreeFragment mCode3Fragment;
    /**
     * Holds either "red-red" or "red-yellow"; it is set only by selectRedRed and selectRedYellow
     * and is sent only to the two code child fragments.
     */
    private String mColor = "red-red";//默认红+红

    public static PowerAnalysisFragment newInstance() {
        Bundle args = new Bundle();
        PowerAnalysisFragment fragment = new PowerAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // This fragment has no presenter of its own; requests are made by the child fragments
        // through retryRequestData.
        return new IMvpPresenter[0];
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_power_analysis;
    }

    @Override
    protected void initChildView(View view) {
        //默认选中百分比
        selectPercent();
        //默认红+红
        selectRedRed();
        //初始化星期
        setWeek(getWeek());
    }

    private List<Mega645AnalysisTopEntity> getWeek() {
        String[] week = ZUiUtils.getStringArray(mContext, R.array.new_color_week_arr2);
        // Indexed in step with the string array, so that array may hold at most four labels. Label
        // i is paired with weekType[i]: for example, index 1 pairs with "TUESDAY" and index 0 with
        // an empty value.
        String[] weekType = {"","TUESDAY","THURSDAY","SATURDAY"};
        List<Mega645AnalysisTopEntity> list = new ArrayList<>();
        for (int i = 0; i < week.length; i++) {
            list.add(new Mega645AnalysisTopEntity(week[i], weekType[i]));
        }
        return list;
    }


    private void selectPercent() {
        // The reset runs before the header is reshaped, so the new tab always starts from red-red
        // and all weeks.
        resetParams();
        showPercentView();
        tvPercent.setSelected(true);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(false);
        if (mPercentFragment != null){
            mPercentFragment = null;
        }
        // A new child is created on every press, and the field then points at the instance on
        // screen, which is the one onRetryRequest and resetCount call.
        mPercentFragment = PowerPercentFragment.newInstance();
        ZFragmentTool.showChildFragment(this,mPercentFragment,R.id.fl_child_fragment);
    }


    private void selectCodeTwo() {
        resetParams();
        // Follows the same sequence as selectPercent, except that the ball selector is shown.
        showCodeView();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(true);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(false);
        if (mCode2Fragment != null){
            mCode2Fragment = null;
        }
        mCode2Fragment = PowerCodeTwoFragment.newInstance();
        ZFragmentTool.showChildFragment(this,mCode2Fragment,R.id.fl_child_fragment);
    }

    private void selectCodeThree() {
        resetParams();
        showCodeView();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(true);
        tvSingleDouble.setSelected(false);
        if (mCode3Fragment != null){
            mCode3Fragment = null;
        }
        mCode3Fragment = PowerCodeThreeFragment.newInstance();
        ZFragmentTool.showChildFragment(this,mCode3Fragment,R.id.fl_child_fragment);
    }

    private void selectSingleDouble() {
        resetParams();
        // Like the percent tab, single/double takes no colour, so the ball selector stays hidden.
        showSingleDoubleView();
        tvPercent.setSelected(false);
        tvCodeTwo.setSelected(false);
        tvCodeThree.setSelected(false);
        tvSingleDouble.setSelected(true);
        if (mSingleDoubleFragment != null){
            mSingleDoubleFragment = null;
        }
        mSingleDoubleFragment = PowerSingleDoubleFragment.newInstance();
        ZFragmentTool.showChildFragment(this,mSingleDoubleFragment,R.id.fl_child_fragment);
    }

    //重置参数
    private void resetParams() {
        //重置球
        selectRedRed();
        //重置星期
        tvWeek.setText(getString(R.string.week_all));
        // An empty week value goes with the week_all label set just above.
        mParams.week = "";
        //初始化期数
        initParams();
        //隐藏弹窗并重置
        goneDialogAndReset();
    }

    //选中红红球
    private void selectRedRed() {
        // tvType2 is the red-red option and tvType1 the red-yellow one, so their selected flags
        // are always set opposite to each other.
        tvType1.setSelected(false);
        tvType2.setSelected(true);
        // Choosing a colour also closes the ball popup.
        goneBall();
        tvBall.setText(ZUiUtils.getString(mContext, R.string.ball_type2));
        mColor = "red-red";
    }
    //选中红黄球
    private void selectRedYellow() {
        tvType1.setSelected(true);
        tvType2.setSelected(false);
        goneBall();
        tvBall.setText(ZUiUtils.getString(mContext, R.string.ball_type1));
        mColor = "red-yellow";
    }

    private void showPercentView() {
        flBall.setVisibility(View.GONE);
        // INVISIBLE keeps the period control's space in the layout, unlike the GONE used in
        // showCodeView.
        flPeriod.setVisibility(View.INVISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        String[] period = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        // Reads indices 2 to 4, so the period array needs at least five entries.
        initSortTag(period[2],period[3],period[4]);
    }

    private void showCodeView() {
        // Only the code tabs show the ball selector, because only their children receive mColor;
        // the popup itself starts closed.
        flBall.setVisibility(View.VISIBLE);
        flPeriod.setVisibility(View.GONE);
        goneBall();
        tvLeft.setVisibility(View.VISIBLE);
        String[] period = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        initSortTag(period[2],period[3],period[4]);
    }

    private void showSingleDoubleView() {
        flBall.setVisibility(View.GONE);
        flPeriod.setVisibility(View.INVISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        String[] period = ZUiUtils.getStringArray(mContext, R.array.new_color_period_arr);
        initSortTag(period[2],period[3],period[4]);
    }

    @OnClick({R.id.tv_percent, R.id.tv_code_two, R.id.tv_code_three, R.id.tv_single_double, R.id.fl_ball, R.id.tv_type1, R.id.tv_type2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_ball:
                // fl_ball toggles the popup and closes the other dialog, so the two are never left
                // open together from here.
                if (llBall.getVisibility() == View.VISIBLE){
                    goneBall();
                }else {
                    visibilityBall();
                }
                goneDialog();
                break;
            case R.id.tv_type1:
                selectRedYellow();
                // Counts are reset before the reload that uses the new colour.
                resetCount();
                onRetryRequest();
                break;
            case R.id.tv_type2:
                selectRedRed();
                resetCount();
                onRetryRequest();
                break;
            case R.id.tv_percent:
                // A tab press only rebuilds the child; no onRetryRequest call is made here.
                selectPercent();
                break;
            case R.id.tv_code_two:
                selectCodeTwo();
                break;
            case R.id.tv_code_three:
                selectCodeThree();
                break;
            case R.id.tv_single_double:
                selectSingleDouble();
                break;
        }
    }

    /**
     * 重置类分析的次数
     */
    private void resetCount() {
        // Only the code fragments keep counts, and either one may be null if its tab was never
        // opened.
        if (mCode2Fragment != null){
            mCode2Fragment.resetCount();
        }
        if (mCode3Fragment != null){
            mCode3Fragment.resetCount();
        }
    }

    //显示球弹窗
    private void visibilityBall() {
        llBall.setVisibility(View.VISIBLE);
    }

    //隐藏球弹窗
    private void goneBall() {
        llBall.setVisibility(View.GONE);
    }


    //弹窗状态改变
    @Override
    public void onDialogChange(boolean show) {
        super.onDialogChange(show);
        // Opening the dialog hides the ball popup; closing the dialog leaves the popup unchanged.
        if (show){
            goneBall();
        }
    }

    //底部刷新
    @Override
    public void onRetryRequest() {
        super.onRetryRequest();
        // The active tab is read from the selected flags set by the select methods; if none of the
        // first three is selected, single/double is assumed. For example, on the two-code tab with
        // red-yellow chosen, this calls mCode2Fragment.retryRequestData(week, num, "red-yellow").
        if (tvPercent.isSelected()){
            if (mPercentFragment != null){
                mPercentFragment.retryRequestData(mParams.week,mParams.num);
            }
        }else if (tvCodeTwo.isSelected()){
            if (mCode2Fragment != null){
                mCode2Fragment.retryRequestData(mParams.week,mParams.num,mColor);
            }
        }else if (tvCodeThree.isSelected()){
            if (mCode3Fragment != null){
                mCode3Fragment.retryRequestData(mParams.week,mParams.num,mColor);
            }
        }else{
            //单双
            if (mSingleDoubleFragment != null){
                // Percent and single/double requests carry only week and num, with no colour.
                mSingleDoubleFragment.retryRequestData(mParams.week,mParams.num);
            }
        }
    }

    /**
     * 监听右侧抽屉展示，刷新底部数据
     */
    @Override
    public void onRightLCRListener(int type) {
        // A drawer change resets the code counts and then requests data again for the tab on
        // screen.
        super.onRightLCRListener(type);
        //重置类分析的次数
        resetCount();
        //重新请求数据
        onRetryRequest();
    }

    /**
     * 监听星期切换，重置类分析的次数
     */
    @Override
    public void onWeekSelect() {
        // Unlike onRightLCRListener, this method starts no new request itself.
        super.onWeekSelect();
        //重置类分析的次数
        resetCount();
    }


}
