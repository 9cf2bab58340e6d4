/*
 * Wires the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id, assigns it to the fragment, and gives three of them debouncing click
 * listeners that call the fragment's handlers. Those three views are kept so unbind can detach
 * their listeners, and unbind clears every field the constructor set. Calling unbind a second time
 * throws, because the first call drops the target reference.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.libs.form.core.SmartTable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CombinationStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private CombinationStatisticsFragment target;

    /**
     * Views whose click listeners unbind must remove.
     */
    private View viewSelectNumber;
    private View viewWeekSelect;
    private View viewRulesPage;

    public CombinationStatisticsFragment_ViewBinding(final CombinationStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // The field and the click handler share this one lookup; the description string names both
        // in any error about a missing view.
        view = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onViewClicked'");
        target.tvSelectNumber = Utils.castView(view, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        viewSelectNumber = view;
        // Debouncing listeners ignore a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Routes to the onViewClicked overload that takes the clicked view, which opens
                // number search.
                target.onViewClicked(clicked);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeek' and method 'onViewClicked'");
        target.llWeek = Utils.castView(view, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
        viewWeekSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Routes to the no-argument onViewClicked, which opens the week popup.
                target.onViewClicked();
            }
        });
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
        view = Utils.findRequiredView(source, R.id.tv_go_to_rules_page, "field 'tvTest' and method 'onTypeClicked'");
        target.tvTest = Utils.castView(view, R.id.tv_go_to_rules_page, "field 'tvTest'", TextView.class);
        viewRulesPage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Routes to onTypeClicked, which opens the rules screen.
                target.onTypeClicked(clicked);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tvNumberTitleSelectorTitle =  Utils.findRequiredViewAsType(source, R.id.tv_numbers_selection_title, "field 'tvNumberTitleSelectorTitle'", TextView.class);
        target.rvGrid = Utils.findRequiredViewAsType(source,R.id.rv_grid,"field 'rvGrid'",RecyclerView.class);
    }

    @Override
    public void unbind() {

        CombinationStatisticsFragment target = this.target;
        // Fails on a second call rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvSelectNumber = null;
        target.scrollView = null;
        target.llWeek = null;
        target.tvWeek = null;
        target.ivWeekArrow = null;
        target.llEmpty = null;
        target.table = null;
        target.tvTest = null;
        target.magicIndicator = null;
        target.tvNumberTitleSelectorTitle = null;
        target.rvGrid = null;

        // Detaches the listeners so these views no longer call into the fragment.
        viewSelectNumber.setOnClickListener(null);
        viewSelectNumber = null;
        viewWeekSelect.setOnClickListener(null);
        viewWeekSelect = null;
        viewRulesPage.setOnClickListener(null);
        viewRulesPage = null;
    }
}
