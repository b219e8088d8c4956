/*
 * Immutable value holding one call price answer: whether the call is in the plan, whether it is
 * charged per call, an optional price and a destination. The constructor accepts null for price
 * and destination. equals, hashCode and toString all cover the four fields.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class CallPrice {
    public final String destination;
    public final boolean isByCall;
    public final boolean isInPlan;
    public final Double price;

    @Override
    public final String toString() {
        // Fields appear in the order isInPlan, isByCall, price, destination. appendAndBuild
        // receives the builder together with destination and the closing parenthesis.
        return MessageFormatter.appendAndBuild(new StringBuilder("CallPrice(isInPlan=").append(this.isInPlan).append(", isByCall=").append(this.isByCall)
                .append(", price=").append(this.price).append(", destination="), this.destination, ")");
    }

    public CallPrice(boolean isInPlan, boolean isByCall, Double price, String destination) {
        this.isInPlan = isInPlan;
        this.isByCall = isByCall;
        this.price = price;
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallPrice)) {
            return false;
        }
        CallPrice callPrice = (CallPrice) obj;
        // areEqual compares null-safely and defers to Double.equals for price, so two NaN prices
        // count as equal while 0.0 and -0.0 do not.
        return this.isInPlan == callPrice.isInPlan && this.isByCall == callPrice.isByCall && Intrinsics.areEqual(this.price, callPrice.price) && Intrinsics.areEqual(this.destination, callPrice.destination);
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0 and null fields as 0. For isInPlan true, isByCall false and
        // both other fields null, the result is 31, then 961, then 29791.
        int result = (this.isInPlan ? 1 : 0) * 31;
        result = (result + (this.isByCall ? 1 : 0)) * 31;
        Double price = this.price;
        result = (result + (price == null ? 0 : price.hashCode())) * 31;
        String destination = this.destination;
        return result + (destination != null ? destination.hashCode() : 0);
    }
}
