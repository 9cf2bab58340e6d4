/*
 * Binds Xsdt6x36Fragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each view by id and stores it directly in the fragment's fields. unbind
 * later releases them and may run at most once per binding.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;

public class Xsdt6x36Fragment_ViewBinding implements Unbinder {
  private Xsdt6x36Fragment target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws when the id is missing
   * from source or the view is not of the given class. The quoted field name only appears in that
   * error message. A layout that lacks any of these twelve ids therefore fails here at bind time,
   * not later with a null field.
   */
  public Xsdt6x36Fragment_ViewBinding(Xsdt6x36Fragment target, View source) {
    this.target = target;

    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", LotteryView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", LotteryView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", LotteryView.class);
    target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tvCode4'", LotteryView.class);
    target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code5, "field 'tvCode5'", LotteryView.class);
    target.tvCode6 = Utils.findRequiredViewAsType(source, R.id.tv_code6, "field 'tvCode6'", LotteryView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'llDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second unbind call then finds null and throws instead of running twice.
    Xsdt6x36Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvCode4 = null;
    target.tvCode5 = null;
    target.tvCode6 = null;
    target.tvSelectDate = null;
    target.countdownView = null;
    target.tvCountDownTip = null;
    target.llCountDown = null;
    target.llEmpty = null;
    target.llDataContainer = null;
  }
}
