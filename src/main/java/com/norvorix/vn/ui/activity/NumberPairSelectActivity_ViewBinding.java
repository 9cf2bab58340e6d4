/*
 * Wires NumberPairSelectActivity's annotated fields and its click handler to views in a layout.
 * The constructor looks up each required view by id, assigns the target's fields and installs
 * click listeners that all forward to onViewClicked. The clickable views are kept in private
 * fields so unbind can detach their listeners. unbind must be called at most once; it clears the
 * target's fields and every listener it installed.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class NumberPairSelectActivity_ViewBinding implements Unbinder {

    private NumberPairSelectActivity target;

    public NumberPairSelectActivity_ViewBinding(NumberPairSelectActivity target) {
        // Without an explicit root, the activity's window decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public NumberPairSelectActivity_ViewBinding(NumberPairSelectActivity target, View source) {
        this.target = target;

        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        // One local variable is reused for every view that needs both a field and a click
        // listener.
        View view;
        // findRequiredView fails with a message built from the description string if the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
        // single handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onViewClicked'");
        target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
        tvClearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // cancel and sure have no fields in the activity and are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NumberPairSelectActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeft = null;
        target.tvSelectAll = null;
        target.tvClearAll = null;
        target.rvContent = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvClearAllView.setOnClickListener(null);
        tvClearAllView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }

    /**
     * Clickable views remembered from the constructor so unbind can remove their listeners.
     */
    private View tvSelectAllView;
    private View tvClearAllView;
    private View cancelView;
    private View sureView;


}
