/*
 * Connects a VIETFragment to the views of an inflated layout and wires its click handlers. For
 * each view it looks up the R.id, casts the view and stores it in one of the fragment's fields.
 * Clicks are forwarded to the fragment's onViewClicked and onTitleClicked. The constructor does
 * every lookup and all wiring in one pass, so when it returns every bound fragment field is
 * non-null. Each view that gets a listener is also kept in a field of this binding so unbind() can
 * detach that listener later. unbind() reverses the constructor once: it clears the fragment's
 * view fields, then removes the listeners.
 */
package com.norvorix.vn.ui.fragment.viet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.CustomHorizontalScrollView;
import com.norvorix.vn.ui.widget.LotteryFlexView;
import com.norvorix.vn.ui.widget.LotteryNewView;
import com.norvorix.vn.ui.widget.countdownview.CountdownView;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and call unbind() when
 * its views are torn down.
 */
public class VIETFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it, and unbind() sets it back to null, which is
   * also how a second unbind() call is detected.
   */
  private VIETFragment target;

  /**
   * Each field of this kind holds a view that carries a click listener. The binding keeps it only
   * so unbind() can remove that listener; views bound without a listener need no reference here.
   */
  private View view2131296722;

  private View view2131296690;

  private View view2131296624;

  private View view2131296585;

  private View view2131296377;

  private View view2131296364;

  private View view2131296720;

  private View view2131296719;

  private View view2131296718;

  private View view2131296721;

  /**
   * source is the root of the inflated layout, and every id below is looked up inside it. Each
   * lookup is required: if an id is missing, Butter Knife throws IllegalStateException with a
   * message that includes the quoted description, such as "field 'tvLotteryChannel'". A layout
   * edit that drops or renames a view therefore fails here, not later as a NullPointerException.
   */
  public VIETFragment_ViewBinding(final VIETFragment target, View source) {
    // Kept so unbind() can reach the fragment's fields again.
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. A view of
    // the wrong type fails with an IllegalStateException naming the field, not a bare
    // ClassCastException.
    target.tvLotteryChannel = Utils.findRequiredViewAsType(source, R.id.tv_lottery_channel, "field 'tvLotteryChannel'", TextView.class);
    target.tvLotteryTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_time, "field 'tvLotteryTime'", TextView.class);
    target.tvMega645Issue = Utils.findRequiredViewAsType(source, R.id.tv_mega_645_issue, "field 'tvMega645Issue'", TextView.class);
    target.tvMega645Date = Utils.findRequiredViewAsType(source, R.id.tv_mega_645_date, "field 'tvMega645Date'", TextView.class);
    target.llMega645Item = Utils.findRequiredViewAsType(source, R.id.ll_mega645_item, "field 'llMega645Item'", LotteryNewView.class);
    target.countdownViewMega645 = Utils.findRequiredViewAsType(source, R.id.countdownView_mega645, "field 'countdownViewMega645'", CountdownView.class);
    target.tvPower655Issue = Utils.findRequiredViewAsType(source, R.id.tv_power_655_issue, "field 'tvPower655Issue'", TextView.class);
    target.tvPower655Date = Utils.findRequiredViewAsType(source, R.id.tv_power_655_date, "field 'tvPower655Date'", TextView.class);
    target.tvPower655Spec = Utils.findRequiredViewAsType(source, R.id.tv_power655_spec, "field 'tvPower655Spec'", TextView.class);
    // Bound with findRequiredView and no class argument, so any View at this id is accepted and no
    // type check runs.
    target.viewPowerLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewPowerLine'");
    target.llPower655Item = Utils.findRequiredViewAsType(source, R.id.ll_power655_item, "field 'llPower655Item'", LotteryNewView.class);
    target.countdownViewPower655 = Utils.findRequiredViewAsType(source, R.id.countdownView_power655, "field 'countdownViewPower655'", CountdownView.class);
    target.tv4dIssue = Utils.findRequiredViewAsType(source, R.id.tv_4d_issue, "field 'tv4dIssue'", TextView.class);
    target.tv4dDate = Utils.findRequiredViewAsType(source, R.id.tv_4d_date, "field 'tv4dDate'", TextView.class);
    target.ll4dOneItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_one_item, "field 'll4dOneItem'", LotteryNewView.class);
    target.ll4dTwoItem1 = Utils.findRequiredViewAsType(source, R.id.ll_4d_two_item1, "field 'll4dTwoItem1'", LotteryNewView.class);
    target.ll4dTwoItem2 = Utils.findRequiredViewAsType(source, R.id.ll_4d_two_item2, "field 'll4dTwoItem2'", LotteryNewView.class);
    target.ll4dThreeItem1 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item1, "field 'll4dThreeItem1'", LotteryNewView.class);
    target.ll4dThreeItem2 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item2, "field 'll4dThreeItem2'", LotteryNewView.class);
    target.ll4dThreeItem3 = Utils.findRequiredViewAsType(source, R.id.ll_4d_three_item3, "field 'll4dThreeItem3'", LotteryNewView.class);
    target.ll4dFourItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_four_item, "field 'll4dFourItem'", LotteryNewView.class);
    target.ll4dFiveItem = Utils.findRequiredViewAsType(source, R.id.ll_4d_five_item, "field 'll4dFiveItem'", LotteryNewView.class);
    target.countdownView4d = Utils.findRequiredViewAsType(source, R.id.countdownView_4d, "field 'countdownView4d'", CountdownView.class);
    target.tvMega645Loading = Utils.findRequiredViewAsType(source, R.id.tv_mega645_loading, "field 'tvMega645Loading'", TextView.class);
    target.tvPower655Loading = Utils.findRequiredViewAsType(source, R.id.tv_power655_loading, "field 'tvPower655Loading'", TextView.class);
    target.tvMax4dLoading = Utils.findRequiredViewAsType(source, R.id.tv_max4d_loading, "field 'tvMax4dLoading'", TextView.class);
    target.tvKenoIssue = Utils.findRequiredViewAsType(source, R.id.tv_keno_issue, "field 'tvKenoIssue'", TextView.class);
    target.tvKenoDate = Utils.findRequiredViewAsType(source, R.id.tv_keno_date, "field 'tvKenoDate'", TextView.class);
    target.flexKenoItem = Utils.findRequiredViewAsType(source, R.id.flex_keno_item, "field 'flexKenoItem'", LotteryFlexView.class);
    // This container is both a fragment field and a click target. It is looked up once as a plain
    // View, with a description that names both uses, and then cast separately.
    view = Utils.findRequiredView(source, R.id.ll_keno_container, "field 'llKenoContainer' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout. The same instance then receives
    // the listener below, so the field and the click target are always one view.
    target.llKenoContainer = Utils.castView(view, R.id.ll_keno_container, "field 'llKenoContainer'", LinearLayout.class);
    // Kept so unbind() can remove the listener attached on the next line.
    view2131296690 = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target directly, so it holds a reference to the fragment
        // until unbind() removes the listener.
        target.onViewClicked(v);
      }
    });
    target.countdownViewKeno = Utils.findRequiredViewAsType(source, R.id.countdownView_keno, "field 'countdownViewKeno'", CountdownView.class);
    target.tvKenoLoading = Utils.findRequiredViewAsType(source, R.id.tv_keno_loading, "field 'tvKenoLoading'", TextView.class);
    target.llKeno = Utils.findRequiredViewAsType(source, R.id.ll_keno, "field 'llKeno'", LinearLayout.class);
    target.tv3dIssue = Utils.findRequiredViewAsType(source, R.id.tv_3d_issue, "field 'tv3dIssue'", TextView.class);
    target.tv3dDate = Utils.findRequiredViewAsType(source, R.id.tv_3d_date, "field 'tv3dDate'", TextView.class);
    target.llItem3d11 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_11, "field 'llItem3d11'", LotteryNewView.class);
    target.llItem3d12 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_12, "field 'llItem3d12'", LotteryNewView.class);
    target.llItem3d21 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_21, "field 'llItem3d21'", LotteryNewView.class);
    target.llItem3d22 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_22, "field 'llItem3d22'", LotteryNewView.class);
    target.llItem3d23 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_23, "field 'llItem3d23'", LotteryNewView.class);
    target.llItem3d24 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_24, "field 'llItem3d24'", LotteryNewView.class);
    target.llItem3d31 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_31, "field 'llItem3d31'", LotteryNewView.class);
    target.llItem3d32 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_32, "field 'llItem3d32'", LotteryNewView.class);
    target.llItem3d33 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_33, "field 'llItem3d33'", LotteryNewView.class);
    target.llItem3d34 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_34, "field 'llItem3d34'", LotteryNewView.class);
    target.llItem3d35 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_35, "field 'llItem3d35'", LotteryNewView.class);
    target.llItem3d36 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_36, "field 'llItem3d36'", LotteryNewView.class);
    target.llItem3d41 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_41, "field 'llItem3d41'", LotteryNewView.class);
    target.llItem3d42 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_42, "field 'llItem3d42'", LotteryNewView.class);
    target.llItem3d43 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_43, "field 'llItem3d43'", LotteryNewView.class);
    target.llItem3d44 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_44, "field 'llItem3d44'", LotteryNewView.class);
    target.llItem3d45 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_45, "field 'llItem3d45'", LotteryNewView.class);
    target.llItem3d46 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_46, "field 'llItem3d46'", LotteryNewView.class);
    target.llItem3d47 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_47, "field 'llItem3d47'", LotteryNewView.class);
    target.llItem3d48 = Utils.findRequiredViewAsType(source, R.id.ll_item_3d_48, "field 'llItem3d48'", LotteryNewView.class);
    target.countdownView3d = Utils.findRequiredViewAsType(source, R.id.countdownView_3d, "field 'countdownView3d'", CountdownView.class);
    target.tvMax3dLoading = Utils.findRequiredViewAsType(source, R.id.tv_max3d_loading, "field 'tvMax3dLoading'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomHorizontalScrollView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    // Every view looked up from here to the end of the constructor is bound for clicks only. The
    // description names just the method, and the view is stored only in this binding, never in a
    // fragment field. onViewClicked is shared by five containers: Keno above and the four here. It
    // gets the clicked view as its argument, and that view carries the id of whichever container
    // was tapped.
    view = Utils.findRequiredView(source, R.id.ll_mega645_container, "method 'onViewClicked'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power655_container, "method 'onViewClicked'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4d_container, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3d_container, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five title rows share onTitleClicked the same way the containers share onViewClicked:
    // one handler, called with the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_title_mega645, "method 'onTitleClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_power, "method 'onTitleClicked'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_max4d, "method 'onTitleClicked'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_max3d, "method 'onTitleClicked'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked(v);
      }
    });
    // Final click binding. Adding a clickable view means adding a field, a block like this one,
    // and a matching pair of lines at the end of unbind().
    view = Utils.findRequiredView(source, R.id.ll_title_keno, "method 'onTitleClicked'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClicked(v);
      }
    });
  }

  /**
   * Drops every view reference this binding created, so the fragment and the binding stop holding
   * views after they are torn down.
   */
  @Override
  public void unbind() {
    // Copied into a local before this.target is cleared, so the rest of the method can still reach
    // the fragment.
    VIETFragment target = this.target;
    // A repeated call finds target already null and throws. Callers must therefore call unbind()
    // at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above fires on every later call even if this one
    // stops partway.
    this.target = null;

    // Resets every fragment field the constructor assigned, including llKenoContainer, which is
    // also a click view handled below. Click-only views were never stored on the fragment, so
    // there is nothing of theirs to clear here.
    target.tvLotteryChannel = null;
    target.tvLotteryTime = null;
    target.tvMega645Issue = null;
    target.tvMega645Date = null;
    target.llMega645Item = null;
    target.countdownViewMega645 = null;
    target.tvPower655Issue = null;
    target.tvPower655Date = null;
    target.tvPower655Spec = null;
    target.viewPowerLine = null;
    target.llPower655Item = null;
    target.countdownViewPower655 = null;
    target.tv4dIssue = null;
    target.tv4dDate = null;
    target.ll4dOneItem = null;
    target.ll4dTwoItem1 = null;
    target.ll4dTwoItem2 = null;
    target.ll4dThreeItem1 = null;
    target.ll4dThreeItem2 = null;
    target.ll4dThreeItem3 = null;
    target.ll4dFourItem = null;
    target.ll4dFiveItem = null;
    target.countdownView4d = null;
    target.tvMega645Loading = null;
    target.tvPower655Loading = null;
    target.tvMax4dLoading = null;
    target.tvKenoIssue = null;
    target.tvKenoDate = null;
    target.flexKenoItem = null;
    target.llKenoContainer = null;
    target.countdownViewKeno = null;
    target.tvKenoLoading = null;
    target.llKeno = null;
    target.tv3dIssue = null;
    target.tv3dDate = null;
    target.llItem3d11 = null;
    target.llItem3d12 = null;
    target.llItem3d21 = null;
    target.llItem3d22 = null;
    target.llItem3d23 = null;
    target.llItem3d24 = null;
    target.llItem3d31 = null;
    target.llItem3d32 = null;
    target.llItem3d33 = null;
    target.llItem3d34 = null;
    target.llItem3d35 = null;
    target.llItem3d36 = null;
    target.llItem3d41 = null;
    target.llItem3d42 = null;
    target.llItem3d43 = null;
    target.llItem3d44 = null;
    target.llItem3d45 = null;
    target.llItem3d46 = null;
    target.llItem3d47 = null;
    target.llItem3d48 = null;
    target.countdownView3d = null;
    target.tvMax3dLoading = null;
    target.scrollView = null;
    target.seekBar = null;
    target.llTopContainer = null;

    // Removing the listener drops the anonymous listener and the fragment reference it captured,
    // and nulling the field releases the view itself. The views handled in these lines are exactly
    // the ten that received listeners in the constructor.
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    // After this last pair the binding holds no reference to the fragment or to any of its views.
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
  }
}
