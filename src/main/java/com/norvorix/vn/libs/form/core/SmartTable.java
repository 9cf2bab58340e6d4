/*
 * Renders an ArrayTableData as a scrollable grid inside a single View. setTableData resets the
 * scroll and calls measureTable, which fills colWidths, rowHeights and the header sizes from the
 * TableConfig. onMeasure then requests that full size, and onDraw places every part by subtracting
 * offsetX and offsetY. Touches go to a GestureDetector: drags change the offsets directly, and
 * flings run through an OverScroller that computeScroll reads on each frame, with the offsets kept
 * inside the range beyond the view. Drawing runs in layers, so headers and fixed columns are
 * painted after the cells they cover.
 */
package com.norvorix.vn.libs.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.OverScroller;

import com.norvorix.vn.libs.form.data.CellInfo;
import com.norvorix.vn.libs.form.data.column.Column;
import com.norvorix.vn.libs.form.data.format.draw.IDrawFormat;
import com.norvorix.vn.libs.form.data.style.LineStyle;
import com.norvorix.vn.libs.form.data.table.ArrayTableData;

import java.util.List;

/**
 * A view that draws a table: an optional table name, an optional row of column letters, the row of
 * column titles and the cells, each with its grid. It scrolls both ways when larger than itself;
 * the title row stays at the top and fixed columns stay at the left. With ceiling on, the title
 * row also stays at the visible top when a scrolling parent has moved the table partly out of
 * view.
 */
public class SmartTable<T> extends View {

    /**
     * Created in init, so it is never null. Sizes are computed only in setTableData, so config
     * changes made afterwards take effect at the next setTableData call.
     */
    private TableConfig config;
    private ArrayTableData<T> tableData;
    /**
     * Shared by every grid line; drawGrid restyles it from the LineStyle before each rectangle,
     * and a configured title background also draws with it.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White fill painted under fixed columns and header cells, so scrolled content beneath them
     * does not show through.
     */
    private final Paint bgPaint = new Paint();
    /**
     * Reused for every cell; drawCell overwrites it before each use, so a format must not keep a
     * reference to it.
     */
    private final CellInfo<T> cellInfo = new CellInfo<>();
    /**
     * The single working rectangle. onDraw sets it to the bounds of a part, and drawCell,
     * drawText, fillTitleBackground and drawGrid all read it, so it must be set before each of
     * those calls.
     */
    private final Rect rect = new Rect();
    /**
     * getLocalVisibleRect fills this in onDraw to find how much of the table's top a scrolling
     * parent hides.
     */
    private final Rect visible = new Rect();

    /**
     * Column widths and row heights in pixels, padding included. They are empty arrays until data
     * is set, so the sum loops and onDraw work with no data.
     */
    private int[] colWidths = new int[0];
    private int[] rowHeights = new int[0];
    /**
     * The band for the table name and the letter row are 0 when hidden, which removes them from
     * the layout; the title row is always present.
     */
    private int tableTitleHeight;
    private int xSeqHeight;
    private int titleRowHeight;
    /**
     * Width of the row number column; 0 when hidden.
     */
    private int ySeqWidth;
    /**
     * Full content size: onMeasure requests it, and maxScrollX and maxScrollY compare it with the
     * view size.
     */
    private int tableWidth;
    private int tableHeight;

    /**
     * Current scroll in content pixels. setTableData resets it to 0, and scrollTableTo and
     * computeScroll keep it between 0 and the maximum on each axis.
     */
    private int offsetX;
    private int offsetY;
    private boolean ceiling = true;
    private GestureDetector gestureDetector;
    private OverScroller scroller;

