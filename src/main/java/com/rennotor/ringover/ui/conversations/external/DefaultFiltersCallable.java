/*
 * Callable that builds a new, default-constructed ConversationsExternalFilters on every call, so
 * no two callers get the same filters instance.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.ui.models.ConversationsExternalFilters;

import java.util.concurrent.Callable;

public final class DefaultFiltersCallable implements Callable {

    @Override
    public final Object call() {
        return new ConversationsExternalFilters();
    }
}
