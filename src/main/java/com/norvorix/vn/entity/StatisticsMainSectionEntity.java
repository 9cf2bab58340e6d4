/*
 * Builds rows for a sectioned list: the boolean-and-title constructor makes header rows, and the
 * other wraps one StatisticsMainDataEntity as an item row.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StatisticsMainSectionEntity extends SectionEntity<StatisticsMainDataEntity> {

    public StatisticsMainSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public StatisticsMainSectionEntity(StatisticsMainDataEntity dataEntity) {
        super(dataEntity);
    }
}
