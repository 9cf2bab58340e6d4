/*
 * Binds the rv_list RecyclerView of a ProvinceSelectedFragment into its rvList field when
 * constructed, and clears that field on unbind.
 */
package com.norvorix.vn.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class ProvinceSelectedFragment_ViewBinding implements Unbinder {
  private ProvinceSelectedFragment target;

  @UiThread
  public ProvinceSelectedFragment_ViewBinding(ProvinceSelectedFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceSelectedFragment target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
