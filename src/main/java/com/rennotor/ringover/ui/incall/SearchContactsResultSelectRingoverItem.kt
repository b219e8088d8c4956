/*
 * Captures a contact item and, when invoked, passes it to c_2.a.a and then to the parent view
 * model's onContactChosen.
 */
package com.rennotor.ringover.ui.incall

import cc.c_2
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import kotlin.jvm.internal.Lambda

internal class SearchContactsResultSelectRingoverItem(private val viewModel: InCallPickupContactViewModelImpl, private val newItem: ContactItemViewObject) : Lambda<Any?>(0), () -> Any? {

    override fun invoke() {
        // Logs
        c_2.a.a("onClickSearchRingoverContactItem => callNumber: $newItem")
        // If parentViewModel is null, the ?. operator skips the call and no contact is chosen.
        viewModel.parentViewModel?.onContactChosen(newItem)
    }
}
