/*
 * Carries one cell's value, column, row and text form to a draw format; set overwrites all four,
 * so one instance can serve many cells in turn.
 */
package com.norvorix.vn.libs.form.data;

/**
 * The cell being drawn: its value, its column and row index, and its value as text.
 */
public class CellInfo<T> {
    public T data;
    public int col;
    public int row;
    public String value;

    public void set(T data, int col, int row) {
        this.data = data;
        this.col = col;
        this.row = row;
        // Null becomes an empty string, so value is never null after set.
        this.value = data == null ? "" : String.valueOf(data);
    }
}
