/*
 * Immutable value pairing a country flag with its name, with equality and hashing over both
 * fields.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class CountryResult {
    public final String countryName;
    public final String flag;

    public String toString() {
        return "Result(flag=" + this.flag + ", countryName=" + this.countryName + ")";
    }

    /**
     * Arguments are taken flag first, then country name.
     */
    public CountryResult(String str, String str2) {
        this.flag = str;
        this.countryName = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryResult)) {
            return false;
        }
        CountryResult countryResult = (CountryResult) obj;
        return Intrinsics.areEqual(this.flag, countryResult.flag) && Intrinsics.areEqual(this.countryName, countryResult.countryName);
    }

    /**
     * Null fields count as 0: hash = 31 * hash(flag) + hash(countryName), so two null fields give
     * 0.
     */
    public int hashCode() {
        String str = this.flag;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.countryName;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
