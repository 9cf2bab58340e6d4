/*
 * Binding class for DebugSettingActivity: it finds each required view in the given root, casts it
 * and assigns it to the activity's fields. Four views get a debouncing click listener that
 * forwards to onViewClicked, and the class keeps references to those views so that unbind can
 * detach the listeners. unbind clears every field and listener, and can succeed only once.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DebugSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private DebugSettingActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131297018;

  private View view2131297057;

  private View view2131296880;

  private View view2131296994;

  public DebugSettingActivity_ViewBinding(DebugSettingActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DebugSettingActivity_ViewBinding(final DebugSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_locale, "field 'tvLocale' and method 'onViewClicked'");
    target.tvLocale = Utils.castView(view, R.id.tv_locale, "field 'tvLocale'", TextView.class);
    view2131297018 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvApi = Utils.findRequiredViewAsType(source, R.id.rv_api, "field 'rvApi'", RecyclerView.class);
    target.etApi = Utils.findRequiredViewAsType(source, R.id.et_api, "field 'etApi'", EditText.class);
    target.tvApiCurrent = Utils.findRequiredViewAsType(source, R.id.tv_api_current, "field 'tvApiCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_night_mode, "field 'tvDayNightMode' and method 'onViewClicked'");
    target.tvDayNightMode = Utils.castView(view, R.id.tv_night_mode, "field 'tvDayNightMode'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    // The confirm and reset views have no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_api_sure, "method 'onViewClicked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetNightDialog, "method 'onViewClicked'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DebugSettingActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocale = null;
    target.rvApi = null;
    target.etApi = null;
    target.tvApiCurrent = null;
    target.tvDayNightMode = null;
    target.tvVersionName = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
