/*
 * Dream book entry for an indexed list with floating letter headers. The list asks each entry for
 * its tag and groups together the entries that share one.
 */
package com.norvorix.vn.entity;

import com.norvorix.vn.libs.indexLib.suspension.ISuspensionInterface;

import java.util.Locale;

/**
 * One dream book entry: the dream word and its lucky numbers. name_vn is set on the device
 * (the name with its first Vietnamese letter turned into plain Latin) and gives the index letter.
 */
public class DreamlandEntity implements ISuspensionInterface {

    private String name;
    /**
     * The lucky numbers stay one string, as sent.
     */
    private String number;
    private String name_vn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName_vn() {
        return name_vn;
    }

    public void setName_vn(String name_vn) {
        this.name_vn = name_vn;
    }

    /**
     * Every entry can head a group in the floating header list.
     */
    @Override
    public boolean isShowSuspension() {
        return true;
    }

    /**
     * The upper-case first letter of name_vn (or of name when name_vn is unset); "#" when it is not
     * a letter A to Z.
     */
    @Override
    public String getSuspensionTag() {
        // Falls back to name when name_vn was never filled, so the index still has a tag before
        // the device-side conversion.
        String text = name_vn != null && name_vn.length() > 0 ? name_vn : name;
        if (text == null || text.length() == 0) {
            return "#";
        }
        // Locale.ROOT makes upper-casing the same whatever the device language is. "banh" gives
        // "B", "9 so" gives "#", and an unconverted "Đ" gives "#" because it is outside A to Z.
        String tag = text.substring(0, 1).toUpperCase(Locale.ROOT);
        return tag.matches("[A-Z]") ? tag : "#";
    }
}
