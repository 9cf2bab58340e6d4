/*
 * Connects MenuDialog's annotated fields and its link click handler to views in the inflated
 * layout, and undoes all of it on unbind. The constructor assigns each field from the source view
 * and routes the three link views to onViewClicked. The view references are kept only so unbind
 * can remove their listeners. unbind may run once: a second call throws because target has already
 * been set to null.
 */
package com.norvorix.vn.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class MenuDialog_ViewBinding implements Unbinder {
  private MenuDialog target;

  private View view7f0a0377;

  private View view7f0a03d9;

  private View view7f0a03ef;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, so the
   * layout must contain all five views.
   */
  public MenuDialog_ViewBinding(MenuDialog target, View source) {
    this.target = target;

    View view;
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rv_grid, "field 'rvGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view7f0a0377 = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a double tap does not open the info screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules_and_terms, "field 'tvRulesAndTerms' and method 'onViewClicked'");
    target.tvRulesAndTerms = Utils.castView(view, R.id.tv_rules_and_terms, "field 'tvRulesAndTerms'", TextView.class);
    view7f0a03ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails at the null check instead of touching
    // released views.
    this.target = null;

    target.ivAd = null;
    target.rvGrid = null;
    target.tvAbout = null;
    target.tvPrivacyPolicy = null;
    target.tvRulesAndTerms = null;

    view7f0a0377.setOnClickListener(null);
    view7f0a0377 = null;
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
    view7f0a03ef.setOnClickListener(null);
    view7f0a03ef = null;
  }
}
