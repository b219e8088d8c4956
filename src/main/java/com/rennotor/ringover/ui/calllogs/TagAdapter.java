/*
 * Shows a list of tags in a RecyclerView. Each row inflates item_tag_in_calllogs, is tagged with
 * its position, has its click listener cleared and is tinted with the tag's color.
 */
package com.rennotor.ringover.ui.calllogs;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;

import java.util.List;

public final class TagAdapter extends androidx.recyclerview.widget.i0_2 {
    /**
     * Elements are cast to RingoverApiResponse.TagResponse when bound; the list size gives the
     * item count.
     */
    public final List tags;

    @Override
    public final int a() {
        return this.tags.size();
    }

    @Override
    public final void f(androidx.recyclerview.widget.k1_2 holder, int position) {
        // Holders come from g, which creates each one as an EmptyCallLogViewHolder, so this cast
        // holds.
        androidx.recyclerview.widget.k1_2 tagHolder = (EmptyCallLogViewHolder) holder;
        Integer tag = position;
        View itemView = tagHolder.a;
        itemView.setTag(tag);
        itemView.setOnClickListener(null);
        List tags = this.tags;
        if (((RingoverApiResponse.TagResponse) tags.get(position)).getColor() != null) {
            // Color.parseColor throws IllegalArgumentException on an unrecognised color string;
            // SRC_ATOP paints the color only over the background's visible pixels.
            itemView.getBackground()
                    .setColorFilter(Color.parseColor(((RingoverApiResponse.TagResponse) tags.get(position)).getColor()),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final androidx.recyclerview.widget.k1_2 g(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_in_calllogs, parent, false);
        return new EmptyCallLogViewHolder(view);
    }

    public TagAdapter(List tags) {
        this.tags = tags;
    }
}
