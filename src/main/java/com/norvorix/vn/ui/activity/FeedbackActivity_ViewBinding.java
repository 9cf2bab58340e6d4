/*
 * Binding class for FeedbackActivity: it assigns five required views from the given root to the
 * activity's fields. Only the confirm view gets a click listener, a debouncing one that calls
 * onViewClicked with no arguments. The class keeps that view so unbind can remove its listener;
 * unbind also nulls the fields and throws if it is called twice.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131297105;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.etEmailMobile = Utils.findRequiredViewAsType(source, R.id.et_email_mobile, "field 'etEmailMobile'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // This view is both stored in a field and given the submit click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297105 = view;
    // Debouncing drops rapid repeat taps, which limits duplicate submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second unbind, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProblem = null;
    target.etEmailMobile = null;
    target.etName = null;
    target.tvContact = null;
    target.tvSure = null;

    // Detaches the submit handler before the view reference is dropped.
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
