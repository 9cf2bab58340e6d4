/*
 * Binds the play text view of a PlayFragment and sends its clicks to the fragment's onViewClicked
 * through a debouncing listener; the constructor does the binding and unbind undoes it.
 */
package com.norvorix.vn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PlayFragment_ViewBinding implements Unbinder {
  private PlayFragment target;

  private View tvPlayClickView;

  @UiThread
  public PlayFragment_ViewBinding(final PlayFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    // Kept so unbind can still detach the click listener after the target field has been cleared.
    tvPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayFragment target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlay = null;

    tvPlayClickView.setOnClickListener(null);
    tvPlayClickView = null;
  }
}
