package com.rennotor.ringover.ui.conversations.omnichannel;

import java.util.ArrayList;
import java.util.List;

/**
 * State holding an item list, kept as the reference passed in.
 */
public final class ItemsState extends ConversationState2 {

	public final List items;

	public ItemsState(ArrayList items) {
		this.items = items;
	}

}
