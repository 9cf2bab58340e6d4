/*
 * Items report whether to show a suspension tag, and its text.
 */
package com.norvorix.vn.libs.indexLib.suspension;

/**
 * 显示悬浮功能
 */

public interface ISuspensionInterface {

    boolean isShowSuspension();

    /**
     * 获得显示悬浮的标签
     */
    String getSuspensionTag();
}
