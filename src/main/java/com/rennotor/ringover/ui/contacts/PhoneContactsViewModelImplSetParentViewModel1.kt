/*
 * Mapping function that casts its input to String and returns it unchanged.
 */
package com.rennotor.ringover.ui.contacts

internal class PhoneContactsViewModelImplSetParentViewModel1 : (Any?) -> String {
    override fun invoke(it: Any?): String {
        val query = it as String
        return query
    }
}
