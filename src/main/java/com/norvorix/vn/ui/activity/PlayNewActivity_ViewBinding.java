/*
 * Looks up PlayNewActivity's views in the decor view, or in a given source view, and assigns them
 * to the activity's fields. It attaches debouncing click listeners that call onViewClicked with
 * the tapped view. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind may run only once; after it, the activity's bound fields are null.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the PlayNewActivity views and routes the date, province and play taps to onViewClicked.
 */
public class PlayNewActivity_ViewBinding implements Unbinder {
  private PlayNewActivity target;

  private View viewDate;

  private View viewProvince;

  private View viewPlay;

  public PlayNewActivity_ViewBinding(PlayNewActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public PlayNewActivity_ViewBinding(final PlayNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_play is both a bound field and a click target, so the plain view is fetched first and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // fl_date and fl_province only carry a click handler; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.fl_date, "method 'onViewClicked'");
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_province, "method 'onViewClicked'");
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayNewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.tvDate = null;
    target.tvPlay = null;
    target.magicIndicator = null;
    target.scrollView = null;

    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
  }
}
