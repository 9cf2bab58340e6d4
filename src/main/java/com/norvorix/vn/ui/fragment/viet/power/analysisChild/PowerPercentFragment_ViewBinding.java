/*
 * ButterKnife binding for PowerPercentFragment. The constructor looks up rv_list in the given root
 * view and stores it in rvList, throwing if the view is missing or not a RecyclerView; unbind
 * clears the field.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerPercentFragment_ViewBinding implements Unbinder {
  private PowerPercentFragment target;

  public PowerPercentFragment_ViewBinding(PowerPercentFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PowerPercentFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
