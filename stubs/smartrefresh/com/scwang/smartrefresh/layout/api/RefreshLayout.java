// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): the refresh layout's API.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /**
     * The header's colours, as colour resources: background first, then the foreground.
     */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends a running refresh and slides the header away.
     */
    RefreshLayout finishRefresh();
}
