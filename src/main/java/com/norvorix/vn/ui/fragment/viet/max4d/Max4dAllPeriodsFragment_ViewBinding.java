/*
 * Binds the single rv_list RecyclerView into Max4dAllPeriodsFragment. unbind() clears it and
 * throws if it is called a second time.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max4dAllPeriodsFragment_ViewBinding implements Unbinder {
  private Max4dAllPeriodsFragment target;

  public Max4dAllPeriodsFragment_ViewBinding(Max4dAllPeriodsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Max4dAllPeriodsFragment target = this.target;
    // The target is cleared before the field, so a repeated unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
