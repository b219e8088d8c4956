/*
 * Forwards each emitted String unchanged to the contacts view model's setFilterText; a non-String
 * emission fails the cast.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentInitObservables2(private val outer: TeamContactsFragment) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val it = p1 as String
        outer.contactsViewModel.setFilterText(it)
        return Unit
    }
}
