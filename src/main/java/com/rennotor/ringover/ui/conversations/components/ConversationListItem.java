/*
 * Immutable row value holding a title, subtitle, optional mime type and click action, with
 * equality, hashing and a text form over all four fields.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ConversationListItem {
    public final String mimeType;
    public final Function0 onClickItem;
    public final String subtitle;
    public final String title;

    public ConversationListItem(String title, String subtitle, String mimeType, Function0 onClickItem) {
        this.title = title;
        this.subtitle = subtitle;
        this.mimeType = mimeType;
        this.onClickItem = onClickItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationListItem)) {
            return false;
        }
        ConversationListItem conversationListItem = (ConversationListItem) obj;
        // The click action takes part in equality, so two rows with identical text but different
        // Function0 instances compare unequal unless those instances define equals.
        return Intrinsics.areEqual(this.title, conversationListItem.title) && Intrinsics.areEqual(this.subtitle, conversationListItem.subtitle) && Intrinsics.areEqual(this.mimeType, conversationListItem.mimeType) && Intrinsics.areEqual(this.onClickItem, conversationListItem.onClickItem);
    }

    @Override
    public int hashCode() {
        // title is dereferenced here, so it must be non-null. title.hashCode() * 31 and subtitle
        // go through c_2.a, while a null mimeType or onClickItem contributes 0 below.
        int combineHash = android.support.v4.media.c_2.a(this.subtitle, this.title.hashCode() * 31, 31);
        String str = this.mimeType;
        int hashCode = str == null ? 0 : str.hashCode();
        int i = (combineHash + hashCode) * 31;
        Function0 clickAction = this.onClickItem;
        return i + (clickAction != null ? clickAction.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StateItem(title=" + this.title + ", subtitle=" + this.subtitle + ", mimeType=" + this.mimeType + ", onClickItem=" + this.onClickItem + ")";
    }
}
