/*
 * A function object run as the body of a coroutine. Invoking it passes the held view model and the
 * caller's continuation to hideEventsAfterDelay and returns that call's result unchanged.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine started once filters are stored: it hides the events indicator after a delay. */
public final class ConversationsChannelFiltersViewModelImpl$storeFilters$3$1 implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    /**
     * The view model whose events are hidden; it is set once by the constructor.
     */
    public final ConversationsChannelFiltersViewModelImpl viewModel;

    public ConversationsChannelFiltersViewModelImpl$storeFilters$3$1(ConversationsChannelFiltersViewModelImpl viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return StoreFiltersHideEventsAfterDelayKt.hideEventsAfterDelay(viewModel, continuation);
    }
}
