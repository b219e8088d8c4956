/*
 * Pairs a tag list with a filters object as one value. The constructor checks both against null,
 * and equality and hashing use both fields.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.ringover.ui.models.ConversationsChannelFilters;
import e7.Intrinsics;

import java.util.List;

public final class TagFilterData {
    public final List tagList;
    public final ConversationsChannelFilters filters;

    public TagFilterData(List list, ConversationsChannelFilters conversationsChannelFilters) {
        Intrinsics.checkNotNullParameter(list, "tagList");
        Intrinsics.checkNotNullParameter(conversationsChannelFilters, "filters");
        this.tagList=list;
        this.filters=conversationsChannelFilters;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagFilterData)) {
            return false;
        }
        TagFilterData data = (TagFilterData) obj;
        List list2 = data.tagList;
        if (!Intrinsics.areEqual(this.tagList, list2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, data.filters)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Calls hashCode on both fields without null checks, relying on the constructor's checks.
        // For a tagList hash of 2 and a filters hash of 5, it gives 5 + 2 × 31 = 67.
        return this.filters.hashCode() + (this.tagList.hashCode() * 31);
    }

    public final String toString() {
        return "Data(tagList=" + this.tagList + ", filters=" + this.filters + ")";
    }
}
