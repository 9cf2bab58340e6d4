/*
 * Binds MNTSingleFragment's view fields to the views under a given root and clears them again on
 * unbind. The constructor looks up each view by id as a required view of the stated type, and
 * unbind nulls the same seven fields.
 */
package com.norvorix.vn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;

public class MNTSingleFragment_ViewBinding implements Unbinder {
  private MNTSingleFragment target;

  /**
   * findRequiredViewAsType fails when a view is missing or has another type; the quoted field name
   * identifies it in that error.
   */
  public MNTSingleFragment_ViewBinding(MNTSingleFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'llDataContainer'", LinearLayout.class);
  }

  /**
   * May run only once: the first call drops the target, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MNTSingleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.countdownView = null;
    target.tvCountDownTip = null;
    target.llCountDown = null;
    target.scrollView = null;
    target.llEmpty = null;
    target.llDataContainer = null;
  }
}
