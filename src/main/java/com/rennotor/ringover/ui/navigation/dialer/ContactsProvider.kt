/*
 * Returns the fragment's current contacts, cast to a list of ViewObjectWrapper, on each call.
 */
package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.uicore.ViewObjectWrapper

class ContactsProvider(private val fragment: DialerFragment) : () -> Any?  {
    override fun invoke(): List<ViewObjectWrapper> {
        return fragment.contacts as List<ViewObjectWrapper>
    }
}
