/*
 * Event holding a message string; a null message throws at construction, before the event exists.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageError extends GoogleReviewsEvent {

    public final String message;

    public ShowMessageError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
