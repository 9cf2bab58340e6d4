/*
 * Binds SearchNumberActivityV2's annotated fields and click handlers. It looks up required views
 * under a root view, assigns them to the activity, and routes clicks from five views to
 * onViewClicked through debouncing listeners. The grid field rvContent is not touched here, since
 * the activity assigns it itself. unbind nulls the bound fields, detaches every listener, and can
 * run only once.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SearchNumberActivityV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private SearchNumberActivityV2 target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View tvSelectAllView;
  private View tvClearAllView;
  private View cancelView;
  private View sureView;
  private View closeButtonView;

  public SearchNumberActivityV2_ViewBinding(SearchNumberActivityV2 target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNumberActivityV2_ViewBinding(final SearchNumberActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onViewClicked'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchNumberTopButtons = Utils.findRequiredViewAsType(source, R.id.ll_search_number_top_buttons, "field 'llSearchNumberTopButtons'", LinearLayout.class);
    target.llAlertTop = Utils.findRequiredViewAsType(source, R.id.ll_alert_top, "field 'llAlertTop'", LinearLayout.class);
    // Cancel, confirm and the close button are bound only for clicks, so the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_button, "method 'onViewClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchNumberActivityV2 target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.tvSelectAll = null;
    target.tvClearAll = null;
    target.llSearchNumberTopButtons = null;
    target.llAlertTop = null;

    // Removing each listener breaks the view's reference back to the activity through the
    // anonymous handler.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
