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
import reactive.SubscriptionGroup

class InCallButtonsViewModel : InCallActionsViewModel() {
    lateinit var meViewModel: MeViewModel
    lateinit var sipViewModel: SipViewModel
    private var currentCallViewModel: InCallViewModelInterface? = null

    private var desktopReady = false
    private var desktopOpened = false
    private var canOpenDesktop = false

    /**
     * Holds the latest button state; it is only written on the main thread's value setter, so
     * callers must be on the main thread.
     */
    private val buttonsState = MutableLiveData<InCallState3>()
    override fun getButtonsState(): LiveData<InCallState3> = buttonsState
    private val events = MutableLiveData<Any>()
    override fun getEvents(): LiveData<Any> = events

    private val disposables = SubscriptionGroup()
    override fun onCleared() {
        disposables.clear()
    }

    override fun initState(meViewModel: MeViewModel, sipViewModel: SipViewModel) {
        Loggers.multiLogger.debug("initState => ")
        this.meViewModel = meViewModel
        this.sipViewModel = sipViewModel
        // Needs meViewModel and sipViewModel set first, since updateButtonsState reads meViewModel
        // whenever a current call exists.
        updateButtonsState()
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun onResume() {
    }

    override fun attachCallViewModel(callViewModel: InCallViewModelInterface) {
        // Only the first attached call view model is kept; later calls are ignored, so the buttons
        // always follow that first one.
        if (currentCallViewModel == null) {
            currentCallViewModel = callViewModel
        }
    }

    override fun onCallChanged(ringoverCall: RingoverCall) {
    }

    override fun onCallEnded(ringoverCall: RingoverCall) {
    }

    override fun updateButtonsState() {
        val ringoverCall = currentCallViewModel?.currentCall()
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
            // A call with no start date is still ringing, so dialer, transfer, hold and mute
            // remain disabled and voicemail drop stays off.
            if (startDate != null) {
                started = true
                paused = ringoverCall.isPaused
                mute = ringoverCall.isMute
                val permissionVoicemailDrop = meViewModel.eventsLiveData.value?.permissions?.isVoicemailDrop ?: false
                // Voicemail drop is enabled only on a started outgoing call, when both the
                // permission and the user setting are true, a drop path is set, and the callee is
                // unknown, external or a phone contact; a missing me response counts as false.
                voicemailDropEnable = permissionVoicemailDrop &&
                        (meViewModel.eventsLiveData.value?.settings?.isVoicemailDrop ?: false) &&
                        meViewModel.eventsLiveData.value?.settings?.voicemailDropPath != null &&
                        direction == CallDirection.Outgoing && (
                        toContact == null || toContact is ExternalContactItemViewObject || toContact is PhoneContactItemViewObject)
            }
            // Visibility depends only on the callee type, so the button can show before the call
            // starts while staying disabled.
            voicemailDropVisible = toContact == null || toContact is ExternalContactItemViewObject || toContact is PhoneContactItemViewObject
            val ringoverCallId = ringoverCall.ringoverCallId
            // Recording needs a call id carrying at least one of ouuId or auuId; otherwise
            // recordEnable stays false.
            if (ringoverCallId != null && (ringoverCallId.ouuId != null || ringoverCallId.auuId != null)) {
                // For IVR calls the IVR contact decides: the caller side on outgoing calls, the
                // callee side otherwise; other calls need both the record and record-toggle
                // permissions.
                recordEnable = if (ringoverCallId.type == RingoverApiResponse.CallIdResponse.CallIdType.IvrCall) {
                    val contact = if (direction == CallDirection.Outgoing) ringoverCall.fromContact else toContact
                    contact is IvrContactItemViewObject && contact.isToggleRecord()
                } else {
                    val permissionRecord = meViewModel.eventsLiveData.value?.permissions?.isRecord ?: false
                    permissionRecord && (meViewModel.eventsLiveData.value?.permissions?.isRecordToggle ?: false)
                }
            }
            Loggers.multiLogger.debug("updateButtonsState => me permission is record toggle: $recordEnable")
        } else {
            Loggers.multiLogger.error("updateButtonsState => No parent current call")
        }
        // Every call rebuilds the whole state, so any isRecordProgress flag set by onClickRecord
        // is reset to the default of InCallState3.
        buttonsState.value = InCallState3(
            isSpeakerEnable = ringoverCall != null,
            isSpeakerActive = ringoverCall?.isUseSpeaker ?: false,
            isDialerEnable = started,
            isTransferEnable = started,
            isShareEnable = ringoverCall?.ringoverCallId != null,
            isHoldEnable = started,
            isHoldActive = paused,
            isMuteEnable = started,
            isMuteActive = mute,
            isVoicemailDropVisible = voicemailDropVisible,
            isVoicemailDropEnable = voicemailDropEnable,
            isRecordEnable = recordEnable,
            isDesktopEnable = ringoverCall != null && !ringoverCall.isPrivacy && ringoverCall.ringoverCallId != null,
            isRecordActive = ringoverCall?.isRecordActive ?: false,
            isDesktopReady = desktopReady,
            isDesktopActive = desktopOpened,
        )
    }

