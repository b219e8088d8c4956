/*
 * Immutable reply state holding the replied user's id and name and the message text, all nullable,
 * with value-based equals, hashCode and toString.
 */
package com.rennotor.ringover.ui.conversations;

import kotlin.jvm.internal.Intrinsics;

public final class StateReply {
    public final String replyMessage;
    public final String replyUserName;
    public final Long replyUserId;

    /**
     * The argument order (name, message, id) differs from the order equals and hashCode use (id,
     * name, message); swapping the two String arguments at a call site still compiles.
     */
    public StateReply(String replyUserName, String replyMessage, Long replyUserId) {
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.replyMessage = replyMessage;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StateReply(replyUerId=").append(this.replyUserId).append(", replyUerName=").append(this.replyUserName).append(", replyMessage=");
        builder.append(this.replyMessage);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateReply)) {
            return false;
        }
        StateReply stateReply = (StateReply) other;
        // Compares id, then name, then message with the null-safe Intrinsics.areEqual, the same
        // order hashCode folds them in.
        return Intrinsics.areEqual(this.replyUserId, stateReply.replyUserId) && Intrinsics.areEqual(this.replyUserName, stateReply.replyUserName) && Intrinsics.areEqual(this.replyMessage, stateReply.replyMessage);
    }

    @Override
    public final int hashCode() {
        Long id = this.replyUserId;
        // Example: id 2L with a null name and a null message gives (2*31+0)*31+0 = 1922.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.replyUserName;
        int nameResult = (result + (name == null ? 0 : name.hashCode())) * 31;
        String message = this.replyMessage;
        return nameResult + (message != null ? message.hashCode() : 0);
    }
}
