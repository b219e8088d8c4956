package com.rennotor.ringover.ui.conversations.external

class ConversationsExternalFiltersViewModelImplStoreFilters2 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // Sets the loading flag at the start of a store; the argument is ignored.
        viewModel.filtersLoading.value = true
        return Unit
    }
}
