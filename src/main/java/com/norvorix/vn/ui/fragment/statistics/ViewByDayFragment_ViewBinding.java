/*
 * Binds the five views of ViewByDayFragment by id into its fields and clears them again in unbind;
 * no click handlers are attached. findRequiredViewAsType throws if an id is missing or the view
 * has a different type.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class ViewByDayFragment_ViewBinding implements Unbinder {
    private ViewByDayFragment target;

    public ViewByDayFragment_ViewBinding(ViewByDayFragment target, View source) {
        this.target = target;

        target.tvMost = Utils.findRequiredViewAsType(source, R.id.tv_most, "field 'tvMost'", TextView.class);
        target.rvMost = Utils.findRequiredViewAsType(source, R.id.rv_most, "field 'rvMost'", RecyclerView.class);
        target.tvLeast = Utils.findRequiredViewAsType(source, R.id.tv_least, "field 'tvLeast'", TextView.class);
        target.rvLeast = Utils.findRequiredViewAsType(source, R.id.rv_least, "field 'rvLeast'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ViewByDayFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the fragment's references to views from the old layout.
        target.tvMost = null;
        target.rvMost = null;
        target.tvLeast = null;
        target.rvLeast = null;
        target.scrollView = null;
    }
}
