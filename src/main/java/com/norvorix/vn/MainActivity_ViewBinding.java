/*
 * Fills MainActivity's view fields by looking up ids under a root view and wires click listeners
 * to its handler methods; unbind undoes both. The one-argument constructor uses the activity's
 * window decor view as the root. Each lookup uses ButterKnife's required helpers, which throw with
 * the given description string when a view is missing or has the wrong type. Every listener is a
 * DebouncingOnClickListener forwarding to onViewClicked, onBottomClick or onMoreClicked, and each
 * clicked view is kept in its own field so unbind can detach exactly those listeners.
 */
package com.norvorix.vn;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private MainActivity target;

  /**
   * These eight fields keep the views that received listeners, including the three more-panel
   * entries the activity holds no field for.
   */
  private View llMain1ClickView;

  private View llMain2ClickView;

  private View llMain3ClickView;

  private View llMain4ClickView;

  private View viewBottomClickView;

  private View llDreamClickView;

  private View llPlayClickView;

  private View llVietlottClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, so every id in activity_main can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field, so a missing or mistyped view produces an error pointing at
    // it.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_main1, "field 'llMain1' and method 'onViewClicked'");
    target.llMain1 = Utils.castView(view, R.id.ll_main1, "field 'llMain1'", LinearLayout.class);
    llMain1ClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled on the main thread, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main2, "field 'llMain2' and method 'onViewClicked'");
    target.llMain2 = Utils.castView(view, R.id.ll_main2, "field 'llMain2'", LinearLayout.class);
    llMain2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main3, "field 'llMain3' and method 'onViewClicked'");
    target.llMain3 = Utils.castView(view, R.id.ll_main3, "field 'llMain3'", LinearLayout.class);
    llMain3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main4, "field 'llMain4' and method 'onViewClicked'");
    target.llMain4 = Utils.castView(view, R.id.ll_main4, "field 'llMain4'", LinearLayout.class);
    llMain4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMoreContainer = Utils.findRequiredViewAsType(source, R.id.ll_more_container, "field 'llMoreContainer'", LinearLayout.class);
    // viewBottom is a plain View, so it needs no cast, and onBottomClick takes no argument, so the
    // view is not forwarded.
    view = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom' and method 'onBottomClick'");
    target.viewBottom = view;
    viewBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick();
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.radioContainer = Utils.findRequiredViewAsType(source, R.id.radio_container, "field 'radioContainer'", RadioGroup.class);
    target.btnDegug = Utils.findRequiredViewAsType(source, R.id.btn_debug, "field 'btnDegug'", FloatingActionButton.class);
    // Bound only for clicks; the description names just the method because no activity field holds
    // these views.
    view = Utils.findRequiredView(source, R.id.ll_dream, "method 'onMoreClicked'");
    llDreamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onMoreClicked'");
    llPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vietlott, "method 'onMoreClicked'");
    llVietlottClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, then nulls every activity field, then removes each stored listener.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tv1 = null;
    target.llMain1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.llMain2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.llMain3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.llMain4 = null;
    target.llMoreContainer = null;
    target.viewBottom = null;
    target.viewLine = null;
    target.radioContainer = null;
    target.btnDegug = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so these
    // views no longer reach the activity.
    llMain1ClickView.setOnClickListener(null);
    llMain1ClickView = null;
    llMain2ClickView.setOnClickListener(null);
    llMain2ClickView = null;
    llMain3ClickView.setOnClickListener(null);
    llMain3ClickView = null;
    llMain4ClickView.setOnClickListener(null);
    llMain4ClickView = null;
    viewBottomClickView.setOnClickListener(null);
    viewBottomClickView = null;
    llDreamClickView.setOnClickListener(null);
    llDreamClickView = null;
    llPlayClickView.setOnClickListener(null);
    llPlayClickView = null;
    llVietlottClickView.setOnClickListener(null);
    llVietlottClickView = null;
  }
}
