package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Max4dAllPeriodsEntity;

/**
 * Passes the tapped list row and its 1-based position in the list, used as the page number.
 */
public interface IMaxItemClickListener {
    void onItemClick(Max4dAllPeriodsEntity.ListBean entity, int pageNum);
}
