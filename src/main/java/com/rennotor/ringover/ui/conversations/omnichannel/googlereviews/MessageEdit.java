/*
 * Pairs a message UUID with its text, both of which may be null, and compares and hashes them by
 * both fields; it does not extend GoogleReviewsEvent.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

import format.MessageFormatter;

public final class MessageEdit {
    
    public final String messageUuId;
    public final String message;

    public MessageEdit(String messageUuId, String message) {
        this.messageUuId = messageUuId;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEdit)) {
            return false;
        }
        MessageEdit messageEdit = (MessageEdit) obj;
        // Both fields must match, and two null values compare as equal.
        return Intrinsics.areEqual(this.messageUuId, messageEdit.messageUuId) && Intrinsics.areEqual(this.message, messageEdit.message);
    }

    @Override
    public int hashCode() {
        String str = this.messageUuId;
        int hashCode = 0;
        // Hash is h(messageUuId)*31 + h(message), with null counting as 0; for example, both null
        // gives 0.
        int hashCode2 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.message;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return hashCode2 + hashCode;
    }
    
    @Override
    public String toString() {
        // The text it builds is labelled StateEdit rather than MessageEdit.
        return MessageFormatter.appendAndBuild(new StringBuilder("StateEdit(messageUuId=").append(this.messageUuId).append(", message="), this.message, ")");
    }
    
}
