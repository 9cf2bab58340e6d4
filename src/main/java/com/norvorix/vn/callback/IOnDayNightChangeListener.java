/*
 * Two no-argument hooks for switching between night and day display modes.
 */
package com.norvorix.vn.callback;

public interface IOnDayNightChangeListener {
    void switchNightMode();
    void switchDayMode();
}
