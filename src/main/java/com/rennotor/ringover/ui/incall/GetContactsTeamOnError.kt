/*
 * Handles a failed team-contacts load by putting an ErrorMessage, which carries the throwable's
 * message, into the view model's dialedNumber.
 */
package com.rennotor.ringover.ui.incall

import cc.c_2
import kotlin.jvm.internal.Lambda

internal class GetContactsTeamOnError(private val viewModel: InCallPickupContactViewModelImpl) : Lambda<Any?>(1), (Throwable) -> Any? {

    override fun invoke(t: Throwable){
        c_2.a.c("initContacts => error: ${t.message}")
        // A throwable with no message puts the text null into both strings, because string
        // templates render null that way.
        viewModel.dialedNumber.setValue(ErrorMessage("InCallPickupContactViewModelImpl Error\ngetContactsTeam => Failed, msg: ${t.message}"))
    }
}
