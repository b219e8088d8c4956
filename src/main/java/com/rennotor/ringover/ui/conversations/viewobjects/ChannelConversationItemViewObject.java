/*
 * Holds one channel conversation row: picture, title, subtitle, unread count, dates, uuid, origin,
 * time and rating. It is a value object that is compared, hashed and printed over all twelve of
 * its fields. The constructor takes a bit mask that nulls or zeroes chosen arguments before either
 * the parent constructor or this class's fields see them, so callers can leave values out by
 * setting bits. Only picture and title can change later, through the overridden setters, and id is
 * -1 for every instance.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ChannelConversationItemViewObject
extends ConversationItemViewObject {
    private final String date;
    /**
     * The constructor always sets this to -1, so it never tells two instances apart in equals or
     * hashCode. They differ only by their other fields.
     */
    private final long id;
    /**
     * Starts false and is only read in this class, but equals still compares it and hashCode adds
     * it as 1 or 0.
     */
    private boolean isLocal;
    private final String origin;
    private int rating;
    private String picture;
    private final String subtitle;
    private String title;
    /**
     * Required, because the constructor rejects a null uuid. This lets hashCode hash it without a
     * null check.
     */
    private final String uuid;
    private final String time;
    private final Integer unreadMessagesCount;
    private final Date updateDate;

    public ChannelConversationItemViewObject(String picture, String title, String subtitle, Integer unreadMessagesCount, String date, Date updateDate, String uuid, String origin, String time, int rating, int defaultsMask) {
        // The bit tests are repeated inline because the parent is called before the parameters are
        // reset below. Bits 0x200 and 0x800 act only on time and rating, which this call does not
        // pass.
        super(-1L, (defaultsMask & 2) != 0 ? null : picture, (defaultsMask & 4) != 0 ? null : title, (defaultsMask & 8) != 0 ? null : subtitle, (defaultsMask & 0x10) != 0 ? null : unreadMessagesCount, (defaultsMask & 0x20) != 0 ? null : date, updateDate, 128);
        // Each set bit of defaultsMask replaces the matching argument with its default value.
        if ((defaultsMask & 2) != 0) {
            picture = null;
        }
        if ((defaultsMask & 4) != 0) {
            title = null;
        }
        if ((defaultsMask & 8) != 0) {
            subtitle = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            unreadMessagesCount = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            date = null;
        }
        // Runs after the parent constructor has already returned. No mask bit clears uuid, so a
        // null uuid throws whatever the mask holds.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        if ((defaultsMask & 0x200) != 0) {
            time = null;
        }
        // Example: with defaultsMask 0x804, title becomes null and rating becomes 0. Picture,
        // subtitle, unread count, date and time keep the caller's values. updateDate, uuid and
        // origin are never touched by any bit.
        if ((defaultsMask & 0x800) != 0) {
            rating = 0;
        }
        // id is not a parameter; every instance gets -1, the same value handed to the parent.
        this.id = -1L;
        this.picture = picture;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadMessagesCount = unreadMessagesCount;
        this.date = date;
        this.updateDate = updateDate;
        this.uuid = uuid;
        this.origin = origin;
        this.time = time;
        this.isLocal = false;
        this.rating = rating;
    }

    @Override
    public final String getDate() {
        return this.date;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final Integer getUnreadMessagesCount() {
        return this.unreadMessagesCount;
    }

    @Override
    public final Date getUpdateDate() {
        return this.updateDate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChannelConversationItemViewObject)) {
            return false;
        }
        ChannelConversationItemViewObject other = (ChannelConversationItemViewObject)object;
        // Compares all twelve fields in the order hashCode mixes them. This id test never fails
        // between instances built by this constructor, since both hold -1.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, other.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unreadMessagesCount, other.unreadMessagesCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDate, other.updateDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, other.uuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.origin, other.origin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, other.time)) {
            return false;
        }
        if (this.isLocal != other.isLocal) {
            return false;
        }
        return this.rating == other.rating;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getPicture() {
        return this.picture;
    }

    public final int getRating() {
        return this.rating;
    }

    @Override
    public final int hashCode() {
        // Since id is always -1, this first term is always 0. -1 XOR (-1 >>> 32) leaves the high
        // word set and the low word clear, and the int cast keeps only the low word.
        int result = (int)(this.id ^ this.id >>> 32);
        result = result * 31 + (this.picture == null ? 0 : this.picture.hashCode());
        result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
        result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        result = result * 31 + (this.unreadMessagesCount == null ? 0 : this.unreadMessagesCount.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.updateDate == null ? 0 : this.updateDate.hashCode());
        // uuid goes in without a null guard, relying on the constructor check.
        result = result * 31 + this.uuid.hashCode();
        result = result * 31 + this.origin.hashCode();
        result = result * 31 + (this.time == null ? 0 : this.time.hashCode());
        // The boolean adds 1 or 0, and rating adds its own value. So rating 3 versus 4 moves the
        // hash by exactly 1 when every other field matches.
        result = result * 31 + (this.isLocal ? 1 : 0);
        return result * 31 + this.rating;
    }

    @Override
    public final void setPicture(String picture) {
        // Changes what equals and hashCode return, since both read picture.
        this.picture = picture;
    }

    @Override
    public final void setTitle(String title) {
        // Changes what equals and hashCode return, since both read title.
        this.title = title;
    }

    @Override
    public final String toString() {
        long id = this.id;
        String picture = this.picture;
        String title = this.title;
        String subtitle = this.subtitle;
        Integer unreadMessagesCount = this.unreadMessagesCount;
        String date = this.date;
        Date updateDate = this.updateDate;
        String uuid = this.uuid;
        String origin = this.origin;
        String time = this.time;
        boolean isLocal = this.isLocal;
        int rating = this.rating;
        // Prints every field in the order equals compares them. StringBuilder.append writes a null
        // value as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ChannelConversationItemViewObject(id=");
        stringBuilder.append(id);
        stringBuilder.append(", picture=");
        stringBuilder.append(picture);
        stringBuilder.append(", title=");
        stringBuilder.append(title);
        stringBuilder.append(", subtitle=");
        stringBuilder.append(subtitle);
        stringBuilder.append(", unreadMessagesCount=");
        stringBuilder.append(unreadMessagesCount);
        stringBuilder.append(", date=");
        stringBuilder.append(date);
        stringBuilder.append(", updateDate=");
        stringBuilder.append(updateDate);
        stringBuilder.append(", uuid=");
        stringBuilder.append(uuid);
        stringBuilder.append(", origin=");
        stringBuilder.append(origin);
        stringBuilder.append(", time=");
        stringBuilder.append(time);
        stringBuilder.append(", isLocal=");
        stringBuilder.append(isLocal);
        stringBuilder.append(", rating=");
        stringBuilder.append(rating);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
