/*
 * An EmailUiState2 event carrying one message string, which the constructor checks against null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;

public final class MessageEvent extends EmailUiState2 {

    public final String message;

    public MessageEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
