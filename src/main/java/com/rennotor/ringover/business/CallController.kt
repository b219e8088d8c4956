package com.rennotor.ringover.business

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.logging.Loggers
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import androidx.lifecycle.viewModelScope
import com.rennotor.appcore.business.call.CallIdParams
import com.rennotor.appcore.business.call.CallLogParams
import com.rennotor.appcore.business.call.PowerDialerCampaignParams
import com.rennotor.appcore.business.call.GetCallIdUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignCallListUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignNextCallUseCase
import com.rennotor.appcore.business.call.HandoverUseCase
import com.rennotor.appcore.business.call.SetToggleRecordAuuidUseCase
import com.rennotor.appcore.business.call.SetToggleRecordOuuidUseCase
import com.rennotor.appcore.business.call.ToggleRecordAuuidParams
import com.rennotor.appcore.business.call.ToggleRecordOuuidParams
import com.rennotor.appcore.business.call.UpdatePowerDialerCallListParams
import com.rennotor.appcore.business.call.UpdatePowerDialerCallListUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.CallManager
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.appcore.sipmanager.SipCallStatusCalling
import com.rennotor.appcore.sipmanager.SipCallStatusConfirmed
import com.rennotor.appcore.sipmanager.SipCallStatusConnecting
import com.rennotor.appcore.sipmanager.SipCallStatusDisconnected
import com.rennotor.appcore.sipmanager.SipCallStatusEarly
import com.rennotor.appcore.sipmanager.SipCallStatusIncoming
import com.rennotor.appcore.sipmanager.SipManagerBase
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.models.IncomingCall
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import tagging.TaggingManager
import tagging.TaggingManager.Companion.TAG_NAME
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The app's SipViewModel (one instance, see appModule): it keeps the current calls, sends the
 * screens' call actions to the SIP manager and, through SipCallListener, turns the SIP manager's
 * events into the call states the screens observe.
 */
