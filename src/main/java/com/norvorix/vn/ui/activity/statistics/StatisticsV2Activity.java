/*
 * Hosts one statistics fragment in fl_fragment, chosen by the integer "tag" extra. An integer
 * "category" extra affects only the title. Category 1 takes the title from
 * statistics_main_current_arr using fifteen tags, and category 0 takes it from
 * statistics_main_traditional_arr using four other tags. initFragment ignores the category and
 * switches on the tag alone across all nineteen. getBundle must run before the title and fragment
 * steps, since both read the fields it sets.
 */
package com.norvorix.vn.ui.activity.statistics;

import android.os.Bundle;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.ui.fragment.statistics.CombinationStatisticsFragment;
import com.norvorix.vn.ui.fragment.statistics.DoubleNumberFragment;
import com.norvorix.vn.ui.fragment.statistics.FullAwardListStatisticsFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeAccurateFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeByHeadTailFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizeNotAppearingFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizePercentContrastFragment;
import com.norvorix.vn.ui.fragment.statistics.FullPrizePercentFragment;
import com.norvorix.vn.ui.fragment.statistics.FullRowStatisticsFragment;
import com.norvorix.vn.ui.fragment.statistics.MaxEntireRowCycleStatisticsFragment;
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
public class StatisticsV2Activity extends BaseActivity {

    /**
     * Both fields stay 0 when the Intent has no extras or lacks the key, because Bundle.getInt
     * defaults to 0. A missing category therefore selects the traditional array.
     */
    private int mTag;
    private int mCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_statistics_top;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // No presenter belongs to this screen, so the array is empty.
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // Set to 3 before anything else, the same value passed to every fragment in initFragment.
        mSelectPos = 3;
        getBundle();
        // Line breaks from the array entry are turned into tabs before the title is set.
        setUpTitle(getUpTitle().replace("\n","\t"));
        initFragment();
    }

    private void getBundle(){
        Bundle extras = getIntent().getExtras();
        if (extras == null){
            return;
        }
        mTag = extras.getInt("tag");
        mCategory = extras.getInt("category");
    }

    public String getUpTitle(){
        String[] arr ;
        // Any category other than 1, including 0 and unexpected values, loads the traditional
        // array.
        if(mCategory == 1) {
            arr = ZUiUtils.getStringArray(mContext, R.array.statistics_main_current_arr);
        }else {
            arr= ZUiUtils.getStringArray(mContext, R.array.statistics_main_traditional_arr);
        }
        // Stays empty when the category is neither 1 nor 0, or when the tag is not listed under
        // the chosen category.
        String value = "";
        if(mCategory == 1) {
            // Same tag-to-index order as StatisticsActivity: indices 0 through 14 in case order,
            // so the current array needs fifteen entries in that order.
            switch(mTag) {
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
        }else if(mCategory == 0) {
            // Here the index does not follow case order. FULLROWSTASTISTIC takes entry 0,
            // COMBINATIONSTATISTIC entry 1, FULLAWARDLISTSTATISTIC entry 2 and
            // MAXENTIREROWTASTISTIC entry 3, so the traditional array must keep that order.
            switch(mTag) {
                case ConstantConfig.COMBINATIONSTATISTIC:
                    value = arr[1];
                    break;
                case ConstantConfig.FULLAWARDLISTSTATISTIC:
                    value = arr[2];
                    break;
                case ConstantConfig.FULLROWSTASTISTIC:
                    value = arr[0];
                    break;
                case ConstantConfig.MAXENTIREROWTASTISTIC:
                    value = arr[3];
                    break;
            }
        }
        return value;
    }

    private void initFragment(){
        // The category is not checked here, so a tag from either group shows its fragment even
        // when the title lookup for the given category came back empty. There is no default
        // branch, so an unmatched tag leaves the container empty.
        switch (mTag){
            case ConstantConfig.DOUBLENUMBER://双数
                // The fifteen cases from here through SPECIALNOTAPPEARING repeat
                // StatisticsActivity and pass only 3 to each fragment.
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

            case ConstantConfig.COMBINATIONSTATISTIC://组合统计
                // Each of the four traditional fragments receives its own tag constant as a second
                // argument, alongside 3.
                ZFragmentTool.showFragment(this, CombinationStatisticsFragment.newInstance(3,ConstantConfig.COMBINATIONSTATISTIC),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLAWARDLISTSTATISTIC://满行排行榜统计
                ZFragmentTool.showFragment(this, FullAwardListStatisticsFragment.newInstance(3,ConstantConfig.FULLAWARDLISTSTATISTIC),R.id.fl_fragment);
                break;
            case ConstantConfig.FULLROWSTASTISTIC://满行统计
                ZFragmentTool.showFragment(this, FullRowStatisticsFragment.newInstance(3,ConstantConfig.FULLROWSTASTISTIC),R.id.fl_fragment);
                break;
            case ConstantConfig.MAXENTIREROWTASTISTIC://整行周期排行榜统计
                ZFragmentTool.showFragment(this, MaxEntireRowCycleStatisticsFragment.newInstance(3,ConstantConfig.MAXENTIREROWTASTISTIC),R.id.fl_fragment);
                break;
        }
    }

}
