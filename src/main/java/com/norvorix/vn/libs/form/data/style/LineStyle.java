/*
 * Keeps a grid line width in dp and a colour, and converts the width to pixels only when it sets
 * up a paint.
 */
package com.norvorix.vn.libs.form.data.style;

import android.content.Context;
import android.graphics.Paint;

import com.norvorix.vn.libs.form.utils.DensityUtils;

/**
 * Width (in dp) and colour of grid lines.
 */
public class LineStyle {
    private final float width;
    private final int color;

    public LineStyle(float width, int color) {
        this.width = width;
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    /** Sets the paint up to stroke lines in this style. */
    public void fillPaint(Context context, Paint paint) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Never thinner than 1 px: 0.5 dp at density 1.5 gives 0.75, raised to 1; at density 3 it
        // gives 1.5 px.
        paint.setStrokeWidth(Math.max(1f, width * context.getResources().getDisplayMetrics().density));
    }
}
