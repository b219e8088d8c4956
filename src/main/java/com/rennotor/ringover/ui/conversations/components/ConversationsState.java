/*
 * Wraps the conversation list as a value whose equality and hash delegate entirely to that list.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConversationsState {
    public final List conversations;

    /**
     * Accepts an ArrayList but exposes it as a List. The list is stored as passed and must be
     * non-null for hashCode.
     */
    public ConversationsState(ArrayList conversations) {
        this.conversations = conversations;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConversationsState) && Intrinsics.areEqual(this.conversations, ((ConversationsState) obj).conversations);
    }

    @Override
    public int hashCode() {
        return this.conversations.hashCode();
    }

    @Override
    public String toString() {
        return "State(conversations=" + this.conversations + ")";
    }
}
