/*
 * Hosts one of seven fragments in fl_fragment, chosen by the integer "tag" extra. The screen title
 * is the matching entry of detecting_ball_arr. getBundle must run before getUpTitle and
 * initFragment, because both switch on mTag.
 */
package com.norvorix.vn.ui.activity.detectingTheBall;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.ui.fragment.detectingTheBall.DForecastHistoryFragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DFullPrizeByDateFragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DFullPrizeByWeekFragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DFullPrizeKillNumberFragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DFullPrizeLess2Fragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DSpecialNumberByDateFragment;
import com.norvorix.vn.ui.fragment.detectingTheBall.DSpecialNumberByWeekFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 *    desc   : 探球用的公用Activity
 */
public class DTheBallActivity extends BaseActivity {

    /**
     * Holds 0 when the Intent has no extras or no "tag" key, since Bundle.getInt defaults to 0.
     */
    private int mTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_statistics_top;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // No presenter is created here, so an empty array is returned.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // This inherited field is set to 1 here, the same value passed to every fragment below.
        mSelectPos = 1;
        getBundle();
        // Newlines in the array entry are replaced with tabs, so the title string has no line
        // breaks.
        setUpTitle(getUpTitle().replace("\n","\t"));
        initFragment();
    }

    private void getBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mTag = extras.getInt("tag");
    }

    public String getUpTitle() {
        // The case order maps tags to indices 0 through 6, so the array needs at least seven
        // entries in that order.
        String[] arr = ZUiUtils.getStringArray(mContext, R.array.detecting_ball_arr);
        // A tag outside the seven cases leaves the title empty.
        String value = "";
        switch (mTag) {
            case ConstantConfig.DFULLPRIZEBYWEEK:
                value = arr[0];
                break;
            case ConstantConfig.DFULLPRIZEBYDATE:
                value = arr[1];
                break;
            case ConstantConfig.DFULLPRIZELESS2:
                value = arr[2];
                break;
            case ConstantConfig.DFULLPRIZEKILLNUMBER:
                value = arr[3];
                break;
            case ConstantConfig.FORECASTHISTORY:
                value = arr[4];
                break;
            case ConstantConfig.DSPECNUMBERBYDATE:
                value = arr[5];
                break;
            case ConstantConfig.DSPECNUMBERBYWEEK:
                value = arr[6];
                break;
        }
        return value;
    }

    private void initFragment() {
        switch (mTag) {
            case ConstantConfig.DFULLPRIZEBYWEEK:
                // Every fragment here is created with 1.
                ZFragmentTool.showFragment(this, DFullPrizeByWeekFragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.DFULLPRIZEBYDATE:
                ZFragmentTool.showFragment(this, DFullPrizeByDateFragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.DFULLPRIZELESS2:
                ZFragmentTool.showFragment(this, DFullPrizeLess2Fragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.DFULLPRIZEKILLNUMBER:
                ZFragmentTool.showFragment(this, DFullPrizeKillNumberFragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.FORECASTHISTORY:
                ZFragmentTool.showFragment(this, DForecastHistoryFragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.DSPECNUMBERBYDATE:
                ZFragmentTool.showFragment(this, DSpecialNumberByDateFragment.newInstance(1), R.id.fl_fragment);
                break;
            case ConstantConfig.DSPECNUMBERBYWEEK:
                ZFragmentTool.showFragment(this, DSpecialNumberByWeekFragment.newInstance(1), R.id.fl_fragment);
                break;
            // An unknown tag shows no fragment and leaves the container empty.
            default:
                break;
        }
    }

}
