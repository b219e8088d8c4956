/*
 * Immutable value holding a list row's name, subtitle and picture, compared and hashed field by
 * field.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemState {
    public final String name;
    public final String picture;
    public final String subtitle;

    public String toString() {
        return "State(name=" + this.name + ", subtitle=" + this.subtitle + ", picture=" + this.picture + ")";
    }

    /**
     * Arguments are taken in the order name, subtitle, picture.
     */
    public ListItemState(String str, String str2, String str3) {
        this.name = str;
        this.subtitle = str2;
        this.picture = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListItemState)) {
            return false;
        }
        ListItemState listItemState = (ListItemState) obj;
        return Intrinsics.areEqual(this.name, listItemState.name) && Intrinsics.areEqual(this.subtitle, listItemState.subtitle) && Intrinsics.areEqual(this.picture, listItemState.picture);
    }

    /**
     * Null fields count as 0: hash = (31 * h(name) + h(subtitle)) * 31 + h(picture), so with only
     * picture set the result is just h(picture).
     */
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.subtitle;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.picture;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }
}
