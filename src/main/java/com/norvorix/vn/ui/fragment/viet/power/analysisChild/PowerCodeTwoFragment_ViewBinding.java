/*
 * ButterKnife binding for PowerCodeTwoFragment. The constructor looks up rv_code in the given root
 * view and stores it in rvCode, throwing if the view is missing or not a RecyclerView; unbind
 * clears the field.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerCodeTwoFragment_ViewBinding implements Unbinder {
  private PowerCodeTwoFragment target;

  public PowerCodeTwoFragment_ViewBinding(PowerCodeTwoFragment target, View source) {
    this.target = target;

    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PowerCodeTwoFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCode = null;
  }
}
