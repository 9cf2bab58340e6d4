/*
 * One grid cell: its number as text and the list of places it was seen, both kept exactly as sent.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * One cell of the detecting grid. An empty code means the cell has no number.
 */
public class DetectingTheBallEntity {

    /**
     * Null as well as empty can mean no number, since no default is set when the field is missing.
     */
    private String code;
    /**
     * May be null or empty for a cell with no number. Each entry carries one position.
     */
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Where the cell's number was seen; the position is passed on to the detail screen.
     */
    public static class ListBean {

        private String position;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
