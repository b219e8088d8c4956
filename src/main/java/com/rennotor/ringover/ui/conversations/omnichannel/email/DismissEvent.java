/*
 * A stateless EmailUiState2 event, reached through the shared INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class DismissEvent extends EmailUiState2 {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
