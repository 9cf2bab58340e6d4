/*
 * Binds rvList from the inflated view in the constructor and clears it in unbind; calling unbind a
 * second time throws IllegalStateException because target is already null.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerAllPeriodsFragment_ViewBinding implements Unbinder {
  private PowerAllPeriodsFragment target;

  public PowerAllPeriodsFragment_ViewBinding(PowerAllPeriodsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list view of type RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PowerAllPeriodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
