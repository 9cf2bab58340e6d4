/*
 * Weekday option holder; besides the label and id it keeps a flag that marks whether the option
 * may be picked now.
 */
package com.norvorix.vn.entity;

/**
 * A weekday choice with its id. New entries can be selected until the week list says otherwise.
 */
public class StatisticsWeekEntity {

    private String name;
    private String id;
    private boolean enableSelect;

    public StatisticsWeekEntity(String name, String id) {
        this.name = name;
        this.id = id;
        // Set to true here because a boolean field would otherwise default to false, and every new
        // weekday would start unselectable.
        this.enableSelect = true;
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

    public boolean isEnableSelect() {
        return enableSelect;
    }

    public void setEnableSelect(boolean enableSelect) {
        this.enableSelect = enableSelect;
    }
}
