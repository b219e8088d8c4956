/*
 * Immutable value object holding the number, origin and language for a price lookup. The number is
 * required, and the other two fields are stored as given. Equality compares all three fields in
 * order.
 */
package com.rennotor.appcore.business.dialer;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class PriceForNumberParams {
    public final String number;
    public final String from;
    public final String language;

    @Override
    public final int hashCode() {
        // Folds number, from and language into a single hash with multiplier 31.
        return android.support.v4.media.c_2.a(this.from, this.number.hashCode() * 31, 31) + this.language.hashCode();
    }

    @Override
    public final String toString() {
        return MessageFormatter.concat(new StringBuilder("Params(number=").append(this.number).append(", from=").append(this.from).append(", language="), this.language, ")");
    }

    public PriceForNumberParams(String number, String from, String language) {
        // Only number is null-checked; from and language are accepted as null.
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.from = from;
        this.language = language;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits to true. The instanceof check also rejects null.
        if (this != other) {
            if (!(other instanceof PriceForNumberParams)) {
                return false;
            }

            PriceForNumberParams params = (PriceForNumberParams) other;
            // Fields are compared in order, returning false at the first mismatch.
            if (!Intrinsics.areEqual(this.number, params.number)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.from, params.from)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.language, params.language)) {
                return false;
            }
        }

        return true;
    }
}
