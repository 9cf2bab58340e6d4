/*
 * Builds a closed three-point Path from the current bounds on every draw and fills it with one
 * Paint, so the shape follows whatever bounds the host sets. The direction is fixed at
 * construction, while alpha and the colour filter go to the same Paint.
 */
package com.norvorix.vn.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled triangle over the drawable's bounds, pointing to one side (TOP, BOTTOM, LEFT, RIGHT).
 */
public class TriangleDrawable extends Drawable {

    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int mDirection;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TriangleDrawable(int direction, int color) {
        mDirection = direction;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The path object is reused, so it must be cleared before new points are added.
        mPath.reset();
        // Each case puts the base on the side opposite the tip and the tip at the middle of the
        // named side. Example: bounds 0,0,20,10 with BOTTOM give the points (0,0), (20,0) and
        // (10,10).
        switch (mDirection) {
            case BOTTOM:
                mPath.moveTo(b.left, b.top);
                mPath.lineTo(b.right, b.top);
                mPath.lineTo(b.exactCenterX(), b.bottom);
                break;
            case LEFT:
                mPath.moveTo(b.right, b.top);
                mPath.lineTo(b.right, b.bottom);
                mPath.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                mPath.moveTo(b.left, b.top);
                mPath.lineTo(b.left, b.bottom);
                mPath.lineTo(b.right, b.exactCenterY());
                break;
            // TOP and any value not listed above draw the upward triangle.
            default:
                mPath.moveTo(b.left, b.bottom);
                mPath.lineTo(b.right, b.bottom);
                mPath.lineTo(b.exactCenterX(), b.top);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Paint.setAlpha replaces the alpha of the colour given to the constructor.
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the corners outside the triangle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
