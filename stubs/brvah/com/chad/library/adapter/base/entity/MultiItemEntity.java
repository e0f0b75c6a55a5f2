// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (com.chad.library.adapter.base), written from this app's callers.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type chooses the item layout. */
public interface MultiItemEntity {
    int getItemType();
}
