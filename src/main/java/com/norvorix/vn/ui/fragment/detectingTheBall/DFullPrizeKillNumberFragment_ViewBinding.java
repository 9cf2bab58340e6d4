/*
 * ButterKnife view binding for DFullPrizeKillNumberFragment: the constructor looks up each
 * required view in source by id, casts it into the fragment's field and routes clicks on the two
 * tab views to onViewClicked. unbind reverses this by nulling the fragment fields and detaching
 * both click listeners, and it can run only once per binding.
 */
package com.norvorix.vn.ui.fragment.detectingTheBall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class DFullPrizeKillNumberFragment_ViewBinding implements Unbinder {
  private DFullPrizeKillNumberFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvNoTranspositionView;
  private View tvTranspositionView;

  public DFullPrizeKillNumberFragment_ViewBinding(final DFullPrizeKillNumberFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with an error naming this description if the layout lacks the id, so
    // every bound view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_no_transposition, "field 'tvNoTransposition' and method 'onViewClicked'");
    target.tvNoTransposition = Utils.castView(view, R.id.tv_no_transposition, "field 'tvNoTransposition'", TextView.class);
    tvNoTranspositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transposition, "field 'tvTransposition' and method 'onViewClicked'");
    target.tvTransposition = Utils.castView(view, R.id.tv_transposition, "field 'tvTransposition'", TextView.class);
    tvTranspositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberTip = Utils.findRequiredViewAsType(source, R.id.tv_number_tip, "field 'tvNumberTip'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DFullPrizeKillNumberFragment target = this.target;
    // target doubles as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoTransposition = null;
    target.tvTransposition = null;
    target.tvNumberTip = null;
    target.rvTop = null;

    tvNoTranspositionView.setOnClickListener(null);
    tvNoTranspositionView = null;
    tvTranspositionView.setOnClickListener(null);
    tvTranspositionView = null;
  }
}
