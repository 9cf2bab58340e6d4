/*
 * Holds a text size, converted from sp to pixels once when built, and a colour, and copies both
 * onto a paint for drawing.
 */
package com.norvorix.vn.libs.form.data.style;

import android.content.Context;
import android.graphics.Paint;

import com.norvorix.vn.libs.form.utils.DensityUtils;

/**
 * Text size and colour of a part of the table.
 */
public class FontStyle {
    private final int textSizePx;
    private final int textColor;

    public FontStyle(Context context, int sp, int textColor) {
        // Rounded to whole pixels: 13 sp at a scaled density of 3 gives 39 px. A later change of
        // the system font scale does not alter it.
        this.textSizePx = DensityUtils.sp2px(context, sp);
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSizePx;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Sets the paint up for centred text in this style. */
    public void fillPaint(Paint paint) {
        paint.setColor(textColor);
        paint.setTextSize(textSizePx);
        paint.setStyle(Paint.Style.FILL);
        // With centre alignment, the x passed to drawText must be the horizontal middle of the
        // cell.
        paint.setTextAlign(Paint.Align.CENTER);
    }
}
