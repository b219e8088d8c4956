/*
 * Pause callback for one call row: it asks the SipViewModel to set hold to the opposite of the
 * call's isPaused, so a paused call gets false.
 */
package com.rennotor.ringover.ui.incall

import android.view.View
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModel
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentOnViewCreated2_2_1_4(private val fragment: InCallButtonsFragment, private val ringoverCall: RingoverCall) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
        (fragment.audioDevices.value as SipViewModel).setHold(ringoverCall, !ringoverCall.isPaused)
    }
}
