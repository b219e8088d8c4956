/*
 * Params value holding the app version as a constant set in the field initializer, so every
 * instance carries the same string. Equality, hashing and toString depend on that string alone, so
 * any two instances are equal.
 */
package com.rennotor.appcore.business.auth;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class AppVersionParams {
    public final String appVersion = "4.7.10";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppVersionParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.appVersion, ((AppVersionParams) obj).appVersion);
    }

    @Override
    public final int hashCode() {
        return this.appVersion.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.finish(new StringBuilder("Param(appVersion="), this.appVersion, ")");
    }
}
