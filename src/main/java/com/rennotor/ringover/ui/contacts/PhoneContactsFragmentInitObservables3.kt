/*
 * Observer that casts each emitted search text to String and forwards it to the phone view model's
 * setSearchQuery.
 */
package com.rennotor.ringover.ui.contacts

internal class PhoneContactsFragmentInitObservables3(
    private val fragment: PhoneContactsFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val query = it as String
        fragment.phoneViewModel.setSearchQuery(query)
    }
}
