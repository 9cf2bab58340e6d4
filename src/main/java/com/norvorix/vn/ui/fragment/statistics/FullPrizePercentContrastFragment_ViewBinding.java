/*
 * Binds the fragment's annotated views and click handlers in ButterKnife's Unbinder form. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It routes
 * clicks on the number-sort, percent-sort and second-province containers to onSortClicked. unbind
 * reverses all of this and may run only once.
 */
package com.norvorix.vn.ui.fragment.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FullPrizePercentContrastFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, and a second unbind call then
   * throws.
   */
  private FullPrizePercentContrastFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewNumberSort;

  private View viewPercentSort;

  private View viewDefaultProvinceNew;

  public FullPrizePercentContrastFragment_ViewBinding(
      final FullPrizePercentContrastFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent from the layout or
    // the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvListMiss = Utils.findRequiredViewAsType(source, R.id.rv_list_miss, "field 'rvListMiss'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivNumberSort = Utils.findRequiredViewAsType(source, R.id.iv_number_sort, "field 'ivNumberSort'", ImageView.class);
    target.ivPercentSort = Utils.findRequiredViewAsType(source, R.id.iv_percent_sort, "field 'ivPercentSort'", ImageView.class);
    target.tvProvinceNew = Utils.findRequiredViewAsType(source, R.id.tv_province_new, "field 'tvProvinceNew'", TextView.class);
    target.tvTipOld = Utils.findRequiredViewAsType(source, R.id.tv_tip_old, "field 'tvTipOld'", TextView.class);
    target.tvTipNew = Utils.findRequiredViewAsType(source, R.id.tv_tip_new, "field 'tvTipNew'", TextView.class);
    target.tvPercentSort = Utils.findRequiredViewAsType(source, R.id.tv_percent_sort, "field 'tvPercentSort'", TextView.class);
    target.llProvinceContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_province_container, "field 'llProvinceContainer'", LinearLayout.class);
    target.llPeriodContainer = Utils.findRequiredViewAsType(source, R.id.ll_period_container, "field 'llPeriodContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_number_sort, "method 'onSortClicked'");
    viewNumberSort = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not flip the
    // number sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_percent_sort, "method 'onSortClicked'");
    viewPercentSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default_province_new, "method 'onSortClicked'");
    viewDefaultProvinceNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FullPrizePercentContrastFragment target = this.target;
    // Reaching this line with a null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.rvList = null;
    target.rvListMiss = null;
    target.magicIndicator = null;
    target.ivNumberSort = null;
    target.ivPercentSort = null;
    target.tvProvinceNew = null;
    target.tvTipOld = null;
    target.tvTipNew = null;
    target.tvPercentSort = null;
    target.llProvinceContainer = null;
    target.llPeriodContainer = null;

    // Removing the listeners drops the references that the views held to the fragment through the
    // anonymous classes.
    viewNumberSort.setOnClickListener(null);
    viewNumberSort = null;
    viewPercentSort.setOnClickListener(null);
    viewPercentSort = null;
    viewDefaultProvinceNew.setOnClickListener(null);
    viewDefaultProvinceNew = null;
  }
}
