/*
 * Holds a list of WeeklistBean entries, each describing one region by its int code, two name
 * strings, a group code, a grade, a draw time, an id and a week. The container only stores the
 * list, and each bean is set and read field by field.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class LotteryDrawContainerEntity {

    /**
     * Null until setWeeklist is called. It is returned by reference, so all callers share one
     * list.
     */
    private List<WeeklistBean> weeklist;


    public List<WeeklistBean> getWeeklist() {
        return weeklist;
    }

    public void setWeeklist(List<WeeklistBean> weeklist) {
        this.weeklist = weeklist;
    }

    public static class WeeklistBean {
        /**
         * regionCode and id are ints that default to 0, while the group code and grade are
         * strings, so regionCode and regionGroupCode cannot be compared without a conversion.
         */
        private int regionCode;
        private String regionCn;
        private String regionVn;
        private String regionGroupCode;
        /**
         * drawTime and week are plain strings with no format check.
         */
        private String drawTime;
        private int id;
        private String regionGrade;
        private String week;

        public int getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(int regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionCn() {
            return regionCn;
        }

        public void setRegionCn(String regionCn) {
            this.regionCn = regionCn;
        }

        public String getRegionVn() {
            return regionVn;
        }

        public void setRegionVn(String regionVn) {
            this.regionVn = regionVn;
        }

        public String getRegionGroupCode() {
            return regionGroupCode;
        }

        public void setRegionGroupCode(String regionGroupCode) {
            this.regionGroupCode = regionGroupCode;
        }

        public String getDrawTime() {
            return drawTime;
        }

        public void setDrawTime(String drawTime) {
            this.drawTime = drawTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRegionGrade() {
            return regionGrade;
        }

        public void setRegionGrade(String regionGrade) {
            this.regionGrade = regionGrade;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
