/*
 * Connects SpecialNumberByWeekFragment to its layout. It assigns the list, the year and month
 * labels and the four arrow images to the fragment's fields. Each arrow also gets a click listener
 * that forwards to onViewClicked, and the arrow views are kept here so unbind can remove those
 * listeners. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SpecialNumberByWeekFragment_ViewBinding implements Unbinder {
  private SpecialNumberByWeekFragment target;

  private View ivYearRightView;

  private View ivMonthRightView;

  private View ivMonthLeftView;

  private View ivYearLeftView;

  public SpecialNumberByWeekFragment_ViewBinding(final SpecialNumberByWeekFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The view is fetched untyped first because it serves as both a field and a click source.
    // castView then requires an ImageView, and the quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.iv_year_right, "field 'ivYearRight' and method 'onViewClicked'");
    target.ivYearRight = Utils.castView(view, R.id.iv_year_right, "field 'ivYearRight'", ImageView.class);
    ivYearRightView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap moves the year or
    // month by one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_right, "field 'ivMonthRight' and method 'onViewClicked'");
    target.ivMonthRight = Utils.castView(view, R.id.iv_month_right, "field 'ivMonthRight'", ImageView.class);
    ivMonthRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_left, "field 'ivMonthLeft' and method 'onViewClicked'");
    target.ivMonthLeft = Utils.castView(view, R.id.iv_month_left, "field 'ivMonthLeft'", ImageView.class);
    ivMonthLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_left, "field 'ivYearLeft' and method 'onViewClicked'");
    target.ivYearLeft = Utils.castView(view, R.id.iv_year_left, "field 'ivYearLeft'", ImageView.class);
    ivYearLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialNumberByWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure below still leaves this binding marked as
    // cleared.
    this.target = null;

    target.rvList = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.ivYearRight = null;
    target.ivMonthRight = null;
    target.ivMonthLeft = null;
    target.ivYearLeft = null;

    // Each arrow's listener is removed before its reference is dropped, so the views no longer
    // point back at the fragment.
    ivYearRightView.setOnClickListener(null);
    ivYearRightView = null;
    ivMonthRightView.setOnClickListener(null);
    ivMonthRightView = null;
    ivMonthLeftView.setOnClickListener(null);
    ivMonthLeftView = null;
    ivYearLeftView.setOnClickListener(null);
    ivYearLeftView = null;
  }
}
