package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Stateless state whose one shared instance marks the idle case.
 */
public final class ConversationsIdleState extends ConversationState2 {

	public static final ConversationsIdleState instance = new ConversationsIdleState();
}
