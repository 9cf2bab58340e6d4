/*
 * Shows a paged list of continuous-code rows, with a header whose minus and plus buttons choose a
 * count between 1 and a limit returned by the server. initView builds the list and header, then
 * requests page one through MegaStatisticsPresenter.getMegaContinuous with week, num, a fixed 2,
 * the count and the paging values. Results come back through getMegaContinuous, which fills the
 * list, shows empty views and replaces the limit. Count changes and retryRequestData trigger
 * refresh(true), while onLoadMoreRequested and the public onLoadMore both fetch the next page
 * without a dialog.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseFragment;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;
import com.norvorix.vn.mvp.model.MegaStatisticsModel;
import com.norvorix.vn.mvp.presenter.MegaStatisticsPresenter;
import com.norvorix.vn.ui.adapter.PowerAnalysisCodeAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

public class MegaA7TwoFragment extends BaseFragment implements MegaStatisticsContract.View, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.rv_code)
    RecyclerView rvCode;
    private PowerAnalysisCodeAdapter mCodeAdapter;
    private MegaStatisticsPresenter mPresenter;
    /**
     * Null until retryRequestData sets it, so the request made from initView passes a null week.
     */
    private String mWeek;
    private TextView tvCount;
    private TextView tvMaxTip;
    /**
     * Limit for the plus button; 5 until the first response with a non-null continuous-code block
     * supplies maxCount.
     */
    private int maxCount = 5;
    /**
     * Selected count, held between 1 and maxCount by onClick and checkMax, and sent as the fifth
     * request argument.
     */
    private int mCount = 1;
    /**
     * Sent as the second request argument; stays 30 until retryRequestData replaces it.
     */
    private int mNum = 30;

    /**
     * The Bundle is empty, so all request inputs are set later through retryRequestData.
     */
    public static MegaA7TwoFragment newInstance() {
        Bundle bundle = new Bundle();
        MegaA7TwoFragment fragment = new MegaA7TwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getMegaSingleDoubleList(Mega645A7SingleDoubleEntity data) {

    }

    @Override
    public void getMegaPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data) {

    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new MegaStatisticsPresenter(new MegaStatisticsModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Holds mPresenter as it is at call time, which is null if initPresenter has not yet run.
        return new IMvpPresenter[]{mPresenter};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mega_a7_two;
    }

    @Override
    protected void initView(View view) {
        mPageSize = 20;
        initCodeList();
        // Has to come after initCodeList, since tvCount is only assigned in addTop; swapping the
        // two throws NullPointerException.
        showView();
        initListener();
        getAutoLoadMoreData(true);
    }

    private void initListener() {
        mCodeAdapter.setOnLoadMoreListener(this, rvCode);

    }

    @Override
    protected void getAutoLoadMoreData(boolean isLoadDialog) {
        super.getAutoLoadMoreData(isLoadDialog);
        // The fixed 2 takes the place of the 3 sent by MegaA7ThreeFragment; page number and size
        // come from BaseFragment.
        mPresenter.getMegaContinuous(isLoadDialog, mWeek, mNum, 2, mCount, mPageNum, mPageSize);
    }

    public void retryRequestData(String mWeek, int num) {
        this.mWeek = mWeek;
        mNum = num;
        // Week and num are stored first so that later requests built by getAutoLoadMoreData use
        // them; the selected count is kept.
        refresh(true);

    }

    private void showView() {
        tvCount.setText(String.valueOf(mCount));
    }

    private void initCodeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvCode.setLayoutManager(layoutManager);
        mCodeAdapter = new PowerAnalysisCodeAdapter(null);
        rvCode.setAdapter(mCodeAdapter);

        setLoadMoreView(mCodeAdapter);
        // Runs after the adapter exists, because addTop attaches its header to mCodeAdapter.
        addTop();
    }

    @Override
    protected void addTop() {
        super.addTop();

        View view = ZUiUtils.inflate(R.layout.view_mega_a7_two_top);
        tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvMaxTip = (TextView) view.findViewById(R.id.tv_max_tip);
        LinearLayout llItemTitle = (LinearLayout) view.findViewById(R.id.ll_item_title);
        LinearLayout llCountContainer = (LinearLayout) view.findViewById(R.id.ll_count_container);
        LinearLayout llCount = (LinearLayout) view.findViewById(R.id.ll_count);
        TextView tvLess = (TextView) view.findViewById(R.id.tv_less);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        TextView tvTitleNumber = (TextView) view.findViewById(R.id.tv_title_number);
        TextView tvTitleCount = (TextView) view.findViewById(R.id.tv_title_count);
        TextView tvTip1 = (TextView) view.findViewById(R.id.tv_tip1);
        TextView tvTip2 = (TextView) view.findViewById(R.id.tv_tip2);
        View line = view.findViewById(R.id.line);

        tvLess.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        int color1 = ZUiUtils.getColor(mActivity, R.color.color_25292d);
        int color2 = ZUiUtils.getColor(mActivity, R.color.color_333333);
        int color3 = ZUiUtils.getColor(mActivity, R.color.color_dbdbdb);
        tvTip1.setTextColor(color2);
        tvTip2.setTextColor(color2);
        tvTitleCount.setTextColor(color1);
        tvTitleNumber.setTextColor(color1);

        llItemTitle.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_f4f7fa));
        llCountContainer.setBackgroundColor(ZUiUtils.getColor(mActivity, R.color.color_viet_count));

        // No background resource is set here, so the cast relies on the layout giving ll_count a
        // GradientDrawable background; any other drawable throws ClassCastException.
        GradientDrawable background = (GradientDrawable) llCount.getBackground();
        background.setColor(ZUiUtils.getColor(mActivity, R.color.color_ffffff));
        // The stroke width is in pixels, so this gives a one-pixel border.
        background.setStroke(1, color3);

        line.setBackgroundColor(color3);

        tvLess.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_less));
        tvAdd.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_add));

        tvMaxTip.setTextColor(ZUiUtils.getColor(mActivity, R.color.color_f0870a));

        mCodeAdapter.addHeaderView(view);
    }


    /**
     * Called on each non-null response: save the limit, clamp mCount to it, and update the tip.
     */
    private void setMaxData(int count) {
        maxCount = count;
        checkMax(count);
        setMaxTip();
    }

    private void checkMax(int count) {
        // Example: mCount 5 with a new limit of 2 sets mCount to 2 and the label to 2, and sends
        // no new request.
        if (count < mCount) {
            mCount = count;
            if (tvCount != null) {
                tvCount.setText(String.valueOf(mCount));
            }
        }
    }

    private void setMaxTip() {
        String tip = String.format(ZUiUtils.getString(mContext, R.string.max_serial_code_count), maxCount);
        tvMaxTip.setText(tip);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_less) {
            // The press is ignored at 1 with no refresh; the plus branch likewise stops at
            // maxCount.
            if (mCount <= 1) {
                return;
            } else {
                mCount--;
                tvCount.setText(String.valueOf(mCount));
            }
        } else if (viewId == R.id.tv_add) {
            if (mCount >= maxCount) {
                return;
            } else {
                mCount++;
                tvCount.setText(String.valueOf(mCount));
            }
        }
        // Runs once mCount has changed, and also for clicks from views other than these two
        // buttons.
        refresh(true);
    }

    @Override
    public void getMegaContinuous(PowerAnalysisCodeEntity data) {
        PowerAnalysisCodeEntity.ContinuousCodeBean continuousCode = data.getContinuousCode();
        // A null block on page one empties the list and shows the empty view; on later pages
        // nothing changes, and maxCount stays the same.
        if (continuousCode == null) {
            if (mPageNum == 1) {
                mCodeAdapter.setNewData(null);
                addEmptyView(mCodeAdapter);
            }
            return;
        } else {
            mCodeAdapter.removeAllFooterView();
            setMaxData(data.getMaxCount());
            // An empty page one adds the empty view yet still passes the empty list on to
            // setLoadMoreData below.
            if (continuousCode.getData() == null || continuousCode.getData().size() == 0) {
                if (mPageNum == 1) {
                    addEmptyView(mCodeAdapter);
                }
            }
        }

        // continuousCode cannot be null here, since that case returned above; its data list can
        // still be null.
        setLoadMoreData(mCodeAdapter, continuousCode.getTotalPage(), continuousCode.getData(), true);
    }

    @Override
    public void onLoadMoreRequested() {
        getAutoLoadMoreData(false);
    }

    /**
     * Same as onLoadMoreRequested, but callable from outside the fragment.
     */
    public void onLoadMore() {
        getAutoLoadMoreData(false);
    }

    /**
     * Sets the counter and label back to 1 without requesting data; tvCount must already exist
     * from addTop.
     */
    public void resetCount() {
        mCount = 1;
        tvCount.setText(String.valueOf(1));
    }
}
