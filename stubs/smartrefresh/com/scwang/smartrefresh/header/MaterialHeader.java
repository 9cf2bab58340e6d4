// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): a Material-style spinner header.
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A round disc with an arc: the arc grows as the pull goes on and spins while refreshing. The
 * first primary colour fills the disc, the second colours the arc.
 */
public class MaterialHeader extends View implements RefreshHeader {

    private static final int HEIGHT_DP = 60;
    private static final int RADIUS_DP = 20;

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mDensity;
    private float mPercent;
    private float mStartAngle;
    private ValueAnimator mSpinner;

    public MaterialHeader(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mDiscPaint.setColor(Color.WHITE);
        mDiscPaint.setStyle(Paint.Style.FILL);
        mArcPaint.setColor(Color.DKGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(3 * mDensity);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (HEIGHT_DP * mDensity + 0.5f);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPercent <= 0 && mSpinner == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = RADIUS_DP * mDensity;
        canvas.drawCircle(cx, cy, radius, mDiscPaint);
        float arcRadius = radius * 0.55f;
        mArcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        float sweep = mSpinner != null ? 270f : 270f * Math.min(1f, mPercent);
        canvas.drawArc(mArcRect, mStartAngle, sweep, false, mArcPaint);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mDiscPaint.setColor(colors[0]);
        }
        if (colors.length > 1) {
            mArcPaint.setColor(colors[1]);
        }
        invalidate();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height) {
        mPercent = percent;
        if (mSpinner == null) {
            mStartAngle = -90f + 180f * Math.min(1f, percent);
        }
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height) {
        stopSpinner();
        mSpinner = ValueAnimator.ofFloat(0f, 360f);
        mSpinner.setDuration(1000);
        mSpinner.setRepeatCount(ValueAnimator.INFINITE);
        mSpinner.setInterpolator(new LinearInterpolator());
        mSpinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mStartAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSpinner.start();
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        stopSpinner();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpinner();
        super.onDetachedFromWindow();
    }

    private void stopSpinner() {
        if (mSpinner != null) {
            mSpinner.cancel();
            mSpinner = null;
        }
    }
}
