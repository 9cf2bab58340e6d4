/*
 * Hosts one of fifteen statistics fragments in fl_fragment, picked by the integer "tag" extra. The
 * screen title is the matching entry of statistics_main_current_arr. initView reads the tag,
 * builds the title, then shows the fragment. Both later steps switch on the same fifteen
 * constants, so a tag matched in one is matched in the other. Each fragment receives 3, the value
 * also stored in mSelectPos.
 */
package com.norvorix.vn.ui.activity.statistics;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.ui.fragment.statistics.DoubleNumberFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeAccurateFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeByHeadTailFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeNotAppearingFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizePercentContrastFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizePercentFragment;
import com.norvorix.vn.ui.fragment.statistics.NumberPairFragment;
import com.norvorix.vn.ui.fragment.statistics.SerialCodeFragment;
import com.norvorix.vn.ui.fragment.statistics.SpecialHeadTailFragment;
import com.norvorix.vn.ui.fragment.statistics.SpecialNotAppearingFragment;
import com.norvorix.vn.ui.fragment.statistics.SpecialNumberByWeekFragment;
import com.norvorix.vn.ui.fragment.statistics.SpecialNumberByYMFragment;
import com.norvorix.vn.ui.fragment.statistics.TwoHeadTailDistributedFragment;
import com.norvorix.vn.ui.fragment.statistics.TwoHeadTailSearchFragment;
import com.norvorix.vn.ui.fragment.statistics.ViewByDayFragment;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

/**
 *    desc   : 用于统计里的新功能用Activity
 */
public class StatisticsActivity extends BaseActivity {

    /**
     * Stays 0 when the Intent carries no extras or no "tag" key, because Bundle.getInt defaults to
     * 0.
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
        // This screen has no presenter of its own.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // This inherited field is set before anything else. The detecting-ball screens set it to
        // 1, and these statistics screens set it to 3.
        mSelectPos = 3;
        getBundle();
        // Line breaks in the array entry are turned into tabs before the title is set.
        setUpTitle(getUpTitle().replace("\n","\t"));
        initFragment();
    }

    private void getBundle(){
        Bundle extras = getIntent().getExtras();
        if (extras == null){
            return;
        }
        // Only the tag is read here; no category extra is used by this screen.
        mTag = extras.getInt("tag");
    }

    public String getUpTitle(){
        // Tags map to indices 0 through 14 in case order, so the array needs fifteen entries
        // listed in that order. A new tag needs an entry at its matching index.
        String[] arr = ZUiUtils.getStringArray(mContext, R.array.statistics_main_current_arr);
        // Returned unchanged, giving an empty title, when the tag matches no case.
        String value = "";
        switch (mTag){
            case ConstantConfig.DOUBLENUMBER:
                value = arr[0];
                break;
            case ConstantConfig.SERIALCODE:
                value = arr[1];
                break;
            case ConstantConfig.VIEWBYDAY:
                value = arr[2];
                break;
            case ConstantConfig.HEADTAIL:
                value = arr[3];
                break;
            case ConstantConfig.HEADTAILSEARCH:
                value = arr[4];
                break;
            case ConstantConfig.NUMBERPAIR:
                value = arr[5];
                break;
            case ConstantConfig.FULLPRIZEBYHEADTAIL:
                value = arr[6];
                break;
            case ConstantConfig.FULLPRIZEPERCENT:
                value = arr[7];
                break;
            case ConstantConfig.FULLPRIZEACCURATE:
                value = arr[8];
                break;
            case ConstantConfig.FULLPRIZENOTAPPEARING:
                value = arr[9];
                break;
            case ConstantConfig.FULLPRIZENOTPERCENTCONTRAST:
                value = arr[10];
                break;
            case ConstantConfig.SPECIALNUMBERBYWEEK:
                value = arr[11];
                break;
            case ConstantConfig.SPECIALNUMBERBYMONTH:
                value = arr[12];
                break;
            case ConstantConfig.SPECIALHEADTAIL:
                value = arr[13];
                break;
            case ConstantConfig.SPECIALNOTAPPEARING:
                value = arr[14];
                break;
        }
        return value;
    }

    private void initFragment(){
        // This switch mirrors the one in getUpTitle case for case, so a new tag has to be added to
        // both. There is no default branch, so an unmatched tag shows no fragment and the
        // container stays empty.
        switch (mTag){
            case ConstantConfig.DOUBLENUMBER://双数
                // Every fragment in this switch is created with 3, matching mSelectPos.
                ZFragmentTool.showFragment(this, DoubleNumberFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.SERIALCODE://系号
                ZFragmentTool.showFragment(this, SerialCodeFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.VIEWBYDAY://按日逐天查看
                ZFragmentTool.showFragment(this, ViewByDayFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.HEADTAIL://两头大小分布统计
                ZFragmentTool.showFragment(this, TwoHeadTailDistributedFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.HEADTAILSEARCH://两头大小搜索
                ZFragmentTool.showFragment(this, TwoHeadTailSearchFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.NUMBERPAIR://数对统计
                ZFragmentTool.showFragment(this, NumberPairFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLPRIZEBYHEADTAIL://头尾搭配统计
                ZFragmentTool.showFragment(this, FullPrizeByHeadTailFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLPRIZEPERCENT://百分比统计
                ZFragmentTool.showFragment(this, FullPrizePercentFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLPRIZEACCURATE://精准统计
                ZFragmentTool.showFragment(this, FullPrizeAccurateFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLPRIZENOTAPPEARING://未落点统计
                ZFragmentTool.showFragment(this, FullPrizeNotAppearingFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLPRIZENOTPERCENTCONTRAST://全包对比
                ZFragmentTool.showFragment(this, FullPrizePercentContrastFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.SPECIALNUMBERBYWEEK://特码按周期
                ZFragmentTool.showFragment(this, SpecialNumberByWeekFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.SPECIALNUMBERBYMONTH://特码按年月
                ZFragmentTool.showFragment(this, SpecialNumberByYMFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.SPECIALHEADTAIL://特码头尾
                ZFragmentTool.showFragment(this, SpecialHeadTailFragment.newInstance(3),R.id.fl_fragment);
                break;
            case ConstantConfig.SPECIALNOTAPPEARING://特码未落点统计
                ZFragmentTool.showFragment(this, SpecialNotAppearingFragment.newInstance(3),R.id.fl_fragment);
                break;
        }
    }

}
