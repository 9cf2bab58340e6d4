/*
 * Immutable settings made through Builder and read by CountdownView.dynamicShow. A Builder on
 * which setShowHour is never called builds showHour false, unlike CountdownView, which shows hours
 * until a config is applied.
 */
package com.norvorix.vn.ui.widget.countdownview;

/**
 * What a CountdownView shows. Minutes and seconds are always shown; the hour field only when
 * showHour is set.
 */
public class DynamicConfig {
    private final boolean showHour;

    private DynamicConfig(Builder builder) {
        this.showHour = builder.showHour;
    }

    public boolean isShowHour() {
        return showHour;
    }

    public static class Builder {
        private boolean showHour;

        public Builder setShowHour(boolean showHour) {
            this.showHour = showHour;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
