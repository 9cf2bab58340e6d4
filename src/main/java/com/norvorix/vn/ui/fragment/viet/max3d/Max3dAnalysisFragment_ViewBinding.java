/*
 * Connects Max3dAnalysisFragment's rvList and llVnTip to the rv_list and ll_vn_tip views, and
 * checks that each has the expected type. unbind nulls both fields, and calling it a second time
 * throws IllegalStateException.
 */
package com.norvorix.vn.ui.fragment.viet.max3d;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Max3dAnalysisFragment_ViewBinding implements Unbinder {
  private Max3dAnalysisFragment target;

  public Max3dAnalysisFragment_ViewBinding(Max3dAnalysisFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llVnTip = Utils.findRequiredViewAsType(source, R.id.ll_vn_tip, "field 'llVnTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Max3dAnalysisFragment target = this.target;
    // The target is cleared after the first unbind, so this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llVnTip = null;
  }
}
