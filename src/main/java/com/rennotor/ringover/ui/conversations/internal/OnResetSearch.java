/*
 * Singleton action that asks the screen to reset its search. Every instance compares equal and
 * returns one fixed hash, so equals and hashCode stay consistent.
 */
package com.rennotor.ringover.ui.conversations.internal;

public final class OnResetSearch extends ConversationsInternalAction {

    public static final OnResetSearch instance = new OnResetSearch();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnResetSearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1199763691;
    }

    @Override
    public final String toString() {
        return "OnResetSearch";
    }
}
