/*
 * Contract for drawing one column's cells: measureWidth and measureHeight size the value at a
 * position of the column, and draw paints one cell into a given rectangle using its CellInfo and
 * the shared TableConfig.
 */
package com.norvorix.vn.libs.form.data.format.draw;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.norvorix.vn.libs.form.core.TableConfig;
import com.norvorix.vn.libs.form.data.CellInfo;
import com.norvorix.vn.libs.form.data.column.Column;

/**
 * Sizes and draws the cells of a column. Sizes are without the table's cell paddings.
 */
public interface IDrawFormat<T> {

    int measureWidth(Column<T> column, int position, TableConfig config);

    int measureHeight(Column<T> column, int position, TableConfig config);

    void draw(Canvas canvas, Rect rect, CellInfo<T> cellInfo, TableConfig config);
}
