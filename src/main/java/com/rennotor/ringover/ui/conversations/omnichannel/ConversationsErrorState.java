package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Stateless event whose one shared instance marks a conversation error.
 */
public final class ConversationsErrorState extends ConversationEvent {

	public static final ConversationsErrorState instance = new ConversationsErrorState();
}
