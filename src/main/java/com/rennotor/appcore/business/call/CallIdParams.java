/*
 * Wraps a single call id as a value object whose equality and hash depend only on that id.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallIdParams {
    public final String id;

    public CallIdParams(String id) {
        this.id = id;
    }

    public String toString() {
        return "Params(id=" + this.id + ")";
    }

    public int hashCode() {
        // Uses the id's own hash, so equal ids give equal hashes as equals requires.
        return this.id.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallIdParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((CallIdParams) other).id);
    }
}
