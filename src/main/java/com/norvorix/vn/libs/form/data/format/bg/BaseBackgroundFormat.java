/*
 * Paints a rectangle in one colour set at construction, using a paint the caller supplies.
 */
package com.norvorix.vn.libs.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Fills a cell with one colour.
 */
public class BaseBackgroundFormat {
    private final int color;

    public BaseBackgroundFormat(int color) {
        this.color = color;
    }

    public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
        // The paint is left filled in this colour, so the next user must set its own style and
        // colour.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }
}
