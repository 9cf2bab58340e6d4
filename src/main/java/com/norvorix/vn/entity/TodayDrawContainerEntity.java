/*
 * Holds four separate lists, dataN, dataZ, dataB and dataX, each typed with its own nested bean
 * class. The four nested classes declare the same eight fields and accessors as each other and as
 * ProvinceEntity, yet they are distinct types. An element of one list therefore cannot be put in
 * another list, or passed where ProvinceEntity is expected, without copying field by field. All
 * accessors read and write fields directly, and each list is null until its setter runs.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 今日开奖包装类
 */
public class TodayDrawContainerEntity {


    /**
     * The lists are stored by reference: the setter keeps the caller's list and the getter returns
     * that same list, so edits made through either are shared.
     */
    private List<DataNBean> dataN;
    private List<DataZBean> dataZ;
    private List<DataBBean> dataB;
    private List<DataXBean> dataX;

    public List<DataNBean> getDataN() {
        return dataN;
    }

    public void setDataN(List<DataNBean> dataN) {
        this.dataN = dataN;
    }

    public List<DataZBean> getDataZ() {
        return dataZ;
    }

    public void setDataZ(List<DataZBean> dataZ) {
        this.dataZ = dataZ;
    }

    public List<DataBBean> getDataB() {
        return dataB;
    }

    public void setDataB(List<DataBBean> dataB) {
        this.dataB = dataB;
    }

    public List<DataXBean> getDataX() {
        return dataX;
    }

    public void setDataX(List<DataXBean> dataX) {
        this.dataX = dataX;
    }

    /**
     * Static nested class, so instances can be made without an enclosing container; its accessors
     * do no validation or conversion.
     */
    public static class DataNBean {

        /**
         * regionCode and id are primitive ints defaulting to 0, while the six String fields
         * default to null, so a half-filled bean mixes zeros and nulls.
         */
        private int regionCode;
        private String regionCn;
        private String regionVn;
        private String regionGroupCode;
        /**
         * drawTime stays text; if beans are sorted by it as strings, '9:00' orders after '10:00'
         * because '9' compares greater than '1'.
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

    /**
     * Same shape as DataNBean but a separate type; a change to the field set has to be repeated in
     * all four nested classes and in ProvinceEntity to keep them aligned.
     */
    public static class DataZBean {

        /**
         * Nothing ties regionCode to id; both are set independently and may hold equal or
         * different values.
         */
        private int regionCode;
        private String regionCn;
        private String regionVn;
        private String regionGroupCode;
        private String drawTime;
        private int id;
        private String regionGrade;
        /**
         * week is free text rather than an enum, so any value, including null, is accepted.
         */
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

    /**
     * Third copy of the region bean shape, typed separately so the dataB list stays distinct from
     * the other three at compile time.
     */
    public static class DataBBean {

        private int regionCode;
        /**
         * regionCn and regionVn are independent strings; setting one leaves the other untouched,
         * so either may be null while the other is filled.
         */
        private String regionCn;
        private String regionVn;
        /**
         * regionGroupCode and regionGrade are Strings, unlike the int regionCode, so any numeric
         * use requires the caller to parse them.
         */
        private String regionGroupCode;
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

    /**
     * Fourth copy of the shape, backing dataX; like the others it has no equals or hashCode, so
     * two beans with the same values still compare unequal with equals.
     */
    public static class DataXBean {

        private int regionCode;
        private String regionCn;
        private String regionVn;
        private String regionGroupCode;
        private String drawTime;
        /**
         * id is an int like regionCode; an unset id reads 0, which callers cannot tell from a real
         * 0.
         */
        private int id;
        private String regionGrade;
        private String week;

        /**
         * Getters return field values as stored; the int getters never return null, while the
         * String getters may.
         */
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
