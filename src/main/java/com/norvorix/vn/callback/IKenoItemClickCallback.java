package com.norvorix.vn.callback;

import com.norvorix.vn.entity.KENOAllPeriodsEntity;

/**
 * Passes the tapped list row together with its draw number (preDrawIssue).
 */
public interface IKenoItemClickCallback {
    void onItemClick(KENOAllPeriodsEntity.ListBean listBean, long preDrawIssue);
}
