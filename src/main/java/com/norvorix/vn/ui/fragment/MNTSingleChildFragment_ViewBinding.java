/*
 * Connects MNTSingleChildFragment's eighteen LotteryView fields to views found under a layout
 * root, and later clears them. The constructor looks up each id in source and assigns it to the
 * matching fragment field. unbind nulls those fields and drops the fragment reference, so binding
 * comes first and unbind may run once.
 */
package com.norvorix.vn.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.LotteryView;

public class MNTSingleChildFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null here marks the bindings as already released.
   */
  private MNTSingleChildFragment target;

  public MNTSingleChildFragment_ViewBinding(MNTSingleChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field string when the id is absent
    // from source or the view is not a LotteryView, so the layout must hold all eighteen ids.
    target.tvG8 = Utils.findRequiredViewAsType(source, R.id.tv_g8, "field 'tvG8'", LotteryView.class);
    target.tvG7 = Utils.findRequiredViewAsType(source, R.id.tv_g7, "field 'tvG7'", LotteryView.class);
    target.tvG61 = Utils.findRequiredViewAsType(source, R.id.tv_g61, "field 'tvG61'", LotteryView.class);
    target.tvG62 = Utils.findRequiredViewAsType(source, R.id.tv_g62, "field 'tvG62'", LotteryView.class);
    target.tvG63 = Utils.findRequiredViewAsType(source, R.id.tv_g63, "field 'tvG63'", LotteryView.class);
    target.tvG5 = Utils.findRequiredViewAsType(source, R.id.tv_g5, "field 'tvG5'", LotteryView.class);
    target.tvG41 = Utils.findRequiredViewAsType(source, R.id.tv_g41, "field 'tvG41'", LotteryView.class);
    target.tvG42 = Utils.findRequiredViewAsType(source, R.id.tv_g42, "field 'tvG42'", LotteryView.class);
    target.tvG43 = Utils.findRequiredViewAsType(source, R.id.tv_g43, "field 'tvG43'", LotteryView.class);
    target.tvG44 = Utils.findRequiredViewAsType(source, R.id.tv_g44, "field 'tvG44'", LotteryView.class);
    target.tvG45 = Utils.findRequiredViewAsType(source, R.id.tv_g45, "field 'tvG45'", LotteryView.class);
    target.tvG46 = Utils.findRequiredViewAsType(source, R.id.tv_g46, "field 'tvG46'", LotteryView.class);
    target.tvG47 = Utils.findRequiredViewAsType(source, R.id.tv_g47, "field 'tvG47'", LotteryView.class);
    target.tvG31 = Utils.findRequiredViewAsType(source, R.id.tv_g31, "field 'tvG31'", LotteryView.class);
    target.tvG32 = Utils.findRequiredViewAsType(source, R.id.tv_g32, "field 'tvG32'", LotteryView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", LotteryView.class);
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", LotteryView.class);
    target.tvG0 = Utils.findRequiredViewAsType(source, R.id.tv_g0, "field 'tvG0'", LotteryView.class);
  }

  @Override
  public void unbind() {
    MNTSingleChildFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that any later unbind sees the released state.
    this.target = null;

    // After these fields are nulled, fragment methods that write to the views, such as
    // setRandomText or setLoading, must not run.
    target.tvG8 = null;
    target.tvG7 = null;
    target.tvG61 = null;
    target.tvG62 = null;
    target.tvG63 = null;
    target.tvG5 = null;
    target.tvG41 = null;
    target.tvG42 = null;
    target.tvG43 = null;
    target.tvG44 = null;
    target.tvG45 = null;
    target.tvG46 = null;
    target.tvG47 = null;
    target.tvG31 = null;
    target.tvG32 = null;
    target.tvG2 = null;
    target.tvG1 = null;
    target.tvG0 = null;
  }
}
