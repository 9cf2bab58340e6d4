/*
 * Binds SettingActivity's seven switches and three labels to its layout and sends taps on two rows
 * to onViewClicked. The rows have no fields in the activity, so they are kept here only to detach
 * their listeners. unbind sets every bound field to null and throws if it is called a second time.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewAddressSouthern;

  private View viewLanguage;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // is not a SwitchButton or TextView as expected.
    target.switchNorth = Utils.findRequiredViewAsType(source, R.id.switch_north, "field 'switchNorth'", SwitchButton.class);
    target.switchCentral = Utils.findRequiredViewAsType(source, R.id.switch_central, "field 'switchCentral'", SwitchButton.class);
    target.switchSouthern = Utils.findRequiredViewAsType(source, R.id.switch_southern, "field 'switchSouthern'", SwitchButton.class);
    target.switchShock = Utils.findRequiredViewAsType(source, R.id.switch_shock, "field 'switchShock'", SwitchButton.class);
    target.switchBell = Utils.findRequiredViewAsType(source, R.id.switch_bell, "field 'switchBell'", SwitchButton.class);
    target.switchNight = Utils.findRequiredViewAsType(source, R.id.switch_night, "field 'switchNight'", SwitchButton.class);
    target.switchNightNotify = Utils.findRequiredViewAsType(source, R.id.switch_night_notify, "field 'switchNightNotify'", SwitchButton.class);
    target.tvProvinceSouthern = Utils.findRequiredViewAsType(source, R.id.tv_province_southern, "field 'tvProvinceSouthern'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_southern, "method 'onViewClicked'");
    viewAddressSouthern = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_language, "method 'onViewClicked'");
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since this.target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchNorth = null;
    target.switchCentral = null;
    target.switchSouthern = null;
    target.switchShock = null;
    target.switchBell = null;
    target.switchNight = null;
    target.switchNightNotify = null;
    target.tvProvinceSouthern = null;
    target.tvLanguage = null;
    target.tvVersion = null;

    // Removing the listeners drops the rows' references back to the activity through the anonymous
    // listener classes.
    viewAddressSouthern.setOnClickListener(null);
    viewAddressSouthern = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
  }
}
