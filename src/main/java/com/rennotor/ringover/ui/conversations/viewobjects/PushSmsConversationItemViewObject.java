/*
 * Represents one conversation list row whose id is fixed at -1, holding title, subtitle, unread
 * count, dates, a required uuId and a number on top of ConversationItemViewObject. Every instance
 * starts with no picture and isContactLocal false. Picture and title can be set later, and
 * markContactLocal sets the flag, which nothing here clears. equals, hashCode and toString cover
 * the same eleven fields, so the mutable picture, title and flag all affect equality.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class PushSmsConversationItemViewObject extends ConversationItemViewObject {
    /**
     * Always -1 for instances built by the constructor below, so id alone never tells two rows
     * apart.
     */
    private final long id;
    private String picture;
    private String title;
    private final String subtitle;
    private final Integer unreadMessagesCount;
    private final String date;
    private final Date updateDate;
    private final String uuId;
    /**
     * Has no getter in this class; it is read only by equals, hashCode and toString.
     */
    private final String time;
    /**
     * Starts false and can only change to true, through markContactLocal.
     */
    private boolean isContactLocal;
    private final String number;

    /**
     * uuId must be non-null, while every other argument may be null. The superclass receives -1, a
     * null picture and a fixed int alongside title, subtitle, unread count, date and updateDate;
     * uuId, time and number are not passed to it.
     */
    public PushSmsConversationItemViewObject(String title, String subtitle, Integer unreadMessagesCount, String date, Date updateDate, String uuId, String time, String number) {
        super(-1L, null, title, subtitle, unreadMessagesCount, date, updateDate, 128);
        // Runs after the superclass call; a null uuId throws here.
        Intrinsics.checkNotNullParameter(uuId, "uuId");
        this.id = -1L;
        this.picture = null;
        this.title = title;
        this.subtitle = subtitle;
        this.unreadMessagesCount = unreadMessagesCount;
        this.date = date;
        this.updateDate = updateDate;
        this.uuId = uuId;
        this.time = time;
        this.isContactLocal = false;
        this.number = number;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public String getPicture() {
        return this.picture;
    }

    @Override
    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public Integer getUnreadMessagesCount() {
        return this.unreadMessagesCount;
    }

    @Override
    public String getDate() {
        return this.date;
    }

    @Override
    public Date getUpdateDate() {
        return this.updateDate;
    }

    public final String getUuId() {
        return this.uuId;
    }

    public final boolean isContactLocal() {
        return this.isContactLocal;
    }

    /**
     * One-way: no method here sets the flag back to false, and calling it changes the hashCode and
     * equals results.
     */
    public final void markContactLocal() {
        this.isContactLocal = true;
    }

    public final String getNumber() {
        return this.number;
    }

    /**
     * Worked start: id -1 gives -1 ^ (-1 >>> 32) = 0xFFFFFFFF00000000, whose int cast is 0, so
     * while picture is still null the hash is (0*31 + 0)*31 = 0 before title is added.
     */
    public int hashCode() {
        long id = this.id;
        String picture = this.picture;
        int hash = ((int) (id ^ (id >>> 32)) * 31 + (picture == null ? 0 : picture.hashCode())) * 31;
        hash = (hash + (this.title == null ? 0 : this.title.hashCode())) * 31;
        hash = (hash + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        hash = (hash + (this.unreadMessagesCount == null ? 0 : this.unreadMessagesCount.hashCode())) * 31;
        hash = (hash + (this.date == null ? 0 : this.date.hashCode())) * 31;
        hash = (hash + (this.updateDate == null ? 0 : this.updateDate.hashCode())) * 31;
        // uuId, non-null by the constructor check, goes to DataClassHelpers.hashString with the
        // running hash and the multiplier.
        hash = android.support.v4.media.DataClassHelpers.hashString(this.uuId, hash, 31);
        hash = (hash + (this.time == null ? 0 : this.time.hashCode())) * 31;
        hash = (hash + (this.isContactLocal ? 1 : 0)) * 31;
        // number is added last without a further multiply; null contributes 0.
        return hash + (this.number != null ? this.number.hashCode() : 0);
    }

    /**
     * Reads picture through getPicture(), which returns the same field, and prints every field as
     * name=value in declaration order.
     */
    public String toString() {
        long id = this.id;
        String picture = getPicture();
        String title = this.title;
        String subtitle = this.subtitle;
        Integer unreadMessagesCount = this.unreadMessagesCount;
        String date = this.date;
        Date updateDate = this.updateDate;
        String uuId = this.uuId;
        String time = this.time;
        boolean isContactLocal = this.isContactLocal;
        String number = this.number;
        StringBuilder builder = android.support.v4.media.DataClassHelpers.startBuilder("PushSmsConversationItemViewObject(id=", id, ", picture=", picture);
        android.support.v4.media.DataClassHelpers.appendPairs(builder, ", title=", title, ", subtitle=", subtitle);
        builder.append(", unreadMessagesCount=");
        builder.append(unreadMessagesCount);
        builder.append(", date=");
        builder.append(date);
        builder.append(", updateDate=");
        builder.append(updateDate);
        builder.append(", uuId=");
        builder.append(uuId);
        builder.append(", time=");
        builder.append(time);
        builder.append(", isContactLocal=");
        builder.append(isContactLocal);
        return android.support.v4.media.DataClassHelpers.finishBuilder(builder, ", number=", number, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSmsConversationItemViewObject)) {
            return false;
        }
        PushSmsConversationItemViewObject pushSmsConversationItemViewObject = (PushSmsConversationItemViewObject) obj;
        // Uses Intrinsics.areEqual so nulls equal nulls; since id is always -1, rows differ only
        // by uuId, title, number and the other fields.
        if (this.id != pushSmsConversationItemViewObject.id || !Intrinsics.areEqual(getPicture(), pushSmsConversationItemViewObject.getPicture()) || !Intrinsics.areEqual(this.title, pushSmsConversationItemViewObject.title) || !Intrinsics.areEqual(this.subtitle, pushSmsConversationItemViewObject.subtitle) || !Intrinsics.areEqual(this.unreadMessagesCount, pushSmsConversationItemViewObject.unreadMessagesCount) || !Intrinsics.areEqual(this.date, pushSmsConversationItemViewObject.date) || !Intrinsics.areEqual(this.updateDate, pushSmsConversationItemViewObject.updateDate) || !Intrinsics.areEqual(this.uuId, pushSmsConversationItemViewObject.uuId) || !Intrinsics.areEqual(this.time, pushSmsConversationItemViewObject.time) || this.isContactLocal != pushSmsConversationItemViewObject.isContactLocal || !Intrinsics.areEqual(this.number, pushSmsConversationItemViewObject.number)) {
            return false;
        }
        return true;
    }
}
