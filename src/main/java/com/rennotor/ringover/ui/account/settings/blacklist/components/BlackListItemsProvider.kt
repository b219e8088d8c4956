/*
 * Supplies the current blacklist items from blackListItems, or an empty list when no value or no
 * items are set; the cast throws for other BlackListActions.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

internal class BlackListItemsProvider(private val viewModel: BlackListActions) :
    () -> List<String> {

    override fun invoke(): List<String> =
        (viewModel as BlackListViewModel)
            .blackListItems
            .value
            ?.items
            ?: emptyList()
}
