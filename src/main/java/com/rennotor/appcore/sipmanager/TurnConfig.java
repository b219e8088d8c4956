/*
 * Immutable TURN relay settings that PjSipManager.register copies into the SIP account: url, user,
 * password and transport. url and transport must be non-null, while user and password may be null.
 * The class is Serializable, toString hides the password, and equals and hashCode cover all four
 * fields.
 */
package com.rennotor.appcore.sipmanager;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TurnConfig implements Serializable {
    private final String url;
    private final String user;
    private final String password;
    private final RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport turnOptTransport;

    public TurnConfig(
        String url, String user, String password,
        RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport turnOptTransport
    ) {
        // Only url and transport are checked; a null user or password is stored as given.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(turnOptTransport, "turnOptTransport");
        this.url = url;
        this.user = user;
        this.password = password;
        this.turnOptTransport = turnOptTransport;
    }

    public final String getPassword() {
        return this.password;
    }

    public final RingoverApiResponse.UserTurnOptResponse.UserTurnOptTransport getTurnOptTransport() {
        return this.turnOptTransport;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getUser() {
        return this.user;
    }

    @Override
    public final String toString() {
        // The password is masked so that logging this config does not leak it
        return "TurnConfig(url=" + this.url + ", user=" + this.user + ", password=****, turnOptTransport=" + this.turnOptTransport + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields that equals compares, so configs that are equal always hash
        // the same.
        return android.support.v4.media.c_2.a(this.password, android.support.v4.media.c_2.a(this.user, this.url.hashCode() * 31, 31), 31) + this.turnOptTransport.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TurnConfig)) {
            return false;
        }

        TurnConfig config = (TurnConfig) other;

        if (!Intrinsics.areEqual(this.url, config.url)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.user, config.user)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.password, config.password)) {
            return false;
        }

        // The transport is an enum, so comparing references is exact.
        return this.turnOptTransport == config.turnOptTransport;
    }
}
