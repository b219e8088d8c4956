/*
 * Returns the view model's current socialDataItems list, or an empty list while no value is set.
 */
package com.rennotor.ringover.ui.contacts

class ContactDetailsSocialDataItemsProvider(
        private val fragment: ContactDetailsSocialDataFragment
) : Function0<List<ItemState>> {

    override fun invoke(): List<ItemState> {
        return fragment.getViewModel().socialDataItems.value as List<ItemState>? ?: emptyList<ItemState>()
    }
}
