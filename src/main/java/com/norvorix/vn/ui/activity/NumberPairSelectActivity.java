/*
 * Lets the user pick number pairs from a grid and hands the choice back over EventBus. A left list
 * of eleven entries (an "all" label, then the digits 0 to 9) drives what the three-column grid
 * shows, and tapping a grid item toggles its selection. "Select all" and "clear all" act on
 * whatever the grid currently holds. The full pair list is loaded once into mAllList and each
 * left-list tap rebuilds the grid from it, so one filter is never applied on top of another.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.ui.adapter.SearchNumberContentAdapter;
import com.norvorix.vn.ui.adapter.SearchNumberLeftAdapter;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelper;
import com.zdw.common.root.IMvpPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NumberPairSelectActivity extends BaseActivity {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Left column adapter; its rows are filled in initLift and its selected row is moved on each
     * tap.
     */
    private SearchNumberLeftAdapter mLeftAdapter;
    private SearchNumberContentAdapter mContentAdapter;
    /**
     * Unfiltered pair list kept for the whole screen so each left-list tap can rebuild the grid
     * from it.
     */
    private List<SearchNumberContentEntity> mAllList;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Both adapters must exist before initListener runs, because the listeners read
        // mLeftAdapter and mContentAdapter directly.
        initLift();
        initContentList();
        initListener();
    }

    private void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position the adapter no longer holds, so the tap
                // is ignored in that case.
                SearchNumberContentEntity entity = mContentAdapter.getItem(position);
                if (null == entity) {
                    return;
                }
                // Tapping toggles: a selected entry is cleared and an unselected one is selected.
                if (entity.isSelect()) {
                    mContentAdapter.clear(position);
                } else {
                    mContentAdapter.select(position);
                }
            }
        });

        rvLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLeftAdapter.setSelect(position);
                // The left position goes straight to the helper: 0 is the "all" row and position
                // i+1 is digit i, following the add order in initLift.
                mContentAdapter.setNewData(SearchNumberHelper.getNumberPairList(mAllList, position));
                // Replacing the grid data resets the toggle pair to "select all" highlighted, the
                // same state shown on first load.
                tvSelectAll.setSelected(true);
                tvClearAll.setSelected(false);
            }
        });
    }

    private void initContentList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvContent.setLayoutManager(layoutManager);
        // A null source with position 0 asks the helper for the initial list, which becomes the
        // full list used by later filters.
        mAllList = SearchNumberHelper.getNumberPairList(null, 0);
        mContentAdapter = new SearchNumberContentAdapter(mAllList);
        rvContent.setAdapter(mContentAdapter);
    }

    private void initLift() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(layoutManager);
        mLeftAdapter = new SearchNumberLeftAdapter(null);
        rvLeft.setAdapter(mLeftAdapter);


        // Row 0 is the "all" label, so digit rows sit one position after their digit.
        mLeftAdapter.addData(ZUiUtils.getString(mContext, R.string.all));
        for (int i = 0; i < 10; i++) {
            mLeftAdapter.addData(String.valueOf(i));
        }

        // Starts with "select all" highlighted to match the initial grid state.
        tvSelectAll.setSelected(true);
    }

    @OnClick({R.id.cancel, R.id.sure, R.id.tv_clear_all, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.tv_select_all:
                tvSelectAll.setSelected(true);
                tvClearAll.setSelected(false);
                // The highlight on the two text buttons is kept mutually exclusive and mirrors the
                // last bulk action on the grid.
                mContentAdapter.selectAll();
                break;
            case R.id.tv_clear_all:
                tvSelectAll.setSelected(false);
                tvClearAll.setSelected(true);
                mContentAdapter.clearAll();
                break;
            case R.id.sure:
                List<SearchNumberContentEntity> selectList = mContentAdapter.getSelect();
                // The event is posted, and the screen closed, only when at least one entry is
                // selected; a null or empty selection shows a prompt and keeps the screen open.
                if (null != selectList && selectList.size() > 0) {
                    EventBus.getDefault().post(new SelectNumberEvent(selectList));
                    finish();
                } else {
                    showMessage(getString(R.string.please_select_number_pair));
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_number;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

}
