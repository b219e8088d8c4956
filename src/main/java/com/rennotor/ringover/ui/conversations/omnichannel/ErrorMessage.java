/*
 * Conversation state that carries a non-null error text; the new-conversation view model posts it
 * through events.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessage extends ConversationState2 {
    public final String message;

    public ErrorMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
