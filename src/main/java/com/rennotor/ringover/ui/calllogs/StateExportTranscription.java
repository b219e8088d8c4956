/*
 * Value object that pairs a required export type with a destination file that may be null,
 * compared by both fields.
 */
package com.rennotor.ringover.ui.calllogs;

import kotlin.jvm.internal.Intrinsics;

public final class StateExportTranscription {

    public final String type;

    public final String destFile;

    public StateExportTranscription(String type, String destFile) {
        // Only type is null-checked. destFile may be null, and equals and hashCode both handle
        // that case.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.destFile = destFile;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateExportTranscription)) {
            return false;
        }
        StateExportTranscription stateExportTranscription = (StateExportTranscription) obj;
        return Intrinsics.areEqual(this.type, stateExportTranscription.type) && Intrinsics.areEqual(this.destFile, stateExportTranscription.destFile);
    }

    public final int hashCode() {
        // Uses the usual multiplier of 31 and counts a null destFile as 0. For example, type "a"
        // with a null destFile gives 97*31 = 3007.
        return (this.destFile == null ? 0 : this.destFile.hashCode()) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "StateExportTranscription(type=" + this.type + ", destFile=" + this.destFile + ")";
    }
}
