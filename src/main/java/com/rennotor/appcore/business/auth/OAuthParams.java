/*
 * Params wrapper around one OAuth response; equality, hashing and toString all delegate to that
 * response, and OAuthFromPersistentUseCase reads its tokens.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthParams {
    public final RingoverApiResponse.OAuthResponse oauthResponse;

    public OAuthParams(RingoverApiResponse.OAuthResponse oAuthResponse) {
        this.oauthResponse = oAuthResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAuthParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.oauthResponse, ((OAuthParams) obj).oauthResponse);
    }

    @Override
    public final int hashCode() {
        // Delegates entirely to the response's own hashCode, consistent with equals, which
        // compares the same field.
        return this.oauthResponse.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Params(oauthResponse=");
        builder.append(this.oauthResponse);
        builder.append(')');
        return builder.toString();
    }
}
