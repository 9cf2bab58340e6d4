/*
 * Runs a countdown on a main-thread Handler. start fixes an end time on the elapsed-realtime
 * clock, and each tick recomputes the remaining time from it, redraws, and schedules the next tick
 * for the moment the shown second changes. At zero the end listener fires once and ticking stops,
 * while the interval listener fires on ticks spaced by its interval. Detaching cancels pending
 * ticks but keeps the running flag, and attaching posts a tick at once.
 */
package com.norvorix.vn.ui.widget.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text view that counts down to zero and shows the remaining time as mm:ss, or hh:mm:ss when
 * the DynamicConfig asks for hours. It ticks once a second on the main thread; the remaining time
 * is taken from the clock, so late ticks do not make it drift.
 */
public class CountdownView extends TextView {

    private static final long TICK = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Hours are shown until a DynamicConfig says otherwise, and the first display from the
     * constructor already uses this default.
     */
    private boolean mShowHour = true;
    private boolean mRunning;
    /** SystemClock.elapsedRealtime() at which the countdown reaches zero. */
    private long mEndTime;
    /**
     * The last computed remaining time; getRemainTime returns it and dynamicShow redraws it.
     */
    private long mRemainTime;

    private OnCountdownEndListener mEndListener;
    private OnCountdownIntervalListener mIntervalListener;
    private long mInterval;
    /**
     * The remaining time at the last interval call, or at start, compared with the current
     * remaining time to decide the next call.
     */
    private long mLastIntervalRemain;
    /** Counts start() calls, so a tick can tell that a listener restarted the countdown. */
    private int mStartCount;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        updateShow(0);
    }

    /**
     * Starts counting down from the given milliseconds; a running countdown is replaced. Zero or
     * less only shows zero.
     */
    public void start(long millisecond) {
        // Stopping first removes any pending tick, so two tick chains never run together.
        stop();
        // Raised even for a zero start, so an interval listener that calls start(0) is also seen
        // as a restart.
        mStartCount++;
        // A non-positive start shows zero but does not call the end listener.
        if (millisecond <= 0) {
            mRemainTime = 0;
            updateShow(0);
            return;
        }
        mRemainTime = millisecond;
        mLastIntervalRemain = millisecond;
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mRunning = true;
        updateShow(millisecond);
        scheduleTick();
    }

    /**
     * Stops the countdown and keeps the time last shown.
     */
    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    public void dynamicShow(DynamicConfig config) {
        if (config == null) return;
        mShowHour = config.isShowHour();
        updateShow(mRemainTime);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    /**
     * The listener is called on a tick once at least interval milliseconds have passed since its
     * last call (or since the start).
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        mInterval = interval;
        mIntervalListener = listener;
        mLastIntervalRemain = mRemainTime;
    }

    /**
     * Shows the given remaining time.
     */
    public void updateShow(long ms) {
        // Seconds are rounded up, so 1001 ms shows as 2 seconds and zero appears only at 0 ms.
        // Example: 3725000 ms is 3725 s, shown as 01:02:05, or as 62:05 without hours.
        long totalSeconds = (ms + 999) / 1000;
        long hours = totalSeconds / 3600;
        long seconds = totalSeconds % 60;
        String text;
        if (mShowHour) {
            long minutes = (totalSeconds % 3600) / 60;
            text = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            // Without the hour field the minutes carry the whole hours.
            long minutes = totalSeconds / 60;
            text = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        setText(text);
    }

    private void scheduleTick() {
        // The next tick lands where the shown second changes.
        long delay = mRemainTime % TICK;
        if (delay == 0) delay = TICK;
        mHandler.postDelayed(mTick, delay);
    }

    private void onTick() {
        if (!mRunning) return;
        // Taken from the clock rather than by subtracting TICK, so late or missed ticks add no
        // error; Math.max keeps it from going below zero.
        mRemainTime = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        updateShow(mRemainTime);
        if (mRemainTime <= 0) {
            mRunning = false;
            if (mEndListener != null) mEndListener.onEnd(this);
            return;
        }
        // Example: an interval of 5000 after a start of 60000 fires first when 55000 or less
        // remains, and later intervals are measured from that remaining time.
        if (mIntervalListener != null && mLastIntervalRemain - mRemainTime >= mInterval) {
            mLastIntervalRemain = mRemainTime;
            // A start called inside the listener has already scheduled its own tick; without this
            // check a second tick would be posted.
            int startCount = mStartCount;
            mIntervalListener.onInterval(this, mRemainTime);
            // The listener may have stopped or restarted the countdown.
            if (!mRunning || startCount != mStartCount) return;
        }
        scheduleTick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending ticks are dropped but mRunning stays true, so onAttachedToWindow can resume from
        // the clock.
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks resume from the clock, so time spent detached is not lost.
        if (mRunning) {
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }
}
