/*
 * Collects the layout and style settings a table reads while it measures and draws: paddings in
 * pixels, font and grid styles, a title background, a minimum width and flags for the title and
 * the X and Y sequences. The constructor fills every padding and style from the context's display
 * metrics, so the object is usable at once. Each setter replaces one value and returns the same
 * instance, so calls can be chained. No value is checked: negative paddings or null styles are
 * stored as given.
 */
package com.norvorix.vn.libs.form.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.norvorix.vn.libs.form.data.format.bg.BaseBackgroundFormat;
import com.norvorix.vn.libs.form.data.style.FontStyle;
import com.norvorix.vn.libs.form.data.style.LineStyle;
import com.norvorix.vn.libs.form.utils.DensityUtils;

/**
 * How a SmartTable looks: paddings (in px), text and grid styles, and which extra parts are
 * shown. The X sequence is a row of column letters (A, B, ...) above the titles, the Y sequence a
 * column of row numbers at the left; a fixed sequence stays in view when the table scrolls.
 */
public class TableConfig {

    /**
     * One paint shared by every cell format. FontStyle.fillPaint, LineStyle.fillPaint and
     * BaseBackgroundFormat.drawBackground each overwrite its colour and style, so each drawer must
     * set it up again before use rather than rely on what the last one left.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Stays 0 unless set, since the constructor leaves it alone.
     */
    private int minTableWidth;
    private int sequenceHorizontalPadding;
    private int sequenceVerticalPadding;
    private int columnTitleHorizontalPadding;
    private int columnTitleVerticalPadding;
    private FontStyle columnTitleStyle;
    private FontStyle contentStyle;
    private LineStyle columnTitleGridStyle;
    private LineStyle contentGridStyle;
    /**
     * Null until setColumnTitleBackground is called; the constructor gives it no default.
     */
    private BaseBackgroundFormat columnTitleBackground;
    /**
     * The table title is the only part shown by default; both sequences and both fixed flags start
     * false.
     */
    private boolean showTableTitle = true;
    private boolean showXSequence;
    private boolean showYSequence;
    private boolean fixedXSequence;
    private boolean fixedYSequence;

    public TableConfig(Context context) {
        // Ten dp rounded to whole pixels; at a density of 2 this is 20 px, used for all six
        // paddings.
        int pad = DensityUtils.dp2px(context, 10);
        horizontalPadding = pad;
        verticalPadding = pad;
        sequenceHorizontalPadding = pad;
        sequenceVerticalPadding = pad;
        columnTitleHorizontalPadding = pad;
        columnTitleVerticalPadding = pad;
        // Titles and content both get 13 sp text and differ only in colour.
        columnTitleStyle = new FontStyle(context, 13, Color.parseColor("#333333"));
        contentStyle = new FontStyle(context, 13, Color.parseColor("#666666"));
        // Grid widths are in dp; LineStyle.fillPaint converts them to pixels when lines are drawn.
        columnTitleGridStyle = new LineStyle(0.5f, Color.parseColor("#DDDDDD"));
        contentGridStyle = new LineStyle(0.5f, Color.parseColor("#DDDDDD"));
    }

    /** The paint handed to cell formats. */
    public Paint getPaint() {
        return paint;
    }

    /**
     * Padding setters take raw pixels with no dp conversion, unlike the constructor's defaults;
     * pass DensityUtils.dp2px results to keep sizes density-independent.
     */
    public TableConfig setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        return this;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public TableConfig setSequenceHorizontalPadding(int sequenceHorizontalPadding) {
        this.sequenceHorizontalPadding = sequenceHorizontalPadding;
        return this;
    }

    public TableConfig setSequenceVerticalPadding(int sequenceVerticalPadding) {
        this.sequenceVerticalPadding = sequenceVerticalPadding;
        return this;
    }

    public TableConfig setColumnTitleHorizontalPadding(int columnTitleHorizontalPadding) {
        this.columnTitleHorizontalPadding = columnTitleHorizontalPadding;
        return this;
    }

    public TableConfig setColumnTitleVerticalPadding(int columnTitleVerticalPadding) {
        this.columnTitleVerticalPadding = columnTitleVerticalPadding;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }

    public TableConfig setColumnTitleGridStyle(LineStyle columnTitleGridStyle) {
        this.columnTitleGridStyle = columnTitleGridStyle;
        return this;
    }

    public TableConfig setContentGridStyle(LineStyle contentGridStyle) {
        this.contentGridStyle = contentGridStyle;
        return this;
    }

    public TableConfig setColumnTitleBackground(BaseBackgroundFormat columnTitleBackground) {
        this.columnTitleBackground = columnTitleBackground;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        this.showYSequence = showYSequence;
        return this;
    }

    /**
     * Fixed flags are stored apart from the show flags, so a sequence can be marked fixed while it
     * is not shown.
     */
    public TableConfig setFixedXSequence(boolean fixedXSequence) {
        this.fixedXSequence = fixedXSequence;
        return this;
    }

    public TableConfig setFixedYSequence(boolean fixedYSequence) {
        this.fixedYSequence = fixedYSequence;
        return this;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getMinTableWidth() {
        return minTableWidth;
    }

    public int getSequenceHorizontalPadding() {
        return sequenceHorizontalPadding;
    }

    public int getSequenceVerticalPadding() {
        return sequenceVerticalPadding;
    }

    public int getColumnTitleHorizontalPadding() {
        return columnTitleHorizontalPadding;
    }

    public int getColumnTitleVerticalPadding() {
        return columnTitleVerticalPadding;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    public FontStyle getContentStyle() {
        return contentStyle;
    }

    public LineStyle getColumnTitleGridStyle() {
        return columnTitleGridStyle;
    }

    public LineStyle getContentGridStyle() {
        return contentGridStyle;
    }

    public BaseBackgroundFormat getColumnTitleBackground() {
        return columnTitleBackground;
    }

    public boolean isShowTableTitle() {
        return showTableTitle;
    }

    public boolean isShowXSequence() {
        return showXSequence;
    }

    public boolean isShowYSequence() {
        return showYSequence;
    }

    public boolean isFixedXSequence() {
        return fixedXSequence;
    }

    public boolean isFixedYSequence() {
        return fixedYSequence;
    }
}
