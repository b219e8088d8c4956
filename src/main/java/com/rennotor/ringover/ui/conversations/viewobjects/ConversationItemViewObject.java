/*
 * Abstract base for conversation list rows. It stores an id, picture, title, subtitle, unread
 * count, date, update date and a click callback, while leaving getId and getDate for subclasses to
 * supply. A bit mask in the constructor replaces chosen optional arguments with null. Only
 * picture, title and the callback can change after construction.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.functions.Function0;

/**
 * Base type for conversation list rows. It is Serializable, but onClickItem has type Function0,
 * which is not shown to be Serializable.
 */
public abstract class ConversationItemViewObject implements Serializable {
    /**
     * Never read in this class: getId is abstract, so each subclass holds and returns its own id.
     * The same holds for date and getDate.
     */
    private final long id;
    @Nullable
    private String picture;
    @Nullable
    private String title;
    @Nullable
    private final String subtitle;
    @Nullable
    private final Integer unreadMessagesCount;
    @Nullable
    private final String date;
    @Nullable
    private final Date updateDate;
    /**
     * A click listener executed when the item is clicked
     */
    @Nullable
    private Function0 onClickItem;

    // Each set bit of defaultsMask replaces the matching argument with null
    public ConversationItemViewObject(long id,
                                      @Nullable String picture,
                                      @Nullable String title,
                                      @Nullable String subtitle,
                                      @Nullable Integer unreadMessagesCount,
                                      @Nullable String date,
                                      @Nullable Date updateDate,
                                      int defaultsMask) {
        // Bit 1 is never tested, so id is always kept. For example, mask 0x24 sets title and date
        // to null and keeps every other argument.
        this.id = id;
        this.picture = (defaultsMask & 2) != 0 ? null : picture;
        this.title = (defaultsMask & 4) != 0 ? null : title;
        this.subtitle = (defaultsMask & 8) != 0 ? null : subtitle;
        this.unreadMessagesCount = (defaultsMask & 0x10) != 0 ? null : unreadMessagesCount;
        this.date = (defaultsMask & 0x20) != 0 ? null : date;
        this.updateDate = (defaultsMask & 0x40) != 0 ? null : updateDate;
        // Attached later through setOnClickItem.
        onClickItem = null;
    }

    public abstract String getDate();

    public abstract long getId();

    /**
     * Final, so subclasses cannot change how the callback is read or stored.
     */
    public final @Nullable
    Function0 getOnClickItem() {
        return onClickItem;
    }

    public @Nullable
    String getSubtitle() {
        return subtitle;
    }

    public @Nullable
    String getTitle() {
        return title;
    }

    public @Nullable
    Integer getUnreadMessagesCount() {
        return unreadMessagesCount;
    }

    public @Nullable
    Date getUpdateDate() {
        return updateDate;
    }

    public final void setOnClickItem(@Nullable Function0 onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setPicture(@Nullable String picture) {
        this.picture = picture;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }
}
