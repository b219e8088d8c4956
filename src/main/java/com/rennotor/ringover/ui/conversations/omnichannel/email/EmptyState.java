/*
 * A stateless EmailUiState, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class EmptyState extends EmailUiState {

    public static final EmptyState INSTANCE = new EmptyState();
}
