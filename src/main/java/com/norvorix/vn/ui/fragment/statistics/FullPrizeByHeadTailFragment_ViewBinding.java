/*
 * Attaches FullPrizeByHeadTailFragment's annotated fields to views found by id under a root view.
 * Clicks on the left, right and center tabs are all routed to the single onViewClicked, which
 * tells them apart by view id. Every lookup is required and typed, so a missing view or a wrong
 * class throws, naming the field. The three tab views are also kept here so unbind can detach
 * their listeners after clearing the fragment's fields. unbind may run only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class FullPrizeByHeadTailFragment_ViewBinding implements Unbinder {
  private FullPrizeByHeadTailFragment target;

  /**
   * Each of the three stored views is one tab, kept only so its click listener can be removed
   * later.
   */
  private View view2131296990;

  private View view2131297061;

  private View view2131296897;

  public FullPrizeByHeadTailFragment_ViewBinding(final FullPrizeByHeadTailFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click binding, so the field and the listener always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FullPrizeByHeadTailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvRight = null;
    target.tvCenter = null;
    target.rvList = null;
    target.llContainer = null;

    // Removing the listeners stops the views from holding references back to the fragment.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
