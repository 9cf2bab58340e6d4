/*
 * Lists the draws for one weekday in five grid sections (XSMB, XSMN, XSMT, Vietlott, XSDT), adds a
 * grid of statistics shortcuts, and opens a detail screen when an item is tapped. initView sets
 * today's date, builds every adapter and the week tabs, wires the listeners, and only then asks
 * TodayDrawPresenter for data. The presenter answers through getTodayDraw, which caches the whole
 * list in mList and calls setData; setData renders the entry at mPosition. Tapping a week tab
 * changes mPosition and mDateYMD and redraws from the cache without a new request, and mDateYMD is
 * the date passed on to the province draw screen.
 */
package com.norvorix.vn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.TodayDrawContainerEntity;
import com.norvorix.vn.entity.TodayDrawEntity;
import com.norvorix.vn.entity.TodayDrawWeekEntity;
import com.norvorix.vn.mvp.contract.TodayDrawContract;
import com.norvorix.vn.mvp.model.TodayDrawModel;
import com.norvorix.vn.mvp.presenter.TodayDrawPresenter;
import com.norvorix.vn.ui.activity.statistics.StatisticsActivity;
import com.norvorix.vn.ui.adapter.TodayDrawAdapter;
import com.norvorix.vn.ui.adapter.TodayDrawBottomAdapter;
import com.norvorix.vn.ui.adapter.TodayDrawWeekAdapter;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.VnHelp;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TodayDrawActivity extends BaseActivity implements TodayDrawContract.View {
    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    @BindView(R.id.rv_xsmn)
    RecyclerView rvXsmn;
    @BindView(R.id.rv_xsmt)
    RecyclerView rvXsmt;
    @BindView(R.id.rv_xsmb)
    RecyclerView rvXsmb;
    @BindView(R.id.rv_viet)
    RecyclerView rvViet;
    @BindView(R.id.rv_xsdt)
    RecyclerView rvXsdt;
    @BindView(R.id.tv_xsmn_time)
    TextView tvXsmnTime;
    @BindView(R.id.ll_xsmn)
    LinearLayout llXsmn;
    @BindView(R.id.tv_xsmt_time)
    TextView tvXsmtTime;
    @BindView(R.id.ll_xsmt)
    LinearLayout llXsmt;
    @BindView(R.id.tv_xsmb_time)
    TextView tvXsmbTime;
    @BindView(R.id.ll_xsmb)
    LinearLayout llXsmb;
    @BindView(R.id.tv_viet_time)
    TextView tvVietTime;
    @BindView(R.id.ll_vietlott)
    LinearLayout llVietlott;
    @BindView(R.id.tv_xsdt_time)
    TextView tvXsdtTime;
    @BindView(R.id.ll_xsdt)
    LinearLayout llXsdt;
    /**
     * Built in initPresenter; requestData calls it, and it reports back through getTodayDraw.
     */
    private TodayDrawPresenter mPresenter;
    private TodayDrawWeekAdapter mWeekAdapter;
    /**
     * Index of the selected week tab; it also indexes mList, so mList needs at least mPosition + 1
     * entries whenever setData runs.
     */
    private int mPosition;
    /**
     * Date of the selected tab as yyyy-MM-dd. It starts as today in intDate, setDate replaces it
     * on each tab tap, and skipSingleDraw passes it on.
     */
    private String mDateYMD;
    private TodayDrawBottomAdapter mBottomAdapter;
    private TodayDrawAdapter mXsmnAdapter;
    private TodayDrawAdapter mXsmtAdapter;
    private TodayDrawAdapter mXsmbAdapter;
    private TodayDrawAdapter mVietAdapter;
    private TodayDrawAdapter mXsdtAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new TodayDrawPresenter(new TodayDrawModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected void initView() {
        mSelectPos = 2;
        String title = getString(R.string.today_draw_title);
        setUpTitle(title);
        intDate();
        initDrawList();
        initWeek();
        initBottom();
        initListener();
        // Data is requested last, so every adapter and the selected tab already exist when
        // getTodayDraw renders the result.
        requestData();
    }


    private void requestData() {
        mPresenter.getTodayDraw();
    }

    /**
     * One three-column grid per section, each starting with no data; the Vietlott and XSDT
     * adapters get 1 as the second constructor argument and the three regional ones get 0.
     */
    private void initDrawList() {
        GridLayoutManager mnman = new GridLayoutManager(this, 3);
        rvXsmn.setLayoutManager(mnman);
        mXsmnAdapter = new TodayDrawAdapter(null, 0);
        rvXsmn.setAdapter(mXsmnAdapter);

        GridLayoutManager mbman = new GridLayoutManager(this, 3);
        rvXsmb.setLayoutManager(mbman);
        mXsmbAdapter = new TodayDrawAdapter(null, 0);
        rvXsmb.setAdapter(mXsmbAdapter);

        GridLayoutManager mtman = new GridLayoutManager(this, 3);
        rvXsmt.setLayoutManager(mtman);
        mXsmtAdapter = new TodayDrawAdapter(null, 0);
        rvXsmt.setAdapter(mXsmtAdapter);

        GridLayoutManager vietan = new GridLayoutManager(this, 3);
        rvViet.setLayoutManager(vietan);
        mVietAdapter = new TodayDrawAdapter(null, 1);
        rvViet.setAdapter(mVietAdapter);

        GridLayoutManager xsdtman = new GridLayoutManager(this, 3);
        rvXsdt.setLayoutManager(xsdtman);
        mXsdtAdapter = new TodayDrawAdapter(null, 1);
        rvXsdt.setAdapter(mXsdtAdapter);
    }

    private void initListener() {
        rvWeek.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                mWeekAdapter.setSelect(i);
                mPosition = i;
                // The tab index becomes an offset for setDate as item count minus index: with
                // seven tabs, tab 0 gives 7 and tab 6 gives 1. setData then redraws from the
                // cached mList; before data arrives it returns at once, so only the date label
                // changes.
                setDate(mWeekAdapter.getItemCount() - i);
                setData();
            }
        });

        rvBottom.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The bottom grid position alone picks the statistics type in skipActivity.
                skipActivity(i);
            }
        });
        rvXsmb.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // XSMB, XSMN and XSMT items all open the province draw screen for the tapped
                // region and the selected date.
                TodayDrawEntity item = mXsmbAdapter.getItem(i);
                skipSingleDraw(item);
            }
        });
        rvXsmn.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                TodayDrawEntity item = mXsmnAdapter.getItem(i);
                skipSingleDraw(item);
            }
        });
        rvXsmt.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                TodayDrawEntity item = mXsmtAdapter.getItem(i);
                skipSingleDraw(item);
            }
        });

        rvViet.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Vietlott taps are resolved by position in skipNewColorAct rather than here.
                skipNewColorAct(i);
            }
        });

        rvXsdt.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                TodayDrawEntity item = mXsdtAdapter.getItem(i);
                if (item == null) {
                    return;
                }
                // The XSDT region code picks the tab for MainActivity: XSDT123CODE gives 5,
                // XSDT6X36CODE gives 6 and any other code gives 7; main_tag is always 0 here.
                int tag;
                int regionCode = item.getRegionCode();
                switch (regionCode) {
                    case ConstantConfig.XSDT123CODE:
                        tag = 5;
                        break;
                    case ConstantConfig.XSDT6X36CODE:
                        tag = 6;
                        break;
                    default:
                        tag = 7;
                }
                Intent intent = new Intent(TodayDrawActivity.this, MainActivity.class);
                intent.putExtra("main_tag", 0);
                intent.putExtra("tag", tag);
                TodayDrawActivity.this.startActivity(intent);
                // Zero resource ids turn off the enter and exit animations for this switch.
                TodayDrawActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Opens NewColorDetailActivity for the tapped Vietlott item, mapping its region code to a tag:
     * MAX4D 1, POWER 2, KENO 3, MAX3D 4. Any other code, such as MEGA645, which setViet also
     * admits, keeps tag 0. preDrawIssue is always -1L, and a position with no item opens nothing.
     */
    private void skipNewColorAct(int i) {
        TodayDrawEntity item = mVietAdapter.getItem(i);
        if (item == null) {
            return;
        }
        int regionCode = item.getRegionCode();
        int tag = 0;
        switch (regionCode) {
            case ConstantConfig.MAX4DCODE:
                tag = 1;
                break;
            case ConstantConfig.POWERCODE:
                tag = 2;
                break;
            case ConstantConfig.KENOCODE:
                tag = 3;
                break;
            case ConstantConfig.MAX3DCODE:
                tag = 4;
                break;
            default:
                break;
        }
        Intent intent = new Intent(TodayDrawActivity.this, NewColorDetailActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("preDrawIssue", -1L);
        startActivity(intent);
    }

    /**
     * Hands the region code and mDateYMD to ZActivityTool.skipProvinceDrawActivity, with empty
     * strings and zeros for the remaining arguments; a null entity opens nothing.
     */
    private void skipSingleDraw(TodayDrawEntity entity) {
        if (entity == null) {
            return;
        }
        int regionCode = entity.getRegionCode();
        ZActivityTool.skipProvinceDrawActivity(this, regionCode, mDateYMD, "", 0, "", 0);
    }

    /**
     * Maps bottom grid position 0 to 14, in the order of today_draw_bottom_arr, to a
     * ConstantConfig statistics type stored under "tag", then opens StatisticsActivity. A position
     * past 14 still opens it, with no "tag" in the bundle.
     */
    private void skipActivity(int i) {
        Bundle bundle = new Bundle();
        switch (i) {
            case 0:
                bundle.putInt("tag", ConstantConfig.DOUBLENUMBER);
                break;
            case 1:
                bundle.putInt("tag", ConstantConfig.SERIALCODE);
                break;
            case 2:
                bundle.putInt("tag", ConstantConfig.VIEWBYDAY);
                break;
            case 3:
                bundle.putInt("tag", ConstantConfig.HEADTAIL);
                break;
            case 4:
                bundle.putInt("tag", ConstantConfig.HEADTAILSEARCH);
                break;
            case 5:
                bundle.putInt("tag", ConstantConfig.NUMBERPAIR);
                break;
            case 6:
                bundle.putInt("tag", ConstantConfig.FULLPRIZEBYHEADTAIL);
                break;
            case 7:
                bundle.putInt("tag", ConstantConfig.FULLPRIZEPERCENT);
                break;
            case 8:
                bundle.putInt("tag", ConstantConfig.FULLPRIZEACCURATE);
                break;
            case 9:
                bundle.putInt("tag", ConstantConfig.FULLPRIZENOTAPPEARING);
                break;
            case 10:
                bundle.putInt("tag", ConstantConfig.FULLPRIZENOTPERCENTCONTRAST);
                break;
            case 11:
                bundle.putInt("tag", ConstantConfig.SPECIALNUMBERBYWEEK);
                break;
            case 12:
                bundle.putInt("tag", ConstantConfig.SPECIALNUMBERBYMONTH);
                break;
            case 13:
                bundle.putInt("tag", ConstantConfig.SPECIALHEADTAIL);
                break;
            case 14:
                bundle.putInt("tag", ConstantConfig.SPECIALNOTAPPEARING);
                break;
        }
        ZActivityTool.skipActivity(this, StatisticsActivity.class, bundle);
    }

    /**
     * Sets mDateYMD to the current date as yyyy-MM-dd and shows the weekday-and-date label. The
     * label is left unchanged when ZDataTool.isNullString reports the formatted string as empty.
     */
    private void intDate() {
        mDateYMD = ZTimeTool.getCurrentDateTime("yyyy-MM-dd");
        String date = ZTimeTool.getCurTimeString("EEEE yyyy-MM-dd");
        if (!ZDataTool.isNullString(date)) {
            tvDate.setText(date);
        }
    }

    /**
     * Derives the selected tab's date from ZTimeTool.getLastDayByWeek and the offset i via
     * getBeforeDate. It does this once as yyyy-MM-dd for mDateYMD and once with the weekday name
     * for the label, which is logged and shown only when non-empty.
     */
    private void setDate(int i) {
        String lastDayByWeek = ZTimeTool.getLastDayByWeek();
        mDateYMD = ZTimeTool.getBeforeDate(i, lastDayByWeek, "yyyy-MM-dd");
        String weekStr = ZTimeTool.getBeforeDate(i, lastDayByWeek, "EEEE yyyy-MM-dd");
        ZLog.e("TodayDraw", "date=" + weekStr);
        if (!ZDataTool.isNullString(weekStr)) {
            tvDate.setText(weekStr);
        }
    }

    private void initBottom() {
        GridLayoutManager man = new GridLayoutManager(this, 3);
        rvBottom.setLayoutManager(man);
        // Shortcut labels come from R.array.today_draw_bottom_arr; their positions must line up
        // with the cases in skipActivity.
        mBottomAdapter = new TodayDrawBottomAdapter(Arrays.asList(ZUiUtils.getStringArray(mContext, R.array.today_draw_bottom_arr)));
        rvBottom.setAdapter(mBottomAdapter);
    }

    private void initWeek() {
        try {
            LinearLayoutManager man = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rvWeek.setLayoutManager(man);
            mWeekAdapter = new TodayDrawWeekAdapter(getWeekData());
            rvWeek.setAdapter(mWeekAdapter);

            // The current weekday number from ZTimeTool becomes the initial tab: 7 wraps to 0, and
            // any other value is used as the index directly.
            int curWeek = ZTimeTool.stringForWeek(ZTimeTool.getCurTimeString());
            curWeek = curWeek == 7 ? 0 : curWeek;
            mPosition = curWeek;
            mWeekAdapter.setSelect(curWeek);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One entity per label in R.array.today_draw_week_arr, tagged with its index as a string: the
     * first label gets "0", the second "1", and so on.
     */
    private List<TodayDrawWeekEntity> getWeekData() {
        List<TodayDrawWeekEntity> list = new ArrayList<>();
        String[] strings = ZUiUtils.getStringArray(mContext, R.array.today_draw_week_arr);
        for (int i = 0, strLenght = strings.length; i < strLenght; i++) {
            String s = strings[i];
            list.add(new TodayDrawWeekEntity(s, i + ""));
        }
        return list;
    }

    /**
     * Builds the Vietlott section from getDataX of the selected day, skipping null beans and any
     * region code isNeedViet rejects, and names each draw with VnHelp.getNewLotName; the whole
     * section is hidden when nothing remains.
     */
    private void setViet() {
        List<TodayDrawContainerEntity.DataXBean> dataX = mList.get(mPosition).getDataX();
        List<TodayDrawEntity> list = new ArrayList<>();
        for (int i = 0; i < dataX.size(); i++) {
            TodayDrawContainerEntity.DataXBean bean = dataX.get(i);
            if (bean == null) {
                continue;
            }
            if (!isNeedViet(bean)) continue;
            list.add(new TodayDrawEntity(VnHelp.getNewLotName(this, bean.getRegionCode()), bean.getDrawTime(), bean.getRegionCode()));
        }
        mVietAdapter.setNewData(list);
        llVietlott.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    // Region codes shown in the Vietlott section
    private boolean isNeedViet(TodayDrawContainerEntity.DataXBean bean) {
        // Only the five listed codes return true; every other code falls to default and returns
        // false.
        boolean need = false;
        int regionCode = bean.getRegionCode();
        switch (regionCode) {
            case ConstantConfig.MEGA645CODE:
            case ConstantConfig.MAX4DCODE:
            case ConstantConfig.POWERCODE:
            case ConstantConfig.KENOCODE:
            case ConstantConfig.MAX3DCODE:
                need = true;
                break;
            default:
        }
        return need;
    }

    /**
     * Fills the XSMT section from getDataZ, naming each draw by VnHelp.getProvince of its region
     * code; null beans are skipped, and an empty result hides the section.
     */
    private void setMT() {
        List<TodayDrawContainerEntity.DataZBean> dataZ = mList.get(mPosition).getDataZ();
        List<TodayDrawEntity> list = new ArrayList<>();
        for (int i = 0; i < dataZ.size(); i++) {
            TodayDrawContainerEntity.DataZBean bean = dataZ.get(i);
            if (bean == null) continue;
            String prov = VnHelp.getProvince(bean.getRegionCode());
            list.add(new TodayDrawEntity(prov, bean.getDrawTime(), bean.getRegionCode()));
        }
        mXsmtAdapter.setNewData(list);
        llXsmt.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Works like setMT, but for getDataN and the XSMN section.
     */
    private void setMN() {
        List<TodayDrawContainerEntity.DataNBean> dataN = mList.get(mPosition).getDataN();
        List<TodayDrawEntity> list = new ArrayList<>();
        for (int i = 0; i < dataN.size(); i++) {
            TodayDrawContainerEntity.DataNBean bean = dataN.get(i);
            if (bean == null) continue;
            String prov = VnHelp.getProvince(bean.getRegionCode());
            list.add(new TodayDrawEntity(prov, bean.getDrawTime(), bean.getRegionCode()));
        }
        mXsmnAdapter.setNewData(list);
        llXsmn.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);

    }


    /**
     * Splits getDataB into two sections by the prefix of getRegionCn. Names starting "XS" or "Xs"
     * go to XSDT with getNewLotName labels, and the rest go to XSMB with province names. Each
     * section is hidden on its own when its list is empty.
     */
    private void setMB() {
        List<TodayDrawContainerEntity.DataBBean> dataB = mList.get(mPosition).getDataB();
        List<TodayDrawEntity> mblist = new ArrayList<>();
        List<TodayDrawEntity> xsbtlist = new ArrayList<>();
        for (int i = 0; i < dataB.size(); i++) {
            TodayDrawContainerEntity.DataBBean bean = dataB.get(i);
            if (bean == null) continue;
            // getRegionCn is read without a null check, so every non-null bean needs a region name
            // here.
            if (bean.getRegionCn().startsWith("XS") || bean.getRegionCn().startsWith("Xs")) {
                xsbtlist.add(new TodayDrawEntity(VnHelp.getNewLotName(this, bean.getRegionCode()), bean.getDrawTime(), bean.getRegionCode()));

            } else {
                String prov = VnHelp.getProvince(bean.getRegionCode());
                mblist.add(new TodayDrawEntity(prov, bean.getDrawTime(), bean.getRegionCode()));
            }

        }
        mXsmbAdapter.setNewData(mblist);
        mXsdtAdapter.setNewData(xsbtlist);
        llXsmb.setVisibility(mblist.size() > 0 ? View.VISIBLE : View.GONE);
        llXsdt.setVisibility(xsbtlist.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Cached presenter result, one entry per week tab; it stays null until the first getTodayDraw,
     * and setData treats null as nothing to draw.
     */
    private List<TodayDrawContainerEntity> mList;

    /**
     * setMB runs first and fills both the XSMB and XSDT sections; each setter replaces its
     * adapter's data as a whole.
     */
    private void setData() {
        if (mList == null) {
            return;
        }
        setMB();
        setMN();
        setMT();
        setViet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_draw;
    }


    @Override
    public void getTodayDraw(List<TodayDrawContainerEntity> list) {
        mList = list;
        setData();
    }
}
