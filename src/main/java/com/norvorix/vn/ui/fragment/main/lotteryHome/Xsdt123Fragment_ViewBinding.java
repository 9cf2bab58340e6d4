/*
 * Connects the fragment's annotated view fields to the views of its inflated layout, and releases
 * them again. The constructor looks up each of the nine ids in source and casts it to the field's
 * type, so the layout must contain every id with a matching view class. unbind nulls all nine
 * fields and drops the fragment reference, so a second call throws IllegalStateException.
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

public class Xsdt123Fragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private Xsdt123Fragment target;

  public Xsdt123Fragment_ViewBinding(Xsdt123Fragment target, View source) {
    this.target = target;

    target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", LotteryView.class);
    target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", LotteryView.class);
    target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", LotteryView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'llDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Xsdt123Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvCode1 = null;
    target.tvCode2 = null;
    target.tvCode3 = null;
    target.tvSelectDate = null;
    target.countdownView = null;
    target.tvCountDownTip = null;
    target.llCountDown = null;
    target.llEmpty = null;
    target.llDataContainer = null;
  }
}
