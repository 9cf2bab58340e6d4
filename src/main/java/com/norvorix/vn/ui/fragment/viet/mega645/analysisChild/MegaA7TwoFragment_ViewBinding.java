/*
 * Butter Knife binding that assigns the inflated rv_code view to the fragment's rvCode field and
 * sets it back to null on unbind.
 */
package com.norvorix.vn.ui.fragment.viet.mega645.analysisChild;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MegaA7TwoFragment_ViewBinding implements Unbinder {
  private MegaA7TwoFragment target;

  @UiThread
  public MegaA7TwoFragment_ViewBinding(MegaA7TwoFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_code is absent or not a RecyclerView.
    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MegaA7TwoFragment target = this.target;
    // Only the first unbind succeeds; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCode = null;
  }
}
