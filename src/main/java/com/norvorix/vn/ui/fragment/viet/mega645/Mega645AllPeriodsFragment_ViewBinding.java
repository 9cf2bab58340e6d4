/*
 * Binds the rv_list RecyclerView of a Mega645AllPeriodsFragment layout to its rvList field, and
 * nulls it on unbind. Construction throws if that id is missing, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.norvorix.vn.ui.fragment.viet.mega645;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Mega645AllPeriodsFragment_ViewBinding implements Unbinder {
  private Mega645AllPeriodsFragment target;

  public Mega645AllPeriodsFragment_ViewBinding(Mega645AllPeriodsFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Mega645AllPeriodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
