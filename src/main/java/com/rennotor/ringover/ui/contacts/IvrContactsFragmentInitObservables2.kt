/*
 * Forwards each emitted keywords string unchanged to contactsViewModel.search on the fragment.
 */
package com.rennotor.ringover.ui.contacts

//observe keywords
internal class IvrContactsFragmentInitObservables2(private val fragment: IvrContactsFragment) :
    (String) -> Unit {
    override fun invoke(keywords: String) {
        fragment.contactsViewModel.search(keywords)
    }

}
