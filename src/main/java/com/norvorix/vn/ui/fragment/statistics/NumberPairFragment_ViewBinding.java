/*
 * Connects a NumberPairFragment to its layout. The constructor finds each required view in source
 * and writes it into the fragment's fields. It also sets debounced click listeners, and every one
 * of them calls onViewClicked. The three clickable views are held here so unbind can detach their
 * listeners. unbind also nulls the fragment's view fields and can run only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class NumberPairFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the binding has already been cleared.
   */
  private NumberPairFragment target;

  private View llWeekSelectView;

  private View llSettingAllNumberView;

  private View llSelectNumberPairView;

  public NumberPairFragment_ViewBinding(final NumberPairFragment target, View source) {
    this.target = target;

    View view;
    target.tvSelectNumberStart = Utils.findRequiredViewAsType(source, R.id.tv_select_number_start, "field 'tvSelectNumberStart'", TextView.class);
    target.tvSelectNumberCenter = Utils.findRequiredViewAsType(source, R.id.tv_select_number_center, "field 'tvSelectNumberCenter'", TextView.class);
    target.tvSelectNumberEnd = Utils.findRequiredViewAsType(source, R.id.tv_select_number_end, "field 'tvSelectNumberEnd'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    // ll_week_select is both the llWeek field and a click target, so one lookup serves both; a
    // missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_week_select, "field 'llWeek' and method 'onViewClicked'");
    target.llWeek = Utils.castView(view, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
    llWeekSelectView = view;
    // Debounced, so a rapid double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llTitleContainer = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'llTitleContainer'", LinearLayout.class);
    // ll_setting_all_number and ll_select_number_pair are click targets only, with no fragment
    // field; onViewClicked tells the three clickable views apart by id.
    view = Utils.findRequiredView(source, R.id.ll_setting_all_number, "method 'onViewClicked'");
    llSettingAllNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_number_pair, "method 'onViewClicked'");
    llSelectNumberPairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NumberPairFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNumberStart = null;
    target.tvSelectNumberCenter = null;
    target.tvSelectNumberEnd = null;
    target.tvWeek = null;
    target.llWeek = null;
    target.ivWeekArrow = null;
    target.rvList = null;
    target.llTitleContainer = null;

    // Removing the listeners releases the anonymous listeners that capture the fragment.
    llWeekSelectView.setOnClickListener(null);
    llWeekSelectView = null;
    llSettingAllNumberView.setOnClickListener(null);
    llSettingAllNumberView = null;
    llSelectNumberPairView.setOnClickListener(null);
    llSelectNumberPairView = null;
  }
}
