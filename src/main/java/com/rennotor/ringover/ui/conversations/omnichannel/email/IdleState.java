/*
 * A stateless EmailUiState, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class IdleState extends EmailUiState {

    public static final IdleState INSTANCE = new IdleState();
}
