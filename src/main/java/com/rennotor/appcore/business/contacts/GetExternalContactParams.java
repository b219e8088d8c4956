/*
 * Immutable value holding one external contact id, with equality, hashing and text all derived
 * from that id alone.
 */
package com.rennotor.appcore.business.contacts;

import java.util.Objects;

/**
 * Input for GetExternalContactByIdUseCase: the id of the external contact to read.
 */
public final class GetExternalContactParams {
    public final long id;

    public GetExternalContactParams(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null; the class is final, so instanceof matches only this exact type.
        if (!(other instanceof GetExternalContactParams)) {
            return false;
        }
        GetExternalContactParams that = (GetExternalContactParams) other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // An id of 42 prints Params(id=42).
        return "Params(id=" + this.id + ')';
    }
}
