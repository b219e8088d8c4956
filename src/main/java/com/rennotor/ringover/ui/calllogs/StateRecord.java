/*
 * Immutable wrapper around one file path with value equality: two records are equal when their
 * paths are equal or both null, and a null path hashes to 0, consistent with equals.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.Objects;

public final class StateRecord {
    public final String filePath;

    public StateRecord(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateRecord)) {
            return false;
        }
        StateRecord record = (StateRecord) other;
        if (!Objects.equals(this.filePath, record.filePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.filePath != null ? this.filePath.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "StateRecord(filePath=" + this.filePath + ')';
    }
}
