/*
 * Wires a PlayMNTAllFragment to its inflated layout. The constructor looks up seventeen views by
 * id and stores them in the fragment's fields. It then looks up four bottom title views, stores
 * them too, and gives each a click listener that forwards to the fragment's single onViewClicked
 * handler. Those four views are also kept here so unbind can later detach their listeners. unbind
 * must be called once after the constructor; it clears every field the constructor set.
 */
package com.norvorix.vn.ui.fragment.playNew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class PlayMNTAllFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a repeated unbind detects that null.
   */
  private PlayMNTAllFragment target;

  /**
   * Kept apart from target.tvBottomTitle1 because unbind nulls the fragment field before it
   * removes this view's click listener. The next three fields play the same role for the other
   * bottom titles.
   */
  private View bottomTitle1View;

  private View bottomTitle2View;

  private View bottomTitle3View;

  private View bottomTitle4View;

  public PlayMNTAllFragment_ViewBinding(final PlayMNTAllFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if source lacks the id or the view is
    // not of the given class. A layout mismatch therefore fails here at bind time rather than as a
    // later null.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.llContainer1 = Utils.findRequiredViewAsType(source, R.id.ll_container1, "field 'llContainer1'", LinearLayout.class);
    target.llContainer2 = Utils.findRequiredViewAsType(source, R.id.ll_container2, "field 'llContainer2'", LinearLayout.class);
    target.llContainer3 = Utils.findRequiredViewAsType(source, R.id.ll_container3, "field 'llContainer3'", LinearLayout.class);
    target.llContainer4 = Utils.findRequiredViewAsType(source, R.id.ll_container4, "field 'llContainer4'", LinearLayout.class);
    target.tvG8 = Utils.findRequiredViewAsType(source, R.id.tv_g8, "field 'tvG8'", TextView.class);
    target.tvG7 = Utils.findRequiredViewAsType(source, R.id.tv_g7, "field 'tvG7'", TextView.class);
    target.tvG6 = Utils.findRequiredViewAsType(source, R.id.tv_g6, "field 'tvG6'", TextView.class);
    target.tvG5 = Utils.findRequiredViewAsType(source, R.id.tv_g5, "field 'tvG5'", TextView.class);
    target.tvG4 = Utils.findRequiredViewAsType(source, R.id.tv_g4, "field 'tvG4'", TextView.class);
    target.tvG3 = Utils.findRequiredViewAsType(source, R.id.tv_g3, "field 'tvG3'", TextView.class);
    target.tvG2 = Utils.findRequiredViewAsType(source, R.id.tv_g2, "field 'tvG2'", TextView.class);
    target.tvG1 = Utils.findRequiredViewAsType(source, R.id.tv_g1, "field 'tvG1'", TextView.class);
    target.tvG0 = Utils.findRequiredViewAsType(source, R.id.tv_g0, "field 'tvG0'", TextView.class);
    // Looked up as a plain View first because this view feeds both a field and a click method;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bottom_title1, "field 'tvBottomTitle1' and method 'onViewClicked'");
    target.tvBottomTitle1 = Utils.castView(view, R.id.tv_bottom_title1, "field 'tvBottomTitle1'", TextView.class);
    bottomTitle1View = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable has been posted
    // back to the main thread, so a burst of rapid taps reaches onViewClicked once. All four
    // bottom views call the same onViewClicked, and the tapped view v is the only thing that tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_title2, "field 'tvBottomTitle2' and method 'onViewClicked'");
    target.tvBottomTitle2 = Utils.castView(view, R.id.tv_bottom_title2, "field 'tvBottomTitle2'", TextView.class);
    bottomTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_title3, "field 'tvBottomTitle3' and method 'onViewClicked'");
    target.tvBottomTitle3 = Utils.castView(view, R.id.tv_bottom_title3, "field 'tvBottomTitle3'", TextView.class);
    bottomTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_title4, "field 'tvBottomTitle4' and method 'onViewClicked'");
    target.tvBottomTitle4 = Utils.castView(view, R.id.tv_bottom_title4, "field 'tvBottomTitle4'", TextView.class);
    bottomTitle4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayMNTAllFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases its references to the old view hierarchy while
    // the fragment instance itself lives on.
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.llContainer1 = null;
    target.llContainer2 = null;
    target.llContainer3 = null;
    target.llContainer4 = null;
    target.tvG8 = null;
    target.tvG7 = null;
    target.tvG6 = null;
    target.tvG5 = null;
    target.tvG4 = null;
    target.tvG3 = null;
    target.tvG2 = null;
    target.tvG1 = null;
    target.tvG0 = null;
    target.tvBottomTitle1 = null;
    target.tvBottomTitle2 = null;
    target.tvBottomTitle3 = null;
    target.tvBottomTitle4 = null;

    // Listeners are removed through the references kept here because the fragment's tvBottomTitle
    // fields were just nulled. This also drops each anonymous listener's hold on the fragment.
    bottomTitle1View.setOnClickListener(null);
    bottomTitle1View = null;
    bottomTitle2View.setOnClickListener(null);
    bottomTitle2View = null;
    bottomTitle3View.setOnClickListener(null);
    bottomTitle3View = null;
    bottomTitle4View.setOnClickListener(null);
    bottomTitle4View = null;
  }
}
