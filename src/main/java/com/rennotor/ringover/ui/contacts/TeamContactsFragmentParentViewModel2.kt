/*
 * Supplies the parent fragment; requireParentFragment throws when this fragment has no parent.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentParentViewModel2(private val outer: TeamContactsFragment) :
    () -> Any {
    override fun invoke(): Any {
        return outer.requireParentFragment()
    }
}