    /**
     * Any scroll in the view tree can change how much of the table a parent hides, so with ceiling
     * on the table redraws to move its title row. The listener is added when the view is attached
     * to a window and removed when it is detached.
     */
    private final ViewTreeObserver.OnScrollChangedListener parentScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (ceiling) invalidate();
                }
            };

    public SmartTable(Context context) {
        super(context);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        config = new TableConfig(context);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.WHITE);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling that is running.
                scroller.forceFinished(true);
                // When neither axis can scroll, this returns false. Unless the view is clickable,
                // super.onTouchEvent then also declines the down event, and the table receives no
                // more events of that gesture.
                return maxScrollX() > 0 || maxScrollY() > 0;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX and distanceY are the finger's movement since the last event, positive
                // when it moves left or up, so adding them moves the content with the finger. A
                // drag at an edge returns false once clamping leaves the offsets unchanged.
                return scrollTableTo(offsetX + Math.round(distanceX), offsetY + Math.round(distanceY));
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocities are negated because the offsets grow opposite to the finger's
                // motion; the fling is bounded to the scroll range.
                scroller.fling(offsetX, offsetY, -Math.round(velocityX), -Math.round(velocityY),
                        0, maxScrollX(), 0, maxScrollY());
                // Starts the animation: the redraw triggers computeScroll, which keeps posting
                // frames while the scroller runs.
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setCeiling(boolean ceiling) {
        this.ceiling = ceiling;
        invalidate();
    }

    public void setTableData(ArrayTableData<T> tableData) {
        this.tableData = tableData;
        // A new table starts at the top left with any fling stopped, because old offsets may lie
        // outside the new size.
        offsetX = 0;
        offsetY = 0;
        scroller.forceFinished(true);
        // Sizes must exist before requestLayout, because onMeasure only reports tableWidth and
        // tableHeight.
        measureTable();
        requestLayout();
        invalidate();
    }

    // ---- sizes ----

    private static int textHeight(Paint paint) {
        // Font height from ascent to descent, rounded up; for example, ascent -28.3 and descent
        // 7.4 give ceil(35.7) = 36.
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    private void resetPaint(Paint paint) {
        // Clears everything a previous use set, text alignment included, then applies the content
        // style; header code layers its own style on top after this.
        paint.reset();
        // reset also turns off anti-aliasing, so it is set again here.
        paint.setAntiAlias(true);
        config.getContentStyle().fillPaint(paint);
    }

    private void measureTable() {
        // With no data, the arrays become empty and the table size becomes zero, so onDraw returns
        // early.
        if (tableData == null) {
            colWidths = new int[0];
            rowHeights = new int[0];
            tableWidth = 0;
            tableHeight = 0;
            return;
        }
        List<Column<T>> columns = tableData.getArrayColumns();
        int rows = tableData.getRowCount();
        colWidths = new int[columns.size()];
        // Rows are sized across all columns: each column can raise a row's height, so a row ends
        // as tall as its tallest cell.
        rowHeights = new int[rows];
        Paint paint = config.getPaint();

        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            int width = 0;
            for (int r = 0; r < rows; r++) {
                // A column with a draw format measures its own cells; otherwise the value's text
                // is measured with the content style.
                IDrawFormat<T> format = column.getDrawFormat();
                int w;
                int h;
                if (format != null) {
                    w = format.measureWidth(column, r, config);
                    h = format.measureHeight(column, r, config);
                } else {
                    resetPaint(paint);
                    // A null or missing value is measured as empty text, so its width is 0.
                    w = (int) Math.ceil(paint.measureText(valueAt(column, r)));
                    h = textHeight(paint);
                }
                // The paddings are read after the format ran, as a format may change them.
                width = Math.max(width, w + 2 * config.getHorizontalPadding());
                // For example, text 36 px high with a vertical padding of 8 gives a row at least
                // 52 px high.
                rowHeights[r] = Math.max(rowHeights[r], h + 2 * config.getVerticalPadding());
            }
            // The title is measured with the title style and its own padding, and the column takes
            // the wider of title and widest cell; cells of 60 px and a title of 80 px give 80.
            resetPaint(paint);
            config.getColumnTitleStyle().fillPaint(paint);
            int titleWidth = (int) Math.ceil(paint.measureText(nameOf(column)))
                    + 2 * config.getColumnTitleHorizontalPadding();
            colWidths[c] = Math.max(width, titleWidth);
        }

        resetPaint(paint);
        config.getColumnTitleStyle().fillPaint(paint);
        // The title row height depends only on the title style, not on the column contents.
        titleRowHeight = textHeight(paint) + 2 * config.getColumnTitleVerticalPadding();
        // The name band uses the text height of the title style but the content's vertical
        // padding. It is 0 when hidden, or when the name is empty or null.
        tableTitleHeight = config.isShowTableTitle() && !TextUtils.isEmpty(tableData.getTableName())
                ? textHeight(paint) + 2 * config.getVerticalPadding() : 0;
        // Both sequence bands are measured with the plain content style.
        resetPaint(paint);
        xSeqHeight = config.isShowXSequence()
                ? textHeight(paint) + 2 * config.getSequenceVerticalPadding() : 0;
        // The row number column is sized for the largest row number; for example, 120 rows measure
        // "120". Math.max keeps one digit for an empty table.
        ySeqWidth = config.isShowYSequence()
                ? (int) Math.ceil(paint.measureText(String.valueOf(Math.max(rows, 1))))
                + 2 * config.getSequenceHorizontalPadding() : 0;

        // The total starts with the row number column, which is 0 when hidden, and then adds every
        // column.
        int width = ySeqWidth;
        for (int w : colWidths) width += w;
        // A table narrower than the minimum shares the rest out among its columns.
        if (colWidths.length > 0 && width < config.getMinTableWidth()) {
            int extra = config.getMinTableWidth() - width;
            for (int c = 0; c < colWidths.length; c++) {
                // Dividing what is left by the number of remaining columns spreads the extra as
                // evenly as integers allow and ends with extra at 0; for example, 10 over 3
                // columns gives 3, 3 and 4.
                int part = extra / (colWidths.length - c);
                colWidths[c] += part;
                extra -= part;
            }
            // The column widths plus ySeqWidth now add up to exactly the minimum.
            width = config.getMinTableWidth();
        }
        tableWidth = width;
        // The height stacks the name band, the letter row, the title row and all the data rows.
        int height = tableTitleHeight + xSeqHeight + titleRowHeight;
        for (int h : rowHeights) height += h;
        tableHeight = height;
    }

    private String valueAt(Column<T> column, int row) {
        List<T> datas = column.getDatas();
        // When a column has fewer values than there are rows, the rest of its cells are empty
        // instead of failing.
        T value = row < datas.size() ? datas.get(row) : null;
        return value == null ? "" : String.valueOf(value);
    }

    private static String nameOf(Column<?> column) {
        // A column without a name gets an empty title, which drawText skips.
        return column.getColumnName() == null ? "" : column.getColumnName();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or smaller size from the parent win; when the view ends up
        // smaller than the table, the rest is reached by scrolling.
        setMeasuredDimension(resolveSize(tableWidth, widthMeasureSpec),
                resolveSize(tableHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clamps the offsets again for the new size; for example, a view that grows wider than the
        // table pulls offsetX back to 0.
        scrollTableTo(offsetX, offsetY);
    }

    // ---- scrolling ----

    private int maxScrollX() {
        // The excess of the table over the view, never negative; a table 900 px wide in a 600 px
        // view gives 300.
        return Math.max(0, tableWidth - getWidth());
    }

    private int maxScrollY() {
        return Math.max(0, tableHeight - getHeight());
    }

    private boolean scrollTableTo(int x, int y) {
        // Both axes are clamped to the scroll range.
        int nx = Math.max(0, Math.min(x, maxScrollX()));
        int ny = Math.max(0, Math.min(y, maxScrollY()));
        // Returning false when nothing changes lets onScroll report an edge drag as unhandled.
        if (nx == offsetX && ny == offsetY) return false;
        offsetX = nx;
        offsetY = ny;
        ViewParent parent = getParent();
        // Once the table really scrolls, parents stop intercepting, so a scrolling container
        // cannot take over the drag; onTouchEvent undoes this on up or cancel.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, which calls the listener set up in init.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Lets parents intercept touches again once the gesture ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // super handles the event only when the detector did not.
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // True while a fling runs; the position is clamped again in case the scroll range shrank
        // after the fling began.
        if (scroller.computeScrollOffset()) {
            offsetX = Math.max(0, Math.min(scroller.getCurrX(), maxScrollX()));
            offsetY = Math.max(0, Math.min(scroller.getCurrY(), maxScrollY()));
            // Asking for the next frame keeps the loop going until the scroller finishes.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(parentScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach, so the observer stops calling this table once it leaves the window.
        getViewTreeObserver().removeOnScrollChangedListener(parentScrollListener);
        super.onDetachedFromWindow();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data, nothing is drawn.
        if (tableData == null) return;
        List<Column<T>> columns = tableData.getArrayColumns();
        // The row count comes from rowHeights, that is, the count at the last measurement.
        int rows = rowHeights.length;

        // ceilingTop is how many pixels of the view a scrolling parent hides at the top; it stays
        // 0 when ceiling is off, when the top is in view, or when no part is visible.
        int ceilingTop = 0;
        if (ceiling && getLocalVisibleRect(visible) && visible.top > 0) {
            ceilingTop = visible.top;
        }
        // Tops in content coordinates before scrolling: the name band, then the letter row, then
        // the title row, then the data rows.
        int xSeqTop = tableTitleHeight;
        int titleTop = xSeqTop + xSeqHeight;
        int rowsTop = titleTop + titleRowHeight;
        // The title row sticks at the top; the letter row above it only when fixed.
        int xSeqY = config.isFixedXSequence() ? Math.max(xSeqTop - offsetY, ceilingTop) : xSeqTop - offsetY;
        // Example with the letter row not fixed: titleTop 40, offsetY 100 and ceilingTop 0 give
        // max(-60, 0) = 0, so the titles stay pinned at the top; with offsetY 10 they sit at 30.
        int titleY = Math.max(titleTop - offsetY, config.isFixedXSequence() ? xSeqY + xSeqHeight : ceilingTop);

        // Left edges as drawn: fixed columns stick at the left, after a fixed row-number column.
        int[] colX = new int[columns.size()];
        // natural is where a column would start if nothing stuck; stick is the first free x after
        // the fixed parts already placed.
        int natural = ySeqWidth;
        int stick = config.isFixedYSequence() ? ySeqWidth : 0;
        for (int c = 0; c < columns.size(); c++) {
            int x = natural - offsetX;
            if (columns.get(c).isFixed()) {
                // A fixed column starts no further left than stick, and the next fixed column
                // stacks after it; two fixed columns 50 px wide, with no row numbers, sit at 0 and
                // 50 once scrolled past.
                x = Math.max(x, stick);
                stick = x + colWidths[c];
            }
            colX[c] = x;
            natural += colWidths[c];
        }
        // The row number column stays at x 0 only when it is fixed; otherwise it scrolls with the
        // content.
        int ySeqX = config.isFixedYSequence() ? 0 : -offsetX;

        // Row tops after vertical scrolling; the title row drawn later covers any rows that scroll
        // under it.
        int[] rowY = new int[rows];
        int y = rowsTop - offsetY;
        for (int r = 0; r < rows; r++) {
            rowY[r] = y;
            y += rowHeights[r];
        }

        // Cells: scrolling columns first, then the fixed ones over them.
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < columns.size(); c++) {
                Column<T> column = columns.get(c);
                if (column.isFixed() != (pass == 1)) continue;
                for (int r = 0; r < rows; r++) {
                    rect.set(colX[c], rowY[r], colX[c] + colWidths[c], rowY[r] + rowHeights[r]);
                    // Cells outside the view are skipped, so drawing cost follows the visible
                    // area, not the size of the table.
                    if (!isVisible(rect)) continue;
                    // Only fixed cells get the white fill, which hides the scrolling cells beneath
                    // them; scrolling cells keep the view's own background.
                    if (column.isFixed()) canvas.drawRect(rect, bgPaint);
                    drawCell(canvas, column, c, r);
                    // The grid is drawn for each cell right after its content, so the lines stay
                    // above the cell's own drawing.
                    drawGrid(canvas, config.getContentGridStyle());
                }
            }
        }

        Paint paint = config.getPaint();
        // Row numbers are drawn after the cells, so a fixed number column covers them; they count
        // from 1.
        if (ySeqWidth > 0) {
            for (int r = 0; r < rows; r++) {
                rect.set(ySeqX, rowY[r], ySeqX + ySeqWidth, rowY[r] + rowHeights[r]);
                if (!isVisible(rect)) continue;
                canvas.drawRect(rect, bgPaint);
                resetPaint(paint);
                drawText(canvas, String.valueOf(r + 1), paint);
                drawGrid(canvas, config.getContentGridStyle());
            }
        }

        // The name band scrolls with the content in both directions and never sticks.
        if (tableTitleHeight > 0) {
            rect.set(-offsetX, -offsetY, tableWidth - offsetX, tableTitleHeight - offsetY);
            if (isVisible(rect)) {
                canvas.drawRect(rect, bgPaint);
                resetPaint(paint);
                config.getColumnTitleStyle().fillPaint(paint);
                drawText(canvas, tableData.getTableName(), paint);
            }
        }

        // Column letters follow the same two passes as the cells, drawn at xSeqY.
        if (xSeqHeight > 0) {
            for (int pass = 0; pass < 2; pass++) {
                for (int c = 0; c < columns.size(); c++) {
                    if (columns.get(c).isFixed() != (pass == 1)) continue;
                    rect.set(colX[c], xSeqY, colX[c] + colWidths[c], xSeqY + xSeqHeight);
                    if (!isVisible(rect)) continue;
                    canvas.drawRect(rect, bgPaint);
                    resetPaint(paint);
                    drawText(canvas, columnLetter(c), paint);
                    drawGrid(canvas, config.getContentGridStyle());
                }
            }
        }

        // Titles are drawn after the rows and the letter row, so a pinned title row covers data
        // scrolled under it.
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < columns.size(); c++) {
                Column<T> column = columns.get(c);
                if (column.isFixed() != (pass == 1)) continue;
                rect.set(colX[c], titleY, colX[c] + colWidths[c], titleY + titleRowHeight);
                if (!isVisible(rect)) continue;
                // Title cells get the configured background when one is set, and plain white
                // otherwise.
                fillTitleBackground(canvas);
                resetPaint(paint);
                config.getColumnTitleStyle().fillPaint(paint);
                drawText(canvas, nameOf(column), paint);
                drawGrid(canvas, config.getColumnTitleGridStyle());
            }
        }

        // The corner left of the header rows, over the row numbers.
        if (ySeqWidth > 0) {
            if (xSeqHeight > 0) {
                // The corner is drawn last and without a visibility check, so it always covers row
                // numbers that scroll up under the header rows.
                rect.set(ySeqX, xSeqY, ySeqX + ySeqWidth, xSeqY + xSeqHeight);
                canvas.drawRect(rect, bgPaint);
                drawGrid(canvas, config.getContentGridStyle());
            }
            rect.set(ySeqX, titleY, ySeqX + ySeqWidth, titleY + titleRowHeight);
            fillTitleBackground(canvas);
            drawGrid(canvas, config.getColumnTitleGridStyle());
        }
    }

    private boolean isVisible(Rect r) {
        // Any overlap with the view's own bounds counts; for example, a cell spanning x -20 to 10
        // is still drawn.
        return r.right > 0 && r.bottom > 0 && r.left < getWidth() && r.top < getHeight();
    }

    private void drawCell(Canvas canvas, Column<T> column, int c, int r) {
        List<T> datas = column.getDatas();
        // A missing value is set as null in cellInfo, together with the column and row indexes,
        // for the format to use.
        cellInfo.set(r < datas.size() ? datas.get(r) : null, c, r);
        Paint paint = config.getPaint();
        // The paint is reset first, so a format that reads config.getPaint() finds the content
        // style rather than changes left by the last cell.
        resetPaint(paint);
        IDrawFormat<T> format = column.getDrawFormat();
        if (format != null) {
            format.draw(canvas, rect, cellInfo, config);
        } else {
            drawText(canvas, cellInfo.value, paint);
        }
    }

    /** Draws text centred in rect with a paint already set up. */
    private void drawText(Canvas canvas, String text, Paint paint) {
        // Empty or null text draws nothing, which also covers unnamed columns.
        if (TextUtils.isEmpty(text)) return;
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centring vertically: ascent is negative, so subtracting half of ascent plus descent
        // moves the baseline below the centre; a centre of 50 with ascent -28 and descent 8 gives
        // 50 + 10 = 60.
        float baseline = rect.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, rect.exactCenterX(), baseline, paint);
    }

    private void fillTitleBackground(Canvas canvas) {
        if (config.getColumnTitleBackground() != null) {
            config.getColumnTitleBackground().drawBackground(canvas, rect, linePaint);
        } else {
            canvas.drawRect(rect, bgPaint);
        }
    }

    private void drawGrid(Canvas canvas, LineStyle style) {
        // A null style means that part gets no grid.
        if (style == null) return;
        // The style restyles linePaint on every call, so content grids and title grids can differ.
        style.fillPaint(getContext(), linePaint);
        canvas.drawRect(rect, linePaint);
    }

    /** Column letters as in a spreadsheet: A..Z, AA, AB, ... */
    private static String columnLetter(int index) {
        StringBuilder sb = new StringBuilder();
        // Bijective base 26: decrementing before each digit means there is no zero digit, so index
        // 0 gives A, 25 gives Z, 26 gives AA and 27 gives AB.
        int n = index + 1;
        while (n > 0) {
            n--;
            sb.insert(0, (char) ('A' + n % 26));
            n /= 26;
        }
        return sb.toString();
    }
}
