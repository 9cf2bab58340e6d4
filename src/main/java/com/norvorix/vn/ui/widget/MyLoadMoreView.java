/*
 * Supplies the adapter library's load-more footer with the app layout and the ids of its three
 * state views. The library, not this class, decides which state is shown, so each returned id must
 * exist inside view_load_more.
 */
package com.norvorix.vn.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.norvorix.vn.R;

/**
 * The app's load-more footer. Its layout (view_load_more) holds three parts of which one is shown
 * at a time: load_more_loading_view (a progress sign and "loading"), load_more_load_fail_view
 * ("failed, tap to retry") and load_more_load_end_view ("no more data").
 */
public class MyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
