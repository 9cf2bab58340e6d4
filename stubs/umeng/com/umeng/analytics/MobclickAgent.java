// Stand-in for Umeng analytics (com.umeng, not served here): no page data is collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private MobclickAgent() {
    }

    /**
     * Accepted and ignored: this stand-in collects nothing.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
