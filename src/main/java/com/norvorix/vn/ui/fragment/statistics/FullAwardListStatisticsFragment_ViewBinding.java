/*
 * Connects the fragment to its layout. The constructor looks up each bound view by id, casts it,
 * stores it in the fragment and attaches click listeners that call onViewClicked or onTypeClicked.
 * The five clickable views are also kept in fields, so unbind can detach their listeners. unbind
 * clears the fragment's view fields and the listeners, and it may run only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class FullAwardListStatisticsFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses the null state to detect a second
     * call.
     */
    private FullAwardListStatisticsFragment target;

    /**
     * These clickable views are held so unbind can remove their listeners.
     */
    private View view7f08016c;
    private View view7f0800b8;
    private View view7f08009c;
    private View view7f0800ac;
    private View view7f08018a;

    public FullAwardListStatisticsFragment_ViewBinding(final FullAwardListStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // One lookup serves both the field and the click binding, and castView checks the type
        // before assigning.
        view = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeek' and method 'onViewClicked'");
        target.llWeek = Utils.castView(view, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
        view7f08018a = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onViewClicked'");
        target.tvSelectNumber = Utils.castView(view, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        view7f08016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvNumberTitleSelectorTitle = Utils.findRequiredViewAsType(source, R.id.tv_numbers_selection_title, "field 'tvNumberTitleSelectorTitle'", TextView.class);
        // The start and end date rows have no field in the fragment; only their listeners are
        // bound.
        view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
        view7f0800b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
        view7f08009c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rules link is routed to onTypeClicked rather than onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_go_to_rules_page, "method 'onTypeClicked'");
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FullAwardListStatisticsFragment target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the views lets them be released while the fragment object lives on.
        target.rvList = null;
        target.tvWeek = null;
        target.llWeek = null;
        target.ivWeekArrow = null;
        target.tvSelectNumber = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvNumberTitleSelectorTitle = null;

        // Each listener is removed before the reference is dropped, so the views no longer point
        // back at the fragment.
        view7f08016c.setOnClickListener(null);
        view7f08016c = null;
        view7f0800b8.setOnClickListener(null);
        view7f0800b8 = null;
        view7f08009c.setOnClickListener(null);
        view7f08009c = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
    }
}
