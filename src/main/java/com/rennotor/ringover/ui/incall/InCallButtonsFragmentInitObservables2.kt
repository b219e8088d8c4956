/*
 * Observer of authentication state that reacts only to ErrorWithMessage, by calling the view
 * model's onDesktopClosed; NoUserError, OnAuthenticateOk and any other state leave the screen
 * unchanged.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.business.AuthState
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitObservables2(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (AuthState) -> Unit {

    override fun invoke(p1: AuthState) {
        if (p1 is ErrorWithMessage) {
            fragment.viewModel.onDesktopClosed()
        } else if (p1 is NoUserError) {
        } else if (p1 is OnAuthenticateOk) {
        }
    }
}
