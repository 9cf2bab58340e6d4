/*
 * Top-level row of a two-level expandable list, with FullPrizeAccurateLevel1 as its child type. It
 * carries a code, count and miss figures, and a percent. It reports item type 0 and level 0, while
 * its children report item type 1.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FullPrizeAccurateLevel0 extends AbstractExpandableItem<FullPrizeAccurateLevel1> implements MultiItemEntity {

    private String code;
    private int maxmisscount;
    private int count;
    private int misscount;
    /**
     * Stored as given with no scaling or rounding; the class does not derive it from the counts.
     */
    private double percent;

    /**
     * Kept apart from the sub-item list held by AbstractExpandableItem, so setting it alone does
     * not give the row children to expand.
     */
    private List<FullPrizeAccurateLevel1> data;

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

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public List<FullPrizeAccurateLevel1> getData() {
        return data;
    }

    public void setData(List<FullPrizeAccurateLevel1> data) {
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
