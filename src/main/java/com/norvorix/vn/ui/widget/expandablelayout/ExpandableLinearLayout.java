/*
 * Animates its own measured height. expand and collapse flip mExpanded at once, call the listener
 * and run a ValueAnimator whose values are stored in mAnimatedHeight and applied in onMeasure on
 * each requestLayout. When the animator ends, that override is dropped and onMeasure falls back to
 * zero when closed or to the natural height of the children when open.
 */
package com.norvorix.vn.ui.widget.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout that opens and closes by animating its height between zero and the
 * height of its children. It starts closed.
 */
public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION = 300L;

    private ExpandableLayoutListenerAdapter mListener;
    /**
     * Flipped at the start of an animation, so it reports the target state while the height is
     * still moving.
     */
    private boolean mExpanded;
    /** Height shown while animating, or -1 when not animating. */
    private int mAnimatedHeight = -1;
    private ValueAnimator mAnimator;

    public ExpandableLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setListener(ExpandableLayoutListenerAdapter listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Opens the layout when closed, closes it when open.
     */
    public void toggle() {
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        // When already open there is no listener call and no animation.
        if (mExpanded) return;
        mExpanded = true;
        if (mListener != null) mListener.onPreOpen();
        animateTo(fullHeight());
    }

    public void collapse() {
        if (!mExpanded) return;
        mExpanded = false;
        if (mListener != null) mListener.onPreClose();
        animateTo(0);
    }

    /** The height the children need at the current width. */
    private int fullHeight() {
        // Before the first layout the measured width is used; if that is also zero, the children
        // are measured at zero width.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measures through super so the height overrides in this class's onMeasure do not apply.
        // This overwrites the measured size, which the layout pass requested by the animator
        // measures again.
        super.onMeasure(widthSpec, heightSpec);
        return getMeasuredHeight();
    }

    private void animateTo(int target) {
        // Starting from the height on screen lets a reversal during an animation continue from
        // where it is instead of jumping to zero or to full height.
        int from = mAnimatedHeight >= 0 ? mAnimatedHeight : getHeight();
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(from, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatedHeight = (Integer) animation.getAnimatedValue();
                // Each new value reaches the screen only through onMeasure, so a layout pass is
                // requested for every frame.
                requestLayout();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing happens only for the animator that mAnimator still holds.
                if (animation == mAnimator) {
                    mAnimatedHeight = -1;
                    mAnimator = null;
                    requestLayout();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // While animating, the animated value wins over both states. Otherwise a closed layout
        // measures zero and an open one keeps the height super gave its children.
        if (mAnimatedHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), mAnimatedHeight);
        } else if (!mExpanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // end jumps to the final value and runs the end listener, so the override is cleared
        // before the view leaves the window.
        if (mAnimator != null) mAnimator.end();
        super.onDetachedFromWindow();
    }
}
