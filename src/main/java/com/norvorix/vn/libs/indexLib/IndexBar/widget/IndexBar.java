/*
 * Draws a column of index tags beside a RecyclerView and turns touches on it into jumps through
 * the list. setmSourceDatas sorts the list items by tag and, when real index is on, rebuilds the
 * shown tags from them. setmLayoutManager and setmPressedShowTextView connect the list and a
 * preview label. On touch, the finger's height picks a tag, the label shows it and the layout
 * manager scrolls to the first item carrying it. Every change of the tags triggers a new measure
 * and redraw.
 */
package com.norvorix.vn.libs.indexLib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvorix.vn.libs.indexLib.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A vertical bar of index letters beside a list. Touching a letter shows it in the pressed text
 * view and scrolls the list to the first item of that letter's group. The letters are A to Z and
 * "#", or with real index only the tags that the data has.
 */
public class IndexBar extends View {

    private static final String OTHER = "#";
    private static final List<String> DEFAULT_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z", OTHER);
    /**
     * Background shown while a finger is down; it is reset to transparent when the touch ends.
     */
    private static final int PRESSED_BG = Color.parseColor("#39000000");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts as the full default list so the bar draws before any data is set; every change
     * replaces the list instead of editing it.
     */
    private List<String> mIndexDatas = new ArrayList<>(DEFAULT_INDEX);
    /**
     * The list itself, sorted in place; indexes found in it are used directly as adapter
     * positions.
     */
    private List<? extends ISuspensionInterface> mSourceDatas;
    private boolean mNeedRealIndex;
    private LinearLayoutManager mLayoutManager;
    private TextView mPressedShowTextView;

    public IndexBar(Context context) {
        super(context);
        init(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint.setColor(Color.parseColor("#FF666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels; onMeasure derives the bar's natural size from this text size.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /**
     * Rebuilds the tags at once, so this works in either order with setmSourceDatas.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        mNeedRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Takes the list's items and sorts them in place by tag (A to Z, other tags after), so that
     * each tag forms one group; the list's adapter must be told that its data changed.
     */
    public IndexBar setmSourceDatas(List<? extends ISuspensionInterface> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            // Sorting needs a modifiable list. Collections.sort is stable, so items with the same
            // tag keep their given order within the group.
            Collections.sort(sourceDatas, new Comparator<ISuspensionInterface>() {
                @Override
                public int compare(ISuspensionInterface a, ISuspensionInterface b) {
                    return sortKey(a).compareTo(sortKey(b));
                }
            });
        }
        updateIndexDatas();
        return this;
    }

    private static String tagOf(ISuspensionInterface item) {
        // Null items and null tags both fall into the "#" group, so sorting, indexing and lookup
        // agree on where they go.
        String tag = item == null ? null : item.getSuspensionTag();
        return tag == null ? OTHER : tag;
    }

    /** Letters first in alphabetical order, then everything else ("#" and other tags). */
    private static String sortKey(ISuspensionInterface item) {
        String tag = tagOf(item);
        boolean letter = tag.length() > 0 && tag.charAt(0) >= 'A' && tag.charAt(0) <= 'Z';
        // Example: "B" becomes "0B" and "#" becomes "1#", so every capital letter sorts first; a
        // lowercase or other tag also gets "1" and sorts after Z by its own text.
        return (letter ? "0" : "1") + tag;
    }

    private void updateIndexDatas() {
        // Without real index, or with no data yet, the full default list is shown, including
        // letters that no item has.
        if (!mNeedRealIndex || mSourceDatas == null) {
            mIndexDatas = new ArrayList<>(DEFAULT_INDEX);
        } else {
            List<String> tags = new ArrayList<>();
            for (ISuspensionInterface item : mSourceDatas) {
                String tag = tagOf(item);
                // Tags are kept in first-appearance order. Since setmSourceDatas sorted the items,
                // that is the sorted order, and the contains check drops repeats.
                if (!tags.contains(tag)) tags.add(tag);
            }
            mIndexDatas = tags;
        }
        // The tag count sets both the measured height and the slot height, so layout and drawing
        // must both be redone.
        requestLayout();
        invalidate();
    }

    /** Adapter position of the first item whose tag is the given one, or -1. */
    private int positionOf(String tag) {
        // A linear scan. A tag with no items, such as a default letter missing from the data,
        // returns -1, and the touch then does not scroll.
        if (mSourceDatas == null) return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(tagOf(mSourceDatas.get(i)))) return i;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int letterWidth = 0;
        for (String index : mIndexDatas) {
            letterWidth = Math.max(letterWidth, (int) Math.ceil(mPaint.measureText(index)));
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int letterHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // Width is twice the widest tag, so the widest tag has half its width of space on each
        // side; height gives every tag one full text line.
        int width = letterWidth * 2 + getPaddingLeft() + getPaddingRight();
        int height = letterHeight * mIndexDatas.size() + getPaddingTop() + getPaddingBottom();
        // resolveSize fits these natural sizes to the parent's spec; an exact height from the
        // layout overrides them, and gapHeight then spreads the tags over it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float gapHeight() {
        // At least 1, so an empty tag list causes no division by zero. Example: 540 px of inner
        // height with 27 tags gives 20 px per tag.
        int count = Math.max(1, mIndexDatas.size());
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = gapHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Centre of slot i: with 20 px slots and no padding, tag 3 is centred at 70 px.
            float cy = getPaddingTop() + gap * i + gap / 2f;
            // Ascent is negative and descent positive, so subtracting their average moves the
            // baseline down just enough to centre the glyphs on cy.
            canvas.drawText(mIndexDatas.get(i), cx, cy - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no tags there is no slot to pick, so the event goes to the default handling.
        if (mIndexDatas.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(PRESSED_BG);
                // Slot under the finger. Example: y = 105 with 20 px slots gives 5, the sixth tag;
                // the clamp keeps drags above the top or below the bottom on the first or last
                // tag.
                int index = (int) ((event.getY() - getPaddingTop()) / gapHeight());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                onIndexPressed(mIndexDatas.get(index));
                // Consuming ACTION_DOWN keeps the following move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(View.GONE);
                // Only a real lift counts as a click; a cancel just clears the pressed look.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The label is shown on every press, even when no item has the tag.
     */
    private void onIndexPressed(String index) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(index);
        }
        int position = positionOf(index);
        if (mLayoutManager != null && position >= 0) {
            // Offset 0 puts the group's first item at the top of the list.
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
