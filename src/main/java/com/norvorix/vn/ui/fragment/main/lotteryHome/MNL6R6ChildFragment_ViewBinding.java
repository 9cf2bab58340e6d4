/*
 * Looks up the seventeen views MNL6R6ChildFragment uses from its inflated layout and stores them
 * in the fragment's fields, then nulls them again in unbind. Unlike MNFragment's binding it
 * attaches no listeners, since the fragment wires its four title clicks itself in initListener.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MNL6R6ChildFragment_ViewBinding implements Unbinder {
  private MNL6R6ChildFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the quoted field, so the layout must hold all seventeen ids. The fragment also needs
   * the tvG views to sit in a LinearLayout for its setHeight cast.
   */
  public MNL6R6ChildFragment_ViewBinding(MNL6R6ChildFragment target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target. llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container1, "field 'llContainer1'", LinearLayout.class);
    target. llContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_container2, "field 'llContainer2'", LinearLayout.class);
    target. llContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_container3, "field 'llContainer3'", LinearLayout.class);
    target. llContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_container4, "field 'llContainer4'", LinearLayout.class);
    target.tvG8 = Utils.findRequiredViewAsType(source, R.id.tv_g8, "field 'tvG8'", TextView.class);
    target.tvG7 = Utils.findRequiredViewAsType(source, R.id.tv_g7, "field 'tvG7'", TextView.class);
    target.tvG6 = Utils.findRequiredViewAsType(source, R.id.tv_g6, "field 'tvG6'", TextView.class);
    target.tvG5 = Utils.findRequiredViewAsType(source, R.id.tv_g5, "field 'tvG5'", TextView.class);
    target.tvG4 = Utils.findRequiredViewAsType(source, R.id.tv_g4, "field 'tvG4'", TextView.class);
    target.tvG3 = Utils.findRequiredViewAsType(source, R.id.tv_g3, "field 'tvG3'", TextView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", TextView.class);
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", TextView.class);
    target.tvG0 = Utils.findRequiredViewAsType(source, R.id.tv_g0, "field 'tvG0'", TextView.class);
  }

  @Override
  public void unbind() {
    MNL6R6ChildFragment target = this.target;
    // target is cleared first so a repeated unbind fails fast. Afterwards every bound field is
    // null, so fragment methods that touch these views must not run after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target. llContainer1 = null;
    target. llContainer2 = null;
    target. llContainer3 = null;
    target. llContainer4 = null;
    target.tvG8 = null;
    target.tvG7 = null;
    target.tvG6 = null;
    target.tvG5 = null;
    target.tvG4 = null;
    target.tvG3 = null;
    target.tvG2 = null;
    target.tvG1 = null;
    target.tvG0 = null;
  }
}
