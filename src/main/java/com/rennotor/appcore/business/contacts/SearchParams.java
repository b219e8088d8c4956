/*
 * Holds a paging offset and a search string, with value equality over both fields.
 */
package com.rennotor.appcore.business.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class SearchParams {
    public final int offset;
    public final String search;

    public SearchParams(int offset, String search) {
        this.offset = offset;
        this.search = search;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchParams)) return false;

        SearchParams params = (SearchParams) o;

        if (offset != params.offset) return false;
        if (!Intrinsics.areEqual(search, params.search)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = offset;
        // For example, offset 2 with search "a" gives 31*2 + 97 = 159. A null search makes this
        // call throw.
        result = 31 * result + search.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Params(" +
                "offset=" + offset +
                ", search=" + search +
                ')';
    }
}
