/*
 * Observer of the SIP call state that decides when the in-call buttons must be recomputed. Paused,
 * pausing, started, connected, streams-running and RingoverCallState values log the full state and
 * then ask the view model to update the button state. Outgoing ringing, early media, progress and
 * released states only write a fixed log line, and null or any unlisted state is ignored.
 */
package com.rennotor.ringover.ui.incall

import app.logging.Loggers
import com.rennotor.ringover.business.CallConnectedState
import com.rennotor.ringover.business.CallOutgoingEarlyMediaState
import com.rennotor.ringover.business.CallOutgoingRingingState
import com.rennotor.ringover.business.CallOutgoingProgressState
import com.rennotor.ringover.business.CallPausedState
import com.rennotor.ringover.business.CallPausing
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.CallStartedState
import com.rennotor.ringover.business.CallState
import com.rennotor.ringover.business.CallStreamsRunning
import com.rennotor.ringover.business.RingoverCallState
import kotlin.jvm.internal.Lambda

internal class InCallButtonsFragmentInitObservables3(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (CallState?) -> Unit {

    override fun invoke(p1: CallState?) {
        val s = p1
        // Null fails every is-check, so a cleared state never triggers a refresh; adding a state
        // to this condition makes every emission of it recompute the buttons.
        if ((s is CallPausedState) || (s is CallPausing) || (s is CallStartedState) || (s is CallConnectedState) || (s is CallStreamsRunning) || (s is RingoverCallState)) {
            Loggers.multiLogger.log("initObservables => sipViewModel.callState => $p1")
            fragment.viewModel.updateButtonsState()
        } else if (s is CallOutgoingRingingState) {
            Loggers.multiLogger.log("initObservables => sipViewModel.callState => CallOutgoingInit")
        } else if (s is CallOutgoingEarlyMediaState) {
            Loggers.multiLogger.log("initObservables => sipViewModel.callState => CallOutgoingEarlyMedia")
        } else if (s is CallReleased) {
            Loggers.multiLogger.log("initObservables => sipViewModel.callState => CallReleased")
        } else if (s is CallOutgoingProgressState) {
            Loggers.multiLogger.log("initObservables => sipViewModel.callState => CallOutgoingProgress")
        }
    }
}
