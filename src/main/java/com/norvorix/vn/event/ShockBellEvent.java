/*
 * Event object holding two flags, whether vibration is enabled and whether the ringtone is
 * enabled, set together by its constructor.
 */
package com.norvorix.vn.event;

/**
 * 震动、铃声开启与关闭的推送消息
 */

public class ShockBellEvent {
    /**
     * 是否启用震动
     */
    public boolean shock;
    /**
     * 是否启用铃声
     */
    public boolean bell;

    public ShockBellEvent(boolean shock, boolean bell) {
        this.shock = shock;
        this.bell = bell;
    }
}
