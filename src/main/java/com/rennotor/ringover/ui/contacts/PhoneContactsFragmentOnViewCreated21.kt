/*
 * Supplier that returns the fragment's current viewObjects each time it is called.
 */
package com.rennotor.ringover.ui.contacts

internal class PhoneContactsFragmentOnViewCreated21(
    private val fragment: PhoneContactsFragment
) : () -> Any? {
    override fun invoke(): Any? = fragment.viewObjects
}
