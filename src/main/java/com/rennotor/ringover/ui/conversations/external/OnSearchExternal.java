/*
 * Stateless search action with a shared static instance; every instance equals every other.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnSearchExternal extends ExternalSearchAction {
    public static final OnSearchExternal instance = new OnSearchExternal();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSearchExternal)) {
            return false;
        }
        OnSearchExternal search = (OnSearchExternal) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash never varies, matching equals, which returns true for any two instances.
        return 340163961;
    }

    @Override
    public final String toString() {
        return "OnSearchExternal";
    }
}
