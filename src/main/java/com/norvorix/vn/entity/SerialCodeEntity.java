/*
 * Parent row of the expandable draw list. It extends AbstractExpandableItem typed to
 * SerialCodeDetailEntity, so the adapter can expand it into child rows. Its item type and its
 * level are both fixed at 0. The list field keeps the draws as read from the answer, while the
 * expandable children are kept by the base class.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A group of numbers that came out together, with its count; its children are the draws.
 */
public class SerialCodeEntity extends AbstractExpandableItem<SerialCodeDetailEntity> implements MultiItemEntity {

    private String code;
    private int count;
    /**
     * The draws as read from the answer; null when the key is absent.
     */
    private List<SerialCodeDetailEntity> list;
    /**
     * Background kind, 0 or 1, set on the device.
     */
    private int bgType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SerialCodeDetailEntity> getList() {
        return list;
    }

    public void setList(List<SerialCodeDetailEntity> list) {
        this.list = list;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    /**
     * Always type 0, the title layout of SerialCodeAdapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Always level 0, the outermost level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
