/*
 * Binds the two tab TextViews of Max4dAnalysisFragment and routes their clicks to onViewClicked.
 * It keeps the clicked views so unbind() can remove their listeners as well as clearing the
 * fields.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max4dAnalysisFragment_ViewBinding implements Unbinder {
  private Max4dAnalysisFragment target;

  /**
   * Kept only so unbind() can detach the click listener from tv_position.
   */
  private View view7f090310;

  /**
   * Kept only so unbind() can detach the click listener from tv_single_double.
   */
  private View view7f090343;

  public Max4dAnalysisFragment_ViewBinding(final Max4dAnalysisFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view7f090310 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not switch the
    // tab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_double, "field 'tvSingleDouble' and method 'onViewClicked'");
    target.tvSingleDouble = Utils.castView(view, R.id.tv_single_double, "field 'tvSingleDouble'", TextView.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Max4dAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvSingleDouble = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer keep the fragment reachable.
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
  }
}
