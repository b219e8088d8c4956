/*
 * Row data for one PDF in the media list: a title, a subtitle and an optional click action. It is
 * compared, hashed and printed as a value over all three.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.functions.Function0;

public final class MediaPdfItem {

    public final String title;

    public final String subtitle;

    public final Function0 onClickItem;

    /**
     * Only subtitle goes through e7.t0_2.l; title and onClickItem are stored as given.
     */
    public MediaPdfItem(String title, String subtitle, Function0 onClickItem) {
        e7.t0_2.l(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
        this.onClickItem = onClickItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPdfItem)) {
            return false;
        }
        MediaPdfItem mediaPdfItem = (MediaPdfItem) obj;
        return e7.t0_2.b(this.title, mediaPdfItem.title) && e7.t0_2.b(this.subtitle, mediaPdfItem.subtitle) && e7.t0_2.b(this.onClickItem, mediaPdfItem.onClickItem);
    }

    @Override
    public final int hashCode() {
        int iA = android.support.v4.media.c_2.a(this.subtitle, this.title.hashCode() * 31, 31);
        Function0 clickAction = this.onClickItem;
        // A null click action adds 0 to the hash, so such rows hash by title and subtitle alone.
        return iA + (clickAction == null ? 0 : clickAction.hashCode());
    }

    @Override
    public final String toString() {
        return "StateItem(title=" + this.title + ", subtitle=" + this.subtitle + ", onClickItem=" + this.onClickItem + ")";
    }
}
