package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Stateless event whose one shared instance marks conversations as loaded.
 */
public final class ConversationsLoadedState extends ConversationEvent {

	public static final ConversationsLoadedState instance = new ConversationsLoadedState();
}
