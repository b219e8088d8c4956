package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Stateless state whose one shared instance marks the loading case.
 */
public final class ConversationsLoadingState extends ConversationState2 {

	public static final ConversationsLoadingState instance = new ConversationsLoadingState();
}
