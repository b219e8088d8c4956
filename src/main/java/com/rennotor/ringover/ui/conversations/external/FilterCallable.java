/*
 * Callable that returns the object it was built with, cast by action code: 0 casts it to
 * ConversationsExternalFilters, and any other value casts it to ConversationsChannelFilters, so a
 * mismatched object fails with ClassCastException only when call runs.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.ui.models.ConversationsChannelFilters;
import com.rennotor.ringover.ui.models.ConversationsExternalFilters;

import java.util.concurrent.Callable;

public final class FilterCallable implements Callable {

    public final int action;
    public final Object it;

    public FilterCallable(Object it, int action) {
        this.action = action;
        this.it = it;
    }

    @Override
    public final Object call() {
        switch(this.action) {
            case 0:
                return (ConversationsExternalFilters) it;
            default:
                return (ConversationsChannelFilters) it;
        }
    }
}
