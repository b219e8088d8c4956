/*
 * An EmailUiState carrying one message string, which the constructor checks against null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;

public final class ShowMessage extends EmailUiState {
    public final String message;

    public ShowMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        this.message = str;
    }
}
