package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Max3dAllPeriodsEntity;

/**
 * Passes the tapped list row and its 1-based position in the list, used as the page number.
 */
public interface IMax3DItemClickListener {
    void onItemClick(Max3dAllPeriodsEntity.ListBean entity, int pageNum);
}
