package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.ringover.ui.models.ConversationsChannelFilters;

import java.util.concurrent.Callable;

/**
 * Returns a new ConversationsChannelFilters with its constructor defaults on every call, so no two
 * callers receive the same instance.
 */
public final class DefaultFiltersProvider implements Callable<ConversationsChannelFilters> {

	@Override
	public final ConversationsChannelFilters call() {
		return new ConversationsChannelFilters();
	}
}
