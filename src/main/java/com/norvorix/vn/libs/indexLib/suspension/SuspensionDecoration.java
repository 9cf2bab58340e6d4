/*
 * Decorates a RecyclerView with group title bars taken from its items' tags. getItemOffsets
 * reserves a title's height above each item that starts a group, and onDraw paints the titles into
 * that space beneath the items. When head hover is on, onDrawOver paints the title of the first
 * visible item over the top of the list. All three read the same data list by layout position, so
 * it must follow the adapter's order and be replaced through setmDatas when the adapter gets a new
 * list.
 */
package com.norvorix.vn.libs.indexLib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a title bar with the group's tag above the first item of each group of a list whose items
 * are ISuspensionInterface. With head hover on, the title of the group at the top stays at the top
 * of the list and is pushed up by the next group's title.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * 30 dp truncated to whole pixels; the reserved gap and every title bar both use it, so they
     * line up.
     */
    private final int mTitleHeight;
    private final int mTextPaddingLeft;
    private boolean mHeadHover;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());
        mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        mBgPaint.setColor(Color.parseColor("#FFEEEEEE"));
        mTextPaint.setColor(Color.parseColor("#FF999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        mBgPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setisHeadHover(boolean headHover) {
        mHeadHover = headHover;
        return this;
    }

    private ISuspensionInterface itemAt(int position) {
        // Positions outside the list, including -1 and one past the end, give null, which the
        // callers treat as no tag.
        if (mDatas == null || position < 0 || position >= mDatas.size()) return null;
        return mDatas.get(position);
    }

    private String tagAt(int position) {
        ISuspensionInterface item = itemAt(position);
        // An item that hides its suspension counts as having no tag: it never starts a group, and
        // the item after it starts a new one because a tag never equals null.
        return item == null || !item.isShowSuspension() ? null : item.getSuspensionTag();
    }

    /** True when the item at position opens a group and so gets a title. */
    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (tag == null) return false;
        // Example: tags A, A, B give titles at positions 0 and 2 only.
        return position == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The gap is added above the item, pushing it down so onDraw has room for the title.
        outRect.set(0, startsGroup(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (startsGroup(position)) {
                // The title sits just above the child's top margin, in the space reserved by
                // getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With head hover off, titles only scroll with their items.
        if (!mHeadHover || parent.getChildCount() == 0) return;
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        String tag = tagAt(position);
        if (tag == null) return;
        int top = parent.getPaddingTop();
        // When the next item opens another group, this title is pushed up by it.
        boolean save = false;
        // Example: with a 90 px title, top 0 and the first child's bottom at 60, the canvas moves
        // up 30 px, so the old title slides out as the next group's title reaches it; while the
        // bottom is at 90 or below, nothing moves.
        if (startsGroup(position + 1) && first.getBottom() < top + mTitleHeight) {
            save = true;
            c.save();
            c.translate(0, first.getBottom() - (top + mTitleHeight));
        }
        drawTitle(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                top + mTitleHeight, tag);
        // Restores only after a matching save, so the shift does not carry into later drawing.
        if (save) c.restore();
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        c.drawRect(left, top, right, bottom, mBgPaint);
        mTextPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // Centres the text's bounding box in the bar; getTextBounds measures this exact tag, so
        // the baseline can differ slightly from tag to tag.
        float baseline = top + (bottom - top) / 2f + mBounds.height() / 2f;
        c.drawText(tag, left + mTextPaddingLeft, baseline, mTextPaint);
    }
}
