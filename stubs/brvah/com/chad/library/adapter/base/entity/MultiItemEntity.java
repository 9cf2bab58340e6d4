// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a row that tells
// BaseMultiItemQuickAdapter which layout (item type) it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
