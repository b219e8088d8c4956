/*
 * Wraps the uuId that GetCallScriptUseCase sends when fetching a call script; equality and hashing
 * use only that uuId.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

public final class CallScriptParams {
    public final String uuId;

    public CallScriptParams(String uuId) {
        // No null check here, so a null uuId is stored as given, and equals and hashCode both
        // accept it.
        this.uuId = uuId;
    }

    public String toString() {
        return "Params(uuId=" + this.uuId + ")";
    }

    public int hashCode() {
        // Returns 0 when uuId is null, as equals treats two nulls as equal.
        return this.uuId == null ? 0 : this.uuId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallScriptParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.uuId, ((CallScriptParams) other).uuId);
    }
}
