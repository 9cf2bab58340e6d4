/*
 * Reports the horizontal scroll offset to a listener on every change, together with whether the
 * view is at the left edge, the right edge or in between. A scroll counts as stopped when a
 * delayed check finds the same offset as the last check: each scroll change re-arms the check from
 * the new offset, and detaching from the window cancels it.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that tells its listener the scroll offset, whether it is at the left
 * edge, the right edge or in between, and when the scrolling has stopped.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    /** A scroll counts as stopped when the offset has not changed for this long. */
    private static final long STOP_DELAY = 100L;

    private OnScrollStopListner mListener;
    /**
     * The offset seen by the last stop check; -1 means no check is pending, since scroll offsets
     * are never negative.
     */
    private int mLastStopCheckX = -1;

    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            int x = getScrollX();
            // Example: a scroll change to 300 stores 300; if the offset is still 300 after 100 ms,
            // onScrollStop fires, otherwise the new offset is stored and checked again.
            if (x == mLastStopCheckX) {
                mLastStopCheckX = -1;
                if (mListener != null) mListener.onScrollStop();
            } else {
                mLastStopCheckX = x;
                postDelayed(this, STOP_DELAY);
            }
        }
    };

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollStatusListener(OnScrollStopListner listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener, nothing is reported and no stop check is started.
        if (mListener == null) return;
        mListener.onScroll(l);
        // The largest offset is the child's width minus the width inside the padding. Example:
        // child 1500 and view 400 with no padding give 1100; a narrower child gives 0.
        int maxX = getChildCount() > 0
                ? Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()))
                : 0;
        // The left edge is tested first, so content that fits the view (maxX 0) reports the left
        // edge, not the right.
        if (l <= 0) {
            mListener.onScrollToLeftEdge();
        } else if (l >= maxX) {
            mListener.onScrollToRightEdge();
        } else {
            mListener.onScrollToMiddle();
        }
        // Restart the stop check from the new offset.
        removeCallbacks(mStopCheck);
        mLastStopCheckX = l;
        postDelayed(mStopCheck, STOP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending check keeps it from running, or calling the listener, after the
        // view is detached.
        removeCallbacks(mStopCheck);
        super.onDetachedFromWindow();
    }

    public interface OnScrollStopListner {
        void onScrollToLeftEdge();

        void onScrollToMiddle();

        void onScrollToRightEdge();

        void onScrollStop();

        void onScroll(int scrolledX);
    }
}
