/*
 * Connects QMBFragment's annotated view fields to the views in its inflated layout, and releases
 * them again. The constructor looks up each of the 28 ids in the given source view and assigns the
 * result straight into the fragment's package-private fields. unbind reverses this by nulling the
 * same fields. The field set here must stay in step with the @BindView declarations in
 * QMBFragment; a field left out here is never assigned and stays null in the fragment.
 */
package com.norvorix.vn.ui.fragment.queryResult;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.QTextView;

/**
 * Holds the fragment only between construction and unbind; afterwards the target is null and a
 * second unbind fails.
 */
public class QMBFragment_ViewBinding implements Unbinder {
  private QMBFragment target;

  /**
   * Each lookup requires the view to exist in source and to be of the stated class. The quoted
   * field string is the description Butter Knife uses in its error when either check fails.
   */
  public QMBFragment_ViewBinding(QMBFragment target, View source) {
    this.target = target;

    // tvDate is the only plain TextView; all the number slots are QTextView, so the layout must
    // use that widget for them.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvZero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tvZero'", QTextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", QTextView.class);
    target.tvTwo1 = Utils.findRequiredViewAsType(source, R.id.tv_two1, "field 'tvTwo1'", QTextView.class);
    target.tvTwo2 = Utils.findRequiredViewAsType(source, R.id.tv_two2, "field 'tvTwo2'", QTextView.class);
    target.tvThree1 = Utils.findRequiredViewAsType(source, R.id.tv_three1, "field 'tvThree1'", QTextView.class);
    target.tvThree2 = Utils.findRequiredViewAsType(source, R.id.tv_three2, "field 'tvThree2'", QTextView.class);
    target.tvThree3 = Utils.findRequiredViewAsType(source, R.id.tv_three3, "field 'tvThree3'", QTextView.class);
    target.tvThree4 = Utils.findRequiredViewAsType(source, R.id.tv_three4, "field 'tvThree4'", QTextView.class);
    target.tvThree5 = Utils.findRequiredViewAsType(source, R.id.tv_three5, "field 'tvThree5'", QTextView.class);
    target.tvThree6 = Utils.findRequiredViewAsType(source, R.id.tv_three6, "field 'tvThree6'", QTextView.class);
    target.tvFour1 = Utils.findRequiredViewAsType(source, R.id.tv_four1, "field 'tvFour1'", QTextView.class);
    target.tvFour2 = Utils.findRequiredViewAsType(source, R.id.tv_four2, "field 'tvFour2'", QTextView.class);
    target.tvFour3 = Utils.findRequiredViewAsType(source, R.id.tv_four3, "field 'tvFour3'", QTextView.class);
    target.tvFour4 = Utils.findRequiredViewAsType(source, R.id.tv_four4, "field 'tvFour4'", QTextView.class);
    target.tvFive1 = Utils.findRequiredViewAsType(source, R.id.tv_five1, "field 'tvFive1'", QTextView.class);
    target.tvFive2 = Utils.findRequiredViewAsType(source, R.id.tv_five2, "field 'tvFive2'", QTextView.class);
    target.tvFive3 = Utils.findRequiredViewAsType(source, R.id.tv_five3, "field 'tvFive3'", QTextView.class);
    target.tvFive4 = Utils.findRequiredViewAsType(source, R.id.tv_five4, "field 'tvFive4'", QTextView.class);
    target.tvFive5 = Utils.findRequiredViewAsType(source, R.id.tv_five5, "field 'tvFive5'", QTextView.class);
    target.tvFive6 = Utils.findRequiredViewAsType(source, R.id.tv_five6, "field 'tvFive6'", QTextView.class);
    target.tvSix1 = Utils.findRequiredViewAsType(source, R.id.tv_six1, "field 'tvSix1'", QTextView.class);
    target.tvSix2 = Utils.findRequiredViewAsType(source, R.id.tv_six2, "field 'tvSix2'", QTextView.class);
    target.tvSix3 = Utils.findRequiredViewAsType(source, R.id.tv_six3, "field 'tvSix3'", QTextView.class);
    target.tvSeven1 = Utils.findRequiredViewAsType(source, R.id.tv_seven1, "field 'tvSeven1'", QTextView.class);
    target.tvSeven2 = Utils.findRequiredViewAsType(source, R.id.tv_seven2, "field 'tvSeven2'", QTextView.class);
    target.tvSeven3 = Utils.findRequiredViewAsType(source, R.id.tv_seven3, "field 'tvSeven3'", QTextView.class);
    target.tvSeven4 = Utils.findRequiredViewAsType(source, R.id.tv_seven4, "field 'tvSeven4'", QTextView.class);
  }

  @Override
  public void unbind() {
    QMBFragment target = this.target;
    // Guards against a second unbind: the fields were already cleared, so the call is rejected
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the fragment.
    this.target = null;

    // Nulling every binding leaves the fragment holding no references into the old view tree.
    target.tvDate = null;
    target.tvZero = null;
    target.tvOne = null;
    target.tvTwo1 = null;
    target.tvTwo2 = null;
    target.tvThree1 = null;
    target.tvThree2 = null;
    target.tvThree3 = null;
    target.tvThree4 = null;
    target.tvThree5 = null;
    target.tvThree6 = null;
    target.tvFour1 = null;
    target.tvFour2 = null;
    target.tvFour3 = null;
    target.tvFour4 = null;
    target.tvFive1 = null;
    target.tvFive2 = null;
    target.tvFive3 = null;
    target.tvFive4 = null;
    target.tvFive5 = null;
    target.tvFive6 = null;
    target.tvSix1 = null;
    target.tvSix2 = null;
    target.tvSix3 = null;
    target.tvSeven1 = null;
    target.tvSeven2 = null;
    target.tvSeven3 = null;
    target.tvSeven4 = null;
  }
}
