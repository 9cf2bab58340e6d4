package com.norvorix.vn.event;

/**
 * 关闭公告活动的事件
 *
 */
public class WindowAdsActivityEvent {
}
