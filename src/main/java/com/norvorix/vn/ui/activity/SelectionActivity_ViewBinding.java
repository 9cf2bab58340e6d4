/*
 * Connects SelectionActivity's view fields to its layout and sends taps on five views to
 * onViewClicked. The constructor finds each view by id, casts it to the field's type, and keeps
 * the clickable views so unbind can detach their listeners. unbind then sets every field to null
 * so the activity stops holding the views.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class SelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectionActivity target;

  private View viewType1;

  private View viewType2;

  private View viewProvince;

  private View viewSend;

  private View viewRefresh;

  public SelectionActivity_ViewBinding(SelectionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // The description names both the field and the click method, so an error about a missing
    // tv_type1 reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewType1 = view;
    // Each listener extends ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
    // taps. It forwards the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups fail with an exception naming the field if the layout lacks the id.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvInputError = Utils.findRequiredViewAsType(source, R.id.tv_input_error, "field 'tvInputError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_list_title, "field 'llTitle'", LinearLayout.class);
    target.tvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'tvCountTip'", TextView.class);
    // fl_province has no field in the activity; it is kept only in viewProvince so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.fl_province, "method 'onViewClicked'");
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectionActivity target = this.target;
    // A second unbind throws instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvince = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.etInput = null;
    target.tvInputError = null;
    target.tvTitle = null;
    target.rvList = null;
    target.llEmpty = null;
    target.llTitle = null;
    target.tvCountTip = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listener classes.
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
