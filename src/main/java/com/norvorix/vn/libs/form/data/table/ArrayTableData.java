/*
 * Turns titles and a column-first array into a list of Column objects that share one draw format,
 * and reports the table name and row count. The titles decide how many columns there are.
 */
package com.norvorix.vn.libs.form.data.table;

import com.norvorix.vn.libs.form.data.column.Column;
import com.norvorix.vn.libs.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Table data from a two-dimensional array indexed column first: data[column][row].
 */
public class ArrayTableData<T> {
    private final String tableName;
    private final List<Column<T>> arrayColumns;

    private ArrayTableData(String tableName, List<Column<T>> arrayColumns) {
        this.tableName = tableName;
        this.arrayColumns = arrayColumns;
    }

    /**
     * One column per title; column i holds data[i] (an empty column when data has fewer rows).
     */
    public static <T> ArrayTableData<T> create(String tableName, String[] titles, T[][] data,
                                               IDrawFormat<T> drawFormat) {
        List<Column<T>> columns = new ArrayList<>();
        // Loops over titles, not data, so extra data columns are dropped and missing ones become
        // empty.
        for (int i = 0; i < titles.length; i++) {
            // Arrays.asList wraps the array without copying, so the column list has a fixed size
            // and writes to it change data.
            List<T> values = data != null && i < data.length && data[i] != null
                    ? Arrays.asList(data[i]) : new ArrayList<T>();
            columns.add(new Column<T>(titles[i], values, drawFormat));
        }
        return new ArrayTableData<>(tableName, columns);
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column<T>> getArrayColumns() {
        return arrayColumns;
    }

    /**
     * Columns may differ in length, so the row count is the longest one. Example: lengths 3, 5 and
     * 0 give 5.
     */
    public int getRowCount() {
        int rows = 0;
        for (Column<T> column : arrayColumns) {
            rows = Math.max(rows, column.getDatas().size());
        }
        return rows;
    }
}
