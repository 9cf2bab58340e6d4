/*
 * Shows a statistics list for the fragment's "tag" argument and asks DoubleNumberPresenter for
 * rows that match the chosen number code, the full or special tab and the number sort order.
 * initChildView sets the defaults, builds the list and wires the listeners. After that, each tab
 * or select-button click updates mType or mNumType and calls requestData, which reads mParams
 * together with these fields. Results come back through getDoubleNumber, which replaces the
 * adapter data. Sort-header taps do not fetch again: they collapse expanded rows, then pass the
 * loaded list to the presenter's sort methods.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IItemExpandedCallback;
import com.norvorix.vn.entity.DoubleNumDetailEntity;
import com.norvorix.vn.entity.Params;
import com.norvorix.vn.mvp.contract.DoubleNumberContract;
import com.norvorix.vn.mvp.model.DoubleNumberModel;
import com.norvorix.vn.mvp.presenter.DoubleNumberPresenter;
import com.norvorix.vn.ui.adapter.DoubleNumAdapter;
import com.norvorix.vn.ui.fragment.base.BaseStatisticsTopFragment;
import com.norvorix.vn.ui.widget.expandablelayout.ExpandableLayoutListenerAdapter;
import com.norvorix.vn.ui.widget.expandablelayout.ExpandableLinearLayout;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZUiUtils;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

/**
 * 重号统计
 */

