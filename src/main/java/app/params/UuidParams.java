/*
 * Wraps one nullable UUID string as a value object with equality, hash and text taken from it
 * alone.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class UuidParams {

    public final String uuid;

    /**
     * No null check, so two instances holding null are equal.
     */
    public UuidParams(String uuId) {
        this.uuid = uuId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UuidParams)) {
            return false;
        }
        // Null-aware comparison, so a null UUID equals only another null.
        if (Intrinsics.areEqual(this.uuid, ((UuidParams) other).uuid)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 if uuid is null.
        return this.uuid == null ? 0 : this.uuid.hashCode();
    }

    @Override
    public final String toString() {
        // The UUID, possibly null, is passed to the formatter helper with the closing parenthesis.
        return MessageFormatter.complete(new StringBuilder("Params(uuId="), this.uuid, ")");
    }
}
