/*
 * Wraps a single int offset as a value object.
 */
package com.rennotor.appcore.business.call;

public final class OffsetParams {
    public final int offset;

    public OffsetParams(int offset) {
        this.offset = offset;
    }

    public String toString() {
        return "Params(offset=" + this.offset + ")";
    }

    public int hashCode() {
        // The offset is its own hash, so offset 5 hashes to 5 and equal offsets always hash alike.
        return this.offset;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OffsetParams) && this.offset == ((OffsetParams) other).offset;
    }
}
