package com.rennotor.ringover.ui.conversations.external

class ConversationsExternalFiltersViewModelImplGetFilters1 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
) :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // Marks the filters as loading; the argument is ignored and the call always returns Unit.
        viewModel.filtersLoading.value = true
        return Unit
    }
}
