/*
 * Drives the in-call button bar: it turns the current call, the signed-in user's permissions and
 * settings, and a few desktop hand-off flags into one InCallState3 snapshot published through
 * buttonsState, and turns clicks into calls on SipViewModel or on the attached call view model.
 * initState must run before anything else, since it sets the two lateinit view models that the
 * handlers and the me getter read. Each onClick handler logs an error and acts no further when
 * there is no current call. The desktop hand-off runs in order: onClickDesktop arms canOpenDesktop
 * and refreshes the user, then onDesktopRequested or onDesktopClosed consumes that flag.
 */
package com.rennotor.ringover.ui.incall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.logging.Loggers
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.business.RingoverCall
import io.reactivex.disposables.CompositeDisposable

class InCallButtonsViewModel : InCallActionsViewModel() {
    /**
     * Set only by initState; reading it earlier throws UninitializedPropertyAccessException, which
     * includes the me getter.
     */
    lateinit var meViewModel: MeViewModel
    lateinit var sipViewModel: SipViewModel
    /**
     * Source of the ringoverCall that every handler and updateButtonsState read; null until
     * attachCallViewModel runs.
     */
    private var currentCallViewModel: InCallViewModelInterface? = null

    /** The signed-in user that meViewModel holds, if loaded. */
    private val me get() = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?

    private var desktopReady = false
    /**
     * Drives the desktop button's active state and is set on click, before readiness, so the
     * button shows active and in progress together.
     */
    private var desktopOpened = false
    /**
     * One-shot gate: onClickDesktop sets it, and onDesktopRequested or onDesktopClosed acts only
     * while it is true and then clears it.
     */
    private var canOpenDesktop = false

    private val buttonsState = MutableLiveData<InCallState3>()
    override fun getButtonsState(): LiveData<InCallState3> = buttonsState
    /**
     * Carries one-off UI events: NamedCall for sharing, NoCall.instance when the hand-off finds no
     * desktop device or is closed.
     */
    private val events = MutableLiveData<CallState>()
    override fun getEvents(): LiveData<CallState> = events

