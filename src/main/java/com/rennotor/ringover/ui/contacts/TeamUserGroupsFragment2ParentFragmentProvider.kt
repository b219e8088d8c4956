/*
 * Supplies the fragment's parent fragment as a view model owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment

internal class TeamUserGroupsFragment2ParentFragmentProvider(
    private val fragment: TeamUserGroupsFragment
) : () -> Fragment {
    /**
     * requireParentFragment throws IllegalStateException when the fragment has no parent fragment.
     */
    override fun invoke(): Fragment = fragment.requireParentFragment()
}
