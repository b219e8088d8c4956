/*
 * A stateless EmailUiState2 event, reached through its single INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class OpenEvent extends EmailUiState2 {
    public static final OpenEvent INSTANCE = new OpenEvent();
}
