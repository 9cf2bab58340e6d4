package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Mega645AllPeriodsEntity;

/**
 * Passes the tapped list row and an int tag chosen by the caller.
 */
public interface IMegaItemClickListener {
    void onItemClick(Mega645AllPeriodsEntity.ListBean entity, int tag);
}
