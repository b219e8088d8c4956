/*
 * Stores the id, date text, picture and group avatar data next to the values given to
 * ConversationItemViewObject, and its getters read these local copies. setPicture updates the
 * superclass and the local field so the two stay equal. targets, targetRemaining and groupColor
 * are fixed at construction, and each may be null.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * Team chat row: one member's avatar, the first avatars of a group with the count of the others,
 * or a coloured letter tile for a named group.
 */
public final class InternalConversationItemViewObject extends ConversationItemViewObject {
    private final long id;
    private final String date;
    @Nullable
    private String picture;
    @Nullable
    private final List<String> targets;
    @Nullable
    private final Integer targetRemaining;
    @Nullable
    private final String groupColor;

    public InternalConversationItemViewObject(long id, @Nullable String picture, @Nullable String title, @Nullable String subtitle,
                                              @Nullable Integer unreadMessagesCount, @Nullable String date, @Nullable Date updateDate,
                                              @Nullable List<String> targets, @Nullable Integer targetRemaining, @Nullable String groupColor) {
        super(id, picture, title, subtitle, unreadMessagesCount, date, updateDate, 0);
        this.id = id;
        this.date = date;
        this.picture = picture;
        this.targets = targets;
        this.targetRemaining = targetRemaining;
        this.groupColor = groupColor;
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

    @Nullable
    public List<String> getTargets() {
        return targets;
    }

    @Nullable
    public Integer getTargetRemaining() {
        return targetRemaining;
    }

    @Nullable
    public String getGroupColor() {
        return groupColor;
    }
}
