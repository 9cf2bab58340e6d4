/*
 * Binds the fragment's views by id and wires its click handlers. The constructor looks up each
 * view in the inflated source and assigns it to the fragment's field. For the three tabs and the
 * search icon, it also sets a listener that forwards to onViewClicked. Those four views are kept
 * in fields so unbind can detach the listeners. unbind can run only once: it clears the target,
 * nulls each view field on the fragment and removes the listeners.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class TwoHeadTailSearchFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private TwoHeadTailSearchFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View view7f0902de;
    private View view7f090281;
    private View view7f090325;
    private View view7f0900e7;

    public TwoHeadTailSearchFragment_ViewBinding(final TwoHeadTailSearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout and uses the description in
        // its message. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0902de = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to
        // onViewClicked, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
        target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
        view7f090281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tv2dBlue = Utils.findRequiredViewAsType(source, R.id.tv_2d_blue, "field 'tv2dBlue'", TextView.class);
        target.tv2dRed = Utils.findRequiredViewAsType(source, R.id.tv_2d_red, "field 'tv2dRed'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The search icon has no field on the fragment; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view7f0900e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TwoHeadTailSearchFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvCenter = null;
        target.tvRight = null;
        target.rvList = null;
        target.scrollView = null;
        target.tv2dBlue = null;
        target.tv2dRed = null;
        target.etCode = null;

        // Removing the listeners drops the references the views hold back to the fragment.
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
        view7f090325.setOnClickListener(null);
        view7f090325 = null;
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
    }
}
