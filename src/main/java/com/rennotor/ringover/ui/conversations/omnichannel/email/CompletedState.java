/*
 * A stateless EmailUiState, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class CompletedState extends EmailUiState {
    public static final CompletedState INSTANCE = new CompletedState();
}
