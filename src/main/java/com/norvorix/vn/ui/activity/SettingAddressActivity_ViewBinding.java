/*
 * Assigns SettingAddressActivity's three view fields and its cancel handler from views found under
 * a root, and undoes this in unbind. Every lookup is required, so a missing id fails during
 * construction.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SettingAddressActivity_ViewBinding implements Unbinder {
  private SettingAddressActivity target;

  private View viewTvCancel;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public SettingAddressActivity_ViewBinding(SettingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingAddressActivity_ViewBinding(final SettingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvCurrentProvince = Utils.findRequiredViewAsType(source, R.id.tv_current_province, "field 'tvCurrentProvince'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.base_view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    viewTvCancel = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, then calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingAddressActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvCurrentProvince = null;
    target.mViewPager = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
