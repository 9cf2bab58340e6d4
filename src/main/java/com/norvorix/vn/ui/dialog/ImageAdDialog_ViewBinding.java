/*
 * Binds ImageAdDialog's image view and routes clicks on the image and the close icon to
 * onViewClicked. The close icon gets only a listener and no field. unbind reverses both and may
 * run only once.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class ImageAdDialog_ViewBinding implements Unbinder {
  private ImageAdDialog target;

  private View ivFullAdView;
  private View ivCloseView;

  /**
   * Only the constructor with an explicit root view exists, so the caller must supply the
   * fragment's inflated view.
   */
  public ImageAdDialog_ViewBinding(ImageAdDialog target, View source) {
    this.target = target;

    View view;
    // The image view serves both as a bound field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_full_ad, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_full_ad, "field 'mImageView'", ImageView.class);
    ivFullAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageAdDialog target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // The listeners are removed so the views stop referencing the fragment.
    ivFullAdView.setOnClickListener(null);
    ivFullAdView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
