package com.rennotor.ringover.ui.conversations.omnichannel;

import java.util.ArrayList;
import java.util.List;

/**
 * State pairing an item list with a uuId, both stored exactly as given at construction.
 */
public final class ItemsWithUuIdState extends ConversationState2 {

	public final List items;
	public final String uuId;

	public ItemsWithUuIdState(List items, String uuId) {
		this.items = items;
		this.uuId = uuId;
	}

}
