/*
 * Lets the user pick a region group (three tabs), a date and a province, then starts a play view
 * for that choice. Each tab, date or province change clears any shown play fragment and re-queries
 * provinces through QueryResultPresenter. The result arrives in getTraditionList, which rebuilds
 * mAllList and picks a default province. Pressing play shows one of three fragment types chosen
 * from the group and the province set. An UpdatePlayStatusEvent received over EventBus enables or
 * disables the play button, and removing the fragments re-enables it.
 */
package com.norvorix.vn.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.callback.IOnItemSelectListener;
import com.norvorix.vn.callback.ITimeSelectListener;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.event.UpdatePlayStatusEvent;
import com.norvorix.vn.mvp.contract.QueryResultContract;
import com.norvorix.vn.mvp.model.QueryResultModel;
import com.norvorix.vn.mvp.presenter.QueryResultPresenter;
import com.norvorix.vn.ui.dialog.popup.WeekPopup;
import com.norvorix.vn.ui.fragment.playNew.PlayMBFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTAllFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTSingleFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayNewActivity extends BaseActivity implements
        QueryResultContract.ProvinceView, ITimeSelectListener {

    @BindView(R.id.tv_province)
    TextView tvProvince;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Tab titles in tab order (north, southern, central); initData fills it before
     * initMagicIndicator reads it.
     */
    private String[] CHANNELS;
    private FragmentContainerHelper mFragmentContainerHelper;
    private String mDate;
    private WeekPopup mPopup;
    private String mRegionCode;
    /**
     * Popup entries for the current group; for groups other than "1", index 0 is an "all" entry
     * with an empty id.
     */
    private ArrayList<NomPopupEntity> mAllList;
    /**
     * Group code sent to the presenter: "1", "2" or "3" for tabs 0, 1 and 2. It starts at "1" to
     * match the first tab.
     */
    private String mRegionGroupCode = "1";
    /**
     * Cleared by UpdatePlayStatusEvent and set again by removeAllFragment; while false, play
     * presses are ignored.
     */
    private boolean enablePlay = true;
    private QueryResultPresenter mPresenter;
    private PlayMBFragment mMBFragment;
    private PlayMNTAllFragment mMNTAllFragment;
    private PlayMNTSingleFragment mMNTSingleFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_new;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QueryResultPresenter(new QueryResultModel(), this);
    }

    @Override
    protected void initView() {
        mSelectPos = 5;
        setUpTitle(getString(R.string.play_title));
        // tvDate is made focusable so the popup's selection callback can move focus onto it.
        tvDate.setFocusableInTouchMode(true);
        tvDate.setFocusable(true);
        // initData must run first: the indicator reads CHANNELS and mFragmentContainerHelper,
        // which it creates.
        initData();
        initPopup();
        initMagicIndicator();
        // switchPages(0) sets group "1", clears fragments and queries provinces.
        switchPages(0);
        queryProvince();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context, ZUiUtils.getDimens(R.dimen.sp_17), ZUiUtils.getDimens(R.dimen.sp_15));
                colorFlipPagerTitleView.setText(CHANNELS[index]);
                colorFlipPagerTitleView.setNormalColor(ZUiUtils.getColor(PlayNewActivity.this, R.color.color_999999));
                colorFlipPagerTitleView.setSelectedColor(ZUiUtils.getColor(PlayNewActivity.this, R.color.color_333333));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap goes through switchPages, so it changes the group and
                        // reloads provinces as well as moving the indicator.
                        switchPages(index);
                    }
                });
                return colorFlipPagerTitleView;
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
                indicator.setColors(ZUiUtils.getColor(PlayNewActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected in switchPages move the indicator without a ViewPager.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

    }

    private void switchPages(int index) {
        // An index outside 0 to 2 leaves the group unchanged but still clears fragments and
        // re-queries.
        switch (index) {
            case 0:
                mRegionGroupCode = "1";
                mFragmentContainerHelper.handlePageSelected(0, false);
                break;
            case 1:
                mRegionGroupCode = "2";
                mFragmentContainerHelper.handlePageSelected(1, false);
                break;
            case 2:
                mRegionGroupCode = "3";
                mFragmentContainerHelper.handlePageSelected(2, false);
                break;
        }
        removeAllFragment();
        queryProvince();
    }

    private void initData() {
        mFragmentContainerHelper = new FragmentContainerHelper();
        CHANNELS = new String[]{
                ZUiUtils.getString(mContext, R.string.north),
                ZUiUtils.getString(mContext, R.string.southern),
                ZUiUtils.getString(mContext, R.string.central)
        };

        // The query date starts as today, formatted like the dates onTimeSelect produces.
        mDate = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        if (!ZDataTool.isNullString(mDate)) {
            tvDate.setText(mDate);
        }
    }

    private void queryProvince() {
        mPresenter.getTraditionList(mDate, mRegionGroupCode);
    }

    private void initPopup() {
        // mAllList is created here, and getTraditionList calls clear() on it, so initPopup must
        // run before any presenter result arrives.
        mPopup = WeekPopup.create(this, 1).apply();
        mAllList = new ArrayList<>();
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        mPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String parameter, int position) {
                mPopup.dismiss();
                tvDate.requestFocus();
                if (!ZDataTool.isNullString(name)) {
                    tvProvince.setText(name);
                }
                // An "all" selection yields an empty parameter, which showMNTFragment reads as
                // "every province".
                mRegionCode = parameter;
                // Changing the province discards the fragment shown for the previous one and
                // re-enables play.
                removeAllFragment();
            }
        });
    }

    private void showWeekPopup(View view) {
        // The popup is shown only after a query has produced at least one entry.
        if (null != mAllList && mAllList.size() > 0) {
            mPopup.setData(mAllList);
            mPopup.showAsDropDown(view);
        }
    }

    @OnClick({R.id.fl_date, R.id.fl_province, R.id.tv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_date:
                ZDateDialogTool.getInstance().showDateYMH(this, tvDate, mDate, this);
                break;
            case R.id.fl_province:
                showWeekPopup(tvProvince);
                break;
            case R.id.tv_play:
                showWhichFragment();
                break;
        }
    }

    private void showWhichFragment() {
        // Ignored while the last UpdatePlayStatusEvent disabled play.
        if (!enablePlay) {
            return;
        }
        if (mRegionGroupCode.equals("1")) {
            showMBFragment();
        } else {
            showMNTFragment();
        }
    }

    //显示南部or中部Fragment
    private void showMNTFragment() {
        // Builds the region id list. With "all" chosen (empty mRegionCode), every entry except
        // index 0, the "all" item, is collected. Otherwise only the chosen code is used. Ids are
        // parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException.
        if (mAllList == null) {
            return;
        }
        ArrayList<Integer> list = new ArrayList<>();
        if (ZDataTool.isNullString(mRegionCode)) {
            for (int i = 0; i < mAllList.size(); i++) {
                if (i != 0) {
                    NomPopupEntity entity = mAllList.get(i);
                    if (entity != null) {
                        list.add(Integer.valueOf(entity.getId()));
                    }
                }
            }
        } else {
            list.add(Integer.valueOf(mRegionCode));
        }

        // Example: "all" over three provinces gives three ids and the multi-province fragment;
        // "all" over one province, or a single chosen province, gives one id and the single
        // fragment.
        if (list.size() > 1) {
            showMNTAllFragment(list);
        } else {
            showMNTSingleFragment();
        }
    }

    private void showMBFragment() {
        if (mMBFragment != null) {
            mMBFragment = null;
        }
        // A new instance is created on every play press rather than reusing the old one.
        mMBFragment = PlayMBFragment.newInstance();
        ZFragmentTool.showFragment(this, mMBFragment, R.id.fl_fragment);
    }

    private void showMNTAllFragment(ArrayList<Integer> list) {
        if (mMNTAllFragment != null) {
            mMNTAllFragment = null;
        }
        mMNTAllFragment = PlayMNTAllFragment.newInstance(list);
        ZFragmentTool.showFragment(this, mMNTAllFragment, R.id.fl_fragment);
    }

    private void showMNTSingleFragment() {
        if (mMNTSingleFragment != null) {
            mMNTSingleFragment = null;
        }
        mMNTSingleFragment = PlayMNTSingleFragment.newInstance();
        ZFragmentTool.showFragment(this, mMNTSingleFragment, R.id.fl_fragment);

    }

    private void removeAllFragment() {
        // Each fragment's subscription is cancelled before removal. Any exception is caught and
        // printed, and it then skips the remaining removals and the reset of enablePlay.
        try {
            if (mMBFragment != null) {
                mMBFragment.cancelSubscriber();
                ZFragmentTool.removeFragment(PlayNewActivity.this, mMBFragment);
                mMBFragment = null;
            }

            if (mMNTAllFragment != null) {
                mMNTAllFragment.cancelSubscriber();
                ZFragmentTool.removeFragment(PlayNewActivity.this, mMNTAllFragment);
                mMNTAllFragment = null;
            }

            if (mMNTSingleFragment != null) {
                mMNTSingleFragment.cancelSubscripe();
                ZFragmentTool.removeFragment(PlayNewActivity.this, mMNTSingleFragment);
                mMNTSingleFragment = null;
            }
            // With no play fragment left, play is enabled again and the button returns to its
            // start look.
            enablePlay = true;
            selectPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAllType() {
        // Group "1" gets no "all" entry, so its default is its first real province.
        if (mRegionGroupCode.equals("1")) return;
        NomPopupEntity entity = new NomPopupEntity(ZUiUtils.getString(mContext, R.string.all), "");
        mAllList.add(entity);
    }

    @Override
    public void onTimeSelect(String time) {
        removeAllFragment();
        // The picked time comes in as "yyyy-MM-dd HH:mm:ss" and only the date part is kept for the
        // query.
        mDate = ZTimeTool.stringFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        queryProvince();
    }

    @Override
    public void getTraditionList(List<ProvinceEntity> list) {
        // The old list is replaced, not merged, so entries from a previous group or date never
        // remain.
        mAllList.clear();
        addAllType();
        for (int i = 0; i < list.size(); i++) {
            ProvinceEntity entity = list.get(i);
            if (entity != null) {
                // Each entry shows the name VnHelp gives for the region code and keeps the code as
                // its id string.
                String province = VnHelp.getProvince(entity.getRegionCode());
                NomPopupEntity nomPopupEntity = new NomPopupEntity(province, String.valueOf(entity.getRegionCode()));
                mAllList.add(nomPopupEntity);
            }
        }
        setDefaultProvince();
    }

    private void setDefaultProvince() {
        // Defaults to index 0: the "all" entry (empty id) for groups "2" and "3", or the first
        // province for group "1". mRegionCode is updated only when that entry has a non-empty
        // name.
        if (mAllList.size() <= 0) return;
        NomPopupEntity entity = mAllList.get(0);
        if (entity == null) return;

        String name = mAllList.get(0).getName();
        if (!ZDataTool.isNullString(name)) {
            tvProvince.setText(name);
            mRegionCode = entity.getId();
        }
    }

    /**
     * Disabled look: grey background, "drawing" text.
     */
    private void nomPlay() {
        tvPlay.setBackgroundResource(R.drawable.shape_adadad_r4);
        tvPlay.setTextColor(ZUiUtils.getColor(PlayNewActivity.this, R.color.color_333333));
        tvPlay.setText(ZUiUtils.getString(mContext, R.string.draw_lotterying));
    }

    /**
     * Enabled look: red background, white "start" text.
     */
    private void selectPlay() {
        tvPlay.setBackgroundResource(R.drawable.shape_e63939_r4);
        tvPlay.setTextColor(ZUiUtils.getColor(PlayNewActivity.this, R.color.color_text_white));
        tvPlay.setText(ZUiUtils.getString(mContext, R.string.start));
    }

    /**
     * Delivered on the main thread because it changes the button's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayStatus(UpdatePlayStatusEvent event) {
        enablePlay = event.enablePlay;
        if (enablePlay) {
            selectPlay();
        } else {
            nomPlay();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
