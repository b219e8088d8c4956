/*
 * Runs as a coroutine body that suspends in SipManager.delay(300L), then sets filtersLoading on
 * the view model to false; the scope argument is not used.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.sipmanager.SipManager
import kotlinx.coroutines.CoroutineScope

// Clears the loading flag after a short delay
class ConversationsExternalFiltersViewModelImplStoreFilters31 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SipManager.delay(300L)
        viewModel.filtersLoading.value = false
    }
}
