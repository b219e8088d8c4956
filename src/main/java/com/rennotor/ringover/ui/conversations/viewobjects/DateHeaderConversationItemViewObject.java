/*
 * Date separator row in the conversation list. It has a fixed id of -1 and a date string as its
 * only content, and its equality and hashing depend on those two values alone.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Nullable;

import e7.t0_2;

public final class DateHeaderConversationItemViewObject extends ConversationItemViewObject {

    /**
     * Held here because the base id is private and getId is abstract.
     */
    private final long id;

    @Nullable
    private final String date;

    public DateHeaderConversationItemViewObject(@Nullable String date) {
        // Mask 222 is 0x80 | 0x40 | 0x10 | 0x8 | 0x4 | 0x2. Picture, title, subtitle, unread count
        // and update date become null, while the clear 0x20 bit lets date through.
        super(-1L,
                null,
                null,
                null,
                null,
                date, // Contains the date
                null,
                222);
        // Every instance shares id -1, so the date is what tells two headers apart.
        this.id = -1L;
        this.date = date;
    }

    @Override
    public @Nullable String getDate() {
        return date;
    }

    @Override
    public long getId() {
        return id;
    }

    @NonNull
    @Override
    public String toString() {
        return "DateHeaderConversationItemViewObject(" +
                "id=" + id +
                ", date=" + date +
                ')';
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof DateHeaderConversationItemViewObject)) return false;

        DateHeaderConversationItemViewObject objectVO = (DateHeaderConversationItemViewObject) o;

        // With id fixed at -1, in practice this comparison decides nothing and date alone settles
        // equality.
        if (id != objectVO.id) return false;
        return t0_2.b(date, objectVO.date);
    }

    @Override
    public int hashCode() {
        int result;
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (date == null ? 0 : date.hashCode());
        return result;
    }
}
