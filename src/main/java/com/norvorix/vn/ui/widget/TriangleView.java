/*
 * Draws a small filled triangle in the application's white colour, pointing up, in a fixed box of
 * dp_10 by dp_8 taken from the application's resources. The shape comes from these fixed sizes,
 * not from the view's measured size, so it sits at the top-left of the view whatever its bounds.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norvorix.vn.MainApplication;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZUiUtils;

public class TriangleView extends View {
    /**
     * Read once from the application context when the view is created; later density changes do
     * not update these sizes.
     */
    private int mWidth = ZUiUtils.getDimens(MainApplication.getInstance(), R.dimen.dp_10);
    private int mHeight = ZUiUtils.getDimens(MainApplication.getInstance(), R.dimen.dp_8);
    private Paint mPaint;
    private Path mPath;
    private int colorfff;

    public TriangleView(Context context) {
        super(context);
        init(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        colorfff = ZUiUtils.getColor(context, R.color.color_ffffff);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(colorfff);
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath.moveTo(mWidth/2, 0);
        mPath.lineTo(0, mHeight);
        mPath.lineTo(mWidth, mHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