class CallController(
    private val context: Context,
    private val pjSipManager: PjSipManager,
    callAlertManager: CallAlertManager,
    callNotificationManager: CallNotificationManager,
    private val getCallIdUseCase: GetCallIdUseCase,
    handoverUseCase: HandoverUseCase,
    getTeamMembersUseCase: GetTeamMembersUseCase,
    getPhoneContactsUseCase: GetPhoneContactsUseCase,
    getTeamStandardsUseCase: GetTeamStandardsUseCase,
    getTeamSocialsUseCase: GetTeamSocialServicesUseCase,
    getExternalContactsUseCase: GetExternalContactsFromNumbersUseCase,
    private val setToggleRecordOuuidUseCase: SetToggleRecordOuuidUseCase,
    private val setToggleRecordAuuidUseCase: SetToggleRecordAuuidUseCase,
    private val getPowerDialerCampaignCallListUseCase: GetPowerDialerCampaignCallListUseCase,
    private val getPowerDialerCampaignNextCallUseCase: GetPowerDialerCampaignNextCallUseCase,
    private val updatePowerDialerCallListUseCase: UpdatePowerDialerCallListUseCase,
    taggingManager: TaggingManager
) : SipViewModel(), CallSettingsRepository {

    /** A MutableLiveData that SipCallListener sets and that also sets what the screens observe. */
    private class Forward<T>(private val target: androidx.lifecycle.d0_2<Any?>) : MutableLiveData<T>() {
        override fun setValue(value: T) {
            super.setValue(value)
            target.setValue(value)
        }
    }

    @JvmField val taggingManager: TaggingManager = taggingManager
    @JvmField val alertManager: CallAlertManager = callAlertManager
    @JvmField val notificationManager: CallNotificationManager = callNotificationManager
    @JvmField val currentCalls: ArrayList<RingoverCall> = arrayListOf()

    private val callStates = androidx.lifecycle.d0_2<Any?>()
    private val events = androidx.lifecycle.d0_2<Any?>()
    private val callHistory = androidx.lifecycle.d0_2<Any?>()
    @JvmField val callStateLiveData: MutableLiveData<CallState> = Forward(callStates)
    @JvmField val eventLiveData: MutableLiveData<Any> = Forward(events)

    /** The user of the last call made or taken; the power-dialer steps read it. */
    lateinit var meViewModel: MeViewModel
    /** Where the call steps post their errors and events: what the screens observe. */
    val errorLiveData: MutableLiveData<Any> get() = eventLiveData
    val app: Context get() = context
    @JvmField val callRepository = CallRepository()

    /** Keeps what a lookup learnt about a call: it replaces the current call with the same id. */
    inner class CallRepository {
        fun save(call: RingoverCall) {
            val index = currentCalls.indexOfFirst { it.callId == call.callId }
            if (index >= 0) currentCalls[index] = call
        }
    }

    private val sipCallListener = SipCallListener(this)
    private val disposables = CompositeDisposable()
    private var activeSipManager: SipManagerBase? = null
    private var selectedCallId: String? = null
    private var dialNumber: String? = null
    private var transferCallId: String? = null

    // region Calls

    override fun makeCall(viewModel: MeViewModel, callerNumber: String?, number: String, hideNumber: Boolean, callId: String?, contact: ContactItemViewObject?, scriptUuid: String?) {
        Loggers.multiLogger.debug("makeCall => to: $number, hideNumber: $hideNumber, transferCallId: $callId")
        meViewModel = viewModel
        val user = viewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse
        if (user == null) {
            events.setValue(ErrorMessage("App Error\nmakeCall => No user available!"))
            return
        }
        // The SIP layer knows the call by this random id; isPrivacy follows hideNumber.
        val call = RingoverCall(UUID.randomUUID().toString(), CallDirection.Outgoing, null, null, callId, hideNumber, hideNumber,
            callerNumber ?: user.oNumber, number, contact, null, scriptUuid, 4 or 16 or 524288)
        currentCalls.add(call)
        selectedCallId = call.callId
        taggingManager.sipEventTracking(TAG_NAME.sip_call_make)
    }

    /** Takes over the SIP manager's events for the screen that shows the calls. */
    override fun prepare() {
        activeSipManager = pjSipManager
        pjSipManager.eventListener = sipCallListener
    }

    /** Registers the user and dials the first current call, which makeCall added. */
    override fun registerForOutgoingCall(viewModel: MeViewModel) {
        meViewModel = viewModel
        val user = viewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse ?: return
        val call = currentCalls.firstOrNull() ?: return
        val to = call.to ?: return
        val userName = user.userName
        val password = user.sipPassword
        if (userName == null || password == null) {
            events.setValue(NoUserError())
            return
        }
        prepare()
        call.callState = CallOutgoingProgressState.INSTANCE
        callStateLiveData.setValue(CallOutgoingProgressState.INSTANCE)
        pjSipManager.registerAndCall(call.callId, userName, password, registrationUris(user), call.from ?: "", to, call.isHideOutputNumber, call.transferCallId)
    }

    /**
     * The incoming_call push registered the SIP manager and opened the screen once the call rang:
     * the ringing calls of the SIP manager become incoming calls here.
     */
    override fun registerForIncomingCall(viewModel: MeViewModel) {
        meViewModel = viewModel
        prepare()
        val pushed = CacheHelper.instance.getObjectFromPath("INCOMING_CALL") as? IncomingCall
        for (sipCall in pjSipManager.calls) {
            sipCall as CallManager
            if (currentCalls.any { it.callId == sipCall.callId }) continue
            val call = RingoverCall(sipCall.callId, CallDirection.Incoming, null, pushed?.callId, null, false, false,
                sipCall.from, sipCall.to, null, pushed, pushed?.scriptUuId, 4 or 64 or 128 or 512 or 131072)
            call.callState = CallStartedState(null)
            currentCalls.add(call)
            callStateLiveData.setValue(CallStartedState(call))
        }
    }

    override fun selectCall(callId: String) {
        selectedCallId = callId
    }

    override fun getCurrentCall(): RingoverCall? =
        currentCalls.firstOrNull { it.callId == selectedCallId } ?: currentCalls.firstOrNull()

    override fun getCallList(): ArrayList<RingoverCall> = currentCalls

    override fun getCallStateLiveData(): androidx.lifecycle.d0_2<Any?> = callStates

    override fun getCallHistoryLiveData(): androidx.lifecycle.d0_2<Any?> = callHistory

    override fun getErrorLiveData(): androidx.lifecycle.x_2<Any?> = events

    override fun getSipManager(): SipManagerBase? = activeSipManager

    override fun acceptCall() {
        getCurrentCall()?.let { onCallEvent(it, null) }
    }

    /** Answers call; source tells where the answer came from. */
    override fun onCallEvent(call: RingoverCall, event: String?) {
        Loggers.multiLogger.debug("acceptCall => $call")
        taggingManager.sipEventTracking(TAG_NAME.sip_call_accept, event)
        alertManager.stopRinging()
        alertManager.stopVibrate()
        activeSipManager?.registerAccount(call.callId)
    }

    override fun hangUp() {
        getCurrentCall()?.let { updateCallState(it, null) }
    }

    /** Hangs call up; state is the reason. SipCallListener removes the call once it is released. */
    override fun updateCallState(call: RingoverCall, state: String?) {
        Loggers.multiLogger.debug("terminateCall => $call, currentCalls: $currentCalls")
        taggingManager.sipEventTracking(TAG_NAME.sip_call_terminate, state)
        alertManager.stopRinging()
        alertManager.stopVibrate()
        if (activeSipManager?.isCallActive(call.callId) == true || call.direction == CallDirection.Incoming) {
            activeSipManager?.hangUp(call.callId)
        } else {
            // Not yet known to the SIP layer: nothing will report its release.
            currentCalls.remove(call)
            call.callState = CallReleased.INSTANCE
            callStateLiveData.setValue(CallReleased.INSTANCE)
        }
    }

    /** Stops everything: every call is hung up and the SIP manager shut down. */
    override fun terminate() {
        currentCalls.toList().forEach { activeSipManager?.hangUp(it.callId) }
        clearCalls()
    }

    override fun clearCalls() {
        callStates.setValue(null)
        activeSipManager?.shutdown()
        activeSipManager = null
        alertManager.stop()
        currentCalls.clear()
    }

    override fun removeCall(call: RingoverCall) {
        currentCalls.remove(call)
    }

    override fun resetCallStates() {
        callStates.setValue(null)
        events.setValue(null)
    }

    // endregion

    // region In-call controls

    override fun setMute(call: RingoverCall, mute: Boolean) {
        call.isMute = mute
        activeSipManager?.setMute(call.callId, mute)
        callStateLiveData.setValue(RingoverCallState(call))
    }

    /** Puts call on hold (enabled) or takes it off hold. */
    override fun setSpeaker(call: RingoverCall, enabled: Boolean) {
        call.isPaused = enabled
        activeSipManager?.setHold(call.callId, enabled)
        call.callState = if (enabled) CallPausedState.INSTANCE else resolveCallState(call)
        callStateLiveData.setValue(RingoverCallState(call))
    }

    /** The speaker is on: the audio goes back to the earpiece. */
    override fun holdCall(call: RingoverCall) {
        connectHandset(call)
        callStateLiveData.setValue(RingoverCallState(call))
    }

    /** The earpiece is on: the audio goes to the speaker. */
    override fun resumeCall(call: RingoverCall) {
        connectSpeaker(call)
        callStateLiveData.setValue(RingoverCallState(call))
    }

    override fun isSpeakerOn(): Boolean = getCurrentCall()?.isUseSpeaker == true

    override fun sendDtmf(digits: String) {
        getCurrentCall()?.let { activeSipManager?.sendDtmf(it.callId, digits) }
    }

    override fun setDialNumber(number: String?) {
        dialNumber = number
    }

    override fun setTransferCallId(callId: String?) {
        transferCallId = callId
    }

    /** The ringtone "classic" is the raw resource ringtone_classic; with no name, ringtone_ringover. */
    override fun setRingtoneName(ringtoneName: String?) {
        alertManager.startRinging(if (ringtoneName == null) "ringtone_ringover" else "ringtone_$ringtoneName")
    }

    /** Transfers call to the number info (a number, or "+voicemail-drop"). */
    override fun showCallInfo(call: RingoverCall, info: String) {
        Loggers.multiLogger.debug("transferCall => callNumber: $info, ringover call: $call")
        val number = if (info.contains("voicemail")) info else info.filterNot { it.isWhitespace() }
        activeSipManager?.placeCall(call.callId, number)
    }

    /** Blind transfer of the current call to the dialed number. */
    override fun transferCall(viewModel: MeViewModel) {
        val number = dialNumber ?: return
        getCurrentCall()?.let { showCallInfo(it, number) }
    }

    /** Calls the dialed number while the current call waits; completeTransfer then joins them. */
    override fun startAttendedTransfer(viewModel: MeViewModel) {
        val number = dialNumber ?: return
        val call = getCurrentCall() ?: return
        transferCallId = call.callId
        setSpeaker(call, true)
        makeCall(viewModel, null, number, call.isHideOutputNumber, call.callId, null, null)
    }

    override fun completeTransfer(viewModel: MeViewModel) {
        val waiting = currentCalls.firstOrNull { it.callId == transferCallId } ?: return
        val target = currentCalls.firstOrNull { it.transferCallId == waiting.callId } ?: return
        showCallInfo(waiting, target.to ?: return)
    }

    /** Starts or stops the recording of call on the server. */
    override fun pauseCall(call: RingoverCall) {
        val ids = call.ringoverCallId
        val request: Single<*>? = when {
            ids == null -> null
            ids.auuId != null -> setToggleRecordAuuidUseCase.executeSingle(ToggleRecordAuuidParams(ids.auuId))
            ids.ouuId != null -> setToggleRecordOuuidUseCase.executeSingle(ToggleRecordOuuidParams(ids.ouuId))
            else -> null
        }
        if (request == null) {
            events.setValue(ErrorMessage("App Error\nringoverCallId auuid and ouuid is null."))
            return
        }
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                call.isRecordActive = !call.isRecordActive
                callStateLiveData.setValue(RingoverCallState(call))
            },
            { SetToggleRecordCallErrorHandler(this).invoke(it) }
        ))
    }

    // endregion

    // region What SipCallListener calls

    /** The call state that the SIP manager's status of call stands for. */
    fun resolveCallState(call: RingoverCall): CallState? = when (pjSipManager.getCallState(call.callId)) {
        SipCallStatusCalling.INSTANCE -> CallOutgoingProgressState.INSTANCE
        SipCallStatusEarly.INSTANCE -> CallOutgoingEarlyMediaState.INSTANCE
        SipCallStatusIncoming.INSTANCE -> CallStartedState(null)
        SipCallStatusConnecting.INSTANCE, SipCallStatusConfirmed.INSTANCE ->
            if (call.isPaused) CallPausedState.INSTANCE else CallConnectedState.INSTANCE
        SipCallStatusDisconnected.INSTANCE, null -> CallReleased.INSTANCE
        else -> call.callState
    }

    fun connectSpeaker(call: RingoverCall) {
        call.isUseSpeaker = true
        activeSipManager?.useSpeaker(call.callId)
    }

    fun connectHandset(call: RingoverCall) {
        call.isUseSpeaker = false
        activeSipManager?.useEarpiece(call.callId)
    }

    /** The call is connected: its server ids are fetched, from the push or the SIP header. */
    fun toggleRecord(call: RingoverCall) {
        if (!currentCalls.contains(call)) return
        val headerId = call.incomingCallId ?: activeSipManager?.getCallToHeader(call.callId, "X-Ringover-Call-id")
        if (headerId == null) {
            Loggers.multiLogger.error("updateCallId => error X-Ringover-Call-id is null.")
            return
        }
        val request = getCallIdUseCase.executeSingle(CallIdParams(headerId)) as Single<*>
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                call.ringoverCallId = it as RingoverApiResponse.CallIdResponse
                callStateLiveData.setValue(RingoverCallState(call))
            },
            { Loggers.multiLogger.error("updateCallId => error find call id: $it") }
        ))
    }

    fun handleCallError(callId: String?) {
        val call = currentCalls.firstOrNull { it.callId == callId }
        if (call != null) {
            currentCalls.remove(call)
            call.callState = CallReleased.INSTANCE
        }
        events.setValue(ErrorMessage("App Error\ncall error: $callId"))
        callStateLiveData.setValue(CallReleased.INSTANCE)
    }

    /** A power-dialer campaign call ended: the campaign's list is told, under the server call id. */
    fun notifyCallEnded(callId: String) {
        val number = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_NUMBER") as? RingoverApiResponse.PowerDialerCampaignNumberResponse
            ?: return
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).format(Calendar.getInstance().time)
        val request = updatePowerDialerCallListUseCase.executeSingle(UpdatePowerDialerCallListParams(number.campaignCallListUuId,
            RingoverApiRequest.UpdatePowerDialerCampaignCallListRequest(number.numberId, callId, doneDate = date))) as Single<*>
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { viewModelScope.launch { updatePowerDialerCallListAfterDelay(this@CallController) } },
            { UpdatePowerDialerCallListErrorHandler(this).invoke(it) }
        ))
    }

    /** The running campaign's next number is called: its list and next number are fetched together. */
    fun makeNextCall(viewModel: MeViewModel) {
        meViewModel = viewModel
        val selected = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED") as? RingoverApiResponse.PowerDialerCampaignCallListResponse
        if (selected == null) {
            events.setValue(ErrorMessage("App error\nmakePowerDialerNextCall => No find campaignCallList in cache!"))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val callList = getPowerDialerCampaignCallListUseCase.executeSingle(CallLogParams(selected.campaignCallListUuId, 0)) as Single<RingoverApiResponse.PowerDialerCampaignCallListResponse>
        @Suppress("UNCHECKED_CAST")
        val nextCall = getPowerDialerCampaignNextCallUseCase.executeSingle(PowerDialerCampaignParams(selected.campaignCallListUuId)) as Single<RingoverApiResponse.PowerDialerCampaignNumberResponse>
        disposables.add(Single.zip(callList, nextCall, BiFunction(PowerDialerCampaignCombiner::invoke))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { PowerDialerCampaignNextCallHandler(this, selected, viewModel).invoke(it) },
                { PowerDialerCampaignNextCallErrorHandler(this).invoke(it) }
            ))
    }

    /** The team's IVR standards as contacts; their one name fills the first and the last name. */
    fun toContactList(standards: List<RingoverApiResponse.StandardResponse>): ArrayList<RingoverApiResponse.ContactResponse> =
        standards.mapTo(ArrayList()) {
            RingoverApiResponse.ContactResponse(id = it.id, name = RingoverApiResponse.ContactNameResponse(it.name, lastName = it.name),
                color = it.color, phoneNumbers = it.phoneNumbers, isRingover = true, toggleRecord = it.toggleRecord)
        }

    // endregion

    /** The user's SIP pools ("0" left out, in myPool order), then the region's default host. */
    private fun registrationUris(user: RingoverApiResponse.UserResponse): List<RingoverApiResponse.UserUriResponse> {
        val uris = ArrayList<RingoverApiResponse.UserUriResponse>()
        uris.addAll(user.settings?.wsUri?.filter { it.myPool != "0" }?.sortedBy { it.myPool }.orEmpty())
        val defaultSip = "sip2.voice.example"
        val regionSip = AuthSession.INSTANCE.toRegionUrl(defaultSip)
        uris.add(RingoverApiResponse.UserUriResponse(if (regionSip.contains("sip2-eu")) defaultSip else regionSip, "1", "1"))
        return uris
    }

    override fun onCleared() {
        disposables.dispose()
        activeSipManager?.shutdown()
        activeSipManager = null
        alertManager.stop()
        currentCalls.clear()
    }
}
