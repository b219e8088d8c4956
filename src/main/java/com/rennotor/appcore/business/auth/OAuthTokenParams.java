/*
 * Bundles the inputs of an OAuth2 token exchange, a code and its code verifier, with the token and
 * introspection endpoint URLs, as a value object over all four fields.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.ServerUrls;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthTokenParams {
    /**
     * Both URLs are read from ServerUrls.getAuth() when each instance is created, so every
     * instance keeps the base it saw then, and equals and hashCode include them.
     */
    public final String url = ServerUrls.getAuth() + "/oauth2/access_token";
    public final String introspectUrl = ServerUrls.getAuth() + "/oauth2/introspect";
    public final String codeVerifier;
    public final String code;

    public OAuthTokenParams(String codeVerifier, String code) {
        this.codeVerifier = codeVerifier;
        this.code = code;
    }

    public String toString() {
        return "Params(url=" + this.url + ", introspectUrl=" + this.introspectUrl + ", codeVerifier=" + this.codeVerifier + ", code=" + this.code + ")";
    }

    public int hashCode() {
        // Folds the four field hashes left to right with multiplier 31; the order must stay in
        // step with equals.
        return (((((this.url.hashCode() * 31) + this.introspectUrl.hashCode()) * 31) + this.codeVerifier.hashCode()) * 31) + this.code.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OAuthTokenParams)) {
            return false;
        }
        OAuthTokenParams oAuthTokenParams = (OAuthTokenParams) other;
        return Intrinsics.areEqual(this.url, oAuthTokenParams.url) && Intrinsics.areEqual(this.introspectUrl, oAuthTokenParams.introspectUrl) && Intrinsics.areEqual(this.codeVerifier, oAuthTokenParams.codeVerifier) && Intrinsics.areEqual(this.code, oAuthTokenParams.code);
    }
}
