/*
 * Holds one label and value pair in two mutable String fields; the constructor sets both and the
 * setters can replace either one later.
 */
package com.norvorix.vn.entity;

/**
 * A filter choice (weekday or period) with its display name and request value.
 */
public class Mega645AnalysisTopEntity {

    private String name;
    /**
     * The value is stored as text without any check, so any string, null included, is accepted.
     */
    private String id;

    public Mega645AnalysisTopEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
