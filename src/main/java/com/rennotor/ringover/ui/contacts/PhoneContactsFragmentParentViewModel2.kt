/*
 * Owner producer returning the parent fragment; requireParentFragment throws when the fragment has
 * no parent.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment

internal class PhoneContactsFragmentParentViewModel2(private val fragment: PhoneContactsFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
