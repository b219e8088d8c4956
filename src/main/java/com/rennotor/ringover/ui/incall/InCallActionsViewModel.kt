/*
 * Declares, without implementing, the buttons fragment's view model. It covers two streams (button
 * state as InCallState3 and events as CallState), lifecycle hooks, changes to the followed call,
 * and one handler per button.
 */
package com.rennotor.ringover.ui.incall

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.SipViewModel

/**
 * The in-call buttons' view model, as InCallButtonsFragment uses it; InCallButtonsViewModel
 * implements it.
 */
abstract class InCallActionsViewModel : ViewModel() {
    abstract fun getButtonsState(): LiveData<InCallState3>
    abstract fun getEvents(): LiveData<CallState>
    abstract fun initState(meViewModel: MeViewModel, sipViewModel: SipViewModel)
    /**
     * onAttach and onDetach take no arguments, and the in-call screen's view model arrives
     * separately through attachCallViewModel.
     */
    abstract fun onAttach()
    abstract fun onDetach()
    abstract fun onResume()
    /**
     * Receives the in-call screen's view model, the InCallViewModelInterface declared in the same
     * package.
     */
    abstract fun attachCallViewModel(callViewModel: InCallViewModelInterface)
    abstract fun onCallChanged(ringoverCall: RingoverCall)
    abstract fun onCallEnded(ringoverCall: RingoverCall)
    abstract fun updateButtonsState()
    abstract fun onClickDialer()
    abstract fun onClickTransfer()
    abstract fun onClickPause()
    abstract fun onClickMute()
    abstract fun onClickSpeaker()
    abstract fun onClickAddCall()
    abstract fun onClickDesktop()
    abstract fun onClickRecord()
    abstract fun onClickShare()
    abstract fun onClickVoicemailDrop()
    abstract fun onDesktopRequested()
    abstract fun onDesktopClosed()
}
