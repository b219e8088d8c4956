/*
 * Stateless search action with one shared instance. Any two instances compare equal and share a
 * fixed hash and name.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnResetExternalSearch extends ExternalSearchAction {
    public static final OnResetExternalSearch instance = new OnResetExternalSearch();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnResetExternalSearch)) {
            return false;
        }
        OnResetExternalSearch search = (OnResetExternalSearch) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -520623012;
    }

    @Override
    public final String toString() {
        return "OnResetExternalSearch";
    }
}
