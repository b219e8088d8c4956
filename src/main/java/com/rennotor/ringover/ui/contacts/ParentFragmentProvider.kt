/*
 * Returns the fragment's parent fragment. requireParentFragment throws when the fragment is not
 * nested inside another fragment.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment

internal class ParentFragmentProvider(private val fragment: ExternalContactsFragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
