/*
 * Value object carrying one IVR id, compared and hashed by that id alone.
 */
package com.rennotor.appcore.business.call;

import java.util.Objects;

/**
 * Input for GetCallScriptByIvrUseCase: the id of the IVR whose script is read.
 */
public final class IvrParams {
    public final long ivrId;

    public IvrParams(long ivrId) {
        this.ivrId = ivrId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IvrParams)) {
            return false;
        }
        IvrParams that = (IvrParams) other;
        // Compares the primitive ids, so two instances built with the same long are equal.
        return this.ivrId == that.ivrId;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the long, so equal ids give equal hashes.
        return Objects.hash(ivrId);
    }

    @Override
    public String toString() {
        return "Params(ivrId=" + this.ivrId + ')';
    }
}
