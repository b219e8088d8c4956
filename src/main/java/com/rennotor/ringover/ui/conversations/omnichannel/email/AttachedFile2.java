/*
 * Describes one attached file by id, name, Uri and click callback, as a value type whose equality
 * and hash cover all four fields.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.net.Uri;
import e7.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AttachedFile2 {
    public final String uuId;
    public final String name;
    public final Uri uri;
    /**
     * The callback is part of equals, so two entries with the same file data still differ unless
     * their Function0 objects compare equal.
     */
    public final Function0 clickOnItem;

    public AttachedFile2(String str, String str2, Uri uri, Function0 clickAction) {
        this.uuId = str;
        this.name = str2;
        this.uri = uri;
        this.clickOnItem = clickAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachedFile2)) {
            return false;
        }
        AttachedFile2 attachedFile = (AttachedFile2) obj;
        if (!Intrinsics.areEqual(this.uuId, attachedFile.uuId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, attachedFile.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, attachedFile.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickOnItem, attachedFile.clickOnItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // uuId and uri are dereferenced directly, so hashCode needs both to be non-null. name and
        // clickOnItem count as 0 when null.
        int hashCode = this.uuId.hashCode() * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Uri uri = this.uri;

        int hashCode3 = (uri.hashCode() + hashCode2) * 31;
        Function0 clickAction = this.clickOnItem;
        return hashCode3 + (clickAction != null ? clickAction.hashCode() : 0);
    }

    public final String toString() {
        // Prints the label AttachedFile rather than the class's own name.
        return "AttachedFile(uuId=" + this.uuId + ", name=" + this.name + ", uri=" + this.uri + ", clickOnItem=" + this.clickOnItem + ")";
    }
}
