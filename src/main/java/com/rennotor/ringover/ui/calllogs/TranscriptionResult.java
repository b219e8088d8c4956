/*
 * Value holder that pairs a transcription file with a list of member contacts. Equality, hash and
 * text form are all built from these two fields.
 */
package com.rennotor.ringover.ui.calllogs;

import e7.Intrinsics;

import java.io.File;
import java.util.List;

public final class TranscriptionResult {

    public final List memberContacts;

    public final File transcriptionFile;

    /**
     * The file comes first in the argument list but second among the fields. Both arguments are
     * checked against null, and hashCode relies on that.
     */
    public TranscriptionResult(File file, List list) {
        Intrinsics.checkNotNullParameter(list, "memberContacts");
        Intrinsics.checkNotNullParameter(file, "transcriptionFile");
        this.memberContacts = list;
        this.transcriptionFile = file;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranscriptionResult)) {
            return false;
        }
        TranscriptionResult result = (TranscriptionResult) obj;
        if (!Intrinsics.areEqual((Object) this.memberContacts, (Object) result.memberContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transcriptionFile, result.transcriptionFile)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a list hash of 2 and a file hash of 5 give 2*31+5 = 67. Swapping those two
        // values would give 5*31+2 = 157.
        return (this.memberContacts.hashCode() * 31) + this.transcriptionFile.hashCode();
    }

    @Override
    public String toString() {
        List list = this.memberContacts;
        File file = this.transcriptionFile;
        // The text form is labelled "Result" rather than with the class name.
        return "Result(memberContacts=" + list + ", transcriptionFile=" + file + ")";
    }
}
