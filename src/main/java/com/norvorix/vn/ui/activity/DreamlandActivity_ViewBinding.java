/*
 * Binding class for DreamlandActivity: it looks up six required views in the given root, casts
 * them and assigns them to the activity's fields. No click listeners are attached. unbind nulls
 * every field and throws if it is called a second time.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;
import com.norvorix.vn.libs.indexLib.IndexBar.widget.IndexBar;

public class DreamlandActivity_ViewBinding implements Unbinder {
  private DreamlandActivity target;

  public DreamlandActivity_ViewBinding(DreamlandActivity target) {
    // Searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DreamlandActivity_ViewBinding(DreamlandActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'indexBar'", IndexBar.class);
    // The input field has the layout id et_input_number and is assigned to the field etInput.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInput'", EditText.class);
    target.flData = Utils.findRequiredViewAsType(source, R.id.fl_data, "field 'flData'", FrameLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DreamlandActivity target = this.target;
    // The target is cleared first, so a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvSideBarHint = null;
    target.indexBar = null;
    target.etInput = null;
    target.flData = null;
    target.llEmpty = null;
  }
}
