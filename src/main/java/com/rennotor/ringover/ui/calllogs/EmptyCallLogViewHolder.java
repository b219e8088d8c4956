package com.rennotor.ringover.ui.calllogs;

import android.view.View;

/**
 * Holder of one tag dot in a call-logs row; it keeps only its item view.
 */
public final class EmptyCallLogViewHolder extends androidx.recyclerview.widget.k1_2 {
    public EmptyCallLogViewHolder(View view) {
        super(view);
    }
}
