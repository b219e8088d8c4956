/*
 * Value object naming one tag to remove from one call, with the call identified by its id string.
 * Equality, hash and text form are built from both fields.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveCallLogTagParams {
    public final String ringoverCallId;
    public final String tagId;

    public RemoveCallLogTagParams(String ringoverCallId, String tagId) {
        // Only tagId is checked for null at construction; ringoverCallId is stored exactly as
        // given.
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        this.ringoverCallId = ringoverCallId;
        this.tagId = tagId;
    }

    @Override
    public int hashCode() {
        // Combines both field hashes with the 31 multiplier, matching equals, which compares the
        // same two fields in the same order.
        return (this.ringoverCallId.hashCode() * 31) + this.tagId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveCallLogTagParams)) {
            return false;
        }
        RemoveCallLogTagParams removeCallLogTagParams = (RemoveCallLogTagParams) other;
        if (!Intrinsics.areEqual((Object) this.ringoverCallId, (Object) removeCallLogTagParams.ringoverCallId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tagId, (Object) removeCallLogTagParams.tagId)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Params(ringoverCallId=");
        sb.append(this.ringoverCallId);
        sb.append(", tagId=");
        sb.append(this.tagId);
        sb.append(')');
        return sb.toString();
    }
}
