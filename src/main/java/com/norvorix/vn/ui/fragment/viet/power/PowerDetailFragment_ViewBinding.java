/*
 * Binds the detail fragment's five annotated view fields to views found in its inflated layout and
 * clears them again on unbind.
 */
package com.norvorix.vn.ui.fragment.viet.power;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerDetailFragment_ViewBinding implements Unbinder {
  private PowerDetailFragment target;

  public PowerDetailFragment_ViewBinding(PowerDetailFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id of this type; the quoted name is used in the error
    // raised if it is missing.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llNumberContainer = Utils.findRequiredViewAsType(source, R.id.ll_number_container, "field 'llNumberContainer'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_bottom, "field 'tvMoney2'", TextView.class);
    target.tvCodeSpec = Utils.findRequiredViewAsType(source, R.id.tv_code_spec, "field 'tvCodeSpec'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerDetailFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so that the fragment keeps no references to the destroyed views.
    target.tvMoney = null;
    target.llNumberContainer = null;
    target.rvList = null;
    target.tvMoney2 = null;
    target.tvCodeSpec = null;
  }
}
