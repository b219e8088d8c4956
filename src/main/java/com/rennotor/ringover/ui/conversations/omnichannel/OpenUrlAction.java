/*
 * Conversation event carrying one URL string; a null URL fails Kotlin's not-null check at
 * construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlAction extends ConversationEvent {
    public final String url;

    public OpenUrlAction(String url) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }
}
