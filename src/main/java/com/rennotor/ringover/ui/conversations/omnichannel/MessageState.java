package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Event carrying one message text, fixed at construction.
 */
public final class MessageState extends ConversationEvent {
	public final String message;

	public MessageState(String message) {
		e7.t0_2.l(message, "message");
		this.message = message;
	}
}
