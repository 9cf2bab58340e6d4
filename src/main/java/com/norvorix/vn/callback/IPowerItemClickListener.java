/*
 * Receives a clicked Power list row together with its position in the list.
 */
package com.norvorix.vn.callback;

import com.norvorix.vn.entity.PowerAllPeriodsEntity;

public interface IPowerItemClickListener {
    void onItemClick(PowerAllPeriodsEntity.ListBean entity, int position);
}
