/*
 * Binds four text views in the analysis fragment's layout to the fragment's fields and sends a
 * click on any of them to the fragment's single onViewClicked handler. The constructor looks up
 * each view by id, casts it into the matching field, keeps its own reference and attaches a
 * debouncing listener. unbind reverses this: it clears the fragment's fields, detaches each
 * listener and drops the kept references. It can run only once per binding.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Mega645AnalysisFragment_ViewBinding implements Unbinder {
    private Mega645AnalysisFragment target;
    /**
     * Each of these four fields keeps one bound view so that unbind can remove its click listener;
     * they hold the same views as the fragment's fields.
     */
    private View view7f09030a;
    private View view7f090291;
    private View view7f09028f;
    private View view7f090343;

    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids fails here rather
     * than later. The description string names the field and the method, for the error message.
     */
    public Mega645AnalysisFragment_ViewBinding(final Mega645AnalysisFragment target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_percent, "field 'tvPercent' and method 'onViewClicked'");
        target.tvPercent = Utils.castView(view, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        this.view7f09030a = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after
        // another one. The raw view is passed on, so onViewClicked tells the four sources apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_code_two, "field 'tvCodeTwo' and method 'onViewClicked'");
        target.tvCodeTwo = Utils.castView(view2, R.id.tv_code_two, "field 'tvCodeTwo'", TextView.class);
        this.view7f090291 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_code_three, "field 'tvCodeThree' and method 'onViewClicked'");
        target.tvCodeThree = Utils.castView(view3, R.id.tv_code_three, "field 'tvCodeThree'", TextView.class);
        this.view7f09028f = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_single_double, "field 'tvSingleDouble' and method 'onViewClicked'");
        target.tvSingleDouble = Utils.castView(view4, R.id.tv_single_double, "field 'tvSingleDouble'", TextView.class);
        this.view7f090343 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Fields are cleared before the listeners are detached. Any later use of the fragment's text
     * views therefore finds null.
     */
    @Override
    public void unbind() {
        Mega645AnalysisFragment target = this.target;
        // A null target means unbind has already run. A second call throws instead of
        // dereferencing the views that were set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPercent = null;
        target.tvCodeTwo = null;
        target.tvCodeThree = null;
        target.tvSingleDouble = null;
        this.view7f09030a.setOnClickListener(null);
        this.view7f09030a = null;
        this.view7f090291.setOnClickListener(null);
        this.view7f090291 = null;
        this.view7f09028f.setOnClickListener(null);
        this.view7f09028f = null;
        this.view7f090343.setOnClickListener(null);
        this.view7f090343 = null;
    }
}
