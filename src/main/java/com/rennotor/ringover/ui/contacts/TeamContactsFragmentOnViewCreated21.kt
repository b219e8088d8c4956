/*
 * Returns the fragment's items as read at each call, so later reassignments of items are seen.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentOnViewCreated21(private val outer: TeamContactsFragment) :
    () -> Any {
    override fun invoke(): Any {
        return outer.items
    }
}
