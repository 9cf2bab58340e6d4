/*
 * Finds the detail screen's views in the inflated layout and stores them in fields of
 * Max3dDetailFragment: one RecyclerView, one date TextView and twenty LinearLayouts. The
 * constructor must run once the fragment's view exists, and unbind() then sets the same fields
 * back to null. A second unbind() throws, because the target reference is cleared on the first
 * call.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max3dDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind(), which marks the binding as
   * finished.
   */
  private Max3dDetailFragment target;

  /**
   * source is the root of the inflated layout. Utils.findRequiredViewAsType throws
   * IllegalStateException, naming the field in its message, when an id is missing or the view has
   * the wrong type, so a layout change fails here rather than later as a null field.
   */
  public Max3dDetailFragment_ViewBinding(Max3dDetailFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The ll_3d_XY ids come in groups of 2, 4, 6 and 8 layouts (X = 1 to 4). A new id must be
    // added both here and in unbind().
    target.ll3d11 = Utils.findRequiredViewAsType(source, R.id.ll_3d_11, "field 'll3d11'", LinearLayout.class);
    target.ll3d12 = Utils.findRequiredViewAsType(source, R.id.ll_3d_12, "field 'll3d12'", LinearLayout.class);
    target.ll3d21 = Utils.findRequiredViewAsType(source, R.id.ll_3d_21, "field 'll3d21'", LinearLayout.class);
    target.ll3d22 = Utils.findRequiredViewAsType(source, R.id.ll_3d_22, "field 'll3d22'", LinearLayout.class);
    target.ll3d23 = Utils.findRequiredViewAsType(source, R.id.ll_3d_23, "field 'll3d23'", LinearLayout.class);
    target.ll3d24 = Utils.findRequiredViewAsType(source, R.id.ll_3d_24, "field 'll3d24'", LinearLayout.class);
    target.ll3d31 = Utils.findRequiredViewAsType(source, R.id.ll_3d_31, "field 'll3d31'", LinearLayout.class);
    target.ll3d32 = Utils.findRequiredViewAsType(source, R.id.ll_3d_32, "field 'll3d32'", LinearLayout.class);
    target.ll3d33 = Utils.findRequiredViewAsType(source, R.id.ll_3d_33, "field 'll3d33'", LinearLayout.class);
    target.ll3d34 = Utils.findRequiredViewAsType(source, R.id.ll_3d_34, "field 'll3d34'", LinearLayout.class);
    target.ll3d35 = Utils.findRequiredViewAsType(source, R.id.ll_3d_35, "field 'll3d35'", LinearLayout.class);
    target.ll3d36 = Utils.findRequiredViewAsType(source, R.id.ll_3d_36, "field 'll3d36'", LinearLayout.class);
    target.ll3d41 = Utils.findRequiredViewAsType(source, R.id.ll_3d_41, "field 'll3d41'", LinearLayout.class);
    target.ll3d42 = Utils.findRequiredViewAsType(source, R.id.ll_3d_42, "field 'll3d42'", LinearLayout.class);
    target.ll3d43 = Utils.findRequiredViewAsType(source, R.id.ll_3d_43, "field 'll3d43'", LinearLayout.class);
    target.ll3d44 = Utils.findRequiredViewAsType(source, R.id.ll_3d_44, "field 'll3d44'", LinearLayout.class);
    target.ll3d45 = Utils.findRequiredViewAsType(source, R.id.ll_3d_45, "field 'll3d45'", LinearLayout.class);
    target.ll3d46 = Utils.findRequiredViewAsType(source, R.id.ll_3d_46, "field 'll3d46'", LinearLayout.class);
    target.ll3d47 = Utils.findRequiredViewAsType(source, R.id.ll_3d_47, "field 'll3d47'", LinearLayout.class);
    target.ll3d48 = Utils.findRequiredViewAsType(source, R.id.ll_3d_48, "field 'll3d48'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local variable and the field is cleared before the views are
    // released, so any later call reaches the null check and throws.
    Max3dDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to a view hierarchy that has
    // been destroyed.
    target.rvList = null;
    target.tvDate = null;
    target.ll3d11 = null;
    target.ll3d12 = null;
    target.ll3d21 = null;
    target.ll3d22 = null;
    target.ll3d23 = null;
    target.ll3d24 = null;
    target.ll3d31 = null;
    target.ll3d32 = null;
    target.ll3d33 = null;
    target.ll3d34 = null;
    target.ll3d35 = null;
    target.ll3d36 = null;
    target.ll3d41 = null;
    target.ll3d42 = null;
    target.ll3d43 = null;
    target.ll3d44 = null;
    target.ll3d45 = null;
    target.ll3d46 = null;
    target.ll3d47 = null;
    target.ll3d48 = null;
  }
}
