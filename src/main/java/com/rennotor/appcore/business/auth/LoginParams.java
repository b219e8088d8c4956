/*
 * Login input holding email, password and device token, with equality and hashing over all three
 * fields in that order.
 */
package com.rennotor.appcore.business.auth;


import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class LoginParams {
    public final String deviceToken;
    public final String email;
    public final String password;

    /**
     * None of the three values is null-checked here.
     */
    public LoginParams(String email, String password, String deviceToken) {
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginParams)) {
            return false;
        }
        LoginParams loginParams = (LoginParams) obj;
        if (!Intrinsics.areEqual(this.email, loginParams.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, loginParams.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceToken, loginParams.deviceToken);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before adding the next hash: with hashes 1, 2 and 3 the
        // result is (1 * 31 + 2) * 31 + 3 = 1026.
        int emailHash = this.email.hashCode() * 31;
        int passwordHash = (emailHash + this.password.hashCode()) * 31;
        return this.deviceToken.hashCode() + passwordHash;
    }

    @Override
    public final String toString() {
        return MessageFormatter.finish(new StringBuilder("Params(email=").append(this.email).append(", password=").append(this.password)
                .append(", deviceToken="), this.deviceToken, ")");
    }
}
