/*
 * Builds AlertDialog single-choice lists from OptionsItem names; the V2 entry point only adds a
 * title. A tap dismisses the dialog at once, so there is no confirm step. The caller's tag comes
 * back unchanged, so one callback can tell several dialogs apart.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norvorix.vn.callback.IOptionsSelectCallback;
import com.norvorix.vn.entity.OptionsItem;

import java.util.List;

/**
 * Single-choice list dialogs over OptionsItem names. The chosen index goes to the callback as
 * options1 (options2, options3 are 0 and the view is null) together with the caller's tag.
 */
public class ZDialogTool {
    private static final ZDialogTool INSTANCE = new ZDialogTool();

    public static ZDialogTool getInstance() {
        return INSTANCE;
    }

    public void showOptionsSelectOne(Context context, List<OptionsItem> options, IOptionsSelectCallback callback,
                                     int tag, int selected) {
        show(context, options, callback, tag, selected, null);
    }

    public void showOptionsSelectOneV2(Context context, List<OptionsItem> options, IOptionsSelectCallback callback,
                                       int tag, int selected, String title) {
        show(context, options, callback, tag, selected, title);
    }

    private void show(Context context, List<OptionsItem> options, final IOptionsSelectCallback callback,
                      final int tag, int selected, String title) {
        // Nothing is shown for a null context or an empty list, and the callback is then never
        // called.
        if (context == null || options == null || options.isEmpty()) {
            return;
        }
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            OptionsItem item = options.get(i);
            // Null entries become blank rows, so row indexes still match list positions in the
            // callback.
            names[i] = item == null ? "" : item.getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!ZDataTool.isNullString(title)) {
            builder.setTitle(title);
        }
        // selected is the pre-checked row; -1 checks none.
        builder.setSingleChoiceItems(names, selected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the callback runs.
                dialog.dismiss();
                if (callback != null) {
                    callback.onOptionsSelect(which, 0, 0, null, tag);
                }
            }
        });
        builder.show();
    }
}