    private val disposables = CompositeDisposable()
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Stores both view models before building the first snapshot; with no call attached yet, that
     * snapshot has every button disabled.
     */
    override fun initState(meViewModel: MeViewModel, sipViewModel: SipViewModel) {
        Loggers.multiLogger.debug("initState => ")
        this.meViewModel = meViewModel
        this.sipViewModel = sipViewModel
        updateButtonsState()
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onResume() {
    }

    /**
     * The first call view model attached wins; later calls are ignored while one is held.
     */
    override fun attachCallViewModel(callViewModel: InCallViewModelInterface) {
        if (currentCallViewModel == null) {
            currentCallViewModel = callViewModel
        }
    }

    override fun onCallChanged(ringoverCall: RingoverCall) {
    }

    override fun onCallEnded(ringoverCall: RingoverCall) {
    }

    /**
     * Rebuilds the whole snapshot from scratch on each call, so the record progress set by
     * onClickRecord is cleared by the next update.
     */
    override fun updateButtonsState() {
        val ringoverCall = currentCallViewModel?.ringoverCall
        var started = false
        var paused = false
        var mute = false
        var voicemailDropEnable = false
        var voicemailDropVisible = false
        var recordEnable = false
        if (ringoverCall != null) {
            Loggers.multiLogger.debug("updateButtonsState => ringoverCall: $ringoverCall")
            val startDate = ringoverCall.callStartDate
            val direction = ringoverCall.direction
            val toContact: ContactItemViewObject? = ringoverCall.toContact
            // Hold, mute, dialer, transfer and voicemail-drop enabling all need the call to have a
            // start date.
            if (startDate != null) {
                started = true
                paused = ringoverCall.isPaused
                mute = ringoverCall.isMute
                val permissionVoicemailDrop = me?.permissions?.isVoicemailDrop ?: false
                // Example: a started outgoing call to a PhoneContactItemViewObject, with the
                // permission, the setting and a drop path all present, is enabled; the same call
                // to an IvrContactItemViewObject is neither enabled nor visible.
                voicemailDropEnable = permissionVoicemailDrop &&
                        (me?.settings?.isVoicemailDrop ?: false) &&
                        me?.settings?.voicemailDropPath != null &&
                        direction == CallDirection.Outgoing && (
                        toContact == null || toContact is ExternalContactItemViewObject || toContact is PhoneContactItemViewObject)
            }
            // Visibility ignores the start date and direction, so a ringing or incoming call can
            // show the button disabled.
            voicemailDropVisible = toContact == null || toContact is ExternalContactItemViewObject || toContact is PhoneContactItemViewObject
            val ringoverCallId = ringoverCall.ringoverCallId
            // Recording needs a call id carrying at least one of ouuId or auuId.
            if (ringoverCallId != null && (ringoverCallId.ouuId != null || ringoverCallId.auuId != null)) {
                recordEnable = if (ringoverCallId.type == RingoverApiResponse.CallIdResponse.CallIdType.IvrCall) {
                    // For IVR calls the IVR sits on the far side: fromContact when outgoing,
                    // toContact otherwise, and that contact's own toggle decides.
                    val contact = if (direction == CallDirection.Outgoing) ringoverCall.fromContact else toContact
                    contact is IvrContactItemViewObject && contact.isToggleRecord()
                } else {
                    // Non-IVR calls need both the record permission and the record-toggle
                    // permission.
                    val permissionRecord = me?.permissions?.isRecord ?: false
                    permissionRecord && (me?.permissions?.isRecordToggle ?: false)
                }
            }
            Loggers.multiLogger.debug("updateButtonsState => me permission is record toggle: $recordEnable")
        } else {
            Loggers.multiLogger.error("updateButtonsState => No parent current call")
        }
        // Each button takes enabled, active and progress-visible in that order; conference and
        // voicemail drop take four values each.
        buttonsState.value = InCallState3(
            /* speaker */ ringoverCall != null, ringoverCall?.isUseSpeaker ?: false, false,
            /* hold */ started, paused, false,
            /* mute */ started, mute, false,
            /* dialer */ started, false, false,
            /* transfer */ started, false, false,
            /* share */ ringoverCall?.ringoverCallId != null, false, false,
            /* desktop: in progress until the hand-off is ready */
            ringoverCall != null && !ringoverCall.isPrivacy && ringoverCall.ringoverCallId != null, desktopOpened, !desktopReady,
            /* record */ recordEnable, ringoverCall?.isRecordActive ?: false, false,
            /* conference */ false, false, false, false,
            /* voicemail drop */ voicemailDropVisible, voicemailDropEnable, false, false,
        )
    }

    override fun onClickDialer() {
        currentCallViewModel?.ringoverCall?.let {
            currentCallViewModel?.showDialer()
        } ?: run {
            Loggers.multiLogger.error("clickOnDialer => No parent current call")
        }
    }

    override fun onClickTransfer() {
        Loggers.multiLogger.debug("clickOnTransfer => ")
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            currentCallViewModel?.clickOnTransferCall(ringoverCall)
        } ?: run {
            Loggers.multiLogger.error("clickOnTransfer => No parent current call")
        }
    }

