package com.norvorix.vn.callback;

import com.norvorix.vn.entity.KENOAllPeriodsEntity;

/**
 * Passes the tapped list row together with a time value in milliseconds.
 */
public interface IKenoItemClickCallback {
    void onItemClick(KENOAllPeriodsEntity.ListBean listBean, long timeMillis);
}
