/*
 * A stateless EmailUiState, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class CancelledState extends EmailUiState {
    public static final CancelledState INSTANCE = new CancelledState();
}
