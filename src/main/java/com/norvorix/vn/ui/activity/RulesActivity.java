/*
 * Shows one statistics-rules screen, chosen by the int extra "productID", inside the
 * R.id.fl_fragment container. initView sets the title, reads the extra into mProductID and then
 * calls initFragment, which maps that id to one of four rules fragments. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy. Its only subscriber copies the play flag
 * from UpdatePlayStatusEvent into enablePlay.
 */
package com.norvorix.vn.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.event.UpdatePlayStatusEvent;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.playNew.PlayMBFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTAllFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTSingleFragment;
import com.norvorix.vn.ui.fragment.rules.CombinationStatisticsRulesFragment;
import com.norvorix.vn.ui.fragment.rules.FullAwardListStatisticsRulesFragment;
import com.norvorix.vn.ui.fragment.rules.FullRowStatisticsRulesFragment;
import com.norvorix.vn.ui.fragment.rules.MaxEntireRowCycleStatisticsRulesFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RulesActivity extends BaseActivity {

    private WeekPopup mPopup;
    private ArrayList<NomPopupEntity> mAllList;

    private String[] CHANNELS;
    private String mRegionGroupCode = "1"; // 地区
    private String mDate;
    private int mProductID;
    private PlayMNTSingleFragment mMNTSingleFragment;
    private PlayMBFragment mMBFragment;
    private PlayMNTAllFragment mMNTAllFragment;
    private FragmentContainerHelper mFragmentContainerHelper;
    private String mRegionCode;
    /**
     * Starts true and changes only when an UpdatePlayStatusEvent is delivered.
     */
    private boolean enablePlay = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        setUpTitle(getString(R.string.rules_page_title));
        // Must run before initFragment, because the fragment switch reads the mProductID set here.
        getBundle();
        initFragment();
    }

    @Override
    protected void initPresenter() {

    }

    /**
     * Builds the three region labels (north, southern, central) and today's date formatted as
     * yyyy-MM-dd, for example 2024-03-09.
     */
    private void initData() {
        mFragmentContainerHelper = new FragmentContainerHelper();
        CHANNELS = new String[]{
                ZUiUtils.getString(mContext, R.string.north),
                ZUiUtils.getString(mContext, R.string.southern),
                ZUiUtils.getString(mContext, R.string.central),
        };
        mDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the UI thread, so enablePlay is written and read on one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayStatus(UpdatePlayStatusEvent event) {
        enablePlay = event.enablePlay;
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, mProductID keeps its default 0.
        if (bundle == null) return;
        // getInt returns 0 when the key is absent.
        mProductID = bundle.getInt("productID");
    }


    private void initFragment() {
        // An id that matches no case adds no fragment, so the container stays empty.
        switch (mProductID) {
            case ConstantConfig.FULLROWSTASTISTIC:
                //全部开奖数据
                ZFragmentTool.showFragment(this, FullRowStatisticsRulesFragment.newInstance(), R.id.fl_fragment);
                break;
            case ConstantConfig.MAXENTIREROWTASTISTIC:
                //最大整列形态统计
                ZFragmentTool.showFragment(this, MaxEntireRowCycleStatisticsRulesFragment.newInstance(), R.id.fl_fragment);
                break;
            case ConstantConfig.COMBINATIONSTATISTIC:
                //组合站统计
                ZFragmentTool.showFragment(this, CombinationStatisticsRulesFragment.newInstance(), R.id.fl_fragment);
                break;
            case ConstantConfig.FULLAWARDLISTSTATISTIC:
                //全部大奖数据
                ZFragmentTool.showFragment(this, FullAwardListStatisticsRulesFragment.newInstance(), R.id.fl_fragment);
                break;
        }
    }

    public void onViewClicked(View view) {

    }
}
