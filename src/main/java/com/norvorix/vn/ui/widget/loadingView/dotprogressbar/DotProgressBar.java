/*
 * Animates with a Runnable that posts itself again. onDraw starts it when the view is shown and
 * attached, each step moves the active dot and invalidates, and a step ends the loop once the view
 * is no longer shown. Becoming shown again only invalidates, which leads back through onDraw to a
 * new start; detaching removes the pending step.
 */
package com.norvorix.vn.ui.widget.loadingView.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots, one of which is enlarged and darker in turn, as a "loading" sign. The animation
 * runs only while the view is shown.
 */
public class DotProgressBar extends View {

    private static final int DOT_COUNT = 3;
    private static final long STEP = 300L;
    private static final int COLOR_DOT = Color.parseColor("#CCCCCC");
    private static final int COLOR_ACTIVE = Color.parseColor("#999999");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mActive;
    /**
     * True while a step is posted. It keeps each redraw caused by a step from starting a second
     * chain.
     */
    private boolean mAnimating;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (!isShown()) {
                mAnimating = false;
                return;
            }
            // Cycles 0, 1, 2, 0 and so on, so each dot is active in turn.
            mActive = (mActive + 1) % DOT_COUNT;
            invalidate();
            postDelayed(this, STEP);
        }
    };

    public DotProgressBar(Context context) {
        super(context);
    }

    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 36 by 12 dp plus padding, room for three dots in 12 dp slots; parent
        // limits still win through resolveSize.
        int width = resolveSize(dp(36) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(12) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float slot = w / DOT_COUNT;
        // Example: 36 by 12 px of content gives slot 12 and maxRadius 6, so the active dot has
        // radius 4.8 and the others 3.3, centred at 6, 18 and 30 from the left padding.
        float maxRadius = Math.min(slot, h) / 2f;
        float cy = getPaddingTop() + h / 2f;
        for (int i = 0; i < DOT_COUNT; i++) {
            boolean active = i == mActive;
            mPaint.setColor(active ? COLOR_ACTIVE : COLOR_DOT);
            float radius = active ? maxRadius * 0.8f : maxRadius * 0.55f;
            canvas.drawCircle(getPaddingLeft() + slot * i + slot / 2f, cy, radius, mPaint);
        }
        // Starting from onDraw means the animation begins only once the view is actually drawn.
        startIfShown();
    }

    private void startIfShown() {
        if (!mAnimating && isShown() && isAttachedToWindow()) {
            mAnimating = true;
            postDelayed(mStep, STEP);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStep);
        // Reset so that a later attach and draw can start the loop again.
        mAnimating = false;
        super.onDetachedFromWindow();
    }
}
