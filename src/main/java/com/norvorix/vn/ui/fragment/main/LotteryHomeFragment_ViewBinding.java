/*
 * Connects LotteryHomeFragment's view fields and its single onViewClicked handler to the inflated
 * layout, and releases them on unbind. Five fields are assigned from views. Four views (iv_date,
 * view_bottom, tv_menu and ll_center_menu) get debouncing click listeners that pass the clicked
 * view on, so the handler can switch on its id.
 */
package com.norvorix.vn.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.TriangleView;

public class LotteryHomeFragment_ViewBinding implements Unbinder {
  private LotteryHomeFragment target;

  /**
   * Click-bound views are kept here only so that unbind can remove their listeners.
   */
  private View ivDateView;

  private View viewBottomView;

  private View tvMenuView;

  private View llCenterMenuView;

  public LotteryHomeFragment_ViewBinding(final LotteryHomeFragment target, View source) {
    this.target = target;

    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'tvCenterName'", TextView.class);
    View view;
    // iv_date is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.triangleView = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangleView'", TriangleView.class);
    view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onViewClicked'");
    target.viewBottom = view;
    viewBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_menu and ll_center_menu have no fields; they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_center_menu, "method 'onViewClicked'");
    llCenterMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryHomeFragment target = this.target;
    // A second unbind throws. The target field is cleared first, and the view fields below are
    // nulled through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenterName = null;
    target.ivDate = null;
    target.rvGrid = null;
    target.triangleView = null;
    target.viewBottom = null;

    // Removing each listener drops the reference to target that the anonymous listener holds.
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    viewBottomView.setOnClickListener(null);
    viewBottomView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    llCenterMenuView.setOnClickListener(null);
    llCenterMenuView = null;
  }
}
