package com.norvorix.vn.ui.widget.expandablelayout;

/**
 * Listener of an ExpandableLinearLayout; override what you need.
 */
public class ExpandableLayoutListenerAdapter {

    /** Called when the layout starts to open. */
    public void onPreOpen() {
    }

    /** Called when the layout starts to close. */
    public void onPreClose() {
    }
}
