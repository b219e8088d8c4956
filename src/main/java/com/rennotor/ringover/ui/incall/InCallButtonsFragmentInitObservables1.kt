/*
 * Observer of a user API response that never reads the response content; each emission just calls
 * the fragment view model's onDesktopRequested.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitObservables1(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (RingoverApiResponse.UserResponse) -> Unit {

    override fun invoke(p1: RingoverApiResponse.UserResponse) {
        fragment.viewModel.onDesktopRequested()
    }
}