public class DoubleNumberFragment extends BaseStatisticsTopFragment implements DoubleNumberContract.View {

    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.tv_select4)
    TextView tvSelect4;
    @BindView(R.id.expand_layout)
    ExpandableLinearLayout expandLayout;
    @BindView(R.id.tv_select5)
    TextView tvSelect5;
    @BindView(R.id.tv_select6)
    TextView tvSelect6;
    @BindView(R.id.tv_select7)
    TextView tvSelect7;
    @BindView(R.id.tv_select8)
    TextView tvSelect8;
    @BindView(R.id.iv_arrow_top)
    ImageView ivArrowTop;
    @BindView(R.id.iv_arrow_bottom)
    ImageView ivArrowBottom;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_number_sort)
    ImageView ivNumberSort;
    @BindView(R.id.iv_count_sort)
    ImageView ivCountSort;

    /**
     * Created in initPresenter and handed out by getPresenterArray; it is null until initPresenter
     * has run.
     */
    private DoubleNumberPresenter mPresenter;
    private DoubleNumAdapter mAdapter;
    /**
     * Filled by getBundle from the "tag" argument; it stays 0 when the fragment has no arguments.
     */
    private int mTag;
    /**
     * Number code sent with every request, set from whichever select button was tapped last.
     */
    private int mNumType;

    /**
     * Stores the tag under the key "tag", which getBundle reads back; arguments set this way are
     * restored by the framework when the fragment is recreated.
     */
    public static DoubleNumberFragment newInstance(int tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        DoubleNumberFragment fragment = new DoubleNumberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves mTag unchanged when no arguments were set.
     */
    private void getBundle() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mTag = arguments.getInt("tag");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new DoubleNumberPresenter(new DoubleNumberModel(), this);
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        // Wraps mPresenter, so this must be called after initPresenter or the array holds null.
        return new IMvpPresenter[] {mPresenter};
    }

    @Override
    protected void initChildView(View v) {
        // Opens on the third option, with the code that onSelectClicked gives it.
        setSelected(false, false, true, false, false, false, false, false);
        mNumType = 5;
        // getBundle must run before setDefaultProvince so that it receives the real tag and not 0.
        getBundle();
        setDefaultProvince(mTag);
        initSort();
        // initList must come before initListener, because initListener registers a callback on
        // mAdapter, which initList creates.
        initList();
        // Highlights the left tab and sets mType to full; no request is sent here.
        selectLeft();
        initListener();
    }

    /**
     * Both sort flags start at ASC with up icons, so the first tap on either header switches it to
     * DESC.
     */
    private void initSort(){
        ivNumberSort.setImageResource(R.drawable.icon_sort_up);
        ivCountSort.setImageResource(R.drawable.icon_sort_up);
        mNumberSort = ASC;
        mCountSort = ASC;
    }

    private void initListener(){
        //注册是否展开的监听器
        expandLayout.setListener(new ExpandableLayoutListenerAdapter(){

            @Override
            public void onPreOpen() {
                super.onPreOpen();
                ivArrowBottom.setImageResource(R.drawable.icon_arrowup);
            }

            @Override
            public void onPreClose() {
                super.onPreClose();
                ivArrowBottom.setImageResource(R.drawable.icon_arrowdown);
            }
        });
        //设置item的点击事件
        rvList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the date child of a row is handled; taps on other child views do
                    // nothing.
                    case R.id.tv_date:
                        DoubleNumDetailEntity entity = (DoubleNumDetailEntity) mAdapter.getItem(position);
                        // Guards against a position with no item behind it.
                        if (entity == null){
                            return;
                        }
                        // 1 when the right tab is selected and 0 otherwise, so the detail screen
                        // opens in the current mode.
                        int rightSelected = tvRight.isSelected() ? 1 : 0;
                        ZActivityTool.skipProvinceDrawActivity(mActivity, entity.getRegionCode(), entity.getDate(),
                                entity.getCode(), 0, "", rightSelected);
                }
            }
        });
        //设置item是否展开的回调接口
        mAdapter.addIItemExpandedCallback(new IItemExpandedCallback() {
            @Override
            public void expand(int position) {

            }

            @Override
            public void collapse(int position) {

            }
        });
    }

    /**
     * Vertical list with a divider drawn in the layout manager's orientation; the adapter starts
     * with no data until getDoubleNumber fills it.
     */
    private void initList() {
        LinearLayoutManager lm = new LinearLayoutManager(mActivity);
        rvList.setLayoutManager(lm);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, lm.getOrientation());
        dividerItemDecoration.setDrawable(ZUiUtils.getDrawablebyResource(mActivity, R.drawable.divider_line_base));
        rvList.addItemDecoration(dividerItemDecoration);
        mAdapter = new DoubleNumAdapter(null);
        rvList.setAdapter(mAdapter);
    }

    private void requestData() {
        // Only the number sort order travels with the request; the count order is applied locally
        // in onSortClicked.
        mPresenter.getDoubleNumber(mParams.loading, mParams.lotCode, mParams.regionCode, mParams.num,
                mType, mNumType, mParams.week, mNumberSort);
    }

    @Override
    protected void onRetryRequest(Params params) {
        // Ignores the passed params and resends using the fragment's current state.
        requestData();
    }

    private void selectLeft(){
        tvLeft.setSelected(true);
        tvRight.setSelected(false);
        mType = full;
    }

    private void selectRight(){
        tvLeft.setSelected(false);
        tvRight.setSelected(true);
        mType = special;
    }


    /**
     * Each tab tap updates the selection and mType first, so requestData sends the new mode.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                selectLeft();
                requestData();
                break;
            case R.id.tv_right:
                selectRight();
                requestData();
                break;
        }
    }

    @OnClick(R.id.ll_expand_toggle)
    public void onViewClicked() {
        // The arrow icons are changed by the listener set in initListener, not here.
        expandLayout.toggle();
    }

    @OnClick({R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_select4, R.id.tv_select5,
            R.id.tv_select6, R.id.tv_select7, R.id.tv_select8})
    public void onSelectClicked(View view) {
        // Codes do not follow button order: buttons 1 to 4 give 1, 3, 5, 7 and buttons 5 to 8 give
        // 2, 4, 6, 8. For example, tapping tvSelect6 sets mNumType to 4.
        switch (view.getId()) {
            case R.id.tv_select1:
                setSelected(true, false, false, false, false, false, false, false);
                mNumType = 1;
                break;
            case R.id.tv_select2:
                setSelected(false, true, false, false, false, false, false, false);
                mNumType = 3;
                break;
            case R.id.tv_select3:
                setSelected(false, false, true, false, false, false, false, false);
                mNumType = 5;
                break;
            case R.id.tv_select4:
                setSelected(false, false, false, true, false, false, false, false);
                mNumType = 7;
                break;
            case R.id.tv_select5:
                setSelected(false, false, false, false, true, false, false, false);
                mNumType = 2;
                break;
            case R.id.tv_select6:
                setSelected(false, false, false, false, false, true, false, false);
                mNumType = 4;
                break;
            case R.id.tv_select7:
                setSelected(false, false, false, false, false, false, true, false);
                mNumType = 6;
                break;
            case R.id.tv_select8:
                setSelected(false, false, false, false, false, false, false, true);
                mNumType = 8;
                break;
        }
        // Sent on every tap, including a tap on the button that is already selected.
        requestData();
    }

    /**
     * 设置上面那些选择按钮的状态
     */
    private void setSelected(boolean select1, boolean select2, boolean select3, boolean select4, boolean select5,
                             boolean select6, boolean select7, boolean select8) {
        // Every call in this class passes exactly one true, so the eight buttons act as a
        // single-choice group.
        tvSelect1.setSelected(select1);
        tvSelect2.setSelected(select2);
        tvSelect3.setSelected(select3);
        tvSelect4.setSelected(select4);
        tvSelect5.setSelected(select5);
        tvSelect6.setSelected(select6);
        tvSelect7.setSelected(select7);
        tvSelect8.setSelected(select8);
    }


    /**
     * Values passed to the presenter as the sort direction.
     */
    private final int DESC = 0;
    private final int ASC = 1;
    /**
     * Initialised to DESC here, but initSort resets both to ASC during initChildView.
     */
    private int mNumberSort = DESC;
    private int mCountSort = DESC;

    @OnClick({R.id.ll_number_sort, R.id.ll_count_sort})
    public void onSortClicked(View v) {
        // The list is the adapter's current data; expanded rows are collapsed before it is handed
        // to a sort.
        List<MultiItemEntity> list = mAdapter.getData();
        //排序之前收起所有展开项
        collapseAll(list);

        switch (v.getId()) {
            case R.id.ll_number_sort:
                // Flips the direction on each tap. From ASC it goes to DESC and shows the down
                // icon; from DESC it goes back to ASC with the up icon.
                if (mNumberSort == DESC) {
                    mNumberSort = ASC;
                    ivNumberSort.setImageResource(R.drawable.icon_sort_up);
                } else {
                    mNumberSort = DESC;
                    ivNumberSort.setImageResource(R.drawable.icon_sort_down);
                }
                mPresenter.sortByCode(list, mNumberSort);
                break;
            case R.id.ll_count_sort:
                if (mCountSort == DESC) {
                    mCountSort = ASC;
                    ivCountSort.setImageResource(R.drawable.icon_sort_up);
                } else {
                    mCountSort = DESC;
                    ivCountSort.setImageResource(R.drawable.icon_sort_down);
                }
                mPresenter.sortByCount(list, mCountSort);
                break;
        }
    }


    private void collapseAll(List<MultiItemEntity> list){
        // The size is read once, before the loop, and each index from 0 up to it is collapsed.
        int count = list.size();
        for (int i = 0; i < count; i++){
            mAdapter.collapse(i);
        }
    }


    /**
     * Values stored in mType: selectLeft sets full (1), selectRight sets special (2).
     */
    private final int full = 1;
    private final int special = 2;

    private int mType = full;

    @Override
    public void getDoubleNumber(List<MultiItemEntity> data) {
        // Replaces the data even when it is null or empty; the empty view is shown only when this
        // also happens on page 1.
        mAdapter.setNewData(data);
        if ((data == null || data.size() == 0) && mPageNum == 1){
            setEmptyView(mAdapter);
        }
    }

    @Override
    protected int getChildLayoutId() {
        return R.layout.fragment_double_number;
    }
}
