/*
 * Handles authentication state for the dialer screen. Only an error with a message gives the user
 * feedback, and it is shown as a toast.
 */
package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.AuthState
import utils.ToastUtils

class AuthStateObserver(private val fragment: DialerFragment) : (AuthState) -> Unit {
    override fun invoke(authState: AuthState) {
        // The two non-error states have empty branches and change nothing here.
        when (authState) {
            is ErrorWithMessage -> ToastUtils.show(fragment.requireContext(), authState.message)
            is NoUserError -> {}
            is OnAuthenticateOk -> {}
        }

    }
}
