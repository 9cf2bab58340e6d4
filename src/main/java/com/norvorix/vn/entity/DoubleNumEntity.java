/*
 * A row for an expandable, multi-type list that carries a code, count and miss figures, and a list
 * of DoubleNumDetailEntity details. It reports item type 0 and level 0 to the adapter whatever it
 * holds.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DoubleNumEntity extends AbstractExpandableItem<DoubleNumDetailEntity> implements MultiItemEntity {

    /**
     * Plain int with no range check, 0 until setBgType is called.
     */
    private int bgType;
    private String code;
    private int maxmisscount;
    private int count;
    private int misscount;

    /**
     * Kept apart from the sub-item list held by AbstractExpandableItem, so setting it does not by
     * itself give this row children to expand.
     */
    private List<DoubleNumDetailEntity> data;

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMaxmisscount() {
        return maxmisscount;
    }

    public void setMaxmisscount(int maxmisscount) {
        this.maxmisscount = maxmisscount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMisscount() {
        return misscount;
    }

    public void setMisscount(int misscount) {
        this.misscount = misscount;
    }

    public List<DoubleNumDetailEntity> getData() {
        return data;
    }

    public void setData(List<DoubleNumDetailEntity> data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
