/*
 * Lets an implementer react when a dialog should be shown or hidden.
 */
package com.norvorix.vn.callback;

public interface IHomeDialogStatusCallback {
    void showDialog();
    void hideDialog();
}
