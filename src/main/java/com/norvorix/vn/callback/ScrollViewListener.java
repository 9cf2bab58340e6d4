/*
 * Receives MyScrollView scroll changes as new and previous x and y offsets.
 */
package com.norvorix.vn.callback;

import com.norvorix.vn.ui.widget.MyScrollView;

public interface ScrollViewListener {
    void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);//左右滑动，向左x增大，向右x减少，向下y增大，向上y减少
}
