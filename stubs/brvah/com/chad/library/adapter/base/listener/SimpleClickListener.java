// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): RecyclerView touch listener
// that turns a tap on a BaseQuickAdapter row into an item click, or into a child click when the
// tap lands on a view registered with BaseViewHolder.addOnClickListener. Positions are data
// positions (adapter position minus the header row); taps on header, footer, empty and
// load-more rows are ignored. It never consumes the touch, so the rows' own listeners still run.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            // Only taps are detected; unlike the library's listener, which also reports long
            // presses through onItemLongClick and onItemChildLongClick and draws the pressed state
            // on the row, this stub has no long-press callbacks and no pressed highlight.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return handleTap(e);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean handleTap(MotionEvent e) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        View pressed = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (pressed == null) {
            return false;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(pressed);
        int type = vh.getItemViewType();
        if (!(vh instanceof BaseViewHolder) || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
                || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
        for (int id : ((BaseViewHolder) vh).getChildClickViewIds()) {
            View child = pressed.findViewById(id);
            if (child != null && child.isEnabled() && child.isShown() && inRangeOfView(child, e)) {
                onItemChildClick(adapter, child, position);
                return true;
            }
        }
        onItemClick(adapter, pressed, position);
        return true;
    }

    private static boolean inRangeOfView(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
