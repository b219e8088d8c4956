/*
 * Ignores its argument and sets the view model's contacts value to true, whatever the result
 * holds.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda
import p9.b_2

internal class GetContactsTeamOnSuccess(private val viewModel: InCallPickupContactViewModelImpl) : Lambda<Any?>(1), (b_2) -> Any? {

    override fun invoke(
        result: b_2
    ){
        viewModel.contacts.value = true
    }
}
