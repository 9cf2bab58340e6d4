/*
 * Binds Loading's mMessage field to the tv_text view, looked up under the window's decor view
 * unless a root view is given. unbind clears the field and throws if called twice.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  public Loading_ViewBinding(Loading target) {
    this(target, target.getWindow().getDecorView());
  }

  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    // Lookup fails at once if tv_text is missing, instead of leaving mMessage null.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    Loading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
  }
}
