/*
 * Connects the fragment's fields and click handlers to the views in its layout, then disconnects
 * them again. The constructor finds each view by id, assigns it to the fragment field, and for
 * clickable views installs a debounced listener that calls the matching fragment method. The
 * clickable views are also kept in this object so unbind can remove their listeners. unbind clears
 * the target first, so a second call throws IllegalStateException.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.libs.form.core.SmartTable;

public class TwoHeadTailDistributedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as cleared.
     */
    private TwoHeadTailDistributedFragment target;
    /**
     * Views with click listeners are held here only so unbind can detach those listeners.
     */
    private View tvLeftView;
    private View tvRightView;
    private View tvSelectNumberView;
    private View llWeekView;
    private View settingAllNumberView;

    /**
     * Utils.findRequiredView throws if an id is not in the layout, so every id bound here must
     * exist in the fragment's layout.
     */
    @UiThread
    public TwoHeadTailDistributedFragment_ViewBinding(final TwoHeadTailDistributedFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTypeClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTypeClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onViewClicked'");
        target.tvSelectNumber = Utils.castView(view, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        tvSelectNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll view is bound only as a field, with no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeek' and method 'onViewClicked'");
        target.llWeek = Utils.castView(view, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
        llWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The week row calls the no-argument onViewClicked overload; the other routes pass
                // the clicked view.
                target.onViewClicked();
            }
        });
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
        // ll_setting_all_number has no field in the fragment, only a click route to
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.ll_setting_all_number, "method 'onViewClicked'");
        settingAllNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the target reference before the fields, so a repeated call finds null and throws
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        TwoHeadTailDistributedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.tvLeft = null;
            target.tvRight = null;
            target.tvSelectNumber = null;
            target.scrollView = null;
            target.llWeek = null;
            target.tvWeek = null;
            target.ivWeekArrow = null;
            target.llEmpty = null;
            target.table = null;
            // Each listener is removed before its view reference is dropped, so a view that
            // outlives the fragment no longer calls into it.
            tvLeftView.setOnClickListener(null);
            tvLeftView = null;
            tvRightView.setOnClickListener(null);
            tvRightView = null;
            tvSelectNumberView.setOnClickListener(null);
            tvSelectNumberView = null;
            llWeekView.setOnClickListener(null);
            llWeekView = null;
            settingAllNumberView.setOnClickListener(null);
            settingAllNumberView = null;
        }
    }
}
