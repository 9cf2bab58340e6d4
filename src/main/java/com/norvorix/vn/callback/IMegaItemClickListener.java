package com.norvorix.vn.callback;

import com.norvorix.vn.entity.Mega645AllPeriodsEntity;

/**
 * Passes the tapped list row and its 1-based position in the list, used as the page number.
 */
public interface IMegaItemClickListener {
    void onItemClick(Mega645AllPeriodsEntity.ListBean entity, int pageNum);
}
