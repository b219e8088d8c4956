/*
 * Value object pairing a phone number with a blacklist direction, read by the blacklist removal
 * use case; equality and hashing cover both fields, so instances with the same number and
 * direction are interchangeable, for example as map keys.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BlackListParams {
    public final RingoverApiRequest.UserBlackListRequest.UserBlackListDirection direction;
    public final String number;

    public BlackListParams(String number, RingoverApiRequest.UserBlackListRequest.UserBlackListDirection userBlackListDirection) {
        // Only the direction is checked for null here; the number is stored as given.
        Intrinsics.checkNotNullParameter(userBlackListDirection, "direction");
        this.number = number;
        this.direction = userBlackListDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlackListParams)) {
            return false;
        }
        BlackListParams blackListParams = (BlackListParams) obj;
        if (!Intrinsics.areEqual(this.number, blackListParams.number)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough for the direction.
        return this.direction == blackListParams.direction;
    }

    @Override
    public final int hashCode() {
        // Number hash times 31 plus direction hash; for example, a number hash of 2 and a
        // direction hash of 5 give 2 * 31 + 5 = 67.
        return this.direction.hashCode() + (this.number.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Param(number=");
        builder.append(this.number);
        builder.append(", direction=");
        builder.append(this.direction);
        builder.append(')');
        return builder.toString();
    }
}
