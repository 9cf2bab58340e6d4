/*
 * Wires PermissionsDialog's cancel and confirm views to its onViewClicked(View) handler, which
 * tells them apart by view id; no fields are assigned. unbind removes both listeners and may be
 * called only once.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PermissionsDialog_ViewBinding implements Unbinder {
  private PermissionsDialog target;

  private View view7f0a0403;

  private View view7f0a0424;

  public PermissionsDialog_ViewBinding(PermissionsDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_cancel or tv_sure is missing from the layout, so both must exist.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0a0424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw instead of reaching views that were
    // already cleared.
    this.target = null;

    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
