/*
 * Static helpers for the misc tests that find views and tap list rows and menu cells, keeping no
 * state. withText searches a view tree, and tapRow passes straight to AppRun.tapRow. menuItem
 * clicks the menu button, finds the MenuDialog fragment it added, and taps a cell in that dialog's
 * grid.
 */
package com.norvorix.vn.misc;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.MenuDialog;

/** Taps a user makes that AppRun.click does not cover: list rows, named tabs, the menu drawer. */
final class Ui {

    /**
     * Blocks instances; every member is static.
     */
    private Ui() {
    }

    /** Taps the row at an adapter position with a finger down and up at its centre. */
    static void tapRow(RecyclerView list, int position) {
        AppRun.tapRow(list, position);
    }

    /** The first shown view under root whose text is exactly the given one. */
    static TextView withText(View root, String text) {
        // The search is depth-first and returns a view before its children. Views that are hidden,
        // or sit under a hidden ancestor, are passed over. The match is exact and case-sensitive,
        // a null text throws, and the method returns null when nothing matches.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the menu drawer from the home tab's menu button and taps one of its cells. */
    static void menuItem(AppCompatActivity main, int position) {
        AppRun.click(main.findViewById(R.id.tv_menu));
        MenuDialog menu = null;
        // Scans every fragment, and the last MenuDialog found is the one kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuDialog) {
                menu = (MenuDialog) f;
            }
        }
        // Fails with a clear message instead of a NullPointerException further on.
        if (menu == null) {
            throw new AssertionError("the menu drawer did not open");
        }
        // The grid lives in the dialog's window rather than the fragment's view, and position is
        // an adapter position.
        tapRow((RecyclerView) menu.getDialog().findViewById(R.id.rv_grid), position);
    }
}
