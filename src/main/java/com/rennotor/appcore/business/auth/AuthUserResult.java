/*
 * Result pairing an auth response with a user, built the same way as AuthResult except that both
 * parts are checked non-null at construction. OAuthFromPersistentUseCase returns it directly when
 * the user comes from the cache.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AuthUserResult {
    public final RingoverApiResponse.AuthResponse authResponse;
    public final RingoverApiResponse.UserResponse user;

    public AuthUserResult(RingoverApiResponse.AuthResponse authResponse, RingoverApiResponse.UserResponse userResponse) {
        // Both checks run before either field is set, so a null part throws here and hashCode
        // below never sees a missing field.
        Intrinsics.checkNotNullParameter(authResponse, "authResponse");
        Intrinsics.checkNotNullParameter(userResponse, "user");
        this.authResponse = authResponse;
        this.user = userResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthUserResult)) {
            return false;
        }
        AuthUserResult authUserResult = (AuthUserResult) obj;
        if (!Intrinsics.areEqual(this.authResponse, authUserResult.authResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, authUserResult.user);
    }

    @Override
    public final int hashCode() {
        // Auth response hash times 31 plus user hash, consistent with equals, which compares the
        // same two fields.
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
