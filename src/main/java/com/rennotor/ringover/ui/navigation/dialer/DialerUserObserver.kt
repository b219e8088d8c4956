/*
 * Each user response makes the view model recompute its state. The response contents are not read.
 */
package com.rennotor.ringover.ui.navigation.dialer

import com.rennotor.appcore.network.RingoverApiResponse

class DialerUserObserver(private val fragment: DialerFragment) : (RingoverApiResponse.UserResponse) -> Unit {
    override fun invoke(userResponse: RingoverApiResponse.UserResponse) {
        fragment.viewModel.updateState()
    }
}
