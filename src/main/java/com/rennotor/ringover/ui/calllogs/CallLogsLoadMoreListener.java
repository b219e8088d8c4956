/*
 * Requests the next page of call logs as the list scrolls, starting at the current item count and
 * passing the fragment's search query to its view model. lastOffset and canLoadMore persist
 * between callbacks, so a new request is sent only after the list has grown since the previous
 * one, and a shrinking list resets them.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class CallLogsLoadMoreListener extends androidx.recyclerview.widget.w0_2 {
    public final CallLogsFragment fragment;
    public int lastOffset = 0;
    /**
     * True after a request until the item count grows past lastOffset.
     */
    public boolean canLoadMore = true;
    public final LinearLayoutManager layoutManager;

    public CallLogsLoadMoreListener(CallLogsFragment fragment, LinearLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void b(int dx, int dy, RecyclerView view) {
        LinearLayoutManager layoutManager = this.layoutManager;
        int totalItems = layoutManager.getItemCount();
        int lastVisibleItemPosition;
        if ((Object) layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) (Object) layoutManager;
            int spanCount = staggeredManager.getSpanCount();
            int[] lastVisibleItemPositions = staggeredManager.findLastVisibleItemPositions(null);
            lastVisibleItemPosition = 0;
            for (int index = 0; index < spanCount; index++) {
                if (index == 0) {
                    lastVisibleItemPosition = lastVisibleItemPositions[index];
                } else {
                    int current = lastVisibleItemPositions[index];
                    if (current > lastVisibleItemPosition) {
                        lastVisibleItemPosition = current;
                    }
                }
            }
        } else {
            lastVisibleItemPosition = (layoutManager instanceof GridLayoutManager
                    ? (GridLayoutManager) layoutManager
                    : layoutManager).findLastVisibleItemPosition();
        }

        // A shorter list lowers lastOffset; an empty one also sets canLoadMore so that growth is
        // detected again.
        if (totalItems < this.lastOffset) {
            this.lastOffset = totalItems;
            if (totalItems == 0) {
                this.canLoadMore = true;
            }
        }

        // Growth since the last request records the new count and arms the proximity check below.
        if (this.canLoadMore && totalItems > this.lastOffset) {
            this.canLoadMore = false;
            this.lastOffset = totalItems;
        }

        // Request the next page when the last visible item is within 40 items of the end
        if (!this.canLoadMore) {
            lastVisibleItemPosition += 40;
            if (lastVisibleItemPosition > totalItems) {
                CallLogsFragment fragment = this.fragment;
                // Example: with 50 items and item 15 last visible, 55 > 50 requests offset 50.
                // Later scrolls at 50 items send nothing, and at 100 items the next request fires
                // once the last visible item passes 60.
                fragment.getCallLogsViewModel().getCallLogs(totalItems, fragment.searchQuery);
                this.canLoadMore = true;
            }
        }
    }
}
