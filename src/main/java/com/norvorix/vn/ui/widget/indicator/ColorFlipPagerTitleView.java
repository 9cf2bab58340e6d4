/*
 * Switches a tab title abruptly between its normal and selected look instead of blending them. The
 * leaving title keeps the selected look until half the scroll, and the entering one takes it from
 * half onward, so the two flip at the same point. Both colours come from the settings of
 * SimplePagerTitleView.
 */
package com.norvorix.vn.ui.widget.indicator;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that switches between the normal and the selected colour (and text size, when
 * given) at the half of the page scroll.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float FLIP = 0.5f;
    /** Text sizes in pixels; 0 leaves the size alone. */
    private final float mSelectedSize;
    private final float mNormalSize;

    public ColorFlipPagerTitleView(Context context) {
        this(context, 0, 0);
    }

    public ColorFlipPagerTitleView(Context context, int selectedSizePx, int normalSizePx) {
        super(context);
        // The pixel sizes are stored as floats; the one-argument constructor passes 0, so those
        // titles change colour only.
        mSelectedSize = selectedSizePx;
        mNormalSize = normalSizePx;
        // The normal size is applied at once, so an unselected title has it before any callback
        // arrives.
        if (mNormalSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalSize);
    }

    private void showSelected(boolean selected) {
        setTextColor(selected ? getSelectedColor() : getNormalColor());
        float size = selected ? mSelectedSize : mNormalSize;
        if (size > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        showSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        showSelected(false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        showSelected(leavePercent < FLIP);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        showSelected(enterPercent >= FLIP);
    }
}
