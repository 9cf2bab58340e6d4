/*
 * Replaces a run of text with a pill shape. getSize and draw both add the same padding() to the
 * measured text width, so the space reserved in the line matches the width that is painted.
 */
package com.norvorix.vn.ui.widget.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in white on a rounded background of the given colour.
 */
public class RadiusBackgroundSpan extends ReplacementSpan {

    private final int mColor;

    public RadiusBackgroundSpan(int color) {
        mColor = color;
    }

    /**
     * Padding on each side is a quarter of the text size: 40px text gives 10px, so the pill is
     * 20px wider than its text.
     */
    private float padding(Paint paint) {
        return paint.getTextSize() / 4f;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line keeps the height of the surrounding text.
        return Math.round(paint.measureText(text, start, end) + 2 * padding(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float pad = padding(paint);
        float width = paint.measureText(text, start, end) + 2 * pad;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The background spans the text's own ascent to descent around the baseline.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        // Half the height as the radius makes both ends fully round.
        float radius = rect.height() / 2f;
        paint.setColor(mColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + pad, y, paint);
        // The Paint is shared with the rest of the line, so its colour is put back afterwards.
        paint.setColor(oldColor);
    }
}