    override fun onClickDialer() {
        currentCallViewModel?.currentCall()?.let {
            currentCallViewModel?.showDialer()
        } ?: run {
            Loggers.multiLogger.error("clickOnDialer => No parent current call")
        }
    }

    override fun onClickTransfer() {
        Loggers.multiLogger.debug("clickOnTransfer => ")
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            currentCallViewModel?.startTransfer(ringoverCall)
        } ?: run {
            Loggers.multiLogger.error("clickOnTransfer => No parent current call")
        }
    }

    override fun onClickPause() {
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            Loggers.multiLogger.error("clickOnPause => ringoverCall: $ringoverCall")
            sipViewModel.setSpeaker(ringoverCall, !ringoverCall.isPaused)
        } ?: run {
            Loggers.multiLogger.error("clickOnPause => No parent current call")
        }
    }

    override fun onClickMute() {
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            Loggers.multiLogger.debug("clickOnMute => ringoverCall: $ringoverCall")
            sipViewModel.setMute(ringoverCall, !ringoverCall.isMute)
        } ?: run {
            Loggers.multiLogger.error("clickOnMute => No parent current call")
        }
    }

    override fun onClickSpeaker() {
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            if (ringoverCall.isUseSpeaker) {
                Loggers.multiLogger.debug("clickOnSpeaker => currentAudioRoute == AudioRoute.SPEAKER")
                sipViewModel.holdCall(ringoverCall)
            } else {
                Loggers.multiLogger.debug("clickOnSpeaker => currentAudioRoute == AudioRoute.EARPIECE")
                sipViewModel.resumeCall(ringoverCall)
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnMute => No parent current call")
        }
    }

    override fun onClickAddCall() {
        currentCallViewModel?.currentCall() ?: run {
            Loggers.multiLogger.error("clickAddCall => No parent current call")
        }
    }

    override fun onClickDesktop() {
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            Loggers.multiLogger.debug("clickOnDesktop => ringover call: $ringoverCall")
            // Allows exactly one following onDesktopRequested or onDesktopClosed to act.
            canOpenDesktop = true
            meViewModel.onCallEnded()
            desktopOpened = true
            updateButtonsState()
        } ?: run {
            Loggers.multiLogger.error("clickOnDesktop => No parent current call")
        }
    }

    override fun onClickRecord() {
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            buttonsState.value?.let {
                buttonsState.value = it.copy(isRecordProgress = true)
            }
            sipViewModel.pauseCall(ringoverCall)
        } ?: run {
            Loggers.multiLogger.error("clickOnRecord => No parent current call")
        }
    }

    override fun onClickShare() {
        Loggers.multiLogger.debug("clickOnShare => ${currentCallViewModel?.currentCall()}")
        // Share needs a call with a call id, an auuId and a known region; if the region is null
        // nothing is emitted and no error is logged.
        currentCallViewModel?.currentCall()?.ringoverCallId?.auuId?.let { ouuid ->
            AuthSession.INSTANCE.region?.let { region ->
                events.value = NamedCall(ouuid, region)
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnShare => No parent current call")
        }
    }

    override fun onClickVoicemailDrop() {
        currentCallViewModel?.let {
            it.currentCall()?.let { ringoverCall ->
                val message = "+voicemail-drop"
                sipViewModel.showCallInfo(ringoverCall, message)
            }
        } ?: run {
            Loggers.multiLogger.error("clickVoicemailDrop => No parent current call")
        }
    }

    override fun onDesktopRequested() {
        // Runs only after onClickDesktop has set canOpenDesktop; the flag is cleared before the
        // device check, so one click allows at most one hand-off attempt.
        if (!canOpenDesktop) return
        currentCallViewModel?.currentCall()?.let { ringoverCall ->
            canOpenDesktop = false
            meViewModel.eventsLiveData.value?.also { response ->
                // Desktop hand-off needs a WebRTC or Electron device on the account
                val devices = response.devices
                // The call is removed from this device only when at least one device has type
                // WebRTC or Electron; with an empty device list, or when eventsLiveData has no
                // value, nothing is removed.
                if (devices.any { it.type == RingoverApiResponse.UserDeviceResponse.UserDeviceType.WebRTC || it.type == RingoverApiResponse.UserDeviceResponse.UserDeviceType.Electron }) {
                    // desktopReady and desktopOpened are set before updateButtonsState so the
                    // published state already shows the hand-off before the call is removed.
                    desktopReady = true
                    desktopOpened = true
                    updateButtonsState()
                    sipViewModel.removeCall(ringoverCall)
                } else {
                    events.value = NoCall
                }
            }
        } ?: run {
            Loggers.multiLogger.error("clickOnDesktop => No parent current call")
        }
    }

    override fun onDesktopClosed() {
        // Returns early unless a desktop request is still pending, so a close without a matching
        // request leaves the flags and the state untouched.
        if (!canOpenDesktop) return
        currentCallViewModel?.currentCall()?.let {
            canOpenDesktop = false
            desktopReady = false
            desktopOpened = false
            updateButtonsState()
            events.value = NoCall
        }
    }
}
