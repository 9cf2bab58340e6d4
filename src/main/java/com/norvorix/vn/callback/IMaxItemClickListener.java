package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Max4dAllPeriodsEntity;

/**
 * Passes the tapped list row and an int tag chosen by the caller.
 */
public interface IMaxItemClickListener {
    void onItemClick(Max4dAllPeriodsEntity.ListBean entity, int tag);
}
