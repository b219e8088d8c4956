/*
 * Captures an external contact item when built, and on each call with no arguments forwards that
 * same item to the view model's onSearchOtherContactClicked.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import kotlin.jvm.internal.Lambda

internal class SearchContactsResultOpenExternalContact(private val viewModel: InCallPickupContactViewModelImpl, private val cnt: ExternalContactItemViewObject) : Lambda<Any?>(0), () -> Any? {

    override fun invoke() {
        viewModel.onSearchOtherContactClicked(cnt)
    }
}
