/*
 * Binds the stepper fragment's list field to its layout view and clears it on unbind.
 */
package com.norvorix.vn.ui.fragment.viet.power.analysisChild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PowerCodeThreeFragment_ViewBinding implements Unbinder {
  private PowerCodeThreeFragment target;

  public PowerCodeThreeFragment_ViewBinding(PowerCodeThreeFragment target, View source) {
    this.target = target;

    // Requires a RecyclerView with id rv_code; if it is missing, the error names the field.
    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PowerCodeThreeFragment target = this.target;
    // Unbinding a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCode = null;
  }
}
