/*
 * Dialog that a touch outside cannot cancel; it shows the dialog_loading layout in the
 * BaseDialogStyle theme and lets callers set or hide its message text.
 */
package com.norvorix.vn.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvorix.vn.R;
import com.norvorix.vn.util.ZDataTool;

/**
 * Loading dialog: a spinner with an optional message (layout dialog_loading, message view
 * tv_text bound by Loading_ViewBinding).
 */
public class Loading extends android.app.Dialog {
    TextView mMessage;

    public Loading(Context context) {
        super(context, R.style.BaseDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        // Binding runs after setContentView, so the message view exists when ButterKnife looks it
        // up.
        ButterKnife.bind(this);
    }

    /**
     * Shows the message, or hides the message line when it is empty.
     */
    public void setMessage(String message) {
        // Returns without effect if binding left the message view unset.
        if (mMessage == null) {
            return;
        }
        if (ZDataTool.isNullString(message)) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setText(message);
            mMessage.setVisibility(View.VISIBLE);
        }
    }
}
