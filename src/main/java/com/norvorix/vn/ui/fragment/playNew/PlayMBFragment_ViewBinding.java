/*
 * Binds PlayMBFragment's 27 LotteryView fields and its RecyclerView to views in an inflated
 * layout, using ButterKnife's Unbinder contract, and clears them again on unbind. The constructor
 * looks up each id under source and assigns the typed view to the matching field of target. unbind
 * nulls both those fields and the stored target, so it can succeed only once per binding.
 */
package com.norvorix.vn.ui.fragment.playNew;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.LotteryView;

public class PlayMBFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect a second
   * call.
   */
  private PlayMBFragment target;

  /**
   * source is the view tree searched for each id. findRequiredViewAsType throws if an id is absent
   * or its view is not of the given class, using the quoted field name in the message, so a layout
   * missing any of the 28 views fails at bind time.
   */
  public PlayMBFragment_ViewBinding(PlayMBFragment target, View source) {
    this.target = target;

    // tvZero is bound first even though the fragment fills it last. Each lookup is independent of
    // the others, so their order does not matter.
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", LotteryView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", LotteryView.class);
    target.tvTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_two1, "field 'tvTwo1'", LotteryView.class);
    target.tvTwo2 = Utils.findRequiredViewAsType(source, R.id.tv_two2, "field 'tvTwo2'", LotteryView.class);
    target.tvThree1 = Utils.findRequiredViewAsType(source, R.id.tv_three1, "field 'tvThree1'", LotteryView.class);
    target.tvThree2 = Utils.findRequiredViewAsType(source, R.id.tv_three2, "field 'tvThree2'", LotteryView.class);
    target.tvThree3 = Utils.findRequiredViewAsType(source, R.id.tv_three3, "field 'tvThree3'", LotteryView.class);
    target.tvThree4 = Utils.findRequiredViewAsType(source, R.id.tv_three4, "field 'tvThree4'", LotteryView.class);
    target.tvThree5 = Utils.findRequiredViewAsType(source, R.id.tv_three5, "field 'tvThree5'", LotteryView.class);
    target.tvThree6 = Utils.findRequiredViewAsType(source, R.id.tv_three6, "field 'tvThree6'", LotteryView.class);
    target.tvFour1 = Utils.findRequiredViewAsType(source, R.id.tv_four1, "field 'tvFour1'", LotteryView.class);
    target.tvFour2 = Utils.findRequiredViewAsType(source, R.id.tv_four2, "field 'tvFour2'", LotteryView.class);
    target.tvFour3 = Utils.findRequiredViewAsType(source, R.id.tv_four3, "field 'tvFour3'", LotteryView.class);
    target.tvFour4 = Utils.findRequiredViewAsType(source, R.id.tv_four4, "field 'tvFour4'", LotteryView.class);
    target.tvFive1 = Utils.findRequiredViewAsType(source, R.id.tv_five1, "field 'tvFive1'", LotteryView.class);
    target.tvFive2 = Utils.findRequiredViewAsType(source, R.id.tv_five2, "field 'tvFive2'", LotteryView.class);
    target.tvFive3 = Utils.findRequiredViewAsType(source, R.id.tv_five3, "field 'tvFive3'", LotteryView.class);
    target.tvFive4 = Utils.findRequiredViewAsType(source, R.id.tv_five4, "field 'tvFive4'", LotteryView.class);
    target.tvFive5 = Utils.findRequiredViewAsType(source, R.id.tv_five5, "field 'tvFive5'", LotteryView.class);
    target.tvFive6 = Utils.findRequiredViewAsType(source, R.id.tv_five6, "field 'tvFive6'", LotteryView.class);
    target.tvSix1 = Utils.findRequiredViewAsType(source, R.id.tv_six1, "field 'tvSix1'", LotteryView.class);
    target.tvSix2 = Utils.findRequiredViewAsType(source, R.id.tv_six2, "field 'tvSix2'", LotteryView.class);
    target.tvSix3 = Utils.findRequiredViewAsType(source, R.id.tv_six3, "field 'tvSix3'", LotteryView.class);
    target.tvSeven1 = Utils.findRequiredViewAsType(source, R.id.tv_seven1, "field 'tvSeven1'", LotteryView.class);
    target.tvSeven2 = Utils.findRequiredViewAsType(source, R.id.tv_seven2, "field 'tvSeven2'", LotteryView.class);
    target.tvSeven3 = Utils.findRequiredViewAsType(source, R.id.tv_seven3, "field 'tvSeven3'", LotteryView.class);
    target.tvSeven4 = Utils.findRequiredViewAsType(source, R.id.tv_seven4, "field 'tvSeven4'", LotteryView.class);
    target.rvTailList = Utils.findRequiredViewAsType(source, R.id.rv_tail_list, "field 'rvTailList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayMBFragment target = this.target;
    // A second unbind throws IllegalStateException rather than silently clearing already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binder stops referring to the
    // fragment.
    this.target = null;

    // Drops the fragment's references to the released views. Any fragment method that reads these
    // fields afterwards sees null.
    target.tvZero = null;
    target.tvOne = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.tvThree3 = null;
    target.tvThree4 = null;
    target.tvThree5 = null;
    target.tvThree6 = null;
    target.tvFour1 = null;
    target.tvFour2 = null;
    target.tvFour3 = null;
    target.tvFour4 = null;
    target.tvFive1 = null;
    target.tvFive2 = null;
    target.tvFive3 = null;
    target.tvFive4 = null;
    target.tvFive5 = null;
    target.tvFive6 = null;
    target.tvSix1 = null;
    target.tvSix2 = null;
    target.tvSix3 = null;
    target.tvSeven1 = null;
    target.tvSeven2 = null;
    target.tvSeven3 = null;
    target.tvSeven4 = null;
    target.rvTailList = null;
  }
}
