package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * State carrying only a uuId, fixed at construction.
 */
public final class UuIdState extends ConversationState2 {

	public final String uuId;

	public UuIdState(String uuId) {
		this.uuId = uuId;
	}
}
