package com.rennotor.ringover.ui.contacts

/**
 * Supplies the items of the current state, or an empty list when no state is set yet.
 */
class ContactsItemsProvider(private val fragment: ContactDetailsCallLogFragment) :
    () -> List<*> {
    /**
     * Reads the live value at call time, so the result follows the latest state.
     */
    override fun invoke() = fragment.viewModel.loadingState.value?.items ?: emptyList<Nothing>()
}
