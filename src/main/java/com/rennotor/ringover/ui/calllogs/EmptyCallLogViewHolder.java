package com.rennotor.ringover.ui.calllogs;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Placeholder holder built with no item view.
 */
public final class EmptyCallLogViewHolder extends RecyclerView.ViewHolder {
    protected EmptyCallLogViewHolder() {
        super(null);
    }
}
