/*
 * Returns fragment.contacts, last filled by ContactsObserver, cast to List<ViewObjectWrapper>.
 */
package com.rennotor.ringover.ui.components

import com.rennotor.uicore.ViewObjectWrapper

internal class ContactsProvider(private val fragment: SearchContactFragment) : () -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> = fragment.contacts as List<ViewObjectWrapper>
}
