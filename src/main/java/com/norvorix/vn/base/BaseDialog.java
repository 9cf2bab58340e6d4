/*
 * Gives plain dialogs the app's dialog style, re-binds a subclass's annotated views each time a
 * content view is set, and finds the hosting activity by unwrapping the stored context.
 */
package com.norvorix.vn.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import butterknife.ButterKnife;

import com.norvorix.vn.R;

/**
 * Base for plain dialogs: the app's dialog style, and ButterKnife binding of the subclass's
 * fields when its content view is set.
 */
public class BaseDialog extends Dialog {
    /**
     * The constructor's context, kept so getActivity can unwrap it later. Subclasses may also use
     * it.
     */
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
        mContext = context;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Binding has to come after super.setContentView, because the views only exist once the
        // layout is attached.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * The activity the dialog was created with, or null when its context is not one.
     */
    public Activity getActivity() {
        Context context = mContext;
        // Peels off wrapper layers, such as a theme wrapper around an activity. It stops at the
        // first Activity, or at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
