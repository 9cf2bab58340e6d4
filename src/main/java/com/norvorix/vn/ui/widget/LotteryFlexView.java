/*
 * Lays out number balls in a wrapping FlexboxLayout and stacks a DotProgressBar over it in the
 * same FrameLayout. Ball size is computed so that ten balls plus their right margins fill one row.
 * addFlexChildView rebuilds the balls of a target from an array of strings, and setStatus picks
 * which child is visible. The two are independent, so balls filled while loading is shown appear
 * once the status returns to NOM.
 */
package com.norvorix.vn.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.widget.loadingView.dotprogressbar.DotProgressBar;

/**
 * Number balls wrapped ten to a row (the Keno draw), which give way to a loading sign while a
 * draw is running: setStatus(LOADING) shows the loading sign, setStatus(NOM) the balls.
 */
public class LotteryFlexView extends FrameLayout {

    public static final int LOADING = 1;
    public static final int NOM = 2;
    private static final int PER_ROW = 10;

    private FlexboxLayout mFlex;
    private DotProgressBar mLoadingView;
    /**
     * Starts as NOM; init also calls setStatus(NOM) so the visibility of the children matches this
     * value.
     */
    private int mStatus = NOM;

    public LotteryFlexView(Context context) {
        super(context);
        init(context);
    }

    public LotteryFlexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LotteryFlexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mFlex = new FlexboxLayout(context);
        // Wrapping is what turns the fixed ball size into rows of ten; without it Flexbox keeps
        // all balls on one line.
        mFlex.setFlexWrap(FlexWrap.WRAP);
        addView(mFlex, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLoadingView = new DotProgressBar(context);
        // Both children sit at the start edge; only their visibility decides which one is seen.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        setStatus(NOM);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * Replaces the balls of target with one ball per number.
     */
    public void addFlexChildView(String[] nums, LotteryFlexView target) {
        // Null input leaves target unchanged, including its old balls.
        if (nums == null || target == null) return;
        // This works on the FlexboxLayout of target but takes dimensions, resources and the
        // inflater from this view; target may be this view itself.
        FlexboxLayout flex = target.mFlex;
        // Old balls are removed first, so a second call replaces the balls instead of appending to
        // them.
        flex.removeAllViews();
        int marginRight = dp(2);
        int marginTop = dp(6);
        // Ten balls fit across the view; before the first layout the screen width less the
        // usual 20 dp side margins stands in for it.
        int available = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
        if (available <= 0) {
            available = getResources().getDisplayMetrics().widthPixels - dp(40);
        }
        // Example: available 1000 px at density 2 gives marginRight 4 and size (1000 - 40) / 10 =
        // 96. Each ball plus its margin then takes 100 px, and ten fill the row exactly. Math.max
        // keeps the size at least 1 px on a tiny width.
        int size = Math.max(1, (available - marginRight * PER_ROW) / PER_ROW);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String num : nums) {
            // The root of the inflated layout must be a TextView, or the cast throws. Passing flex
            // as parent with attachToRoot false inflates with that parent without adding the ball
            // to it.
            TextView ball = (TextView) inflater.inflate(R.layout.view_item_viet_fragment, flex, false);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(size, size);
            params.rightMargin = marginRight;
            params.topMargin = marginTop;
            ball.setLayoutParams(params);
            ball.setGravity(Gravity.CENTER);
            ball.setText(num);
            // mutate gives this ball its own drawable state, so painting it white does not change
            // the background of other views that use the same resource.
            Drawable bg = ball.getBackground();
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg.mutate()).setColor(Color.WHITE);
            }
            flex.addView(ball);
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        // Only LOADING shows the progress sign; NOM or any other value shows the balls.
        boolean loading = status == LOADING;
        mFlex.setVisibility(loading ? View.GONE : View.VISIBLE);
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
