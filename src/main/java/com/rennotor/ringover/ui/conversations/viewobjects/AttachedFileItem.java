/*
 * Immutable pair of an attachment's display name and URL, with equality, hashing and text form all
 * built from both fields. Two items holding equal name and url therefore count as the same item in
 * lists, sets and map keys.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import e7.Intrinsics;

public final class AttachedFileItem {

    public final String name;

    public final String url;

    public AttachedFileItem(String name, String url) {
        Intrinsics.l(url, "url");
        this.name = name;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AttachedFileItem) {
            AttachedFileItem attachedFileItem = (AttachedFileItem) obj;
            // Intrinsics.areEqual compares by value and accepts nulls, so two items whose names
            // are both null are equal when their urls match.
            if (Intrinsics.areEqual(this.name, attachedFileItem.name) && Intrinsics.areEqual(this.url, attachedFileItem.url)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: name "a" (hash 97) and url "b" (hash 98) give 98 + 97 * 31 = 3105.
        int hashCode;
        // A null name hashes as 0, since the constructor only checks url.
        hashCode = this.url.hashCode() + ((this.name == null ? 0 : this.name.hashCode()) * 31);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "AttachedFileItem(name=" + this.name + ", url=" + this.url + ")";
    }
}
