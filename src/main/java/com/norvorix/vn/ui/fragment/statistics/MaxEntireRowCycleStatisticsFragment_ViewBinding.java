/*
 * Connects a MaxEntireRowCycleStatisticsFragment to its layout. The constructor looks up each
 * required view in source and stores it in the fragment's fields. It also attaches debounced click
 * listeners that forward to the fragment's handlers. The four clickable views are kept here so
 * unbind can later detach their listeners. unbind nulls the fragment's view fields and listeners,
 * and it can run only once because it clears the target.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MaxEntireRowCycleStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which marks the binding as cleared.
   */
  private MaxEntireRowCycleStatisticsFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener; only tv_select_number is
   * also written into a fragment field.
   */
  private View tvSelectNumberView;

  private View llStartDateView;

  private View llEndDateView;

  private View tvGoToRulesPageView;

  public MaxEntireRowCycleStatisticsFragment_ViewBinding(final MaxEntireRowCycleStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_select_number is both a field and a click target, so it is found once, cast, then given a
    // listener; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_select_number, "field 'tvSelectNumber' and method 'onViewClicked'");
    target.tvSelectNumber = Utils.castView(view, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    tvSelectNumberView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so the handler runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only: each is looked up and cast in one step and gets no listener.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvMissingCount = Utils.findRequiredViewAsType(source, R.id.tv_missing_count, "field 'tvMissingCount'", TextView.class);
    target.tvSuccessStartDate = Utils.findRequiredViewAsType(source, R.id.tv_success_start_date, "field 'tvSuccessStartDate'", TextView.class);
    target.tvSuccessEndDate = Utils.findRequiredViewAsType(source, R.id.tv_success_end_date, "field 'tvSuccessEndDate'", TextView.class);
    target.tvlastSuccessDate = Utils.findRequiredViewAsType(source, R.id.tv_last_success_date, "field 'tvlastSuccessDate'", TextView.class);
    target.tvLastSuccessInterval = Utils.findRequiredViewAsType(source, R.id.tv_last_success_interval, "field 'tvLastSuccessInterval'", TextView.class);
    target.tvSelectedNumbersInResult = Utils.findRequiredViewAsType(source, R.id.selected_numbers_in_result, "field 'tvSelectedNumbersInResult'", TextView.class);
    target.llSettingAllNumber = Utils.findRequiredViewAsType(source, R.id.ll_setting_all_number, "field 'llSettingAllNumber'", LinearLayout.class);
    target.llEmptyNoData = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmptyNoData'", LinearLayout.class);
    target.llMainData = Utils.findRequiredViewAsType(source, R.id.ll_main_data, "field 'llMainData'", LinearLayout.class);
    // ll_start_date and ll_end_date are click targets only; they share onViewClicked with
    // tv_select_number, which must tell the three apart by the view passed in.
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
    // The rules link is routed to onTypeClicked instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_go_to_rules_page, "method 'onTypeClicked'");
    tvGoToRulesPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaxEntireRowCycleStatisticsFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNumber = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvMissingCount = null;
    target.tvSuccessStartDate = null;
    target.tvSuccessEndDate = null;
    target.tvlastSuccessDate = null;
    target.tvLastSuccessInterval = null;
    target.tvSelectedNumbersInResult = null;
    target.llSettingAllNumber = null;
    target.llEmptyNoData = null;
    target.llMainData = null;

    // Detaching the listeners drops the anonymous listeners, which hold references to the
    // fragment.
    tvSelectNumberView.setOnClickListener(null);
    tvSelectNumberView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    tvGoToRulesPageView.setOnClickListener(null);
    tvGoToRulesPageView = null;
  }
}
