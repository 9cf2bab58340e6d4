/*
 * Shows the full-prize detection grid for the last N draws on one weekday, in swap or no-swap
 * mode, using two presenters. DrawWeekPresenter asks which weekdays the province draws on.
 * DetectingTheBallPresenter fetches the grid. The flow is initChildView, then requestWeek;
 * getDraWeekList keeps the matching weekdays from mAllWeekList and selects the first one, and only
 * then calls requestData. After that, weekday picks, mode taps, count changes and retries all go
 * through requestData, which does nothing while mWeek is empty. When the province changes,
 * onRetryRequest sees that mWeekRegionCode differs and asks for the weekdays again before any grid
 * request.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 全包-按星期: the full-prize detection grid over the last N draws on one weekday, with or
 * without transposition. A tap on a cell lists those draws below (tanqiuDetail/getWeekList).
 */
public class DFullPrizeByWeekFragment extends BaseDetectingTheBallFragment
        implements DetectingTheBallContract.FullWeekView, DrawWeekContract.View, DetectingTheBallContract.ErrorView {

    private TextView tvWeek;
    private ImageView ivWeekArrow;
    private TextView tvNoTransposition;
    private TextView tvTransposition;
    private TextView tvNumberTip;
    private RecyclerView rvTop;

    /**
     * Read from the "tag" argument and passed to setDefaultProvince; it stays 0 when there are no
     * arguments.
     */
    private int mTag;
    /**
     * Created in initPresenter and returned from getPresenterArray together with mPresenter.
     */
    private DrawWeekPresenter mWeekPresenter;
    private WeekPopup mWeekPopup;
    private DetectingTheBallAdapter mTopAdapter;
    /**
     * Weekday id sent as "week", e.g. "MONDAY"; set from the first day the province draws on.
     */
    private String mWeek;
    /**
     * Region whose draw days fill the popup; another region needs a new week list first.
     */
    private String mWeekRegionCode;
    /**
     * False from requestWeek until a week reply arrives. If the week request fails, it stays
     * false, so the next onRetryRequest asks for the weekdays again instead of the grid.
     */
    private boolean mWeekLoaded;
    /**
     * mAllWeekList is built once and holds the seven weekdays. mWeekList is the subset for the
     * current province and is handed to the popup each time it opens.
     */
    private ArrayList<NomPopupEntity> mAllWeekList;
    private ArrayList<NomPopupEntity> mWeekList;
    /**
     * Same order as R.array.week_arr1; the empty "all days" id is dropped, one weekday is needed.
     */
    private final String[] mWeekIds = new String[]{
            "", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY",
            "FRIDAY", "SATURDAY", "SUNDAY"};

    public static DFullPrizeByWeekFragment newInstance(int tag) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        DFullPrizeByWeekFragment fragment = new DFullPrizeByWeekFragment();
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
        // The fragment implements both view contracts, so it is passed as the view to both
        // presenters.
        mPresenter = new DetectingTheBallPresenter(new DetectingTheBallModel(), this);
        mWeekPresenter = new DrawWeekPresenter(new DrawWeekModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[]{mPresenter, mWeekPresenter};
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_d_full_prize_by_week;
    }

    /**
     * The first grid request waits for the week reply, which gives the weekday to ask for.
     */
    @Override
    protected void initChildView(View view) {
        findChildView(view);
        getBundle();
        setDefaultProvince(mTag);
        initWeekPopup();
        initTopList();
        // Placeholder until the week reply names the first draw day.
        tvWeek.setText(ZTimeTool.getCurTimeString("EEEE"));
        // Sets the mode and count before requestWeek, so the requestData started by the reply
        // sends them.
        selectNoTransposition();
        setTopAdapterListener(mTopAdapter);
        requestWeek();
    }

    private void findChildView(View view) {
        tvWeek = view.findViewById(R.id.tv_week);
        ivWeekArrow = view.findViewById(R.id.iv_arrow_week);
        tvNoTransposition = view.findViewById(R.id.tv_no_transposition);
        tvTransposition = view.findViewById(R.id.tv_transposition);
        tvNumberTip = view.findViewById(R.id.tv_number_tip);
        rvTop = view.findViewById(R.id.rv_top);
        view.findViewById(R.id.ll_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeekArrow.setImageResource(R.drawable.icon_arrowup);
                // The list is set on every open, so the popup always shows the weekdays of the
                // latest week reply.
                mWeekPopup.setData(mWeekList);
                mWeekPopup.showAsDropDown(tvWeek);
            }
        });
        tvNoTransposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectNoTransposition();
                requestData();
            }
        });
        tvTransposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTransposition();
                requestData();
            }
        });
    }

    private void initTopList() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rvTop.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(mActivity, manager.getOrientation());
        divider.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_019386));
        rvTop.addItemDecoration(divider);
        mTopAdapter = new DetectingTheBallAdapter(mActivity, null);
        rvTop.setAdapter(mTopAdapter);
    }

    private void initWeekPopup() {
        mWeekPopup = WeekPopup.create(mActivity, 1).apply();
        mAllWeekList = new ArrayList<>();
        mWeekList = new ArrayList<>();
        String[] names = ZUiUtils.getStringArray(mContext, R.array.week_arr1);
        // Names and ids are paired by index, so R.array.week_arr1 needs at least eight entries in
        // the same order as mWeekIds; otherwise names[i] throws.
        for (int i = 0, size = mWeekIds.length; i < size; i++) {
            mAllWeekList.add(new NomPopupEntity(names[i], mWeekIds[i]));
        }
        // Drop "all days": the grid is always for one weekday.
        mAllWeekList.remove(0);
        // Flips the arrow back down however the popup closes; opening it flips the arrow up.
        mWeekPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivWeekArrow.setImageResource(R.drawable.icon_arrowdown);
            }
        });
        mWeekPopup.addOnItemSelectListener(new IOnItemSelectListener() {
            @Override
            public void onSelect(String name, String id, int position) {
                // An empty name leaves the old label in place, but mWeek still takes the new id.
                if (!ZDataTool.isNullString(name)) tvWeek.setText(name);
                mWeekPopup.dismiss();
                mWeek = id;
                // resetCount runs before setTopTip, so the tip and tvCount show the count it
                // leaves for the new weekday.
                resetCount();
                setTopTip();
                requestData();
            }
        });
    }

    private void selectNoTransposition() {
        tvNoTransposition.setSelected(true);
        tvTransposition.setSelected(false);
        // Unlike the date page there is no start date here; the tip reads only the count and the
        // weekday label.
        mCount = DEFAULTCOUNT;
        mSelectType = "nochange";
        setTopTip();
    }

    private void selectTransposition() {
        tvNoTransposition.setSelected(false);
        tvTransposition.setSelected(true);
        mCount = DEFAULTCOUNT;
        mSelectType = "change";
        setTopTip();
    }

    /**
     * "Last 2 draws on Monday, without swap".
     */
    private void setTopTip() {
        String format = String.format(ZUiUtils.getString(mContext, R.string.d_full_week_top1_format),
                mCount, tvWeek.getText().toString(),
                ZUiUtils.getString(mContext, tvNoTransposition.isSelected()
                        ? R.string.no_transposition : R.string.enable_transposition));
        tvNumberTip.setText(Html.fromHtml(format));
        tvCount.setText(String.valueOf(mCount));
    }

    private void requestWeek() {
        // The region is recorded when the request is sent. onRetryRequest compares the current
        // region against the one last asked for, not the one last answered.
        mWeekRegionCode = mParams.regionCode;
        mWeekLoaded = false;
        mWeekPresenter.getDraWeekList(mParams.lotCode, mParams.regionCode, true);
    }

    private void requestData() {
        // No weekday known yet: the week reply sends the request.
        if (ZDataTool.isNullString(mWeek)) return;
        // Selection and detail are cleared only when a request is actually sent; while mWeek is
        // empty the old grid state stays.
        mTopAdapter.clearSelect();
        goneBottom();
        mPresenter.getWeekList(mParams.regionCode, mSelectType, mWeek, mCount);
    }

    /**
     * The detail lists the draws on the chosen weekday for the tapped cell ("column-row").
     */
    @Override
    protected void requestDetail(String position, String type) {
        // mWeek and mCount are sent so the detail covers the same weekday and draw count as the
        // grid the cell was tapped in.
        mPresenter.getDetailByWeek(mParams.regionCode, type, position, mWeek, mCount);
    }

    /**
     * A new province needs its draw days first; otherwise the grid is asked for again.
     */
    @Override
    protected void onRetryRequest(Params params) {
        // Example: if the weekdays are loaded for region A and the region is still A, the tip and
        // grid are refreshed. If the region is now B, or the last week request never answered,
        // only requestWeek runs, and its reply sends the grid request.
        if (!mWeekLoaded || !ZDataTool.equals(mWeekRegionCode, mParams.regionCode)) {
            requestWeek();
            return;
        }
        setTopTip();
        requestData();
    }

    @Override
    protected void onCountChange(int count) {
        setTopTip();
        requestData();
    }

    /**
     * Keeps the weekdays the province draws on and selects the first of them.
     */
    @Override
    public void getDraWeekList(List<LotteryDrawContainerEntity.WeeklistBean> list, boolean isLoading) {
        mWeekLoaded = true;
        // Membership below is a substring test against the string getWeeks builds from the reply.
        String serverWeek = getWeeks(list);
        mWeekList.clear();
        for (NomPopupEntity entity : mAllWeekList) {
            // Going through mAllWeekList keeps the Monday-to-Sunday order whatever order the
            // server uses.
            if (entity != null && serverWeek.contains(entity.getId())) mWeekList.add(entity);
        }
        // If the province draws on none of these days, mWeek is cleared so requestData sends
        // nothing and the grid is emptied. tvWeek keeps its old text.
        if (mWeekList.isEmpty()) {
            mWeek = null;
            mTopAdapter.setNewData(null);
            return;
        }
        NomPopupEntity first = mWeekList.get(0);
        tvWeek.setText(first.getName());
        // mWeek must be set before setTopTip and requestData, since requestData returns early
        // while it is empty.
        mWeek = first.getId();
        setTopTip();
        requestData();
    }

    @Override
    public void getWeekList(DetectingTheBallContainerEntity entity) {
        // The tip is redrawn after setMaxTitle so it shows the count once the server maximum is
        // applied.
        setMaxTitle(entity.getMax());
        setTopTip();
        mTopAdapter.setNewData(entity.getLotteryInfo());
    }

    @Override
    public void onError(String message) {
        // Any failed grid request empties the grid; the weekday list and mWeek are left as they
        // are.
        mTopAdapter.setNewData(null);
    }
}
