/*
 * Forwards each search query string, unchanged, to the fragment view model's search.
 */
package com.rennotor.ringover.ui.contacts

internal class SearchQueryObserver(private val fragment: ExternalContactsFragment) :
    (String) -> Unit {
    override fun invoke(searchQuery: String) {
        fragment.viewModel.search(searchQuery)
    }
}
