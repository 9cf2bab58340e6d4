/*
 * Fills the TodayDrawActivity view fields by looking up each id under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the content view is set. Every lookup is required: a missing id or a view of
 * another type makes Butterknife throw, with the field named in the message.
 */
package com.norvorix.vn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvorix.vn.R;

public class TodayDrawActivity_ViewBinding implements Unbinder {
    private TodayDrawActivity target;

    public TodayDrawActivity_ViewBinding(TodayDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TodayDrawActivity_ViewBinding(TodayDrawActivity target, View source) {
        this.target = target;

        // Lookups follow the field order of the activity; the quoted field name is used only in
        // the error message.
        target.rvWeek = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'rvWeek'", RecyclerView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
        target.rvXsmn = Utils.findRequiredViewAsType(source, R.id.rv_xsmn, "field 'rvXsmn'", RecyclerView.class);
        target.rvXsmt = Utils.findRequiredViewAsType(source, R.id.rv_xsmt, "field 'rvXsmt'", RecyclerView.class);
        target.rvXsmb = Utils.findRequiredViewAsType(source, R.id.rv_xsmb, "field 'rvXsmb'", RecyclerView.class);
        target.rvViet = Utils.findRequiredViewAsType(source, R.id.rv_viet, "field 'rvViet'", RecyclerView.class);
        target.rvXsdt = Utils.findRequiredViewAsType(source, R.id.rv_xsdt, "field 'rvXsdt'", RecyclerView.class);
        target.tvXsmnTime = Utils.findRequiredViewAsType(source, R.id.tv_xsmn_time, "field 'tvXsmnTime'", TextView.class);
        target.llXsmn = Utils.findRequiredViewAsType(source, R.id.ll_xsmn, "field 'llXsmn'", LinearLayout.class);
        target.tvXsmtTime = Utils.findRequiredViewAsType(source, R.id.tv_xsmt_time, "field 'tvXsmtTime'", TextView.class);
        target.llXsmt = Utils.findRequiredViewAsType(source, R.id.ll_xsmt, "field 'llXsmt'", LinearLayout.class);
        target.tvXsmbTime = Utils.findRequiredViewAsType(source, R.id.tv_xsmb_time, "field 'tvXsmbTime'", TextView.class);
        target.llXsmb = Utils.findRequiredViewAsType(source, R.id.ll_xsmb, "field 'llXsmb'", LinearLayout.class);
        target.tvVietTime = Utils.findRequiredViewAsType(source, R.id.tv_viet_time, "field 'tvVietTime'", TextView.class);
        target.llVietlott = Utils.findRequiredViewAsType(source, R.id.ll_vietlott, "field 'llVietlott'", LinearLayout.class);
        target.tvXsdtTime = Utils.findRequiredViewAsType(source, R.id.tv_xsdt_time, "field 'tvXsdtTime'", TextView.class);
        target.llXsdt = Utils.findRequiredViewAsType(source, R.id.ll_xsdt, "field 'llXsdt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TodayDrawActivity target = this.target;
        // unbind can run only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        // Nulling each view field drops the activity's references to the view tree once it is
        // unbound.
        target.rvWeek = null;
        target.tvDate = null;
        target.rvBottom = null;
        target.rvXsmn = null;
        target.rvXsmt = null;
        target.rvXsmb = null;
        target.rvViet = null;
        target.rvXsdt = null;
        target.tvXsmnTime = null;
        target.llXsmn = null;
        target.tvXsmtTime = null;
        target.llXsmt = null;
        target.tvXsmbTime = null;
        target.llXsmb = null;
        target.tvVietTime = null;
        target.llVietlott = null;
        target.tvXsdtTime = null;
        target.llXsdt = null;
    }
}
