/*
 * Connects SpecialNotAppearingFragment to its inflated layout. The constructor looks up each bound
 * view by id and assigns it to the fragment's matching field. It then attaches click listeners on
 * the two date rows that forward to onViewClicked. The two row views are kept only so unbind can
 * detach those listeners, and unbind is meant to be called once.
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

public class SpecialNotAppearingFragment_ViewBinding implements Unbinder {
  private SpecialNotAppearingFragment target;

  private View llStartDateView;

  private View llEndDateView;

  public SpecialNotAppearingFragment_ViewBinding(final SpecialNotAppearingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.ll_week_select, "field 'llWeek'", LinearLayout.class);
    target.ivWeekArrow = Utils.findRequiredViewAsType(source, R.id.iv_week_arrow, "field 'ivWeekArrow'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_date, "method 'onViewClicked'");
    llStartDateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens one date
    // dialog.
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
  }

  @Override
  public void unbind() {
    SpecialNotAppearingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw
    // IllegalStateException.
    this.target = null;

    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvWeek = null;
    target.llWeek = null;
    target.ivWeekArrow = null;
    target.rvList = null;
    target.etInput = null;

    // Listeners are removed before the references are dropped, so the rows no longer point back at
    // the fragment.
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
  }
}
