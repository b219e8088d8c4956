/*
 * Describes one step of a call's flow as a plain value: its position, whether it opens or closes
 * the flow, and the texts, icon, color, avatar and duration shown for it. Five fields stay mutable
 * so a caller can fill them in after construction. Yet equals, hashCode and toString cover every
 * field, so changing one of those five while the object sits in a hash set or map changes its
 * equality and hash.
 */
package com.rennotor.ringover.ui.calllogs;

import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class CallFlow {
    public final int pos;
    public boolean isFirst;
    public boolean isLast;
    public String avatar;
    public final Integer customViewIcon;
    public final String customViewText;
    public final String customViewColor;
    public final CharSequence ivrTitle;
    public CharSequence title;
    public final String duration;
    public String transferDescText;

    /**
     * Every instance starts with isFirst and isLast false and no avatar, and callers set those
     * afterwards. The ivrTitle argument must be a Spanned but is kept as a plain CharSequence.
     */
    public CallFlow(int pos, Integer customViewIcon, String customViewText, String customViewColor, Spanned ivrTitle, CharSequence title, String duration, String transferDescText) {
        this.pos = pos;
        this.isFirst = false;
        this.isLast = false;
        this.avatar = null;
        this.customViewIcon = customViewIcon;
        this.customViewText = customViewText;
        this.customViewColor = customViewColor;
        this.ivrTitle = ivrTitle;
        this.title = title;
        this.duration = duration;
        this.transferDescText = transferDescText;
    }

    /**
     * Compares all eleven fields in order with null-aware equality. For the CharSequence fields
     * the result depends on their own equals, so a String title never equals a Spanned title with
     * the same text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CallFlow)) {
            return false;
        }

        CallFlow other = (CallFlow) o;
        if (this.pos != other.pos) {
            return false;
        } else if (this.isFirst != other.isFirst) {
            return false;
        } else if (this.isLast != other.isLast) {
            return false;
        } else if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        } else if (!Intrinsics.areEqual(this.customViewIcon, other.customViewIcon)) {
            return false;
        } else if (!Intrinsics.areEqual(this.customViewText, other.customViewText)) {
            return false;
        } else if (!Intrinsics.areEqual(this.customViewColor, other.customViewColor)) {
            return false;
        } else if (!Intrinsics.areEqual(this.ivrTitle, other.ivrTitle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        } else if (!Intrinsics.areEqual(this.duration, other.duration)) {
            return false;
        } else if (!Intrinsics.areEqual(this.transferDescText, other.transferDescText)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field in with the usual 31 multiplier, counting booleans as 1 or 0 and nulls
        // as 0. For example, pos 2 with isFirst true gives 2*31+1 = 63, then isLast false gives
        // 63*31 = 1953.
        int result = pos;
        result = result * 31 + (isFirst ? 1 : 0);
        result = result * 31 + (isLast ? 1 : 0);
        result = result * 31 + (avatar == null ? 0 : avatar.hashCode());
        result = result * 31 + (customViewIcon == null ? 0 : customViewIcon.hashCode());
        result = result * 31 + (customViewText == null ? 0 : customViewText.hashCode());
        result = result * 31 + (customViewColor == null ? 0 : customViewColor.hashCode());
        result = result * 31 + (ivrTitle == null ? 0 : ivrTitle.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (duration == null ? 0 : duration.hashCode());
        result = result * 31 + (transferDescText == null ? 0 : transferDescText.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CallFlow(pos=" + pos + ", isFirst=" + isFirst + ", isLast=" + isLast + ", avatar=" + avatar + ", icon=" + customViewIcon + ", customViewText=" + customViewText + ", customViewColor=" + customViewColor + ", ivrTitle=" + ivrTitle + ", title=" + title + ", duration=" + duration + ", transferDescText=" + transferDescText + ")";
    }
}
