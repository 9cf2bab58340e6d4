/*
 * Describes one table column: its title, its list of values and the IDrawFormat that sizes and
 * draws them, plus a fixed flag that starts false and is the only field that can change after
 * construction.
 */
package com.norvorix.vn.libs.form.data.column;

import com.norvorix.vn.libs.form.data.format.draw.IDrawFormat;

import java.util.List;

/**
 * One column of a table: its title, its values from top to bottom and how they are drawn. A fixed
 * column stays at the left edge when the table scrolls sideways.
 */
public class Column<T> {
    private final String columnName;
    private final List<T> datas;
    private final IDrawFormat<T> drawFormat;
    private boolean fixed;

    public Column(String columnName, List<T> datas, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        // The list is stored as given, not copied, so later changes to it show up in the column.
        this.datas = datas;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<T> getDatas() {
        return datas;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
