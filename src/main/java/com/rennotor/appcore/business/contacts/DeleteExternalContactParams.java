/*
 * Value object carrying one external contact id, compared and hashed by that id alone.
 */
package com.rennotor.appcore.business.contacts;

import java.util.Objects;

/**
 * Input for DeleteExternalContactUseCase: the id of the external contact to delete.
 */
public final class DeleteExternalContactParams {
    public final long id;

    public DeleteExternalContactParams(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteExternalContactParams)) {
            return false;
        }
        DeleteExternalContactParams that = (DeleteExternalContactParams) other;
        // Compares the primitive ids, so two instances built with the same long are equal.
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long, so equal ids give equal hashes.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "Params(id=" + this.id + ')';
    }
}
