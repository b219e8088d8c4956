/*
 * A suspend function object that keeps the query, watcher and fragment it is given until it is
 * invoked.
 */
package com.rennotor.ringover.ui.incall

import kotlinx.coroutines.CoroutineScope

/**
 * Started by the transfer sheet's search watcher on each change: once the typing settles, the
 * still-current text goes to the contact search.
 */
class PickupContactSearchDelay(
    private val query: String,
    private val watcher: SearchInputWatcher,
    private val fragment: InCallPickupContactFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope p1 is not used, and only the query and watcher reach dialAfterDelay.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.dialAfterDelay(query, watcher)
    }
}
