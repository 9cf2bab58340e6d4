// Stand-in for the zdw common MVP library (not served here): what a screen needs of its presenters.
package com.zdw.common.root;

public interface IMvpPresenter {

    /**
     * Ends the presenter's work: streams bound with bindToLifecycle stop and the view is let go.
     */
    void destroy();
}
