/*
 * Attaches FullPrizeAccurateFragment's annotated fields to views found by id under a root view,
 * and routes clicks on the week selector to onViewClicked. Each lookup is required and typed, so a
 * missing view or a wrong class throws, naming the field. unbind clears the fields and detaches
 * the click listener, and may be called only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class FullPrizeAccurateFragment_ViewBinding implements Unbinder {
  private FullPrizeAccurateFragment target;

  /**
   * Keeps the week selector view so unbind can remove its click listener.
   */
  private View view2131296650;

  public FullPrizeAccurateFragment_ViewBinding(final FullPrizeAccurateFragment target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // One lookup serves both the llWeek field and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeek' and method 'onViewClicked'");
    target.llWeek = Utils.castView(view, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    FullPrizeAccurateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvWeek = null;
    target.llWeek = null;
    target.ivWeekArrow = null;
    target.etInput = null;

    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
