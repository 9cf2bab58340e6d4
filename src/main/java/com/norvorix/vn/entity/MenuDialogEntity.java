/*
 * Pairs a name with two int values, drawableNom and drawableSelect, all set together by the
 * constructor and changeable later through setters.
 */
package com.norvorix.vn.entity;

public class MenuDialogEntity {

    private String name;
    private int drawableNom;
    private int drawableSelect;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * created with all three values.
     */
    public MenuDialogEntity(String name, int drawableNom, int drawableSelect) {
        this.name = name;
        this.drawableNom = drawableNom;
        this.drawableSelect = drawableSelect;
    }

    public int getDrawableNom() {
        return drawableNom;
    }

    public void setDrawableNom(int drawableNom) {
        this.drawableNom = drawableNom;
    }

    public int getDrawableSelect() {
        return drawableSelect;
    }

    public void setDrawableSelect(int drawableSelect) {
        this.drawableSelect = drawableSelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
