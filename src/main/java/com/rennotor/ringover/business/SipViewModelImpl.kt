/*
 * Drives phone calls over a SIP manager for the app's screens: it keeps the list of calls in
 * progress, turns screen actions into SIP requests and publishes results on two observable
 * channels, one for call state and one for errors and control events. Outgoing calls start in
 * makeCall, which adds a call and emits CallIdEvent; registerForOutgoingCall then registers and
 * dials the current call, while incoming calls enter through selectCall. prepare must run first,
 * because every SIP request goes through sipManager, which is null until then and again after each
 * shutdown. Background requests for contacts, call ids, recording, handover and power dialer
 * campaigns run on the io scheduler, deliver on the main thread and are held in disposables until
 * onCleared.
 */
package com.rennotor.ringover.business

import tagging.TaggingManager
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.AssetFileReader
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PowerDialerStatus
import com.rennotor.appcore.business.call.CallIdParams
import com.rennotor.appcore.business.call.CallLogParams
import com.rennotor.appcore.business.call.CallNumberParams
import com.rennotor.appcore.business.call.GetCallIdUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignCallListUseCase
import com.rennotor.appcore.business.call.GetPowerDialerCampaignNextCallUseCase
import com.rennotor.appcore.business.call.HandoverUseCase
import com.rennotor.appcore.business.call.PowerDialerCampaignParams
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
import com.rennotor.appcore.business.contacts.NumbersParams
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.appcore.sipmanager.SipCallStatusCalling
import com.rennotor.appcore.sipmanager.SipCallStatusConfirmed
import com.rennotor.appcore.sipmanager.SipCallStatusConnecting
import com.rennotor.appcore.sipmanager.SipCallStatusDisconnected
import com.rennotor.appcore.sipmanager.SipCallStatusEarly
import com.rennotor.appcore.sipmanager.SipCallStatusIncoming
import com.rennotor.appcore.sipmanager.SipManagerBase
import com.rennotor.ringover.R
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.ringover.ui.models.IncomingCall
import com.rennotor.ringover.ui.models.NumberException
import com.rennotor.ringover.ui.models.NumbersExceptions
import com.rennotor.ringover.ui.utils.DateUtils
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.logging.Loggers
import retrofit2.d_2.Companion as PhoneNumbers

/**
 * Takes every collaborator through its constructor: the PJSIP manager that prepare turns into the
 * active sipManager, the managers for ringing and call notifications, the network use cases for
 * contacts, call ids, handover, recording and power dialer campaigns, and the tagging manager for
 * tracking events. The context is used to read assets and resources and to check the contacts
 * permission.
 */
