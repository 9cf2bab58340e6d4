/*
 * Connects the fragment's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor finds each required view by id, casts it to the field's type
 * and assigns it, then attaches debounced click listeners to four views. Those listeners forward
 * to onViewClicked for the two mode buttons and to onDateClicked for the two date rows. The
 * clicked views are kept here so that unbind can remove their listeners and clear every field it
 * set.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DForecastHistoryFragment_ViewBinding implements Unbinder {
  private DForecastHistoryFragment target;

  /**
   * Each of these four is held only so unbind can detach its listener; the two date rows have no
   * field on the fragment at all.
   */
  private View viewNoTransposition;

  private View viewTransposition;

  private View viewStartDate;

  private View viewEndDate;

  /**
   * findRequiredView throws if an id is missing from the layout; the description string names the
   * field or method for that error message.
   */
  public DForecastHistoryFragment_ViewBinding(final DForecastHistoryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_no_transposition, "field 'tvNoTransposition' and method 'onViewClicked'");
    target.tvNoTransposition = Utils.castView(view, R.id.tv_no_transposition, "field 'tvNoTransposition'", TextView.class);
    viewNoTransposition = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // mode button gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transposition, "field 'tvTransposition' and method 'onViewClicked'");
    target.tvTransposition = Utils.castView(view, R.id.tv_transposition, "field 'tvTransposition'", TextView.class);
    viewTransposition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom1, "field 'rvBottom'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndDate'", TextView.class);
    target.etInput0 = Utils.findRequiredViewAsType(source, R.id.et_input0, "field 'etInput0'", EditText.class);
    target.etInput1 = Utils.findRequiredViewAsType(source, R.id.et_input1, "field 'etInput1'", EditText.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopTotal = Utils.findRequiredViewAsType(source, R.id.tv_top_total, "field 'tvTopTotal'", TextView.class);
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title1, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total, "field 'tvBottomTotal'", TextView.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    target.viewEmptyTop = Utils.findRequiredView(source, R.id.ll_empty_top, "field 'viewEmptyTop'");
    target.viewEmptyBottom = Utils.findRequiredView(source, R.id.ll_empty_bottom, "field 'viewEmptyBottom'");
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onDateClicked'");
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onDateClicked'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is set to null before the fields
   * are cleared. Nulling the fields stops the fragment from keeping views alive after unbinding.
   */
  @Override
  public void unbind() {
    DForecastHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoTransposition = null;
    target.tvTransposition = null;
    target.rvTop = null;
    target.rvBottom = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.etInput0 = null;
    target.etInput1 = null;
    target.tvTopTitle = null;
    target.tvTopTotal = null;
    target.tvBottomTitle = null;
    target.tvBottomTotal = null;
    target.flTop = null;
    target.flBottom = null;
    target.viewEmptyTop = null;
    target.viewEmptyBottom = null;

    // Listeners are removed so the views no longer refer to the fragment through their anonymous
    // listener classes.
    viewNoTransposition.setOnClickListener(null);
    viewNoTransposition = null;
    viewTransposition.setOnClickListener(null);
    viewTransposition = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
  }
}
