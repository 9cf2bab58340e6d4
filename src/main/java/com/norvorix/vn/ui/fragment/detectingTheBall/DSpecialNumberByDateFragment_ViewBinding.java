/*
 * ButterKnife binding for DSpecialNumberByDateFragment: the constructor finds each required view
 * in source by id, fills the fragment's fields and attaches click listeners that send the two tab
 * views to onViewClicked and the number field and the all-numbers row to onNumberClicked. unbind
 * nulls the fields, detaches all four listeners and may run only once.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DSpecialNumberByDateFragment_ViewBinding implements Unbinder {
  private DSpecialNumberByDateFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the all-numbers row
   * has no fragment field, so this is its only reference.
   */
  private View tvSecondOneView;
  private View tvSecondTwoView;
  private View tvSelectNumberView;
  private View llSettingAllNumberView;

  public DSpecialNumberByDateFragment_ViewBinding(final DSpecialNumberByDateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so every listed
    // view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_second_one, "field 'tvSecondOne' and method 'onViewClicked'");
    target.tvSecondOne = Utils.castView(view, R.id.tv_second_one, "field 'tvSecondOne'", TextView.class);
    tvSecondOneView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onNumberClicked'");
    target.tvSelectNumber = Utils.castView(view, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    tvSelectNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClicked(p0);
      }
    });
    // The row is looked up only for its click, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.ll_setting_all_number, "method 'onNumberClicked'");
    llSettingAllNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DSpecialNumberByDateFragment target = this.target;
    // A null target means unbind already ran; clearing it first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondOne = null;
    target.tvSecondTwo = null;
    target.tvNumberTip = null;
    target.rvTop = null;
    target.tvSelectNumber = null;

    tvSecondOneView.setOnClickListener(null);
    tvSecondOneView = null;
    tvSecondTwoView.setOnClickListener(null);
    tvSecondTwoView = null;
    tvSelectNumberView.setOnClickListener(null);
    tvSelectNumberView = null;
    llSettingAllNumberView.setOnClickListener(null);
    llSettingAllNumberView = null;
  }
}