class SipViewModelImpl(
    @JvmField val context: Context,
    private val pjSipManager: PjSipManager,
    @JvmField val phoneManager: CallAlertManager,
    @JvmField val appNotificationManager: CallNotificationManager,

    private val getCallIdUseCase: GetCallIdUseCase,
    private val handoverUseCase: HandoverUseCase,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val getTeamStandardsUseCase: GetTeamStandardsUseCase,
    private val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
    private val getExternalContactsFromNumbersUseCase: GetExternalContactsFromNumbersUseCase,
    private val setToggleRecordOuuidUseCase: SetToggleRecordOuuidUseCase,
    private val setToggleRecordAuuidUseCase: SetToggleRecordAuuidUseCase,

    private val getPowerDialerCampaignCallListUseCase: GetPowerDialerCampaignCallListUseCase,
    private val getPowerDialerCampaignNextCallUseCase: GetPowerDialerCampaignNextCallUseCase,
    private val updatePowerDialerCallListUseCase: UpdatePowerDialerCallListUseCase,

    @JvmField val taggingManager: TaggingManager
) : SipViewModel(), CoroutineScope {

    /**
     * Null until prepare assigns pjSipManager, and set back to null whenever the SIP stack is shut
     * down; every SIP request below goes through a safe call, so with no manager it is silently
     * skipped.
     */
    private var sipManager: SipManagerBase? = null
    /**
     * Set by makeCall, registerForIncomingCall, registerForOutgoingCall and transferCall's caller;
     * selectCall, showCallInfo and searchContacts read it, so one of those setters must run before
     * them or the lateinit access throws.
     */
    lateinit var meViewModel: MeViewModel

    /**
     * Supplies coroutineContext for the CoroutineScope interface; MainScope runs its coroutines on
     * the main dispatcher.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Carries plain errors as ErrorMessage and also control events: CallNumber for a blocked
     * destination, CallIdEvent when a new outgoing call is ready to dial, and SipManagerStop once
     * the last call has ended.
     */
    @JvmField val errorLiveData: androidx.lifecycle.d0_2<Any?> = androidx.lifecycle.d0_2()
    override fun getErrorLiveData(): androidx.lifecycle.x_2<Any?> =
        errorLiveData

    /**
     * Carries the latest call state: shared state objects such as CallReleased, per-call wrappers
     * such as RingoverCallState or CallStartedState, or null after clearCalls and resetCallStates.
     */
    @JvmField val callStateLiveData: androidx.lifecycle.d0_2<Any?> = androidx.lifecycle.d0_2()
    override fun getCallStateLiveData(): androidx.lifecycle.d0_2<Any?> =
        callStateLiveData

    /**
     * Calls in progress in the order they were added; getCallList hands out this same list, not a
     * copy, and getCurrentCall falls back to its first entry.
     */
    @JvmField val currentCalls: ArrayList<RingoverCall> = arrayListOf()
    override fun getCallList(): ArrayList<RingoverCall> =
        currentCalls

    @JvmField val callHistoryLiveData: androidx.lifecycle.d0_2<Any?> = androidx.lifecycle.d0_2()
    override fun getCallHistoryLiveData(): androidx.lifecycle.d0_2<Any?> =
        callHistoryLiveData

    override fun getSipManager(): SipManagerBase? = sipManager

    /** The call that the screens act on: the one makeCall added last, or the one selectCall chose. */
    private var selectedCallId: String? = null

    /** Keeps what a lookup learnt about a call: it replaces the current call with the same id. */
    @JvmField val callRepository = CallRepository()

    /**
     * Finds the entry with the same callId and puts the new object at that position; a call no
     * longer in currentCalls is not added back, so saving after a call ended does nothing.
     */
    inner class CallRepository {
        fun save(call: RingoverCall) {
            val index = currentCalls.indexOfFirst { it.callId == call.callId }
            if (index >= 0) currentCalls[index] = call
        }
    }

    /**
     * Holds every Rx subscription started here so onCleared can dispose them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Per-country lists of destinations makeCall refuses to dial, filled once from an asset in
     * init.
     */
    private val numberExceptions: ArrayList<NumberException> = arrayListOf()

    /**
     * One listener instance, reused each time it is attached to the SIP manager by the two
     * register methods.
     */
    private val sipCallListener: SipCallListener = SipCallListener(this)

    init {
        Loggers.multiLogger.debug("init => $this")
        // When the asset read returns null the exception list simply stays empty, and makeCall
        // then blocks no number.
        val json = AssetFileReader.readAssetFile(context, "numbers_exceptions.json")
        if (json != null) {
            // Gson maps the JSON onto NumbersExceptions; a null result or a null exceptions field
            // also leaves an empty list.
            val exceptions: NumbersExceptions? = Gson().fromJson(
                json,
                NumbersExceptions::class.java
            )
            numberExceptions.clear()
            numberExceptions.addAll(exceptions?.exceptions ?: listOf())
        }
    }

    /**
     * Creates an outgoing call entry without touching SIP: it checks the user, rejects numbers
     * listed for the user's country code, adds the call, makes it the selected one, starts a
     * contact lookup and signals observers with CallIdEvent. Dialing happens later in
     * registerForOutgoingCall, which picks this call up through getCurrentCall.
     */
    override fun makeCall(
        meViewModel: MeViewModel,
        from: String?,
        to: String,
        hideOutNumber: Boolean,
        transferCallId: String?,
        toContact: ContactItemViewObject?,
        source: String?
    ) {
        Loggers.multiLogger.debug("makeCall => to: $to, hideOutNumber: $hideOutNumber, transferCallId: $transferCallId, toContact: $toContact, source: $source")

        // Any call not started by the power dialer ends the running campaign: clearing its status
        // and the cached campaign number means updatePowerDialerCallList finds nothing to report
        // when this call ends.
        if (source != SipMakeCallSource.FromPowerDialer.value) {
            PersistenceManager.getInstance().clearPowerDialerCampaignStatus()
            CacheHelper.instance.deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_NUMBER")
        }

        this.meViewModel = meViewModel
        // No user loaded yet: the request is dropped and no error is posted.
        if (meViewModel.eventsLiveData.value == null) {
            Loggers.multiLogger.debug("makeCall => No user available, no call.")
            return
        }
        val userResponse = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?
        if (userResponse == null) {
            errorLiveData.value = ErrorMessage("App Error\nmakeCall => No user available!")
        } else {
            Loggers.multiLogger.debug("makeCall => from: ${from ?: userResponse.oNumber}")
            // Runs only when the user has a country code. The first exception group whose cc
            // equals that code as an integer is searched, and the destination must equal one of
            // its numbers exactly, before any formatting; a match posts CallNumber and no call is
            // created.
            userResponse.settings?.cc?.let {
                val numbers = numberExceptions.firstOrNull { exception ->
                    exception.cc == it.toInt()
                }
                val exceptionNumber = numbers?.numbers?.firstOrNull { number ->
                    number == to
                }
                if (exceptionNumber != null) {
                    Loggers.multiLogger.debug("makeCall => numbers exceptions, find exception: $to, $numbers")
                    errorLiveData.value = CallNumber(to)
                    return
                }
            }

            // A fresh random UUID becomes the local call id used for every SIP request on this
            // call; the caller falls back to the user's oNumber, and privacy follows
            // hideOutNumber.
            val ringoverCall = RingoverCall(
                /* callId = */ UUID.randomUUID().toString(),
                /* direction = */ CallDirection.Outgoing, null, null,
                /* transferCallId = */ transferCallId,
                /* hideOutNumber = */ hideOutNumber,
                /* isPrivacy = */ hideOutNumber,
                /* that = */ from ?: userResponse.oNumber,
                /* toCall = */ to,
                /* toContact = */ toContact, null, null, 4 or 16 or 524288 or 1048576
            )
            // Selecting the new call means registerForOutgoingCall dials this one even when other
            // calls are already listed.
            currentCalls.add(ringoverCall)
            selectedCallId = ringoverCall.callId

            // The contact lookup starts only when no contact was passed in and the destination is
            // not the literal "123".
            if (toContact == null && to != "123") {
                searchContacts(ringoverCall, to)
            }

            taggingManager.sipEventTracking(TaggingManager.Companion.TAG_NAME.sip_call_make, source)

            // CallIdEvent goes out on the error channel; observers use it as the signal to go on
            // with registration and dialing (the navigation screen opens the in-call screen).
            errorLiveData.value = CallIdEvent(ringoverCall.callId)
        }
    }

    /**
     * Records a failed attempt to start a call with the tagging manager; the call list is left
     * unchanged.
     */
    fun makeCallFailed() {
        taggingManager.sipEventTracking(TaggingManager.Companion.TAG_NAME.sip_call_make_failed)
    }

    override fun setRingtoneName(ringtoneName: String?) {
        Loggers.multiLogger.debug("startRinging => ringtoneName: $ringtoneName")
        // A null name selects ringtone_ringover; any other name gets the ringtone_ prefix, so
        // "classic" becomes "ringtone_classic".
        val finalRingtone =
            if (ringtoneName == null) "ringtone_ringover" else "ringtone_$ringtoneName"
        Loggers.multiLogger.debug("startRinging => final ringtone: $finalRingtone")
        val nbCalls = currentCalls.size
        phoneManager.startRinging(finalRingtone)
    }

    /**
     * Tags the acceptance with its source and has the SIP manager register the account for this
     * call id; with no SIP manager only the tag is sent.
     */
    override fun onCallEvent(ringoverCall: RingoverCall, source: String?) {
        Loggers.multiLogger.debug("acceptCall => $ringoverCall")

        taggingManager.sipEventTracking(TaggingManager.Companion.TAG_NAME.sip_call_accept, source)

        sipManager?.let {
            it.registerAccount(ringoverCall.callId)
        }
    }

    /**
     * Ends one call. The SIP leg is hung up and the call removed before playSound runs with the
     * remaining count, so it receives 0 when this was the last call. The power dialer is then told
     * the call is done, and only once the list is empty is the SIP manager shut down and
     * SipManagerStop posted.
     */
    override fun updateCallState(ringoverCall: RingoverCall, stopReason: String?) {
        Loggers.multiLogger.debug("terminateCall => ringoverCall: ${ringoverCall}, currentCalls: $currentCalls")

        // A list already empty on entry is announced as released at once, before any other step.
        if (currentCalls.isEmpty()) {
            callStateLiveData.value = CallReleased.INSTANCE
        }

        taggingManager.sipEventTracking(TaggingManager.Companion.TAG_NAME.sip_call_terminate, stopReason)

        sipManager?.hangUp(ringoverCall.callId)
        currentCalls.remove(ringoverCall)

        ringoverCall.callState = CallReleased.INSTANCE
        appNotificationManager.releaseInCall(ringoverCall)

        val nbCalls = currentCalls.size
        phoneManager.playSound(nbCalls)

        callStateLiveData.value = CallReleased.INSTANCE
        // Uses the server call id, or "0" when none was ever fetched; nothing is sent unless a
        // campaign number is cached.
        updatePowerDialerCallList(ringoverCall.ringoverCallId?.callId ?: "0")

        // The SIP manager is shut down only once no other call remains in currentCalls.
        if (currentCalls.isEmpty()) {
            sipManager?.shutdown()
            sipManager = null
            errorLiveData.value = SipManagerStop.INSTANCE
        }
    }

    /**
     * Routes audio away from the speaker and republishes the call so screens refresh; isSpeakerOn
     * reads the flag set here.
     */
    override fun useEarpiece(ringoverCall: RingoverCall) {
        ringoverCall.isUseSpeaker = false
        sipManager?.useEarpiece(ringoverCall.callId)
        callStateLiveData.value = RingoverCallState(ringoverCall)
    }

    /**
     * Same steps as useEarpiece with the speaker flag set to true.
     */
    override fun useSpeaker(ringoverCall: RingoverCall) {
        ringoverCall.isUseSpeaker = true
        sipManager?.useSpeaker(ringoverCall.callId)
        callStateLiveData.value = RingoverCallState(ringoverCall)
    }

    /**
     * Places a call to callNumber on the SIP leg that already has this call id. Whitespace is
     * stripped first; a number containing "voicemail" skips formatting and is sent exactly as
     * given, unstripped, while others are formatted with the user's country code and fall back to
     * the stripped number when the formatter returns no second part.
     */
    override fun showCallInfo(ringoverCall: RingoverCall, callNumber: String) {
        Loggers.multiLogger.debug("transferCall => callNumber: $callNumber, ringover call: $ringoverCall")
        // Number Formatting
        val filteredCallNumber = callNumber.filterNot { it.isWhitespace() }
        var _callNumber = callNumber
        if (!callNumber.contains("voicemail")) {
            val userResponse = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?
            val formatPhoneNumberWithCC = PhoneNumbers.formatPhoneNumber(
                context,
                filteredCallNumber,
                userResponse?.settings?.cc,
                false,
                false
            )
            _callNumber = formatPhoneNumberWithCC?.second ?: filteredCallNumber
        }

        Loggers.multiLogger.debug("transferCall => callNumber final: $_callNumber")
        sipManager?.placeCall(ringoverCall.callId, _callNumber)
    }

    /**
     * Asks the server for the next power dialer number. It needs the selected campaign list in the
     * cache and a STARTED campaign status; with a cached list but another status nothing happens,
     * and with no list an error is posted. The meViewModel argument is passed to the success
     * handler.
     */
    override fun transferCall(meViewModel: MeViewModel) {
        Loggers.multiLogger.debug("makePowerDialerNextCall => ")
        val campaignCallListResponse = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED") as? RingoverApiResponse.PowerDialerCampaignCallListResponse
        if (campaignCallListResponse != null) {
            if (PersistenceManager.getInstance().powerDialerCampaignStatus == PowerDialerStatus.STARTED) {
                Loggers.multiLogger.debug("getPowerDialerCampaignNextCall => campaignCallList: ${campaignCallListResponse}")
                val campaignUseCase = getPowerDialerCampaignNextCallUseCase.executeSingle(
                    PowerDialerCampaignParams(campaignCallListResponse.campaignCallListUuId)
                ) as Single<RingoverApiResponse.PowerDialerCampaignNumberResponse>
                val callLogUseCase = getPowerDialerCampaignCallListUseCase.executeSingle(
                    CallLogParams(campaignCallListResponse.campaignCallListUuId, 100)
                ) as Single<RingoverApiResponse.PowerDialerCampaignCallListResponse>
                // zip waits for both requests, the campaign call list requested with 100 and the
                // next number, and hands both to the combiner; a failure of either one goes to the
                // error handler instead.
                Single.zip(
                    callLogUseCase,
                    campaignUseCase,
                    BiFunction(PowerDialerCampaignCombiner::invoke)
                ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        Loggers.multiLogger.debug("getPowerDialerCampaignNextCall => subscribe")
                    }
                    .doAfterTerminate {
                        Loggers.multiLogger.debug("getPowerDialerCampaignNextCall => terminate")
                    }
                    .subscribe(
                        // The campaign ends at 100 % processed; otherwise its next number is
                        // called with the FromPowerDialer source, which keeps makeCall from
                        // stopping the campaign.
                        PowerDialerCampaignNextCallHandler(this, campaignCallListResponse, meViewModel),
                        PowerDialerCampaignNextCallErrorHandler(this))
                    .apply {
                        disposables.add(this)
                    }
            }
        } else {
            errorLiveData.value =
                ErrorMessage("App error\nmakePowerDialerNextCall => No find campaignCallList in cache!")
        }
    }

    /**
     * Asks the SIP manager to reconnect, but only while at least one call is in progress.
     */
    fun reconnect() {
        Loggers.multiLogger.debug("reconnect =>")
        if (currentCalls.isNotEmpty()) {
            sipManager?.let {
                it.reconnect()
            }
        }
    }

    /**
     * Stores meViewModel for selectCall and attaches the shared listener so SIP events for
     * incoming calls reach this view model; if prepare has not run there is no manager and nothing
     * is attached.
     */
    override fun registerForIncomingCall(meViewModel: MeViewModel) {
        Loggers.multiLogger.debug("register => wait incoming_call, currentSipManager: $sipManager")
        this.meViewModel = meViewModel
        sipManager?.let {
            it.eventListener = sipCallListener
        }
    }

    /**
     * Registers with the SIP server and dials the current call. It returns quietly when no user is
     * loaded, no call is current or the call has no destination, and does nothing when the user
     * has no SIP user name or password.
     */
    override fun registerForOutgoingCall(meViewModel: MeViewModel) {
        Loggers.multiLogger.debug("registerAndCall =>")
        this.meViewModel = meViewModel
        val userResponse = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse? ?: return
        val userName = userResponse.userName
        val sipPassword = userResponse.sipPassword
        val registrationSipUris = ArrayList<RingoverApiResponse.UserUriResponse>()
        // Pool URIs whose myPool is "0" are dropped and the rest sorted by myPool as strings, so
        // "10" sorts before "2"; pools "2", "0", "1" give the order "1", "2".
        registrationSipUris.addAll(
            userResponse.settings?.wsUri
                ?.filter { it.myPool != "0" }
                ?.sortedWith(compareBy { it.myPool })
                ?: listOf()
        )
        val sipServer = AuthSession.INSTANCE.toRegionUrl("sip2.voice.example")
        // EU pool hosts are replaced by the default SIP host
        val registrationHost = if (!sipServer.startsWith("sip2-eu")) sipServer else "sip2.voice.example"
        // The regional host is always appended after the pool URIs, so it comes last in the
        // registration list.
        registrationSipUris.add(RingoverApiResponse.UserUriResponse(registrationHost, "1", "1"))
        Loggers.multiLogger.debug("registerAndCall => registrationSipUris: $registrationSipUris")

        if (userName != null && sipPassword != null) {
            val ringoverCall = getCurrentCall() ?: return
            val toCall = ringoverCall.to ?: return
            Loggers.multiLogger.debug("registerAndCall => call to: $toCall")
            // Whitespace is removed before formatting; "123" is sent without formatting, and a
            // formatter result without a second part keeps the stripped number.
            var callTo = toCall.filterNot { it.isWhitespace() }
            if (callTo != "123") {
                val currentUser = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?
                val formatPhoneNumberWithCC = PhoneNumbers.formatPhoneNumber(
                    context,
                    callTo,
                    currentUser?.settings?.cc,
                    false,
                    false
                )
                if (formatPhoneNumberWithCC != null) {
                    callTo = formatPhoneNumberWithCC.second ?: callTo
                }
            }
            Loggers.multiLogger.debug("registerAndCall => call to final: $callTo")
            // The dialed form replaces the destination on the call, so later reads of the call see
            // the formatted number.
            ringoverCall.to = callTo
            ringoverCall.callState = CallOutgoingProgressState.INSTANCE

            // A TURN configuration is set only when the factory builds one from the user response,
            // and always before registerAndCall.
            val turnConfig = TurnConfigFactory.createTurnConfig(userResponse)
            if (turnConfig != null) {
                sipManager?.setTurnConfig(turnConfig)
            }
            sipManager?.registerAndCall(
                ringoverCall.callId,
                userName,
                sipPassword,
                registrationSipUris,
                ringoverCall.from,
                callTo,
                ringoverCall.isHideOutputNumber,
                ringoverCall.transferCallId
            )
            // The listener is attached after the request and only when none is set, so one already
            // set by registerForIncomingCall is kept.
            if (sipManager?.eventListener == null) {
                sipManager?.eventListener = sipCallListener
            }
            callStateLiveData.value = CallOutgoingProgressState.INSTANCE
        }
    }

    /**
     * Does nothing when the call is already in the requested state, so no duplicate SIP request or
     * state update goes out; otherwise the SIP manager is asked first, then the flag and the
     * published state follow.
     */
    override fun setMute(ringoverCall: RingoverCall, value: Boolean) {
        Loggers.multiLogger.debug("muteCall => ringoverCall: $ringoverCall, value: $value")
        if (value && ringoverCall.isMute) return
        if (!value && !ringoverCall.isMute) return

        sipManager?.setMute(ringoverCall.callId, value)
        ringoverCall.isMute = value
        callStateLiveData.value = RingoverCallState(ringoverCall)
    }

    /**
     * Same rule as setMute, applied to the hold flag.
     */
    override fun setHold(ringoverCall: RingoverCall, value: Boolean) {
        Loggers.multiLogger.debug("pauseCall => ringoverCall: $ringoverCall, value: $value")
        if (value && ringoverCall.isPaused) return
        if (!value && !ringoverCall.isPaused) return
        sipManager?.setHold(ringoverCall.callId, value)
        ringoverCall.isPaused = value
        callStateLiveData.value = RingoverCallState(ringoverCall)
    }

    override fun sendDtmf(value: String) {
        Loggers.multiLogger.debug("sendDtmfToCurrentCall => value: $value")
        // DTMF goes to the current call only, and only once it has a start date; digits sent
        // before that are dropped.
        val ringoverCall = getCurrentCall()
        if (ringoverCall != null) {
            Loggers.multiLogger.debug("sendDtmfToCurrentCall => ringoverCall: $ringoverCall")
            if (ringoverCall.callStartDate != null) {
                sipManager?.sendDtmf(ringoverCall.callId, value)
            }
        }
    }

    fun isTransferCanAskBefore(): Boolean {
        Loggers.multiLogger.debug("isTransferCanAskBefore =>")
        // Always answers false.
        return false
    }

    /**
     * Must run before any call is registered: it makes pjSipManager the active SIP manager,
     * initialises its library and starts the phone manager. The campaign status is read only for
     * the log.
     */
    override fun prepare() {
        val appSettings = PersistenceManager.getInstance().powerDialerCampaignStatus
        Loggers.multiLogger.debug("initLibrary => currentSipManager: $sipManager, app settings: $appSettings")
        Loggers.multiLogger.debug("initLibrary => pjSipManager: $pjSipManager")
        sipManager = pjSipManager
        pjSipManager.initLibrary()
        phoneManager.start()
    }

    override fun getCurrentCall(): RingoverCall? {
        // The selected call if it is still listed, otherwise the oldest call, or null when the
        // list is empty; after the selected call ends, the first remaining call becomes current.
        return currentCalls.firstOrNull { it.callId == selectedCallId } ?: currentCalls.firstOrNull()
    }

    /**
     * Handles an incoming SIP call with this id. The user is reloaded from cache when missing; the
     * call is built from the push data cached under INCOMING_CALL, added, selected and published
     * as CallStartedState. Team standards are then loaded, and a contact search starts on the
     * caller number.
     */
    override fun selectCall(id: String) {
        Loggers.multiLogger.debug("incomingCallReceive => id: $id")
        // A call already taken (the screen registered again) is only made the current one.
        if (currentCalls.any { it.callId == id }) {
            selectedCallId = id
            return
        }
        // Read from the SIP manager before the call entry exists, since the entry is built with
        // it.
        val isPrivacy = pjSipManager.isPrivacy(id)
        if (meViewModel.eventsLiveData.value == null) {
            Loggers.multiLogger.debug("makeCall => No user available, reload from cache.")
            meViewModel.refreshMeFromCache()
        }
        val userResponse = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?
        if (userResponse == null) {
            errorLiveData.value = ErrorMessage("App Error\nmakeCall => No user available!")
        } else {
            // Cached push data may be missing, in which case the call has no server id, numbers,
            // script id or caller contact.
            val incomingCallInfo = CacheHelper.instance.getObjectFromPath("INCOMING_CALL") as? IncomingCall
            Loggers.multiLogger.debug("incomingCallReceive => incomingCallInfo: $incomingCallInfo")
            val ringoverCall = RingoverCall(
                /* callId = */ id,
                /* direction = */ CallDirection.Incoming,
                /* callState = */ CallStartedState(null),
                /* incomingCallId = */ incomingCallInfo?.callId, null,
                /* hideOutNumber = */ userResponse.settings?.oNumberHidden ?: false,
                /* isPrivacy = */ isPrivacy,
                /* that = */ incomingCallInfo?.fromE164,
                /* toCall = */ incomingCallInfo?.toE164, null,
                /* incomingInfo = */ incomingCallInfo,
                /* scriptUuId = */ incomingCallInfo?.scriptUuId, 64 or 131072
            )
            if (incomingCallInfo != null) {
                // An id of -1 marks a contact built only from the pushed caller name, not from a
                // stored contact; the caller is the call's from side.
                ringoverCall.fromContact = TeamContactItemViewObject(
                    -1L,
                    incomingCallInfo.fromName, null, incomingCallInfo.fromE164, null, null, 4 or 0x20 or 0x40
                )
            }
            currentCalls.add(ringoverCall)
            selectedCallId = id
            callStateLiveData.value = CallStartedState(ringoverCall)

            var needCreateStandards = false
            val current = Calendar.getInstance().timeInMillis
            // Standards come from the cache when its file is younger than default_cache_ttl days:
            // the value from DateUtils.minutesBetween is divided by 1440 and truncated, so 3000
            // gives 2. An old or unreadable cache triggers a request, and needCreateStandards
            // makes the success handler write that result back.
            val standardsSingle: Single<RingoverApiResponse.TeamStandardsResponse> =
                if (DateUtils.minutesBetween(
                        CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"),
                        current
                    ).div(1440).toInt() < context.resources.getInteger(R.integer.default_cache_ttl)
                ) {
                    val getTeamStandardsResponse =
                        CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS") as? RingoverApiResponse.TeamStandardsResponse
                    if (getTeamStandardsResponse != null) {
                        Single.fromCallable { getTeamStandardsResponse }
                    } else {
                        needCreateStandards = true
                        getTeamStandardsUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamStandardsResponse>
                    }
                } else {
                    needCreateStandards = true
                    getTeamStandardsUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamStandardsResponse>
                }

            // A failure posts an error but leaves the call in the list; success republishes the
            // call only when it carries a script id.
            standardsSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (needCreateStandards) {
                            CacheHelper.instance.persistObjectToPath(response, "TEAM_STANDARDS")
                        }
                        val scriptUuId = ringoverCall.scriptUuId
                        if (!scriptUuId.isNullOrEmpty()) {
                            Loggers.multiLogger.debug("incomingCallReceive => find standards: $scriptUuId")
                            callStateLiveData.value = RingoverCallState(ringoverCall)
                        }
                    },
                    {
                        Loggers.multiLogger.error("incomingCallReceive => error: $it")
                        errorLiveData.value = ErrorMessage("App Error\nincomingCallReceive => ${it.message}")
                    }
                )
                .apply {
                    disposables.add(this)
                }
            // No contact search runs when the push data gave no caller number.
            ringoverCall.from?.let {
                searchContacts(ringoverCall, it)
            }
            // Deleted so a later incoming call does not pick up this call's push data; the call
            // entry already holds what it needs.
            CacheHelper.instance.deleteCacheFile("INCOMING_CALL")
        }
    }

    // region private func

    fun getCallState(ringoverCall: RingoverCall): CallState? {
        // Maps the SIP status of the call to a screen state: calling gives outgoing progress,
        // early gives outgoing ringing, connecting gives connected, confirmed gives streams
        // running, disconnected gives released and incoming gives started; a null status or no SIP
        // manager gives null.
        var result: CallState? = null

        val state = sipManager?.getCallState(ringoverCall.callId)
        when (state) {
            SipCallStatusCalling.INSTANCE -> {
                result = CallOutgoingProgressState.INSTANCE
            }
            SipCallStatusConfirmed.INSTANCE -> {
                result = CallStreamsRunning.INSTANCE
            }
            SipCallStatusConnecting.INSTANCE -> {
                result = CallConnectedState.INSTANCE
            }
            SipCallStatusDisconnected.INSTANCE -> {
                result = CallReleased.INSTANCE
            }
            SipCallStatusIncoming.INSTANCE -> {
                result = CallStartedState(null)
            }
            SipCallStatusEarly.INSTANCE -> {
                result = CallOutgoingRingingState.INSTANCE
            }
            null -> {
            }
        }
        return result
    }

    /**
     * Finds who is behind a number. Dashes and outer spaces are removed, and anything the number
     * check rejects is not searched. Five sources are fetched together: team members, external
     * contacts, phone contacts, team standards and social services, three of them from the cache
     * when fresh. The combined result reaches SearchContactsHandler only if the call still has no
     * contact on the other party's side.
     */
    private fun searchContacts(ringoverCall: RingoverCall, query: String) {
        Loggers.multiLogger.debug("searchContacts => query origin: $query")
        // Phone Number formatting
        val updatedQuery = query.replace("-", "").trim()
        val current = Calendar.getInstance().timeInMillis

        if (PhoneNumbers.isNumber(updatedQuery)) {
            // The number is forced to E.164 with the user's current language as the fallback, and
            // "+" is put in front; toLong later reads that "+" as the sign.
            val phoneNumberNoCC = PhoneNumbers.forceNumberToE164(updatedQuery, meViewModel.getCurrentLanguage() ?: "")
            val finalPhone = "+$phoneNumberNoCC"

            Loggers.multiLogger.debug("searchContacts => query: $finalPhone")
            Loggers.multiLogger.debug("searchContacts => query to long: ${finalPhone.toLong()}")

            // Phone contacts are searched only with READ_CONTACTS granted; otherwise an empty list
            // is emitted so the combination still completes.
            val hasPermissionReadContact = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            Loggers.multiLogger.debug("searchContacts => hasPermissionReadContact: $hasPermissionReadContact")

            var needCreate = false
            // Same day-based age test as in selectCall but against default_day_cache_ttl; the
            // needCreate flags record which sources came from the network so the combiner writes
            // only those back to the cache.
            val socialDayCacheTTL = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("SOCIAL_SERVICES"),
                current
            ).div(1440).toInt()
            val socialServiceUseCase: Observable<RingoverApiResponse.TeamSocialServicesResponse> =
                if (socialDayCacheTTL < context.resources.getInteger(R.integer.default_day_cache_ttl)) {
                    Loggers.multiLogger.debug("searchContacts => getSocialServices from cache.")
                    val teamSocialServices =
                        CacheHelper.instance.getObjectFromPath("SOCIAL_SERVICES") as? RingoverApiResponse.TeamSocialServicesResponse
                    if (teamSocialServices != null) {
                        Observable.fromCallable { teamSocialServices }
                    } else {
                        Loggers.multiLogger.debug("searchContacts => getSocialServices from request.")
                        needCreate = true
                        (getTeamSocialServicesUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamSocialServicesResponse>).toObservable()
                    }
                } else {
                    Loggers.multiLogger.debug("searchContacts => getSocialServices from request.")
                    needCreate = true
                    (getTeamSocialServicesUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamSocialServicesResponse>).toObservable()
                }

            var needCreateTeamMember = false
            val dayCacheTTL = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"),
                current
            ).div(1440).toInt()
            val teamMembersUseCase: Observable<RingoverApiResponse.TeamMembersResponse> =
                if (dayCacheTTL < context.resources.getInteger(R.integer.default_day_cache_ttl)) {
                    Loggers.multiLogger.debug("searchContacts => getTeamContacts from cache.")
                    val teamMembers =
                        CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                    if (teamMembers != null) {
                        Observable.fromCallable { teamMembers }
                    } else {
                        Loggers.multiLogger.debug("searchContacts => getTeamContacts from request.")
                        needCreateTeamMember = true
                        (getTeamMembersUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamMembersResponse>).toObservable()
                    }
                } else {
                    Loggers.multiLogger.debug("searchContacts => getTeamContacts from request.")
                    needCreateTeamMember = true
                    (getTeamMembersUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamMembersResponse>).toObservable()
                }

            var needCreateStandards = false
            val dayStandardsCacheTTL = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"),
                current
            ).div(1440).toInt()
            val standardsUseCase: Observable<RingoverApiResponse.TeamStandardsResponse> =
                if (dayStandardsCacheTTL < context.resources.getInteger(R.integer.default_day_cache_ttl)) {
                    val teamStandard =
                        CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS") as? RingoverApiResponse.TeamStandardsResponse

                    if (teamStandard != null) {
                        Observable.fromCallable { teamStandard }
                    } else {
                        needCreateStandards = true
                        (getTeamStandardsUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamStandardsResponse>).toObservable()
                    }
                } else {
                    needCreateStandards = true
                    (getTeamStandardsUseCase.buildUseCaseSingle(null) as Single<RingoverApiResponse.TeamStandardsResponse>).toObservable()
                }

            val phoneContactsUseCase = if (hasPermissionReadContact) {
                val dialerParams = PhoneContactsParams(
                    finalPhone,
                    (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                )
                (getPhoneContactsUseCase.executeSingle(dialerParams) as Single<List<Any>>).toObservable()
            } else {
                Observable.fromCallable { emptyList<Any>() }
            }
            val listPhoneNumber = listOf(finalPhone.toLong())
            val externalContactFromNumbersUseCase =
                (getExternalContactsFromNumbersUseCase.executeSingle(NumbersParams(listPhoneNumber)) as Single<List<Any>>).toObservable()
            // Each source emits a single value, so combineLatest calls the combiner once, after
            // all five have answered; any failure ends the search with only a log entry.
            Observable.combineLatest(
                teamMembersUseCase,
                externalContactFromNumbersUseCase,
                phoneContactsUseCase,
                standardsUseCase,
                socialServiceUseCase,
                Function5 { teamMembers, externalContacts, phoneContacts, teamStandards, socialServices ->
                    // Responses fetched from the network are written back to the cache
                    if (needCreate) {
                        CacheHelper.instance.persistObjectToPath(socialServices, "SOCIAL_SERVICES")
                    }
                    if (needCreateTeamMember) {
                        CacheHelper.instance.persistObjectToPath(teamMembers, "CONTACTS_TEAM_MEMBERS")
                    }
                    if (needCreateStandards) {
                        CacheHelper.instance.persistObjectToPath(teamStandards, "TEAM_STANDARDS")
                    }
                    // Standards are turned into contact responses so they reach the handler in the
                    // same form as other contacts.
                    ContactsResult(
                        teamMembers.teamMembers,
                        externalContacts,
                        phoneContacts,
                        toContactList(teamStandards.standards.orEmpty()) as ArrayList<*>,
                        socialServices
                    )
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if ((if (ringoverCall.direction == CallDirection.Incoming) ringoverCall.fromContact else ringoverCall.toContact) == null) {
                            // The best match becomes the call's contact, and the screens are told.
                            SearchContactsHandler(this, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = finalPhone }, ringoverCall).invoke(response)
                        }
                    },
                    {
                        Loggers.multiLogger.error("searchContacts => searchContacts error: $it ${it.message}")
                    }
                )
                .apply {
                    disposables.add(this)
                }
        }
    }

    override fun terminate() {
        // Iterates over a copy, so changes to currentCalls during hangUp cannot disturb the loop,
        // then clears everything.
        currentCalls.toList().forEach { sipManager?.hangUp(it.callId) }
        clearCalls()
    }

    override fun clearCalls() {
        // Posts a null state, shuts down and drops the SIP manager, stops the phone manager and
        // empties the list; selectedCallId stays, and getCurrentCall returns null since no call is
        // listed.
        Loggers.multiLogger.debug("stop =>")
        callStateLiveData.value = null
        sipManager?.let {
            it.shutdown()
        }
        sipManager = null
        phoneManager.stop()
        currentCalls.clear()
    }

    // endregion

    // region PowerDialer

    fun updatePowerDialerCallList(idCall: String) {
        // Reports a finished call to the power dialer only when a campaign number is cached;
        // makeCall deletes that entry for calls from other sources, so ordinary calls send
        // nothing. The report carries the campaign list id, the number id, the call id and the
        // current time as the done date.
        val campaignCallListResponse = CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_NUMBER") as? RingoverApiResponse.PowerDialerCampaignNumberResponse
        if (campaignCallListResponse != null){
            val dateFormat: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
            val calendar = Calendar.getInstance()

            updatePowerDialerCallListUseCase.executeCompletable(
                UpdatePowerDialerCallListParams(
                    campaignCallListResponse.campaignCallListUuId,
                    RingoverApiRequest.UpdatePowerDialerCampaignCallListRequest(
                        campaignCallListResponse.numberId,
                        idCall,
                        doneDate = dateFormat.format(calendar.time)
                    )
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    Loggers.multiLogger.debug("updatePowerDialerCallList => subscribe")
                }
                .doAfterTerminate {
                    Loggers.multiLogger.debug("updatePowerDialerCallList => terminate")
                }
                .subscribe(
                    // Once reported, the campaign goes on with its next number (ViewModelRunnable).
                    ViewModelRunnable(this, 1),
                    {
                        Loggers.multiLogger.error("updatePowerDialerCallList => error update power dialer call list: $it")
                        errorLiveData.value =
                            ErrorMessage("App Error\nupdatePowerDialerCallList => ${it.message}")
                    }
                )
                .apply {
                    disposables.add(this)
                }
        }
    }

    // endregion

    // region Contacts

    fun toContactList(list: List<RingoverApiResponse.StandardResponse>): ArrayList<RingoverApiResponse.ContactResponse> {
        // Converts each team standard into a contact response marked isRingover, keeping its id,
        // color, phone numbers and recording toggle, with the standard's name as both the first
        // argument and lastName of the name; an empty list gives an empty result.
        val newItems: ArrayList<RingoverApiResponse.ContactResponse> = ArrayList()
        list.forEach {
            val id = it.id
            val toggleRecord = it.toggleRecord
            val name = RingoverApiResponse.ContactNameResponse(it.name, lastName = it.name)
            val numbers = it.phoneNumbers
            val color = it.color

            val newItem = RingoverApiResponse.ContactResponse(
                id = id,
                name = name,
                color = color,
                phoneNumbers = numbers,
                isRingover = true,
                toggleRecord = toggleRecord
            )
            newItems.add(newItem)
        }

        return newItems
    }

    override fun removeCall(ringoverCall: RingoverCall) {
        Loggers.multiLogger.debug("transferCallToDesktop => ringoverCall: $ringoverCall")
        // Nothing is sent until the server call id is known. The number sent is this line's side
        // of the call: the called number for an incoming call, the caller for an outgoing one,
        // empty when missing. Success runs ViewModelRunnable with 0, failure a dedicated error
        // handler.
        val callId = ringoverCall.ringoverCallId?.callId
        if (callId != null) {
            val callNumber =
                if (ringoverCall.direction == CallDirection.Incoming) ringoverCall.to.orEmpty() else ringoverCall.from.orEmpty()
            handoverUseCase.executeCompletable(CallNumberParams(callNumber, callId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ViewModelRunnable(this, 0),
                    {
                        Loggers.multiLogger.error("transferCallToDesktop => error transfer call to desktop: $it")
                        TransferCallToDesktopErrorHandler(this).invoke(it)
                    }
                )
                .apply {
                    disposables.add(this)
                }
        }
    }

    /** The SIP server refused the call: it is dropped and the screens told. */
    fun handleCallError(callId: String?) {
        // The call is removed and released only if it is still listed; the error and the released
        // state are posted either way, so screens leave the call even for an unknown id.
        val call = currentCalls.firstOrNull { it.callId == callId }
        if (call != null) {
            currentCalls.remove(call)
            call.callState = CallReleased.INSTANCE
            appNotificationManager.releaseInCall(call)
        }
        errorLiveData.value = ErrorMessage("App Error\ncall error: $callId")
        callStateLiveData.value = CallReleased.INSTANCE
    }

    /**
     * False when no call is current.
     */
    override fun isSpeakerOn(): Boolean = getCurrentCall()?.isUseSpeaker == true

    /**
     * Empties both channels so observers that read the value later do not act on an old event.
     */
    override fun resetCallStates() {
        callStateLiveData.value = null
        errorLiveData.value = null
    }

    /**
     * Fetches the server's ids for a call. The id looked up is the one from the push data, or else
     * the X-Ringover-Call-id header of the SIP call; with neither only an error is logged. On
     * success the response goes to UpdateCallIdHandler and the contact search runs again on the
     * caller number.
     */
    fun updateCallId(ringoverCall: RingoverCall) {
        Loggers.multiLogger.debug("updateCallId => ringoverCall: $ringoverCall")
        // Compared with equals, so a call already ended and removed is ignored.
        if (!currentCalls.contains(ringoverCall)) return
        val ringoverHeaderCallId = ringoverCall.incomingCallId
            ?: sipManager?.getCallToHeader(ringoverCall.callId, "X-Ringover-Call-id")
        if (ringoverHeaderCallId != null) {
            Loggers.multiLogger.debug("updateCallId => X-Ringover-Call-Id = $ringoverHeaderCallId")
            (getCallIdUseCase.executeSingle(CallIdParams(ringoverHeaderCallId)) as Single<RingoverApiResponse.CallIdResponse>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        Loggers.multiLogger.debug("updateCallId => find call id ok")
                        UpdateCallIdHandler(this, ringoverCall).invoke(response)
                        searchContacts(ringoverCall, ringoverCall.from ?: "")
                    },
                    {
                        Loggers.multiLogger.error("updateCallId => error find call id: $it")
                    }
                )
                .apply {
                    disposables.add(this)
                }
        } else {
            Loggers.multiLogger.error("updateCallId => error X-Ringover-Call-id is null.")
        }
    }

    /**
     * Toggles recording on the server using the auuId when present, otherwise the ouuId. On
     * success DispatchRunnable runs with 0 for this call. When neither id exists, one error is
     * posted and, with no subscription made, the error below follows it; a call without server ids
     * posts only the error below.
     */
    override fun toggleRecord(ringoverCall: RingoverCall) {
        val subscription = ringoverCall.ringoverCallId?.let { ringoverCallId ->
            val auuId = ringoverCallId.auuId
            when {
                auuId != null -> {
                    setToggleRecordAuuidUseCase.executeCompletable(
                        ToggleRecordAuuidParams(auuId)
                    )
                }
                ringoverCallId.ouuId != null -> {
                    setToggleRecordOuuidUseCase.executeCompletable(
                        ToggleRecordOuuidParams(ringoverCallId.ouuId)
                    )
                }
                else -> {
                    errorLiveData.value = ErrorMessage("App Error\nringoverCallId auuid and ouuid is null.")
                    null
                }
            }?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(
                    // The call's server ids are read again, with its recording state.
                    DispatchRunnable(0, this, ringoverCall),
                    {
                        Loggers.multiLogger.error("setToggleRecordCall => error toggle record call: $it")
                        errorLiveData.value =
                            ErrorMessage("App Error\nsetToggleRecordCall => ${it.message}")
                    }
                )?.apply {
                    disposables.add(this)
                }
        }
        if (subscription == null) {
            errorLiveData.value = ErrorMessage("linphoneViewModelImpl: Error ringoverCall.ringoverCallId is null.")
        }
    }

    // endregion

    // region Overrides

    override fun onCleared() {
        Loggers.multiLogger.debug("onCleared => SipViewModelImpl")
        // Disposing first keeps pending callbacks from posting to the channels or touching calls
        // during teardown; shutdown and clearing then follow as in clearCalls, without posting a
        // null state.
        disposables.dispose()
        sipManager?.let {
            it.shutdown()
        }
        sipManager = null
        phoneManager.stop()
        currentCalls.clear()
    }

    // endregion

}
