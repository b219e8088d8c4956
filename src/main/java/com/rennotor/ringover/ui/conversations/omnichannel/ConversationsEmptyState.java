package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Stateless event whose one shared instance marks an empty conversation list.
 */
public final class ConversationsEmptyState extends ConversationEvent {

	public static final ConversationsEmptyState instance = new ConversationsEmptyState();
}
