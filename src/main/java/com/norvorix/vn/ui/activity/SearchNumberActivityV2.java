/*
 * Second number picker, configured by three intent extras. "isSingleSelection" set to "yes" picks
 * a second grid and hides the top buttons. "productID" decides whether the category list is shown
 * and whether the selection is limited to ten. "selectedNumber" preselects entries among 00 to 99.
 * Taps in the grid toggle entries, or, in single mode, replace the selection with the tapped
 * entry. Taps in the left list reload the grid from SearchNumberHelperV2. On confirm, the
 * selection is checked against the product's rules and posted as a SelectNumberEvent before the
 * screen closes.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseActivity;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.event.SelectNumberEvent;
import com.norvorix.vn.ui.adapter.SearchNumberContentV2Adapter;
import com.norvorix.vn.ui.adapter.SearchNumberLeftV2Adapter;
import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.helper.SearchNumberHelperV2;
import com.zdw.common.root.IMvpPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchNumberActivityV2 extends BaseActivity {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    /**
     * Not bound by annotation: initAllVariables assigns this field to one of two grids in the
     * layout at runtime.
     */
    RecyclerView rvContent;

    private SearchNumberLeftV2Adapter mLeftAdapter;
    private SearchNumberContentV2Adapter mContentAdapter;
    @BindView(R.id.ll_search_number_top_buttons)
    LinearLayout llSearchNumberTopButtons;
    private Intent mIntent;
    /**
     * Only the exact string "yes" turns on single selection; null or any other value means
     * multi-selection.
     */
    private String isSingleSelection;
    @BindView(R.id.ll_alert_top)
    LinearLayout llAlertTop;
    /**
     * Product id read from the "productID" extra in initLeft, and compared with the ConstantConfig
     * ids to apply per-product rules.
     */
    int lotCodeTag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_number_v2;
    }

    @Override
    protected IMvpPresenter[] getPresenterArray() {
        return new IMvpPresenter[0];
    }

    @Override
    protected void initView() {
        // initAllVariables must run first, because it sets mIntent, isSingleSelection and
        // rvContent, which initLeft, initContentList and initListener then use.
        initAllVariables();
        initLeft();
        initContentList();
        initListener();
    }

    private void initAllVariables() {
        mIntent = getIntent();
        isSingleSelection = mIntent.getStringExtra("isSingleSelection");
        // Single mode uses rv_content_2 and multi mode rv_content_1, and only the chosen grid is
        // made visible.
        int rvContentId = isSingleSelection != null && isSingleSelection.equals("yes") ? R.id.rv_content_2 : R.id.rv_content_1;
        rvContent = findViewById(rvContentId);
        rvContent.setVisibility(View.VISIBLE);
        // Select-all and clear-all are hidden in single mode, where only one number can be chosen.
        llSearchNumberTopButtons.setVisibility(isSingleSelection != null && isSingleSelection.equals("yes") ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initPresenter() {

    }

    private void initListener() {
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchNumberContentEntity entity = mContentAdapter.getItem(position);
                if (entity == null) return;
                // Clearing everything before selecting the tapped entry keeps at most one entry
                // selected, and tapping a selected entry keeps it selected.
                if (isSingleSelection != null && isSingleSelection.equals("yes")) {
                    mContentAdapter.clearAll();
                    mContentAdapter.select(position);
                } else {
                    if (entity.isSelect()) {
                        mContentAdapter.clear(position);
                    } else {
                        mContentAdapter.select(position);
                    }
                    // On capped products, going over ten only shows a warning; the extra selection
                    // stays until confirm rejects it.
                    if (capsSelectionAtTen(lotCodeTag)) validateIfNumberMoreThanTen();
                }
            }
        });

        rvLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (capsSelectionAtTen(lotCodeTag)) { // taps on the first three items keep the current selection
                    // For example, a tap on row 4 loads SearchNumberHelperV2.getNumberList(4),
                    // while a tap on row 1 only repeats the ten-number check.
                    if (position > 2) {
                        mLeftAdapter.setSelect(position);
                        mContentAdapter.setNewData(SearchNumberHelperV2.getNumberList(position));
                    }
                    validateIfNumberMoreThanTen();
                } else {
                    mLeftAdapter.setSelect(position);
                    mContentAdapter.setNewData(SearchNumberHelperV2.getNumberList(position));
                }
            }
        });
    }

    /**
     * Returns true when more than ten entries are selected, for example 11, and false for exactly
     * 10. The warning toast is skipped while another toast is already showing, so repeated taps do
     * not stack messages.
     */
    private Boolean validateIfNumberMoreThanTen() {
        if (mContentAdapter.getSelect().size() > 10) {
            if (!ZToast.isCurrentToastShowing()) ZToast.show(getString(R.string.more_than_10_number));
            return true;
        }
        return false;
    }

    private void initContentList() {
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        rvContent.setLayoutManager(manager);
        // The adapter also receives the single-selection flag, so it can render according to the
        // mode.
        mContentAdapter = new SearchNumberContentV2Adapter(getInitialNumbersSelected(), isSingleSelection);
        rvContent.setAdapter(mContentAdapter);
    }

    /**
     * Builds the fixed 100-entry grid "00" to "99" and marks an entry selected when its two-digit
     * text occurs in the "selectedNumber" extra. For example, "05,12" selects 05 and 12. The extra
     * is required here, because split is called on it directly.
     */
    private List<SearchNumberContentEntity> getInitialNumbersSelected() {
        List<SearchNumberContentEntity> numberSelectedStringsList = new ArrayList<SearchNumberContentEntity>();
        String selectedNumberString = mIntent.getStringExtra("selectedNumber");

        String[] arrayOfSelectedNumbers = selectedNumberString.split(",");
        for (int i = 0; i < 100; i++) {
            // Zero-pads single digits, so 7 becomes "07" and every entry is two characters long.
            String numberToAdd = i < 10 ? "0" + i : String.valueOf(i);
            boolean isSelect = selectedNumberString.contains(numberToAdd);
            numberSelectedStringsList.add(new SearchNumberContentEntity(numberToAdd, isSelect));
        }
        return numberSelectedStringsList;
    }

    private void initLeft() {
        Bundle extras = mIntent.getExtras();
        // Requires the extras bundle; a missing "productID" reads as 0.
        lotCodeTag = extras.getInt("productID");

        // For the full award list product, the category list is hidden and mLeftAdapter is never
        // created, which is why clear-all checks it for null.
        if (lotCodeTag != ConstantConfig.FULLAWARDLISTSTATISTIC) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvLeft.setLayoutManager(manager);
            mLeftAdapter = new SearchNumberLeftV2Adapter(
                    Arrays.asList(
                            ZUiUtils.getStringArray(mContext, R.array.search_number_arr)),
                    lotCodeTag
            );
            // -1 leaves no category highlighted when the screen opens.
            mLeftAdapter.setSelect(-1);
            rvLeft.setAdapter(mLeftAdapter);
            tvSelectAll.setSelected(true);
        } else {
            rvLeft.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_select_all, R.id.tv_clear_all, R.id.cancel, R.id.sure, R.id.iv_close_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all: {
                tvSelectAll.setSelected(true);
                mContentAdapter.selectAll();
                break;
            }
            case R.id.tv_clear_all: {
                // Unlike the first picker, clear-all only unhighlights select-all, and it also
                // drops the category highlight.
                tvSelectAll.setSelected(false);
                mContentAdapter.clearAll();
                if (mLeftAdapter != null) mLeftAdapter.setSelect(-1);
                break;
            }
            case R.id.cancel: {
                finish();
                break;
            }
            case R.id.sure: {
                List<SearchNumberContentEntity> entities = mContentAdapter.getSelect();
                // This product needs at least two numbers, so a selection of one is rejected
                // before the general empty check.
                if (lotCodeTag == ConstantConfig.MAXENTIREROWTASTISTIC && (entities == null || entities.size() < 2)) {
                    if (!ZToast.isCurrentToastShowing()) ZToast.show(getString(R.string.please_choose_at_least_two_numbers));
                    return;
                }
                if (entities == null || entities.size() <= 0) {
                    if (!ZToast.isCurrentToastShowing()) ZToast.show(getString(R.string.please_select_number));
                    return;
                }
                // Capped products are checked again at confirm, since grid taps only warn; more
                // than ten blocks the event and keeps the screen open.
                if (capsSelectionAtTen(lotCodeTag) && validateIfNumberMoreThanTen()) return;

                EventBus.getDefault().post(new SelectNumberEvent(entities));
                finish();
                break;
            }
            case R.id.iv_close_button: {
                // Dismisses the alert banner for the rest of this screen's life.
                llAlertTop.setVisibility(View.GONE);
                break;
            }
        }
    }

    /* Products whose number selection is capped at ten */
    private boolean capsSelectionAtTen(int lotCode) {
        // Caps every product except the two listed, so, for example, the combination and full
        // award list products are limited to ten numbers.
        boolean isInclude = true;
        switch (lotCode) {
            case ConstantConfig.MAXENTIREROWTASTISTIC:
            case ConstantConfig.FULLROWSTASTISTIC:
                isInclude = false;
                break;
        }
        return isInclude;
    }
}
