/*
 * Connects DoubleNumberFragment to its inflated layout. The constructor finds each required view
 * in source, casts it into the fragment's field and attaches click listeners that forward to
 * onSelectClicked, onViewClicked or onSortClicked. Views that carry a listener are also kept here
 * so that unbind can detach them. unbind clears the fragment's view fields and every listener, and
 * it may run only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.expandablelayout.ExpandableLinearLayout;

public class DoubleNumberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private DoubleNumberFragment target;

  /**
   * These references exist only so that unbind can remove the click listeners.
   */
  private View tvSelect1View;
  private View tvSelect2View;
  private View tvSelect3View;
  private View tvSelect4View;
  private View tvSelect5View;
  private View tvSelect6View;
  private View tvSelect7View;
  private View tvSelect8View;

  private View tvLeftView;
  private View tvRightView;

  /**
   * The expand toggle and the two sort headers have no field in the fragment; they are looked up
   * only to receive clicks.
   */
  private View llExpandToggleView;

  private View llNumberSortView;
  private View llCountSortView;

  /**
   * Binding order follows the layout's fields. Every lookup is required, so a layout missing any
   * of these ids fails here and not later in the fragment.
   */
  public DoubleNumberFragment_ViewBinding(final DoubleNumberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onSelectClicked'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    tvSelect1View = view;
    // ButterKnife's DebouncingOnClickListener ignores extra taps that arrive while an earlier
    // click is still being dispatched, so a quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onSelectClicked'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3' and method 'onSelectClicked'");
    target.tvSelect3 = Utils.castView(view, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    tvSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tvSelect4' and method 'onSelectClicked'");
    target.tvSelect4 = Utils.castView(view, R.id.tv_select4, "field 'tvSelect4'", TextView.class);
    tvSelect4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    // The expandable panel gets no listener here; it is toggled through ll_expand_toggle.
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", ExpandableLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select5, "field 'tvSelect5' and method 'onSelectClicked'");
    target.tvSelect5 = Utils.castView(view, R.id.tv_select5, "field 'tvSelect5'", TextView.class);
    tvSelect5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select6, "field 'tvSelect6' and method 'onSelectClicked'");
    target.tvSelect6 = Utils.castView(view, R.id.tv_select6, "field 'tvSelect6'", TextView.class);
    tvSelect6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select7, "field 'tvSelect7' and method 'onSelectClicked'");
    target.tvSelect7 = Utils.castView(view, R.id.tv_select7, "field 'tvSelect7'", TextView.class);
    tvSelect7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select8, "field 'tvSelect8' and method 'onSelectClicked'");
    target.tvSelect8 = Utils.castView(view, R.id.tv_select8, "field 'tvSelect8'", TextView.class);
    tvSelect8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectClicked(v);
      }
    });
    // Both arrow images are bound only for display and have no click handler.
    target.ivArrowTop = Utils.findRequiredViewAsType(source, R.id.iv_arrow_top, "field 'ivArrowTop'", ImageView.class);
    target.ivArrowBottom = Utils.findRequiredViewAsType(source, R.id.iv_arrow_bottom, "field 'ivArrowBottom'", ImageView.class);
    // tv_left and tv_right share the one-argument onViewClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivNumberSort = Utils.findRequiredViewAsType(source, R.id.iv_number_sort, "field 'ivNumberSort'", ImageView.class);
    target.ivCountSort = Utils.findRequiredViewAsType(source, R.id.iv_count_sort, "field 'ivCountSort'", ImageView.class);
    // Calls the zero-argument overload of onViewClicked; the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_expand_toggle, "method 'onViewClicked'");
    llExpandToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Both sort headers call onSortClicked, which picks number or count sorting from v.getId().
    view = Utils.findRequiredView(source, R.id.ll_number_sort, "method 'onSortClicked'");
    llNumberSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count_sort, "method 'onSortClicked'");
    llCountSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoubleNumberFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call is rejected even if clearing
    // fails partway.
    this.target = null;

    // Nulling the view fields means the fragment must not touch these views after unbind.
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.tvSelect4 = null;
    target.expandLayout = null;
    target.tvSelect5 = null;
    target.tvSelect6 = null;
    target.tvSelect7 = null;
    target.tvSelect8 = null;
    target.ivArrowTop = null;
    target.ivArrowBottom = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.rvList = null;
    target.scrollView = null;
    target.ivNumberSort = null;
    target.ivCountSort = null;

    // Removing each listener drops the reference it holds to the fragment, and the stored view
    // reference is then cleared.
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
    tvSelect3View.setOnClickListener(null);
    tvSelect3View = null;
    tvSelect4View.setOnClickListener(null);
    tvSelect4View = null;
    tvSelect5View.setOnClickListener(null);
    tvSelect5View = null;
    tvSelect6View.setOnClickListener(null);
    tvSelect6View = null;
    tvSelect7View.setOnClickListener(null);
    tvSelect7View = null;
    tvSelect8View.setOnClickListener(null);
    tvSelect8View = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llExpandToggleView.setOnClickListener(null);
    llExpandToggleView = null;
    llNumberSortView.setOnClickListener(null);
    llNumberSortView = null;
    llCountSortView.setOnClickListener(null);
    llCountSortView = null;
  }
}
