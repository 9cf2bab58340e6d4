/*
 * Connects DSpecialNumberByWeekFragment's annotated fields and click methods to the views of its
 * inflated layout. The constructor finds each required view, assigns the fields and attaches click
 * listeners. unbind reverses this by clearing the fields and removing the listeners it attached.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DSpecialNumberByWeekFragment_ViewBinding implements Unbinder {
  private DSpecialNumberByWeekFragment target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View tvSecondOneView;
  private View tvSecondTwoView;
  private View llWeekView;

  public DSpecialNumberByWeekFragment_ViewBinding(final DSpecialNumberByWeekFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has the wrong type; the message
    // names the field.
    target.tvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvCountTip'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_second_one, "field 'tvSecondOne' and method 'onViewClicked'");
    target.tvSecondOne = Utils.castView(view, R.id.tv_second_one, "field 'tvSecondOne'", TextView.class);
    tvSecondOneView = view;
    // Both toggles call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_two, "field 'tvSecondTwo' and method 'onViewClicked'");
    target.tvSecondTwo = Utils.castView(view, R.id.tv_second_two, "field 'tvSecondTwo'", TextView.class);
    tvSecondTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_number_tip, "field 'tvNumberTip'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_week, "field 'ivWeekArrow'", ImageView.class);
    // ll_week has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_week, "method 'onWeekClicked'");
    llWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeekClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DSpecialNumberByWeekFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountTip = null;
    target.tvWeek = null;
    target.tvSecondOne = null;
    target.tvSecondTwo = null;
    target.tvNumberTip = null;
    target.rvTop = null;
    target.ivWeekArrow = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvSecondOneView.setOnClickListener(null);
    tvSecondOneView = null;
    tvSecondTwoView.setOnClickListener(null);
    tvSecondTwoView = null;
    llWeekView.setOnClickListener(null);
    llWeekView = null;
  }
}
