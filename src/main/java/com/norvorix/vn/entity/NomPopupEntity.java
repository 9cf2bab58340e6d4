/*
 * Plain holder for one list choice; the constructor sets both fields together and setters can
 * change them afterwards.
 */
package com.norvorix.vn.entity;

/**
 * One choice in a pop-up list: display name and id (a week value or region code).
 */
public class NomPopupEntity {

    private String name;
    /**
     * The same String field holds either kind of id, and nothing here tells the two kinds apart.
     */
    private String id;

    public NomPopupEntity(String name, String id) {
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
