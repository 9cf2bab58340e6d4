package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Max3dAllPeriodsEntity;

/**
 * Passes the tapped list row and an int tag chosen by the caller.
 */
public interface IMax3DItemClickListener {
    void onItemClick(Max3dAllPeriodsEntity.ListBean entity, int tag);
}
