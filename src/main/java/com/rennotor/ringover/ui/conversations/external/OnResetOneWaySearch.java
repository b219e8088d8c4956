/*
 * Stateless search action exposed through one static instance. Equality holds between any two
 * instances.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnResetOneWaySearch extends ExternalSearchAction {
    public static final OnResetOneWaySearch instance = new OnResetOneWaySearch();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnResetOneWaySearch)) {
            return false;
        }
        OnResetOneWaySearch search = (OnResetOneWaySearch) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value so that equal instances always hash alike, as equals treats every instance
        // as the same.
        return -1506551046;
    }

    @Override
    public final String toString() {
        return "OnResetOneWaySearch";
    }
}
