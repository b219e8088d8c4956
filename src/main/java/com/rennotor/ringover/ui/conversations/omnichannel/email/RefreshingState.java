/*
 * A stateless EmailUiState, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class RefreshingState extends EmailUiState {
    public static final RefreshingState INSTANCE = new RefreshingState();
}
