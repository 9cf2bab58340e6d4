// Stand-in for the zdw common MVP library (not served here): the view side of a presenter.
package com.zdw.common.root;

/**
 * A screen a presenter talks to. The app's base activity, fragment and dialog override all four.
 */
public interface IMvpView {

    default void showLoading() {
    }

    default void showLoading(String message) {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }
}
