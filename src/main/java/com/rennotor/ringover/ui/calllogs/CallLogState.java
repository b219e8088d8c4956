/*
 * Immutable value of five strings and two booleans, compared and hashed by content. equals and
 * hashCode walk the same seven fields in the same order, so equal instances always share a hash
 * and can serve as map or set keys.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.Objects;

public final class CallLogState {
    public final String title;
    public final String subTitle;
    public final String callWith;
    public final boolean isAnonymousCalling;
    public final String ivrName;
    public final String ivrColor;
    public final boolean canAddToBlacklist;

    public CallLogState(String title, String subTitle, String callWith, boolean isAnonymousCalling, String ivrName, String ivrColor, boolean canAddToBlacklist) {
        this.title = title;
        this.subTitle = subTitle;
        this.callWith = callWith;
        this.isAnonymousCalling = isAnonymousCalling;
        this.ivrName = ivrName;
        this.ivrColor = ivrColor;
        this.canAddToBlacklist = canAddToBlacklist;
    }

    /**
     * Fields are compared one by one with Objects.equals, so two null strings count as equal; the
     * first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallLogState)) {
            return false;
        }

        CallLogState state = (CallLogState) other;
        if (!Objects.equals(this.title, state.title)) {
            return false;
        }

        if (!Objects.equals(this.subTitle, state.subTitle)) {
            return false;
        }

        if (!Objects.equals(this.callWith, state.callWith)) {
            return false;
        }

        if (this.isAnonymousCalling != state.isAnonymousCalling) {
            return false;
        }

        if (!Objects.equals(this.ivrName, state.ivrName)) {
            return false;
        }

        if (!Objects.equals(this.ivrColor, state.ivrColor)) {
            return false;
        }

        return this.canAddToBlacklist == state.canAddToBlacklist;
    }

    /**
     * Each step multiplies by 31 and adds the next field, using 0 for null and 1 or 0 for
     * booleans; int overflow wraps silently. With every string null and only isAnonymousCalling
     * true, the hash goes 1, 31, 961, 29791. Any field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        int hash = this.title != null ? this.title.hashCode() : 0;
        hash = hash * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0);
        hash = hash * 31 + (this.callWith != null ? this.callWith.hashCode() : 0);
        hash = hash * 31 + (this.isAnonymousCalling ? 1 : 0);
        hash = hash * 31 + (this.ivrName != null ? this.ivrName.hashCode() : 0);
        hash = hash * 31 + (this.ivrColor != null ? this.ivrColor.hashCode() : 0);
        hash = hash * 31 + (this.canAddToBlacklist ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        // The text begins with "State(" rather than the class name.
        return "State(title=" + this.title + ", " + "subTitle=" + this.subTitle + ", " + "callWith=" + this.callWith + ", " + "isAnonymousCalling=" + this.isAnonymousCalling + ", " + "ivrName=" + this.ivrName + ", " + "ivrColor=" + this.ivrColor + ", " + "canAddToBlacklist=" + this.canAddToBlacklist + ')';
    }
}
