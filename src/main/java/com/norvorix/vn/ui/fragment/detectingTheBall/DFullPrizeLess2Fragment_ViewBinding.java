/*
 * ButterKnife binding for DFullPrizeLess2Fragment: the constructor assigns the tip text view and
 * the list view from source by id, failing if either is absent, and unbind nulls both fields once,
 * throwing on a second call because target is then null.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DFullPrizeLess2Fragment_ViewBinding implements Unbinder {
  private DFullPrizeLess2Fragment target;

  public DFullPrizeLess2Fragment_ViewBinding(DFullPrizeLess2Fragment target, View source) {
    this.target = target;

    target.tvNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_number_tip, "field 'tvNumberTip'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DFullPrizeLess2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberTip = null;
    target.rvTop = null;
  }
}
