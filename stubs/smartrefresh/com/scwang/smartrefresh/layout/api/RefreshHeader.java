// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): the view shown above the content.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.ColorInt;

public interface RefreshHeader {

    View getView();

    void setPrimaryColors(@ColorInt int... colors);

    /**
     * The pull has moved: percent is the offset over the header height (1 = far enough to refresh).
     */
    void onMoving(boolean isDragging, float percent, int offset, int height);

    /**
     * The refresh has started.
     */
    void onStartAnimator(RefreshLayout layout, int height);

    /**
     * The refresh has ended.
     */
    void onFinish(RefreshLayout layout, boolean success);
}
