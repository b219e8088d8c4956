/*
 * Handles a search failure by passing the throwable's message to c_2.a.c and changes no view model
 * state.
 */
package com.rennotor.ringover.ui.incall

import cc.c_2
import kotlin.jvm.internal.Lambda

internal class SearchContactsOnError(private val viewModel: InCallPickupContactViewModelImpl) : Lambda<Any?>(1), (Throwable) -> Any? {

    override fun invoke(t: Throwable) {
        c_2.a.c("searchContacts => error: ${t.message}")
    }
}
