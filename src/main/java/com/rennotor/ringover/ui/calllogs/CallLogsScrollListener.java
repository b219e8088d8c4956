/*
 * Keeps the fragment's date label current from RecyclerView callbacks: a refreshes it on every
 * call, while b refreshes it only when the first visible item position changes.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class CallLogsScrollListener extends androidx.recyclerview.widget.w0_2 {
    public final CallLogsFragment fragment;
    /**
     * Starts at -1, so the first real position differs and refreshes the label.
     */
    public int lastPosition = -1;

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        this.fragment.updateDateLabel();
    }

    @Override
    public final void b(int dx, int dy, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Throws if the RecyclerView has no layout manager; the cast above requires a
        // LinearLayoutManager.
        Objects.requireNonNull(layoutManager);
        int currentPosition = layoutManager.findFirstVisibleItemPosition();
        if (currentPosition != this.lastPosition) {
            this.lastPosition = currentPosition;
            this.fragment.updateDateLabel();
        }
    }

    public CallLogsScrollListener(CallLogsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
