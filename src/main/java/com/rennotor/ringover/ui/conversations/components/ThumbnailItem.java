/*
 * Immutable value pairing a thumbnail file with an optional click action, and compares and hashes
 * both.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.jvm.functions.Function0;

public final class ThumbnailItem {
    public final Function0 onClickItem;
    public final File thumbnail;

    public ThumbnailItem(File thumbnail, Function0 clickAction) {
        this.thumbnail = thumbnail;
        this.onClickItem = clickAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailItem)) {
            return false;
        }
        ThumbnailItem thumbnailItem = (ThumbnailItem) obj;
        // Because the click action is compared, the same file with two distinct action instances
        // gives unequal items unless those instances define equals.
        return Intrinsics.areEqual(this.thumbnail, thumbnailItem.thumbnail) && Intrinsics.areEqual(this.onClickItem, thumbnailItem.onClickItem);
    }

    @Override
    public int hashCode() {
        // thumbnail must be non-null here, while a null click action adds 0 to the hash.
        int hashCode = this.thumbnail.hashCode() * 31;
        Function0 onClick = this.onClickItem;
        return hashCode + (onClick == null ? 0 : onClick.hashCode());
    }

    @Override
    public String toString() {
        return "StateItem(thumbnail=" + this.thumbnail + ", onClickItem=" + this.onClickItem + ")";
    }
}
