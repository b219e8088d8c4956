/*
 * Immutable pair of a message id and its text for the edit state. Either may be null, and equals,
 * hashCode and toString compare and print both by value.
 */
package com.rennotor.ringover.ui.conversations;

import kotlin.jvm.internal.Intrinsics;

public final class StateEdit {
    public final String message;
    public final Long messageId;

    public StateEdit(Long messageId, String message) {
        this.messageId = messageId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateEdit)) {
            return false;
        }
        StateEdit stateEdit = (StateEdit) other;
        return Intrinsics.areEqual(this.messageId, stateEdit.messageId) && Intrinsics.areEqual(this.message, stateEdit.message);
    }

    @Override
    public final int hashCode() {
        Long id = this.messageId;
        // Example: a null messageId and a null message give 0, while messageId 1L gives 1*31 = 31
        // before the text's hash is added.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String text = this.message;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StateEdit(messageId=" + this.messageId + ", message=" + this.message + ")";
    }
}
