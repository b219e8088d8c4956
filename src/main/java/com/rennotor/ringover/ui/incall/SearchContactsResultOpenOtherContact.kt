/*
 * Captures a contact item when built, and on each call with no arguments passes it to the view
 * model's onSearchOtherContactClicked.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import kotlin.jvm.internal.Lambda

internal class SearchContactsResultOpenOtherContact(private val viewModel: InCallPickupContactViewModelImpl, private val newItem: ContactItemViewObject) : Lambda<Any?>(0), () -> Any? {

    override fun invoke() {
        viewModel.onSearchOtherContactClicked(newItem)
    }
}
