/*
 * Binds the grid field and the menu click of DetectingTheBallFragment to views in the inflated
 * layout, and undoes both on unbind.
 */
package com.norvorix.vn.ui.fragment.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DetectingTheBallFragment_ViewBinding implements Unbinder {
  private DetectingTheBallFragment target;

  private View tvMenuView;

  public DetectingTheBallFragment_ViewBinding(final DetectingTheBallFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_grid view or if that view is not a RecyclerView.
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
    tvMenuView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DetectingTheBallFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrid = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
  }
}
