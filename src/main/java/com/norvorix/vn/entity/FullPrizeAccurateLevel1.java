/*
 * Child row under FullPrizeAccurateLevel0. It reports item type 1, so a multi-type adapter can
 * give it a different layout from its type-0 parent. It holds a date, a region code, a week, a
 * code, two minimum counters and a list of PositionNamelistBean entries.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FullPrizeAccurateLevel1 implements MultiItemEntity {


    private String date;
    private int regionCode;
    /**
     * Read and written through two accessor pairs, isSpecial/setSpecial and
     * isIsSpecial/setIsSpecial. Both pairs act on this one field, so a write through either pair
     * is seen by both getters.
     */
    private boolean isSpecial;
    private String week;
    private String code;

    /**
     * Both ints default to 0 until set and have no range check.
     */
    private int mincount;
    private int minmis;

    /**
     * Null until set, and returned by reference.
     */
    private List<PositionNamelistBean> positionNamelist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public int getMincount() {
        return mincount;
    }

    public void setMincount(int mincount) {
        this.mincount = mincount;
    }

    public int getMinmis() {
        return minmis;
    }

    public void setMinmis(int minmis) {
        this.minmis = minmis;
    }

    public List<PositionNamelistBean> getPositionNamelist() {
        return positionNamelist;
    }

    public void setPositionNamelist(List<PositionNamelistBean> positionNamelist) {
        this.positionNamelist = positionNamelist;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Each entry names a position, flags whether it is special, and holds a pre-draw code as a
     * string. Unlike the outer class, it has only the isIsSpecial/setIsSpecial pair for its flag.
     */
    public static class PositionNamelistBean {
        private String positionName;
        private boolean isSpecial;
        private String preDrawCode;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public boolean isIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(boolean isSpecial) {
            this.isSpecial = isSpecial;
        }

        public String getPreDrawCode() {
            return preDrawCode;
        }

        public void setPreDrawCode(String preDrawCode) {
            this.preDrawCode = preDrawCode;
        }

    }
}
