/*
 * Event naming one message by its UUID string, which must not be null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteMessage extends GoogleReviewsEvent {

    public final String messageUuId;

    public DeleteMessage(String messageUuId) {
        // Throws at construction on null, so whoever consumes the event always gets a value.
        Intrinsics.checkNotNullParameter(messageUuId, "messageUuId");
        this.messageUuId = messageUuId;
    }

}
