/*
 * Binds QMNTFragment's 19 annotated view fields to views found in the inflated layout, and unbind
 * sets them back to null. Both lists must match the @BindView fields in QMNTFragment one for one.
 */
package com.norvorix.vn.ui.fragment.queryResult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.QTextView;

public class QMNTFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private QMNTFragment target;

  /**
   * Each lookup fails with an error naming the quoted field if the id is absent from source or the
   * view is not of the given class, so layout and fields must agree.
   */
  public QMNTFragment_ViewBinding(QMNTFragment target, View source) {
    this.target = target;

    // tvDate is a plain TextView; the eighteen result slots must be QTextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvG0 = Utils.findRequiredViewAsType(source, R.id.tv_g0, "field 'tvG0'", QTextView.class);
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", QTextView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", QTextView.class);
    target.tvG31 = Utils.findRequiredViewAsType(source, R.id.tv_g31, "field 'tvG31'", QTextView.class);
    target.tvG32 = Utils.findRequiredViewAsType(source, R.id.tv_g32, "field 'tvG32'", QTextView.class);
    target.tvG41 = Utils.findRequiredViewAsType(source, R.id.tv_g41, "field 'tvG41'", QTextView.class);
    target.tvG42 = Utils.findRequiredViewAsType(source, R.id.tv_g42, "field 'tvG42'", QTextView.class);
    target.tvG43 = Utils.findRequiredViewAsType(source, R.id.tv_g43, "field 'tvG43'", QTextView.class);
    target.tvG44 = Utils.findRequiredViewAsType(source, R.id.tv_g44, "field 'tvG44'", QTextView.class);
    target.tvG45 = Utils.findRequiredViewAsType(source, R.id.tv_g45, "field 'tvG45'", QTextView.class);
    target.tvG46 = Utils.findRequiredViewAsType(source, R.id.tv_g46, "field 'tvG46'", QTextView.class);
    target.tvG47 = Utils.findRequiredViewAsType(source, R.id.tv_g47, "field 'tvG47'", QTextView.class);
    target.tvG5 = Utils.findRequiredViewAsType(source, R.id.tv_g5, "field 'tvG5'", QTextView.class);
    target.tvG61 = Utils.findRequiredViewAsType(source, R.id.tv_g61, "field 'tvG61'", QTextView.class);
    target.tvG62 = Utils.findRequiredViewAsType(source, R.id.tv_g62, "field 'tvG62'", QTextView.class);
    target.tvG63 = Utils.findRequiredViewAsType(source, R.id.tv_g63, "field 'tvG63'", QTextView.class);
    target.tvG7 = Utils.findRequiredViewAsType(source, R.id.tv_g7, "field 'tvG7'", QTextView.class);
    target.tvG8 = Utils.findRequiredViewAsType(source, R.id.tv_g8, "field 'tvG8'", QTextView.class);
  }

  @Override
  public void unbind() {
    QMNTFragment target = this.target;
    // A second unbind throws IllegalStateException, since the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references leaves the fragment holding no views from the old layout.
    target.tvDate = null;
    target.tvG0 = null;
    target.tvG1 = null;
    target.tvG2 = null;
    target.tvG31 = null;
    target.tvG32 = null;
    target.tvG41 = null;
    target.tvG42 = null;
    target.tvG43 = null;
    target.tvG44 = null;
    target.tvG45 = null;
    target.tvG46 = null;
    target.tvG47 = null;
    target.tvG5 = null;
    target.tvG61 = null;
    target.tvG62 = null;
    target.tvG63 = null;
    target.tvG7 = null;
    target.tvG8 = null;
  }
}
