/*
 * Reads the draw's region, date, searched code and related extras, titles the toolbar, and hosts
 * either the north fragment or the province fragment in fl_fragment; both receive the same extras.
 * While alive, the activity is registered on the default EventBus, so RefreshProvince events can
 * replace the title after the fragment has loaded.
 */
package com.norvorix.vn.ui.activity;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.event.RefreshProvince;
import com.norvorix.vn.ui.fragment.MNTSingleFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MBFragment;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One province's draw by date, opened through ZActivityTool.skipProvinceDrawActivity. The north
 * is shown by MBFragment, every south or central province by MNTSingleFragment; the searched code
 * (extra "code") is highlighted in the result.
 */
public class ProvinceDrawActivity extends BaseActivity {

    /**
     * All six values come from the intent extras and keep their defaults (0 or null) when the
     * activity is started without a bundle.
     */
    private int mRegionCode;
    private String mDate;
    private String mCode;
    private int mType;
    private String mLotCode;
    private int needTagType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_draw;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        getBundle();
        setUpTitle(getProvinceTitle());
        initFragment();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        mRegionCode = bundle.getInt("regionCode");
        mDate = bundle.getString("date");
        mCode = bundle.getString("code");
        mType = bundle.getInt("type");
        mLotCode = bundle.getString("lotCode");
        needTagType = bundle.getInt("needTagType");
    }

    /**
     * The north is asked for by its lotCode ("1-...") or region 100001; the statistics pages send
     * region 1 (or -1) for it when they only know the lotCode.
     */
    private boolean isNorth() {
        if (!ZDataTool.isNullString(mLotCode)) {
            // A non-empty lotCode decides on its own: a code starting with "1" is north and any
            // other is not, whatever the region code.
            return mLotCode.startsWith("1");
        }
        return mRegionCode == 100001 || mRegionCode == 1 || mRegionCode == -1;
    }

    private String getProvinceTitle() {
        String province = VnHelp.getProvince(mRegionCode);
        // The region's own name wins; the generic north label is used only when getProvince has no
        // name for this code.
        if (ZDataTool.isNullString(province) && isNorth()) {
            province = getString(R.string.north);
        }
        // Unknown here (e.g. a lotCode with region 0): the fragment names it once loaded.
        return province == null ? "" : province;
    }

    private void initFragment() {
        BaseFragment fragment;
        if (isNorth()) {
            // mDate is passed twice, filling two separate parameters of MBFragment.newInstance.
            fragment = MBFragment.newInstance(mRegionCode, mDate, mCode, mType, mLotCode, mDate, needTagType);
        } else {
            fragment = MNTSingleFragment.newInstance(mRegionCode, mDate, mCode, mType, mLotCode, needTagType);
        }
        ZFragmentTool.showFragment(this, fragment, R.id.fl_fragment);
    }

    /**
     * MNTSingleFragment posts the province of the draw it shows; the title follows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshProvince(RefreshProvince event) {
        // An event without a name leaves the current title in place.
        if (event == null || ZDataTool.isNullString(event.name)) return;
        setUpTitle(event.name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops title updates from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
