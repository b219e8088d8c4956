/*
 * Immutable value object carrying a search query and an optional country code for the contact
 * lookup. Both fields may be null, and equality and hashing both cover the two fields.
 */
package com.rennotor.appcore.business.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneContactsParams {
    public final String query;
    public final Integer countryCode;

    public PhoneContactsParams(String query, Integer countryCode) {
        this.query = query;
        this.countryCode = countryCode;
    }

    @Override
    public final boolean equals(Object output) {
        if (this == output) {
            return true;
        }

        if (output == null || !(output instanceof PhoneContactsParams)) {
            return false;
        }

        PhoneContactsParams params = (PhoneContactsParams) output;

        // Compares both fields with areEqual, so two null queries count as equal.
        return Intrinsics.areEqual(this.query, params.query) && Intrinsics.areEqual(this.countryCode, params.countryCode);
    }

    @Override
    public final int hashCode() {
        String query = this.query;
        int queryHash;
        if (query == null) {
            queryHash = 0;
        } else {
            queryHash = query.hashCode();
        }

        // Uses the usual factor-31 combination. For example, a null query with code 33 gives 0 *
        // 31 + 33 = 33.
        int result = queryHash * 31;
        final Integer code = this.countryCode;
        return result + (code != null ? code.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The country code is labelled cc in the text form.
        return "Params(query=" + this.query + ", cc=" + this.countryCode + ")";
    }
}
