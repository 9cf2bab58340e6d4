/*
 * Binds StatisticsFragment's three view fields by id from the inflated source view and wires the
 * tv_menu click to onViewClicked through ButterKnife's DebouncingOnClickListener. The findRequired
 * lookups fail when an id is absent from the layout. unbind clears the fragment's view fields and
 * the click listener and may run only once.
 */
package com.norvorix.vn.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View view7f0902ed;

  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    target.llCategoryOptions = Utils.findRequiredViewAsType(source, R.id.ll_week_select, "field 'llCategoryOptions'", LinearLayout.class);
    target.tvCategoryOptions = Utils.findRequiredViewAsType(source, R.id.tv_options_selection, "field 'tvCategoryOptions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onViewClicked'");
    // view7f0902ed is kept only so that unbind can remove the listener later.
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrid = null;
    target.llCategoryOptions = null;
    target.tvCategoryOptions = null;

    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
  }
}
