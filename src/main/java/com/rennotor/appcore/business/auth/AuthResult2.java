/*
 * Holds the two API responses that authentication yields, an auth response and the user, as an
 * immutable value whose equality, hash and string form cover both fields.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResult2 {

    public final RingoverApiResponse.AuthResponse authResponse;

    public final RingoverApiResponse.UserResponse user;

    /**
     * Both arguments are null-checked before assignment, so hashCode and equals can dereference
     * the fields without guards.
     */
    public AuthResult2(final RingoverApiResponse.AuthResponse authResponse, final RingoverApiResponse.UserResponse user) {
        Intrinsics.checkNotNullParameter(authResponse, "authResponse");
        Intrinsics.checkNotNullParameter(user, "user");
        this.authResponse = authResponse;
        this.user = user;
    }

    public String toString() {
        return "Result(authResponse=" + this.authResponse + ", user=" + this.user + ")";
    }

    public int hashCode() {
        // Computed as 31 times the auth response hash plus the user hash, in the same field order
        // that equals compares.
        return (this.authResponse.hashCode() * 31) + this.user.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResult2)) {
            return false;
        }
        AuthResult2 authResult2 = (AuthResult2) other;
        return Intrinsics.areEqual(this.authResponse, authResult2.authResponse) && Intrinsics.areEqual(this.user, authResult2.user);
    }
}
