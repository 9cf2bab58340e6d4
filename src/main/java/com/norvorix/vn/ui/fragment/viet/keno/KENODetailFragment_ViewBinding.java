/*
 * Binds the detail fragment's views: the constructor looks up five views by id and stores them in
 * its fields, and routes clicks on ll_select through a debouncing listener to onViewClicked.
 * unbind reverses this, clearing the fields and detaching the listener.
 */
package com.norvorix.vn.ui.fragment.viet.keno;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.LotteryFlexView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;

public class KENODetailFragment_ViewBinding implements Unbinder {
    private KENODetailFragment target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View llSelectView;

    public KENODetailFragment_ViewBinding(KENODetailFragment target, View source) {
        this.target = target;

        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.flexView = Utils.findRequiredViewAsType(source, R.id.flex_keno_item, "field 'flexView'", LotteryFlexView.class);
        target.llTextContainer = Utils.findRequiredViewAsType(source, R.id.ll_keno_text, "field 'llTextContainer'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.countdownViewKeno = Utils.findRequiredViewAsType(source, R.id.countdownView_keno, "field 'countdownViewKeno'", CountdownView.class);
        // Required lookups fail with the given description if the id is absent or the type does
        // not match.
        View view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        KENODetailFragment target = this.target;
        // A second unbind throws, since the target was cleared by the first.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_select = null;
        target.flexView = null;
        target.llTextContainer = null;
        target.rvList = null;
        target.countdownViewKeno = null;

        llSelectView.setOnClickListener(null);
        llSelectView = null;
    }
}
