/*
 * A single no-argument notification for when a navigation menu is dismissed.
 */
package com.norvorix.vn.callback;

public interface IMenuNavDissmissCallback {
    void onNavDismiss();
}
