/*
 * Lets the user pick a region tab, a date and a province, enter a number, and load that draw. Tab
 * clicks and date picks go through switchPages or onTimeSelect, which clear the result and ask
 * QueryResultPresenter for the provinces drawing that day. getTraditionList fills the popup list
 * and preselects the first province. query takes a snapshot of the number, date and group and asks
 * the presenter for the draw. queryResultData builds the north or province fragment from that
 * snapshot, and the fragment's load-finish callback puts the match count in tvCount.
 */
package com.norvorix.vn.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.mvp.contract.QueryResultContract;
import com.norvorix.vn.mvp.model.QueryResultModel;
import com.norvorix.vn.mvp.presenter.QueryResultPresenter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.queryResult.QMBFragment;
import com.norvorix.vn.ui.fragment.queryResult.QMNTFragment;
import com.norvorix.vn.ui.widget.indicator.ColorFlipPagerTitleView;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZDateDialogTool;
import com.norvorix.vn.util.ZFragmentTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Checks a number against one draw: region tabs (north, southern, central), a province picker, a
 * date picker and the number. The draw of that province and day is shown by QMBFragment (north) or
 * QMNTFragment (south and central), which mark the prizes ending in the number and report how many
 * matched.
 */
public class QueryResultActivity extends BaseActivity implements QueryResultContract.ProvinceView,
        QueryResultContract.ResultView, ITimeSelectListener, QMBFragment.OnMBLoadFinishListener,
        QMNTFragment.OnMNTLoadFinishListener {

    private MagicIndicator magicIndicator;
    private TextView tvProvince;
    private TextView tvDate;
    private EditText etInput;
    private TextView tvCount;

    /**
     * Tab titles in tab order (north, southern, central); its length gives the tab count.
     */
    private String[] CHANNELS;
    /**
     * Holds the indicator's selection state, since no ViewPager drives it; switchPages calls
     * handlePageSelected on it.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    private QueryResultPresenter mPresenter;
    /**
     * One popup is reused for every province list; setData refreshes its entries before each
     * showing.
     */
    private WeekPopup mPopup;
    /**
     * Popup entries built in getTraditionList: the name comes from VnHelp.getProvince, and the id
     * is the region code as a string.
     */
    private ArrayList<NomPopupEntity> mProvinceList;
    /**
     * Tab index 0, 1, 2 maps to group codes "1", "2", "3"; "1" shows the north fragment.
     */
    private String mRegionGroupCode = "1";
    /**
     * Region code of the chosen province. It is null until provinces arrive, and again after a tab
     * or date change, and query refuses to run while it is null.
     */
    private String mRegionCode;
    /**
     * Day for the next province request and query, in yyyy-MM-dd.
     */
    private String mDate;
    /**
     * The number, date and region group of the last query sent; the answer is shown with these,
     * even if the pickers changed while it was on its way.
     */
    private String mQueryInput;
    private String mQueryDate;
    private String mQueryGroupCode;
    private Fragment mFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_result;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QueryResultPresenter(new QueryResultModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView() {
        // Index of this screen in the menu.
        mSelectPos = 9;
        setUpTitle(getString(R.string.query_result_title));
        magicIndicator = findViewById(R.id.magic_indicator);
        tvProvince = findViewById(R.id.tv_province);
        tvDate = findViewById(R.id.tv_date);
        etInput = findViewById(R.id.et_input);
        tvCount = findViewById(R.id.tv_count);
        // initData must come first: the popup, the indicator and switchPages use the list, the
        // helper and the titles it creates.
        initData();
        initPopup();
        initMagicIndicator();
        initListener();
        // Selects the north tab and starts the first province load for today.
        switchPages(0);
    }

    private void initData() {
        mFragmentContainerHelper = new FragmentContainerHelper();
        CHANNELS = new String[]{
                ZUiUtils.getString(mContext, R.string.north),
                ZUiUtils.getString(mContext, R.string.southern),
                ZUiUtils.getString(mContext, R.string.central)
        };
        mProvinceList = new ArrayList<>();
        // Starts at today, so the first province list is for the current day.
        mDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        tvDate.setText(mDate);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles over the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context, ZUiUtils.getDimens(R.dimen.sp_17), ZUiUtils.getDimens(R.dimen.sp_15));
                titleView.setText(CHANNELS[index]);
                titleView.setNormalColor(ZUiUtils.getColor(QueryResultActivity.this, R.color.color_999999));
                titleView.setSelectedColor(ZUiUtils.getColor(QueryResultActivity.this, R.color.color_333333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchPages(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(ZUiUtils.dp2px(context, 5.0f));
                indicator.setLineWidth(ZUiUtils.dp2px(context, 20.0f));
                indicator.setRoundRadius(ZUiUtils.dp2px(context, 5.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ZUiUtils.getColor(QueryResultActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    private void initPopup() {
        mPopup = WeekPopup.create(this, 1).apply();
        mPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String parameter, int position) {
                // The popup is dismissed first, so even an ignored pick closes it.
                mPopup.dismiss();
                // An entry without an id is ignored, leaving the previous province and result in
                // place.
                if (ZDataTool.isNullString(parameter)) {
                    return;
                }
                if (!ZDataTool.isNullString(name)) {
                    tvProvince.setText(name);
                }
                mRegionCode = parameter;
                // A new province makes the shown draw out of date.
                clearResult();
            }
        });
    }

    private void initListener() {
        findViewById(R.id.fl_province).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens once the province list holds at least one entry.
                if (mProvinceList.size() > 0) {
                    // The data is set on every opening because the list changes with each tab or
                    // date.
                    mPopup.setData(mProvinceList);
                    mPopup.showAsDropDown(tvProvince);
                }
            }
        });
        findViewById(R.id.fl_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is passed as the ITimeSelectListener, so a chosen date arrives in
                // onTimeSelect.
                ZDateDialogTool.getInstance().showDateYMH(QueryResultActivity.this, tvDate, mDate, QueryResultActivity.this);
            }
        });
        findViewById(R.id.tv_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
    }

    /**
     * A tab change keeps the date, drops the shown result and reloads the provinces of that region.
     */
    private void switchPages(int index) {
        // An index outside 0 to 2 keeps the previous group code.
        switch (index) {
            case 0:
                mRegionGroupCode = "1";
                break;
            case 1:
                mRegionGroupCode = "2";
                break;
            case 2:
                mRegionGroupCode = "3";
                break;
        }
        // false moves the indicator without a smooth-scroll animation.
        mFragmentContainerHelper.handlePageSelected(index, false);
        clearResult();
        queryProvince();
    }

    /**
     * The provinces drawing on mDate in the chosen region.
     */
    private void queryProvince() {
        // Cleared first, so a query made between this call and the answer is refused instead of
        // using a province from the previous region or day.
        mRegionCode = null;
        mProvinceList.clear();
        tvProvince.setText("");
        mPresenter.getTraditionList(mDate, mRegionGroupCode);
    }

    private void query() {
        // Trimmed, so input of only spaces counts as empty.
        String input = etInput.getText().toString().trim();
        if (ZDataTool.isNullString(input)) {
            showMessage(ZUiUtils.getString(mContext, R.string.et_input_number));
            return;
        }
        if (ZDataTool.isNullString(mRegionCode)) {
            showMessage(ZUiUtils.getString(mContext, R.string.query_result_no_province));
            return;
        }
        // The snapshot is taken only after both checks pass, so a refused query leaves the
        // previous values for any answer still pending.
        mQueryInput = input;
        mQueryDate = mDate;
        mQueryGroupCode = mRegionGroupCode;
        mPresenter.queryResultData(mRegionCode, mDate);
    }

    private void removeFragment() {
        if (mFragment != null) {
            ZFragmentTool.removeFragment(this, mFragment);
            mFragment = null;
        }
    }

    private void clearResult() {
        removeFragment();
        tvCount.setVisibility(View.GONE);
        tvCount.setText("");
    }

    /**
     * tvCount carries both the match count and the not-found message.
     */
    private void showCount(String text) {
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText(text);
    }

    @Override
    public void onTimeSelect(String time) {
        // The picker gives "yyyy-MM-dd HH:mm:ss"; the provinces change with the weekday.
        mDate = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        clearResult();
        queryProvince();
    }

    @Override
    public void getTraditionList(List<ProvinceEntity> list) {
        // Replaces the list and drops null entries. An empty answer leaves mRegionCode null, so
        // query reports that no province is chosen.
        mProvinceList.clear();
        for (int i = 0; i < list.size(); i++) {
            ProvinceEntity entity = list.get(i);
            if (entity != null) {
                // The popup shows the name from VnHelp, and the region code becomes the entry's id
                // as a string; for example, region 5 gives id "5".
                String province = VnHelp.getProvince(entity.getRegionCode());
                mProvinceList.add(new NomPopupEntity(province, String.valueOf(entity.getRegionCode())));
            }
        }
        // The first province is the default one.
        if (mProvinceList.size() > 0) {
            NomPopupEntity first = mProvinceList.get(0);
            tvProvince.setText(first.getName());
            // Sets the province for query without the user opening the popup.
            mRegionCode = first.getId();
        }
    }

    @Override
    public void queryResultData(QueryResultEntity data) {
        // Any earlier result fragment is replaced, never stacked.
        removeFragment();
        // The group of the query, not the tab shown now, decides between the north fragment and
        // the province fragment.
        if ("1".equals(mQueryGroupCode)) {
            mFragment = QMBFragment.newInstance(data, mQueryInput, mQueryDate);
        } else {
            mFragment = QMNTFragment.newInstance(data, mQueryInput, mQueryDate);
        }
        ZFragmentTool.showFragment(this, mFragment, R.id.fl_fragment);
    }

    @Override
    public void queryResultNull() {
        // No draw was found: no fragment is shown, and tvCount carries the not-found text instead
        // of a count.
        removeFragment();
        showCount(ZUiUtils.getString(mContext, R.string.no_results_found_error));
    }

    @Override
    public void onMBLoadFinish(int totalCount) {
        showMatchCount(totalCount);
    }

    @Override
    public void onMNTLoadFinish(int totalCount) {
        showMatchCount(totalCount);
    }

    private void showMatchCount(int totalCount) {
        String format = ZUiUtils.getString(mContext, R.string.query_result_count_format);
        // The format receives the number and the count; for example, input "68" with 2 matches
        // fills its two placeholders with "68" and 2.
        showCount(String.format(format, mQueryInput, totalCount));
    }
}
