/*
 * Binds Xsdtt4Fragment's seven view fields to views in an inflated layout and releases them on
 * unbind. The constructor runs with the fragment's root view, and unbind may follow at most once.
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

public class Xsdtt4Fragment_ViewBinding implements Unbinder {
  private Xsdtt4Fragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or belongs to another view class,
   * so a layout missing one of these ids fails at binding. The quoted text only labels the field
   * in that error.
   */
  public Xsdtt4Fragment_ViewBinding(Xsdtt4Fragment target, View source) {
    this.target = target;

    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", LotteryView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'llDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a repeated unbind fail at the null
    // check.
    Xsdtt4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.tvCode1 = null;
    target.countdownView = null;
    target.tvCountDownTip = null;
    target.llCountDown = null;
    target.llEmpty = null;
    target.llDataContainer = null;
  }
}
