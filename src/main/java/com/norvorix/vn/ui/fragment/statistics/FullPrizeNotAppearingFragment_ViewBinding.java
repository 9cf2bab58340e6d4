/*
 * Connects FullPrizeNotAppearingFragment to its layout. The constructor finds each required view
 * in source, casts it and stores it in the fragment's fields. It also gives the clickable views
 * debouncing listeners that forward to onTypeSelect, onSortClicked or onViewClicked. Those
 * clickable views are kept in fields of this class so that unbind can detach their listeners and
 * clear every field.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class FullPrizeNotAppearingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call to unbind throws.
   */
  private FullPrizeNotAppearingFragment target;

  /**
   * Each view here has a click listener. Some of them, such as the two sort rows and the add and
   * less buttons, have no field in the fragment, so this class holds the only reference used to
   * detach them.
   */
  private View tvLeftView;
  private View tvRightView;
  private View llNumberSortView;
  private View llCountSortView;
  private View llStartDateView;
  private View llEndDateView;
  private View tvLessView;
  private View tvAddView;
  private View llStopDateView;

  /**
   * findRequiredView throws when an id is missing from source, and uses the description string to
   * name the field or method in the error. The two tab views are bound first, and both forward to
   * onTypeSelect, which switches on the view id.
   */
  public FullPrizeNotAppearingFragment_ViewBinding(FullPrizeNotAppearingFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onTypeSelect'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // A debouncing listener drops a click that comes too soon after another, so a double tap does
    // not call onTypeSelect twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTypeSelect'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeSelect(p0);
      }
    });
    // These views are only read or updated by the fragment, so they are fetched by type without a
    // listener.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", RecyclerView.class);
    target.ivNumberSort = Utils.findRequiredViewAsType(source, R.id.iv_number_sort, "field 'ivNumberSort'", ImageView.class);
    target.ivCountSort = Utils.findRequiredViewAsType(source, R.id.iv_count_sort, "field 'ivCountSort'", ImageView.class);
    target.tvCountSort = Utils.findRequiredViewAsType(source, R.id.tv_count_sort, "field 'tvCountSort'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvLeftTip = Utils.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'tvLeftTip'", TextView.class);
    target.tvLeftDate = Utils.findRequiredViewAsType(source, R.id.tv_left_date, "field 'tvLeftDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llLeftContainer = Utils.findRequiredViewAsType(source, R.id.ll_left_container, "field 'llLeftContainer'", FrameLayout.class);
    target.tvRightDate = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'tvRightDate'", TextView.class);
    target.tvStopDate = Utils.findRequiredViewAsType(source, R.id.tv_stop_date, "field 'tvStopDate'", TextView.class);
    // The stop-date row is both a field, so its visibility can be toggled, and a click target that
    // opens the stop-date dialog.
    view = Utils.findRequiredView(source, R.id.ll_stop_date, "field 'llStopDate' and method 'onViewClicked'");
    target.llStopDate = Utils.castView(view, R.id.ll_stop_date, "field 'llStopDate'", LinearLayout.class);
    llStopDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.ll_date_container, "field 'llDateContainer'", LinearLayout.class);
    // The sort rows have no field; both call onSortClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_number_sort, "method 'onSortClicked'");
    llNumberSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count_sort, "method 'onSortClicked'");
    llCountSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClicked(p0);
      }
    });
    // The start date, end date, less and add rows all go to onViewClicked, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_less, "method 'onViewClicked'");
    tvLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and then cleared, so any later call hits the exception.
    FullPrizeNotAppearingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the fragment does not keep the destroyed view tree; code
    // that runs afterwards must expect null, as checkMax does.
    target.tvLeft = null;
    target.tvRight = null;
    target.rvList = null;
    target.rvList1 = null;
    target.ivNumberSort = null;
    target.ivCountSort = null;
    target.tvCountSort = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvLeftTip = null;
    target.tvLeftDate = null;
    target.tvCount = null;
    target.llLeftContainer = null;
    target.tvRightDate = null;
    target.tvStopDate = null;
    target.llStopDate = null;
    target.llDateContainer = null;

    // Each listener is removed before the reference to its view is dropped, because the listener
    // holds the fragment.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llStopDateView.setOnClickListener(null);
    llStopDateView = null;
    llNumberSortView.setOnClickListener(null);
    llNumberSortView = null;
    llCountSortView.setOnClickListener(null);
    llCountSortView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    tvLessView.setOnClickListener(null);
    tvLessView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
