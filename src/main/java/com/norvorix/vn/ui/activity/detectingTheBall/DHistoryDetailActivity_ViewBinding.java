/*
 * Butter Knife view binding for DHistoryDetailActivity. The constructor looks up rv_list in the
 * given root view, which defaults to the window's decor view, and stores it in the activity's
 * rvList. unbind clears that field, and can do so once.
 */
package com.norvorix.vn.ui.activity.detectingTheBall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DHistoryDetailActivity_ViewBinding implements Unbinder {
    private DHistoryDetailActivity target;

    public DHistoryDetailActivity_ViewBinding(DHistoryDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DHistoryDetailActivity_ViewBinding(DHistoryDetailActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DHistoryDetailActivity target = this.target;
        // A second call fails here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
