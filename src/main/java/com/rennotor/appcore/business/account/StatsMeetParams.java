/*
 * Wraps one meet statistics request body with value equality, so two params carrying equal
 * requests compare and hash alike.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiRequest;

import java.util.Objects;

/**
 * Input for GetStatsMeetUseCase: the request body sent to the meet statistics endpoint.
 */
public final class StatsMeetParams {
    public final RingoverApiRequest.StatsMeetRequest request;

    public StatsMeetParams(RingoverApiRequest.StatsMeetRequest request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsMeetParams)) {
            return false;
        }
        StatsMeetParams that = (StatsMeetParams) other;
        // Equality rests on the request's own equals; two null requests are equal.
        return Objects.equals(this.request, that.request);
    }

    @Override
    public int hashCode() {
        // Hashing the same single field keeps hashCode consistent with equals.
        return Objects.hash(request);
    }

    @Override
    public String toString() {
        // Prints under the shared Params label, with the request's own toString inside.
        return "Params(request=" + this.request + ')';
    }
}
