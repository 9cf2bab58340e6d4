/*
 * Binds SearchNumberActivity's annotated views and click handlers. It finds each required view
 * under a root view, stores the four fields on the activity, and forwards clicks from four views
 * to onViewClicked through debouncing listeners. unbind reverses all of this and throws if it is
 * called a second time.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SearchNumberActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how repeated unbinding is detected.
   */
  private SearchNumberActivity target;

  private View tvSelectAllView;
  private View tvClearAllView;
  private View cancelView;
  private View sureView;

  /**
   * Searches from the window's decor view, which covers the whole activity layout.
   */
  public SearchNumberActivity_ViewBinding(SearchNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchNumberActivity_ViewBinding(final SearchNumberActivity target, View source) {
    this.target = target;

    // A missing view or wrong type throws right away, naming the field in the message.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // Repeated rapid clicks are filtered before the click reaches onViewClicked.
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
    // The grid is bound as a field here, whereas the second picker assigns its grid at runtime.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // Cancel and confirm have no fields and are looked up only to attach click handlers.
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
  }

  @Override
  public void unbind() {
    SearchNumberActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.tvSelectAll = null;
    target.tvClearAll = null;
    target.rvContent = null;

    // Detaching the listeners drops their references back to the activity.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
