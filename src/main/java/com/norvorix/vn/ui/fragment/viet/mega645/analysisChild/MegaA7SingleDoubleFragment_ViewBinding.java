/*
 * Binds the single/double fragment's RecyclerView to rvList and clears it on unbind.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MegaA7SingleDoubleFragment_ViewBinding implements Unbinder {
    private MegaA7SingleDoubleFragment target;

    /**
     * findRequiredViewAsType throws if rv_list is missing or is not a RecyclerView.
     */
    public MegaA7SingleDoubleFragment_ViewBinding(MegaA7SingleDoubleFragment target, View source) {
        this.target = target;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    /**
     * Only the first call succeeds. target is nulled before the field, so a repeat call throws
     * instead of touching the fragment.
     */
    @Override
    public void unbind() {
        MegaA7SingleDoubleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvList = null;
    }
}
