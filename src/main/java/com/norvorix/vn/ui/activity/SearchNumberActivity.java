/*
 * Number picker with a category list on the left and a five-column grid of number entries on the
 * right. Tapping a category replaces the grid with SearchNumberHelper.getNumberList for that row.
 * Tapping a grid cell toggles that entry's selection. The select-all and clear-all labels act as a
 * two-way switch over the whole grid. Confirming posts a SelectNumberEvent carrying the selected
 * entries and closes the screen, or shows a message and stays open if nothing is selected.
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

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchNumberActivity extends BaseActivity {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private SearchNumberLeftAdapter mLeftAdapter;
    private SearchNumberContentAdapter mContentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_number;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // Both adapters must exist before initListener runs, because its click callbacks
        // dereference mLeftAdapter and mContentAdapter.
        initLift();
        initContentList();
        initListener();
    }

    @Override
    protected void initPresenter() {

    }

    private void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem is looked up again by position rather than taken from the callback
                // adapter, and a null item ends the tap with no change.
                SearchNumberContentEntity entity = mContentAdapter.getItem(position);
                if (entity == null) return;
                // Toggle: a selected entry is cleared and an unselected one is selected, each
                // through the adapter so the cell redraws.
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
                // Switching category discards the grid's previous entries, and with them any
                // selection made in the old list.
                mLeftAdapter.setSelect(position);
                mContentAdapter.setNewData(SearchNumberHelper.getNumberList(position));
                // Resets the switch so that select-all shows as active after every category
                // change.
                tvSelectAll.setSelected(true);
                tvClearAll.setSelected(false);
            }
        });
    }

    private void initContentList() {
        // Five columns, so for example a 100-entry list fills 20 rows.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rvContent.setLayoutManager(manager);
        // Starts on category 0, which is the first row of the left list.
        mContentAdapter = new SearchNumberContentAdapter(SearchNumberHelper.getNumberList(0));
        rvContent.setAdapter(mContentAdapter);
    }


    private void initLift() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvLeft.setLayoutManager(manager);
        mLeftAdapter = new SearchNumberLeftAdapter(Arrays.asList(ZUiUtils.getStringArray(mContext, R.array.search_number_arr)));
        rvLeft.setAdapter(mLeftAdapter);
        // Select-all starts highlighted, matching the state restored on each category change.
        tvSelectAll.setSelected(true);
    }

    @OnClick({R.id.tv_select_all, R.id.tv_clear_all, R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Select-all and clear-all always take opposite selected states, so exactly one of
            // them is highlighted.
            case R.id.tv_select_all: {
                tvSelectAll.setSelected(true);
                tvClearAll.setSelected(false);
                mContentAdapter.selectAll();
                break;
            }
            case R.id.tv_clear_all: {
                tvSelectAll.setSelected(false);
                tvClearAll.setSelected(true);
                mContentAdapter.clearAll();
                break;
            }
            case R.id.cancel: {
                finish();
                break;
            }
            case R.id.sure: {
                List<SearchNumberContentEntity> entities = mContentAdapter.getSelect();
                // A null or empty selection shows a prompt and returns early, so the screen stays
                // open and no event is posted.
                if (entities == null || entities.size() <= 0) {
                    showMessage(getString(R.string.please_select_number));
                    return;
                }
                // Subscribers receive the selected entries, then the picker closes.
                EventBus.getDefault().post(new SelectNumberEvent(entities));
                finish();
                break;
            }
        }
    }
}
