/*
 * Binds ten views of a Max4dDetailFragment layout into that fragment's fields, and clears them
 * again. The constructor finds each view by its resource id under the given root view and casts it
 * to the field's type. The layout must therefore hold every listed id, or construction fails. Call
 * unbind once, when the views are no longer used; it nulls the fields so the fragment stops
 * referring to the old view tree.
 */
package com.norvorix.vn.ui.fragment.viet.max4d;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max4dDetailFragment_ViewBinding implements Unbinder {
  private Max4dDetailFragment target;

  public Max4dDetailFragment_ViewBinding(Max4dDetailFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception raised when the id is missing or the
    // view has another type.
    target.ll4dOneItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_one_item, "field 'll4dOneItem'", LinearLayout.class);
    target.ll4dTwoItem1 = Utils.findRequiredViewAsType(source, R.id.ll_4d_two_item1, "field 'll4dTwoItem1'", LinearLayout.class);
    target.ll4dTwoItem2 = Utils.findRequiredViewAsType(source, R.id.ll_4d_two_item2, "field 'll4dTwoItem2'", LinearLayout.class);
    target.ll4dThreeItem1 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item1, "field 'll4dThreeItem1'", LinearLayout.class);
    target.ll4dThreeItem2 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item2, "field 'll4dThreeItem2'", LinearLayout.class);
    target.ll4dThreeItem3 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item3, "field 'll4dThreeItem3'", LinearLayout.class);
    target.ll4dFourItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_four_item, "field 'll4dFourItem'", LinearLayout.class);
    target.ll4dFiveItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_five_item, "field 'll4dFiveItem'", LinearLayout.class);
    target.llMax4d = Utils.findRequiredViewAsType(source, R.id.ll_max4d, "field 'llMax4d'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Max4dDetailFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll4dOneItem = null;
    target.ll4dTwoItem1 = null;
    target.ll4dTwoItem2 = null;
    target.ll4dThreeItem1 = null;
    target.ll4dThreeItem2 = null;
    target.ll4dThreeItem3 = null;
    target.ll4dFourItem = null;
    target.ll4dFiveItem = null;
    target.llMax4d = null;
    target.rvList = null;
  }
}
