/*
 * Keeps the id, date text and picture in its own fields as well as passing them to
 * ConversationItemViewObject, and its getters read these local copies. setPicture writes the
 * superclass first and then the local field, so both hold the same picture after any change.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import androidx.annotation.Nullable;

import java.util.Date;

/**
 * SMS conversation row. Its picture is a server path until a phone contact of the number is found
 * (markLocal), then a local picture URI.
 */
public final class ExternalConversationItemViewObject extends ConversationItemViewObject {
    private final long id;
    private final String date;
    @Nullable
    private String picture;
    /**
     * Starts false. Nothing in this class sets it back once markLocal has run.
     */
    private boolean isLocal;

    public ExternalConversationItemViewObject(long id, @Nullable String picture, @Nullable String title, @Nullable String subtitle,
                                              @Nullable Integer unreadMessagesCount, @Nullable String date, @Nullable Date updateDate) {
        super(id, picture, title, subtitle, unreadMessagesCount, date, updateDate, 0);
        this.id = id;
        this.date = date;
        this.picture = picture;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    public String getPicture() {
        return picture;
    }

    @Override
    public void setPicture(@Nullable String picture) {
        super.setPicture(picture);
        this.picture = picture;
    }

    public boolean isLocal() {
        return isLocal;
    }

    /** The title and picture now come from a phone contact. */
    public void markLocal() {
        isLocal = true;
    }
}
