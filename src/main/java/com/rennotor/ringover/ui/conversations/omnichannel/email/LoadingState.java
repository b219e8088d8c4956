/*
 * A stateless EmailUiState, reached through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class LoadingState extends EmailUiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
