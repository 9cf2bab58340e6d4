/*
 * Pairs a MenuDialog with a slide of the page content, both lasting DURATION ms. Nothing here
 * slides the content back on its own: navAnimationOut must be called, for example from the dismiss
 * callback, to undo navAnimationIn.
 */
package com.norvorix.vn.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvorix.vn.callback.IMenuNavDissmissCallback;
import com.norvorix.vn.ui.dialog.MenuDialog;

/**
 * Opens and closes the side navigation menu.
 */
public class ZAnimationTool {
    private static final long DURATION = 300;

    /**
     * Shows the menu with the given cell selected and slides the page content right by the
     * menu's width. The callback hears when the menu is dismissed.
     */
    public static void navAnimationIn(AppCompatActivity activity, int position, View contentView,
                                      IMenuNavDissmissCallback callback) {
        MenuDialog dialog = MenuDialog.newInstance(position);
        dialog.setDissmissListener(callback);
        dialog.show(activity);
        if (contentView != null) {
            // maxWidth is read after show. translationX is an absolute offset, so repeated calls
            // do not add up.
            contentView.animate().translationX(dialog.maxWidth).setDuration(DURATION).start();
        }
    }

    /**
     * Slides the page content back into place.
     */
    public static void navAnimationOut(View contentView) {
        if (contentView != null) {
            contentView.animate().translationX(0).setDuration(DURATION).start();
        }
    }
}
