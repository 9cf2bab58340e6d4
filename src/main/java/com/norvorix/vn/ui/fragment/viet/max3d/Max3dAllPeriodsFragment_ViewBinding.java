/*
 * Connects Max3dAllPeriodsFragment's rvList to the rv_list view, and fails if that view is missing
 * or is not a RecyclerView. unbind clears the field and throws if bindings were already cleared.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max3dAllPeriodsFragment_ViewBinding implements Unbinder {
  private Max3dAllPeriodsFragment target;

  public Max3dAllPeriodsFragment_ViewBinding(Max3dAllPeriodsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Max3dAllPeriodsFragment target = this.target;
    // Makes a second unbind call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
