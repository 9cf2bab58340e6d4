/*
 * Binds the views of an MNFragment layout into the fragment's fields and wires five of them (the
 * notify icon and four titles) to the fragment's onViewClicked. The constructor does all lookups
 * against the given root view and must finish before the fragment uses any bound field. unbind
 * reverses this by nulling every field and detaching the listeners. A second unbind throws, so one
 * binding instance serves exactly one bind/unbind cycle.
 */
package com.norvorix.vn.ui.fragment.main.lotteryHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;

public class MNFragment_ViewBinding implements Unbinder {
  private MNFragment target;

  /**
   * Clickable views are also kept here, not only in the target, so unbind can still reach them to
   * detach listeners after the target's fields have been nulled.
   */
  private View viewIvNotify;
  private View viewTvTitle1;
  private View viewTvTitle2;
  private View viewTvTitle3;
  private View viewTvTitle4;

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the quoted field,
   * and a view of the wrong class fails the typed lookup or cast, so the layout must contain all
   * fourteen ids.
   */
  public MNFragment_ViewBinding(final MNFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The view is found untyped first because the same instance is needed both as the typed field
    // and as the target of a click listener.
    view = Utils.findRequiredView(source, R.id.iv_notify, "field 'ivNotify' and method 'onViewClicked'");
    target.ivNotify = Utils.castView(view, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    viewIvNotify = view;
    // All five listeners forward to the same onViewClicked, which has to tell the taps apart by
    // the view it receives; the debouncing wrapper passes one click and drops quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    viewTvTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    viewTvTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    viewTvTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title4, "field 'tvTitle4' and method 'onViewClicked'");
    target.tvTitle4 = Utils.castView(view, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    viewTvTitle4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target. countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target. tvCountDownTip = Utils.findRequiredViewAsType(source, R.id.tv_count_down_tip, "field 'tvCountDownTip'", TextView.class);
    target. llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    target. scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target. llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target. llDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'llDataContainer'", LinearLayout.class);
    target. rvTailList = Utils.findRequiredViewAsType(source, R.id.rv_tail_list, "field 'rvTailList'", RecyclerView.class);
    target. tvTail = Utils.findRequiredViewAsType(source, R.id.tv_tail, "field 'tvTail'", TextView.class);
  }

  @Override
  public void unbind() {
    MNFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // already-nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivNotify = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target. countdownView = null;
    target. tvCountDownTip = null;
    target. llCountDown = null;
    target. scrollView = null;
    target. llEmpty = null;
    target. llDataContainer = null;
    target. rvTailList = null;
    target. tvTail = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // keeping the fragment reachable.
    viewIvNotify.setOnClickListener(null);
    viewIvNotify = null;
    viewTvTitle1.setOnClickListener(null);
    viewTvTitle1 = null;
    viewTvTitle2.setOnClickListener(null);
    viewTvTitle2 = null;
    viewTvTitle3.setOnClickListener(null);
    viewTvTitle3 = null;
    viewTvTitle4.setOnClickListener(null);
    viewTvTitle4 = null;
  }
}
