/*
 * Holds caller-built ball TextViews in a horizontal LinearLayout, layered with a DotProgressBar
 * inside one FrameLayout. The Z methods touch only that row, so they never count or remove the
 * loading sign. setStatus switches which child is visible and leaves the balls as they are.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvorix.vn.ui.widget.loadingView.dotprogressbar.DotProgressBar;

/**
 * A row of number balls that gives way to a loading sign while a draw is running. Balls are
 * added with addZView; setStatus(LOADING) shows the loading sign, setStatus(NOM) the balls.
 */
public class LotteryNewView extends FrameLayout {

    public static final int LOADING = 1;
    public static final int NOM = 2;

    private LinearLayout mRow;
    private DotProgressBar mLoadingView;
    private int mStatus = NOM;

    public LotteryNewView(Context context) {
        super(context);
        init(context);
    }

    public LotteryNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LotteryNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        mRow.setGravity(Gravity.CENTER_VERTICAL);
        // The row and the loading sign share the start edge and are both vertically centred, so
        // the sign appears where the balls were.
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        mLoadingView = new DotProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        setStatus(NOM);
    }

    /**
     * Appends after any existing balls; to replace the row, clear it with removeZAllViews first.
     */
    public void addZView(TextView view) {
        mRow.addView(view);
    }

    /**
     * Counts balls only, because the loading sign is a sibling of the row, not a child of it.
     */
    public int getZChildCount() {
        return mRow.getChildCount();
    }

    public void removeZAllViews() {
        mRow.removeAllViews();
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        // Only LOADING shows the progress sign; any other value, including NOM, shows the row.
        // Balls added while loading stay hidden until then.
        boolean loading = status == LOADING;
        mRow.setVisibility(loading ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
