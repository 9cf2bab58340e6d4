/*
 * Binds the rv_list RecyclerView of a Max4dPositionFragment layout to its rvList field, and nulls
 * it on unbind. Construction throws if the layout lacks that id, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.norvorix.vn.ui.fragment.viet.max4d.analysisChild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max4dPositionFragment_ViewBinding implements Unbinder {
  private Max4dPositionFragment target;

  public Max4dPositionFragment_ViewBinding(Max4dPositionFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Max4dPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
