/*
 * Binds nine views of PowerAnalysisFragment from its layout and sends clicks on seven of them to
 * onViewClicked. Each clickable view is looked up once, cast into the target field and also kept
 * in a field here, so unbind can detach the listener from that same view. llBall and tvBall are
 * bound without click listeners. unbind clears the target reference first, so a second call throws
 * IllegalStateException; it then nulls every bound field and removes all seven listeners.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are already cleared.
   */
  private PowerAnalysisFragment target;

  /**
   * Kept only so unbind can remove the listener; the six fields below do the same for the other
   * clickable views.
   */
  private View percentClickView;

  private View codeTwoClickView;

  private View codeThreeClickView;

  private View singleDoubleClickView;

  private View ballClickView;

  private View type1ClickView;

  private View type2ClickView;

  public PowerAnalysisFragment_ViewBinding(final PowerAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Throws if tv_percent is missing; the description string names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_percent, "field 'tvPercent' and method 'onViewClicked'");
    // castView checks the found view's type as a separate step, so the same View reference can be
    // stored and given a listener.
    target.tvPercent = Utils.castView(view, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    percentClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing them on; every
    // listener here calls onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_two, "field 'tvCodeTwo' and method 'onViewClicked'");
    target.tvCodeTwo = Utils.castView(view, R.id.tv_code_two, "field 'tvCodeTwo'", TextView.class);
    codeTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_three, "field 'tvCodeThree' and method 'onViewClicked'");
    target.tvCodeThree = Utils.castView(view, R.id.tv_code_three, "field 'tvCodeThree'", TextView.class);
    codeThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_double, "field 'tvSingleDouble' and method 'onViewClicked'");
    target.tvSingleDouble = Utils.castView(view, R.id.tv_single_double, "field 'tvSingleDouble'", TextView.class);
    singleDoubleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ball, "field 'flBall' and method 'onViewClicked'");
    target.flBall = Utils.castView(view, R.id.fl_ball, "field 'flBall'", FrameLayout.class);
    ballClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llBall and tvBall take no clicks, so no click view is kept for them.
    target.llBall = Utils.findRequiredViewAsType(source, R.id.ll_ball, "field 'llBall'", LinearLayout.class);
    target.tvBall = Utils.findRequiredViewAsType(source, R.id.tv_ball, "field 'tvBall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    type1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PowerAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.tvPercent = null;
    target.tvCodeTwo = null;
    target.tvCodeThree = null;
    target.tvSingleDouble = null;
    target.flBall = null;
    target.llBall = null;
    target.tvBall = null;
    target.tvType1 = null;
    target.tvType2 = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes, which capture target.
    percentClickView.setOnClickListener(null);
    percentClickView = null;
    codeTwoClickView.setOnClickListener(null);
    codeTwoClickView = null;
    codeThreeClickView.setOnClickListener(null);
    codeThreeClickView = null;
    singleDoubleClickView.setOnClickListener(null);
    singleDoubleClickView = null;
    ballClickView.setOnClickListener(null);
    ballClickView = null;
    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
  }
}
