/*
 * Binds the detail fragment's money text, number container and list to its fields. unbind sets
 * them back to null.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Mega645DetailFragment_ViewBinding implements Unbinder {
    private Mega645DetailFragment target;

    /**
     * findRequiredViewAsType both checks that each id exists and casts it to the field's type. A
     * missing or wrong view fails at bind time.
     */
    public Mega645DetailFragment_ViewBinding(Mega645DetailFragment target, View source) {
        this.target = target;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_number_container, "field 'llNumberContainer'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    /**
     * It may run only once. Clearing target first makes a second call throw.
     */
    @Override
    public void unbind() {
        Mega645DetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvMoney = null;
        target.llNumberContainer = null;
        target.rvList = null;
    }
}
