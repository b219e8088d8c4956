/*
 * Idle UI state with no data, shared through the single INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class IdleState2 extends EmailUiState2 {
    public static final IdleState2 INSTANCE = new IdleState2();
}
