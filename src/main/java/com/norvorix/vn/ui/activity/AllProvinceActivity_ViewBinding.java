/*
 * Connects AllProvinceActivity to its layout. It finds each view by id under a root view, casts it
 * to the field's type and stores it in the activity, and attaches click handlers that call
 * onNorthClick and onCancelClicked. unbind later clears those fields and listeners, so the binding
 * must be created after the layout is set, and unbind may run only once.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class AllProvinceActivity_ViewBinding implements Unbinder {
  private AllProvinceActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewNorth;
  private View viewCancel;

  public AllProvinceActivity_ViewBinding(AllProvinceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AllProvinceActivity_ViewBinding(final AllProvinceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and this text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_north, "field 'tvNorth' and method 'onNorthClick'");
    target.tvNorth = Utils.castView(view, R.id.tv_north, "field 'tvNorth'", TextView.class);
    viewNorth = view;
    // Debouncing drops further clicks on any debounced view until the main thread re-enables it,
    // so one tap posts and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNorthClick();
      }
    });
    target.tvSouthern = Utils.findRequiredViewAsType(source, R.id.tv_southern, "field 'tvSouthern'", TextView.class);
    target.rvSouthern = Utils.findRequiredViewAsType(source, R.id.rv_southern, "field 'rvSouthern'", RecyclerView.class);
    target.tvCentral = Utils.findRequiredViewAsType(source, R.id.tv_central, "field 'tvCentral'", TextView.class);
    target.rvCentral = Utils.findRequiredViewAsType(source, R.id.rv_central, "field 'rvCentral'", RecyclerView.class);
    target.tvSouthern1 = Utils.findRequiredViewAsType(source, R.id.tv_southern1, "field 'tvSouthern1'", TextView.class);
    target.rvSouthern1 = Utils.findRequiredViewAsType(source, R.id.rv_southern1, "field 'rvSouthern1'", RecyclerView.class);
    target.tvCentral1 = Utils.findRequiredViewAsType(source, R.id.tv_central1, "field 'tvCentral1'", TextView.class);
    target.rvCentral1 = Utils.findRequiredViewAsType(source, R.id.rv_central1, "field 'rvCentral1'", RecyclerView.class);
    target.tvSouthern2 = Utils.findRequiredViewAsType(source, R.id.tv_southern2, "field 'tvSouthern2'", TextView.class);
    target.rvSouthern2 = Utils.findRequiredViewAsType(source, R.id.rv_southern2, "field 'rvSouthern2'", RecyclerView.class);
    target.tvCentral2 = Utils.findRequiredViewAsType(source, R.id.tv_central2, "field 'tvCentral2'", TextView.class);
    target.rvCentral2 = Utils.findRequiredViewAsType(source, R.id.rv_central2, "field 'rvCentral2'", RecyclerView.class);
    target.tvSouthern3 = Utils.findRequiredViewAsType(source, R.id.tv_southern3, "field 'tvSouthern3'", TextView.class);
    target.rvSouthern3 = Utils.findRequiredViewAsType(source, R.id.rv_southern3, "field 'rvSouthern3'", RecyclerView.class);
    // tv_cancel has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllProvinceActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.tvNorth = null;
    target.tvSouthern = null;
    target.rvSouthern = null;
    target.tvCentral = null;
    target.rvCentral = null;
    target.tvSouthern1 = null;
    target.rvSouthern1 = null;
    target.tvCentral1 = null;
    target.rvCentral1 = null;
    target.tvSouthern2 = null;
    target.rvSouthern2 = null;
    target.tvCentral2 = null;
    target.rvCentral2 = null;
    target.tvSouthern3 = null;
    target.rvSouthern3 = null;

    // Removing the listeners stops them from holding a reference to the activity after it is
    // released.
    viewNorth.setOnClickListener(null);
    viewNorth = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