    override fun onClickPause() {
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            Loggers.multiLogger.error("clickOnPause => ringoverCall: $ringoverCall")
            // Asks for the opposite of the current hold state; the button refreshes only when
            // updateButtonsState runs again.
            sipViewModel.setHold(ringoverCall, !ringoverCall.isPaused)
        } ?: run {
            Loggers.multiLogger.error("clickOnPause => No parent current call")
        }
    }

    override fun onClickMute() {
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            Loggers.multiLogger.debug("clickOnMute => ringoverCall: $ringoverCall")
            sipViewModel.setMute(ringoverCall, !ringoverCall.isMute)
        } ?: run {
            Loggers.multiLogger.error("clickOnMute => No parent current call")
        }
    }

    override fun onClickSpeaker() {
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            if (ringoverCall.isUseSpeaker) {
                Loggers.multiLogger.debug("clickOnSpeaker => currentAudioRoute == AudioRoute.SPEAKER")
                sipViewModel.useEarpiece(ringoverCall)
            } else {
                Loggers.multiLogger.debug("clickOnSpeaker => currentAudioRoute == AudioRoute.EARPIECE")
                sipViewModel.useSpeaker(ringoverCall)
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnMute => No parent current call")
        }
    }

    override fun onClickAddCall() {
        currentCallViewModel?.ringoverCall ?: run {
            Loggers.multiLogger.error("clickAddCall => No parent current call")
        }
    }

    override fun onClickDesktop() {
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            Loggers.multiLogger.debug("clickOnDesktop => ringover call: $ringoverCall")
            canOpenDesktop = true
            // Reloads the user so that onDesktopRequested checks an up-to-date device list.
            meViewModel.refresh()
            desktopOpened = true
            updateButtonsState()
        } ?: run {
            Loggers.multiLogger.error("clickOnDesktop => No parent current call")
        }
    }

    override fun onClickRecord() {
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            buttonsState.value?.let {
                // Shows record progress right away and only if a snapshot already exists; the next
                // updateButtonsState hides it again.
                buttonsState.value = it.copy(isRecordProgress = true)
            }
            sipViewModel.toggleRecord(ringoverCall)
        } ?: run {
            Loggers.multiLogger.error("clickOnRecord => No parent current call")
        }
    }

    override fun onClickShare() {
        Loggers.multiLogger.debug("clickOnShare => ${currentCallViewModel?.ringoverCall}")
        // The shared event uses the call id's auuId and the session region; if either is null no
        // event is sent and the error is logged.
        currentCallViewModel?.ringoverCall?.ringoverCallId?.auuId?.let { ouuid ->
            AuthSession.INSTANCE.region?.let { region ->
                events.value = NamedCall(ouuid, region)
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnShare => No parent current call")
        }
    }

    override fun onClickVoicemailDrop() {
        currentCallViewModel?.let {
            it.ringoverCall?.let { ringoverCall ->
                val message = "+voicemail-drop"
                // Passes a fixed message through showCallInfo on the current call rather than a
                // dedicated voicemail API.
                sipViewModel.showCallInfo(ringoverCall, message)
            }
        } ?: run {
            Loggers.multiLogger.error("clickVoicemailDrop => No parent current call")
        }
    }

    override fun onDesktopRequested() {
        // Ignored unless onClickDesktop armed the gate, so each click yields at most one hand-off
        // attempt.
        if (!canOpenDesktop) return
        currentCallViewModel?.ringoverCall?.let { ringoverCall ->
            canOpenDesktop = false
            me?.also { response ->
                // Desktop hand-off needs a WebRTC or Electron device on the account
                val devices = response.devices
                if (devices.any { it.type == RingoverApiResponse.UserDeviceResponse.UserDeviceType.WebRTC || it.type == RingoverApiResponse.UserDeviceResponse.UserDeviceType.Electron }) {
                    desktopReady = true
                    desktopOpened = true
                    updateButtonsState()
                    // The buttons are refreshed in the ready state first, then the call is handed
                    // to removeCall.
                    sipViewModel.removeCall(ringoverCall)
                } else {
                    // Example: an empty device list, or one with no WebRTC or Electron entry, ends
                    // the attempt with NoCall.
                    events.value = NoCall.instance
                }
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnDesktop => No parent current call")
        }
    }

    override fun onDesktopClosed() {
        // Acts only while the gate is still armed, that is after a click and before
        // onDesktopRequested consumed it.
        if (!canOpenDesktop) return
        currentCallViewModel?.ringoverCall?.let {
            canOpenDesktop = false
            desktopReady = false
            desktopOpened = false
            updateButtonsState()
            // Resetting all three flags returns the desktop button to inactive with progress
            // showing, as before any click.
            events.value = NoCall.instance
        }
    }
}

/** The same state with the record button's progress shown or hidden. */
private fun InCallState3.copy(isRecordProgress: Boolean) = InCallState3(
    isSpeakerEnable, isSpeakerActive, isSpeakerProgressVisible, isHoldEnable, isHoldActive, isHoldProgressVisible,
    isMuteEnable, isMuteActive, isMuteProgressVisible, isDialerEnable, isDialerActive, isDialerProgressVisible,
    isTransferEnable, isTransferActive, isTransferProgressVisible, isShareEnable, isShareActive, isShareProgressVisible,
    isDesktopEnable, isDesktopActive, isDesktopProgressVisible, isRecordEnable, isRecordActive, isRecordProgress,
    isConferenceButtonsVisible, isMuteConferenceEnable, isMuteConferenceActive, isMuteConferenceProgressVisible,
    isVoicemailDropVisible, isVoicemailDropEnable, isVoicemailDropActive, isVoicemailDropProgressVisible,
)
