/*
 * Result pairing an auth response with a user response, with equality and hashing over both
 * fields.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResult {
    public final RingoverApiResponse.AuthResponse authResponse;
    public final RingoverApiResponse.UserResponse user;

    public AuthResult(RingoverApiResponse.AuthResponse authResponse, RingoverApiResponse.UserResponse userResponse) {
        // Only the user is required to be non-null; the auth response is stored without a check.
        Intrinsics.checkNotNullParameter(userResponse, "user");
        this.authResponse = authResponse;
        this.user = userResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResult)) {
            return false;
        }
        AuthResult authResult = (AuthResult) obj;
        if (!Intrinsics.areEqual(this.authResponse, authResult.authResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, authResult.user);
    }

    @Override
    public final int hashCode() {
        // Auth response hash times 31 plus user hash; for example, hashes 3 and 4 give 3 * 31 + 4
        // = 97.
        return this.user.hashCode() + (this.authResponse.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Result(authResponse=");
        builder.append(this.authResponse);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(')');
        return builder.toString();
    }
}
