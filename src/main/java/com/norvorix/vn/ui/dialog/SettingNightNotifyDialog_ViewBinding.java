/*
 * Binds SettingNightNotifyDialog's checkbox row and icon fields and routes the cancel and confirm
 * views to its onViewClicked(View). unbind sets the fields to null, removes both click listeners,
 * and throws if called twice.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SettingNightNotifyDialog_ViewBinding implements Unbinder {
  private SettingNightNotifyDialog target;

  private View view7f0a0403;

  private View view7f0a0424;

  public SettingNightNotifyDialog_ViewBinding(SettingNightNotifyDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is not of the named class.
    target.ll_checkbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'll_checkbox'", LinearLayout.class);
    target.iv_checkbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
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
    SettingNightNotifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind throws at the null check above.
    this.target = null;

    target.ll_checkbox = null;
    target.iv_checkbox = null;

    view7f0a0403.setOnClickListener(null);
    view7f0a0403 = null;
    view7f0a0424.setOnClickListener(null);
    view7f0a0424 = null;
  }
}
