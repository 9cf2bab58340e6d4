package com.norvorix.vn.event;

/**
 * 关闭活动的事件
 *
 */
public class WindowActivityEvent {
}
