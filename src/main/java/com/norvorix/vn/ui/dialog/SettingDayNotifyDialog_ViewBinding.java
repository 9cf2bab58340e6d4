/*
 * Routes taps on tv_sure to SettingDayNotifyDialog.onViewClicked(), which takes no view argument,
 * and removes that listener again in unbind. The constructor throws if the layout lacks tv_sure,
 * and a second unbind throws because target is already null.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SettingDayNotifyDialog_ViewBinding implements Unbinder {
  private SettingDayNotifyDialog target;

  private View view7f0a0424;

  public SettingDayNotifyDialog_ViewBinding(SettingDayNotifyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0a0424 = view;
    // Debounced, so a quick double tap produces a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingDayNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
