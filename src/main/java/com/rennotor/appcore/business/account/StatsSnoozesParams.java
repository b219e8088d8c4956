/*
 * Wraps one snoozes statistics request with value equality, so two params carrying equal requests
 * compare and hash alike.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiRequest;

import java.util.Objects;

/**
 * Input for GetStatsSnoozesUseCase: the request body (users and dates) sent to the snoozes leaderboard.
 */
public final class StatsSnoozesParams {
    /**
     * userId holds the whole StatsSnoozesRequest, and equality, hashing and toString all go
     * through it.
     */
    public final RingoverApiRequest.StatsSnoozesRequest userId;

    public StatsSnoozesParams(RingoverApiRequest.StatsSnoozesRequest userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsSnoozesParams)) {
            return false;
        }
        StatsSnoozesParams that = (StatsSnoozesParams) other;
        // Equality rests on the request's own equals; two null requests are equal.
        return Objects.equals(this.userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashing the same single field keeps hashCode consistent with equals.
        return Objects.hash(userId);
    }

    @Override
    public String toString() {
        return "Params(userId=" + this.userId + ')';
    }
}
