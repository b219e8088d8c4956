/*
 * Hosts the in-call screen. It prepares the SIP view model, binds it to the app view model, and
 * hands both, along with the me view model and the call id from the intent, to the in-call view
 * model. It then renders that view model's state and reacts to its one-shot navigation events. SIP
 * call-state updates drive the progress text; for started and ended calls they also request the
 * foreground call service. Lock-screen, keep-screen-on and wake-lock handling runs on every
 * resume. How the screen ends depends on two persisted flags: whether the call came from a
 * notification and whether the app was already running.
 */
package com.rennotor.ringover.ui.incall

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.transition.Fade
import androidx.transition.TransitionInflater
import androidx.transition.TransitionSet
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.CallConnectedState
import com.rennotor.ringover.business.CallEndedState
import com.rennotor.ringover.business.CallOutgoingProgressState
import com.rennotor.ringover.business.CallOutgoingRingingState
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.CallStartedState
import com.rennotor.ringover.business.CallStreamsRunning
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.OnSipManagerRegistrationFailed
import com.rennotor.ringover.business.OnSipManagerRegistrationSuccess
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.business.RingoverCallState
import com.rennotor.ringover.business.SipManagerStop
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.business.SipViewModelInterface
import com.rennotor.ringover.service.CallService
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.dialogs.CallScriptDialog
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog
import com.rennotor.ringover.ui.dialogs.InCallExternalContactBottomSheetDialog
import com.rennotor.ringover.ui.dialogs.InCallTeamContactBottomSheetDialog
import com.rennotor.ringover.ui.incall.components.InCallHeaderBinder
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.ringover.ui.models.IncomingCall
import com.rennotor.ringover.ui.navigation.dialer.ChoosePowerDialerCampaignBottomSheet
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerViewModelBase
import com.rennotor.ringover.databinding.ActivityIncallBinding
import kotlin.coroutines.CoroutineContext
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Loggers
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class InCallActivity : BaseActivity(), CoroutineScope {

    companion object {

        /**
         * Combined window flags applied by enableShowWhenScreenLocked only when SDK_INT is not
         * above Q, that is on API 29 and below, in place of the per-activity setters.
         */
        const val DEFAULT_FLAGS = (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    }

    /**
     * Main-thread scope backing coroutineContext, so the bare launch in onCreate runs its delayed
     * check on the main thread, where it can call finish().
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var binding: ActivityIncallBinding

    /**
     * Scoped to this activity through the Koin viewModel delegate; the app, me and SIP view models
     * below come from inject, and all three are passed into initState in onCreate.
     */
    private val inCallViewModel by viewModel<InCallViewModelInterface>()
    private val appViewModel by inject<AppViewModel>()
    private val meViewModel by inject<MeViewModel>()
    val sipViewModel by inject<SipViewModel>()
    /** The power dialer's campaign, which the campaign sheet resumes when it closes. */
    val powerDialerViewModel by viewModel<PowerDialerViewModelBase>()

    /**
     * Created in onCreate, acquired in onResume only when not already held, and released in
     * onDestroy; onPause leaves it held while the activity is in the background.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIncallBinding.bind(layoutInflater.inflate(R.layout.activity_incall, null, false))
        setContentView(binding.root)

        // The SIP view model is prepared and bound to the app view model before initState receives
        // it, so the in-call view model starts from an already wired SIP layer.
        sipViewModel.prepare()

        appViewModel.bindSipViewModel(sipViewModel)

        // The call id is null when the intent has no extras or no RINGOVER_CALL_ID entry, and
        // initState then receives null.
        inCallViewModel.initState(meViewModel, sipViewModel, appViewModel, intent.extras?.getString("RINGOVER_CALL_ID"))

        // The header is bound only when initState produced an in-call component; otherwise the
        // status header keeps its layout defaults.
        inCallViewModel.inCallComponent?.let { InCallHeaderBinder.bindToInCallHeader(binding.statusView.rootLayout, it, this) }

        android.view.c_2.l(binding.pickup) { inCallViewModel.clickOnPickUp() }
        android.view.c_2.l(binding.hangup) { inCallViewModel.clickOnHangUp() }
        android.view.c_2.l(binding.powerDialerBtn) { inCallViewModel.clickOnPowerDialer() }
        android.view.c_2.l(binding.statusView.scriptButton) { inCallViewModel.clickOnIncallScript() }

        (getSystemService(Context.POWER_SERVICE) as PowerManager).also { it ->
            wakeLock = it.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Ringover:wakeLockInCall").apply {
                // Without reference counting, a single release() frees the lock however many times
                // acquire() ran, which fits the isHeld checks in onResume and onDestroy.
                setReferenceCounted(false)
            }
        }

        //Show/hide scripts button
        if (PersistenceManager.getInstance().isIncomingCallReceiveFromNotification()) {

            (CacheHelper.instance.getObjectFromPath("INCOMING_CALL") as? IncomingCall)?.also { incomingCall ->

                incomingCall.fromName?.also {

                    // A caller name of exactly "anonymous" is replaced by the localized anonymous
                    // label and any other name is shown as is; the call after ?: runs only when
                    // fromName is null.
                    android.view.c_2.p(binding.statusView.leftNameText)
                    binding.statusView.leftNameText.text = if (it == "anonymous") getString(R.string.anonymous) else it
                } ?: android.view.c_2.h(binding.statusView.leftNameText)

                // The number text stays unset for anonymous callers.
                if (!incomingCall.isAnonymous) binding.statusView.leftNumberText.text = incomingCall.fromE164

                binding.statusView.rightCallDirIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_inbound_call))
                // The IVR name takes priority over the dialed number, so a call routed through an
                // IVR shows that name instead of toE164.
                binding.statusView.rightNumberText.text = incomingCall.ivrName ?: incomingCall.toE164

                // Visibility follows whether the cached call carries a script uuid, but the button
                // starts disabled; the inCallState handling further down later sets isEnabled from
                // isScriptEnabled.
                android.view.c_2.n(binding.statusView.scriptButton, incomingCall.scriptUuId != null)
                binding.statusView.scriptButton.isEnabled = false
            }
        } else {
            // Reached for calls not started from a notification, which the later branches treat as
            // outgoing calls.
            android.view.c_2.h(binding.statusView.scriptButton)
        }

        var actionFragment: Fragment = InCallActionsFragment()
        // A fragment already in the container, such as one restored after recreation, gets a 300
        // ms fade-out before it is replaced.
        val ghost: Fragment? = supportFragmentManager.findFragmentById(binding.recyclerView.id)
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (ghost != null) {
            // Exit transition!
            val exitTransition = Fade().apply { setDuration(300) }
            ghost.exitTransition = exitTransition
        }

        // The new fragment's shared-element move and its fade both wait 300 ms, the length of the
        // old fragment's fade, so the two animations play one after the other.
        actionFragment.sharedElementEnterTransition = TransitionSet().apply {
            this.addTransition(TransitionInflater.from(this@InCallActivity).inflateTransition(android.R.transition.move))
            this.setDuration(300)
            this.setStartDelay(300)
        }

        actionFragment.enterTransition = Fade().apply {
            this.setStartDelay(300)
            this.setDuration(300)
        }
        fragmentTransaction.replace(binding.recyclerView.id, actionFragment)
        fragmentTransaction.commit()

        fragmentTransaction.addToBackStack(actionFragment.tag)

        com.bumptech.glide.c_2.q(meViewModel.eventsLiveData, this) {

            binding.progressView.text = getString(R.string.in_call_registering)
            // The persisted notification flag picks the registration path. An incoming call
            // registers with the me view model and selects the call named by the intent extra;
            // when the value is a user response, it also adds a ringtone layout listener. Anything
            // else registers for an outgoing call.
            if (PersistenceManager.getInstance().isIncomingCallReceiveFromNotification()) {
                sipViewModel.registerForIncomingCall(meViewModel)
                val callId: String? = intent.extras?.getString("RINGOVER_CALL_ID")
                callId?.let { sipViewModel.selectCall(callId) }
                (it as? RingoverApiResponse.UserResponse)?.let { user ->
                    binding.root.viewTreeObserver.addOnGlobalLayoutListener(RingtoneLayoutListener(this, user))
                }
            } else {
                sipViewModel.registerForOutgoingCall(meViewModel)
                // Outgoing watchdog: 10000 ms after registration, the SIP session is terminated
                // and the screen closed if there is no current call or its callState is still
                // null. A call that reached any state is left alone.
                launch {
                    // wait before checking the state of the current call
                    delay(10000L)
                    val call = sipViewModel.currentCall
                    if (call != null) {
                        Loggers.multiLogger.debug("inCallActivity outgoing call state => ${call.callState}")
                        if (call.callState == null) {
                            sipViewModel.terminate()
                            finish()
                        }
                    } else {
                        sipViewModel.terminate()
                        finish()
                    }
                }
            }
        }

        com.bumptech.glide.c_2.r(meViewModel.toastLiveData, this) {
            // Errors with a message are ignored here; losing the user and a successful
            // authentication are forwarded to the in-call view model.
            when (it) {
                is ErrorWithMessage -> Unit
                is NoUserError -> inCallViewModel.onLostMe()
                is OnAuthenticateOk -> inCallViewModel.onActivityStart()
                else -> {}
            }
        }

        com.bumptech.glide.c_2.r(sipViewModel.errorLiveData, this) {
            when (it) {
                is ErrorMessage -> ToastUtils.showToast(this, it.message)
                is SipManagerStop -> inCallViewModel.sipManagerStop()

                is OnSipManagerRegistrationFailed -> {
                    Loggers.multiLogger.debug("showSipRegisterErrorDialog =>")
                    // The dialog cannot be dismissed by back or by an outside touch, so its single
                    // button is the only way out.
                    val dialog = AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(R.string.main_dialog_error_title)
                        .setMessage("Can't sip register, please retry.")
                        .setPositiveButton(R.string.dialer_close, DialogActionListener(this, 1))
                        .create()
                    dialog.show()
                }

                is OnSipManagerRegistrationSuccess -> binding.progressView.text = getString(R.string.in_call_register_success)

                else -> {}
            }
        }

        com.bumptech.glide.c_2.q(sipViewModel.callStateLiveData, this) {
            // A when picks the first matching branch, so the RingoverCallState branch only
            // receives values not matched by the specific classes above it.
            when (it) {
                is CallStartedState -> {
                    inCallViewModel.onCallUpdated()

                    binding.progressView.text = getString(R.string.in_call_state_incoming_ringing)
                    // Started and ended states both request the foreground call service;
                    // startForegroundCallService skips the request when the call id is null or the
                    // service is already running.
                    startForegroundCallService(it.call?.callId)
                }

                is CallOutgoingRingingState -> {
                    inCallViewModel.onCallUpdated()
                    binding.progressView.text = getString(R.string.in_call_state_outgoing_ringing)
                }
                is CallConnectedState, is CallStreamsRunning -> {
                    // Connected and streaming states both go through onActivityResume rather than
                    // onCallUpdated.
                    inCallViewModel.onActivityResume()
                    binding.progressView.text = getString(R.string.in_call_communication)
                }

                is CallEndedState -> startForegroundCallService(it.call?.callId)

                is CallOutgoingProgressState -> {
                    inCallViewModel.onCallUpdated()
                    binding.progressView.text = getString(R.string.in_call_state_outgoing_init)
                }

                is RingoverCallState -> inCallViewModel.onCallUpdated()

                is CallReleased -> inCallViewModel.onCallReleased()

                else -> {}
            }
        }

        com.bumptech.glide.c_2.q(inCallViewModel.finishEvents, this) { }

        com.bumptech.glide.c_2.q(inCallViewModel.inCallState, this) {
            // The cast throws if this stream ever carries anything other than InCallState.
            it as InCallState
            android.view.c_2.n(binding.pickup, it.isPickUpBtnVisible)
            binding.pickup.isEnabled = it.isPickUpBtnEnabled

            binding.hangup.isEnabled = it.isHangUpBtnEnabled

            android.view.c_2.n(binding.powerDialerBtn, it.isPowerDialerVisible)
            // Only the Stopped status selects the stopped color; every other status shows the
            // started color.
            binding.powerDialerBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this,
                if (it.powerDialerStatus == InCallViewModelInterface.PowerDialerStatus.Stopped) {
                    R.color.campaign_stopped
                } else R.color.campaign_started))

            android.view.c_2.n(binding.statusView.scriptButton, it.isScriptVisible)
            binding.statusView.scriptButton.isEnabled = it.isScriptEnabled
        }

        com.bumptech.glide.c_2.r(inCallViewModel.navigationEvents, this) {
            when (it) {
                is ToastMessage -> ToastUtils.showToast(this, it.message)

                is OnFinish -> {
                    Loggers.multiLogger.debug("InCallViewModelInterface.OneShotAction.OnFinish => " +
                            "currentCalls: ${sipViewModel.callList}")
                    // While other calls remain in the SIP call list, the persisted flags are left
                    // untouched and only this screen closes.
                    if (sipViewModel.callList.isNotEmpty()) {
                        Loggers.multiLogger.debug(
                            "InCallViewModelInterface.OneShotAction.OnFinish => call is not empty, " +
                                    "just finish activity.")
                    } else {
                        if (PersistenceManager.getInstance().isIncomingCallReceiveFromNotification()) {
                            // A process launched just for this notification call is torn down. The
                            // flag is cleared first because exitProcess never returns, so the
                            // clears and finish() below do not run in that case.
                            if (!PersistenceManager.getInstance().isIncomingCallReceiveAppAlreadyStarted()) {
                                Loggers.multiLogger.debug(
                                    "InCallViewModelInterface.OneShotAction.OnFinish => app started by notification incoming call.")

                                PersistenceManager.getInstance().clearIncomingCallReceiveFromNotification()

                                finishAndRemoveTask()

                                // Shut down the app process
                                exitProcess(0)
                            } else {
                                Loggers.multiLogger.debug(
                                    "InCallViewModelInterface.OneShotAction.OnFinish => app already started before notification incoming call.")
                            }
                        } else {
                            Loggers.multiLogger.debug("InCallViewModelInterface.OneShotAction.OnFinish => outgoing call finish.")
                        }
                        // Reached for outgoing calls and for notification calls on an app that was
                        // already running; both flags are reset so checks for the next call find
                        // them cleared.
                        PersistenceManager.getInstance().clearIncomingCallReceiveFromNotification()
                        PersistenceManager.getInstance().clearIncomingCallReceiveAppAlreadyStarted()
                    }
                    finish()
                }
                is OnSilentMode -> {
                    // Silent mode closes the screen only when the app was running before the
                    // notification call; otherwise the screen stays open.
                    if (PersistenceManager.getInstance().isIncomingCallReceiveAppAlreadyStarted()) {
                        finish()
                    }
                }
                is CallDataEvent -> {
                    com.bumptech.glide.d_2.F(supportFragmentManager, InCallTransferBottomSheet(it.payload))
                }
                is CallDetailsEvent -> com.bumptech.glide.d_2.F(supportFragmentManager, DialerBottomSheetDialog(it.details, false))
                is OnAuthenticateFailed -> {
                    // An authentication failure opens the OAuth login screen and closes this one.
                    startActivity(Intent(this, OAuthLoginActivity::class.java))
                    finish()
                }

                is OnShowPowerDialerMenu -> com.bumptech.glide.d_2.F(
                    supportFragmentManager,
                    ChoosePowerDialerCampaignBottomSheet(true).apply {
                        closeListener = BlacklistSelectListener(this@InCallActivity, 0)
                    }
                )

                is TransferTarget -> {
                    com.bumptech.glide.d_2.F(supportFragmentManager, CallScriptDialog(it.displayName))
                }

                is CallDuration -> com.bumptech.glide.d_2.F(supportFragmentManager, InCallTeamContactBottomSheetDialog(it.startTimeMillis))
                is ContactSelected2 -> com.bumptech.glide.d_2.F(supportFragmentManager, InCallExternalContactBottomSheetDialog(it.contact))

                else -> {}
            }
        }
    }

    /**
     * Starts CallService with the call id under the same RINGOVER_CALL_ID key this activity reads
     * from its own intent. Nothing happens below API 26, when the service is already running, or
     * when the id is null. Any exception from startForegroundService is logged and swallowed.
     */
    private fun startForegroundCallService(ringoverCallId: String?) {
        Loggers.multiLogger.debug("startForegroundCallService => ringoverCallId: $ringoverCallId")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!foregroundServiceRunning()) {
                try {
                    val intent = ringoverCallId?.let {
                        Intent(applicationContext, CallService::class.java).apply {
                            putExtra("RINGOVER_CALL_ID", it)
                        }
                    }
                    if (intent != null) {
                        startForegroundService(intent)
                    }
                } catch (e: Exception) {
                    Loggers.multiLogger.error("startForegroundCallService => error: $e")
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Scans running services for one whose class name equals CallService's; Int.MAX_VALUE puts no
     * cap on the list size. From API 26 on, getRunningServices reports only the caller's own
     * services, which covers this check. Any exception yields false, and the caller then tries to
     * start the service.
     */
    private fun foregroundServiceRunning(): Boolean {
        Loggers.multiLogger.debug("foregroundServiceRunning =>")
        try {
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (serviceInfo in activityManager.getRunningServices(Int.MAX_VALUE)) {
                if (CallService::class.java.name == serviceInfo.service.className) {
                    return true
                }
            }
        } catch (e: Exception) {
            Loggers.multiLogger.error("foregroundServiceRunning => error: $e")
            e.printStackTrace()
        }
        return false
    }

    /**
     * Back is always consumed and handed to clickOnBack, so the system never closes the screen on
     * it. Volume down is consumed only when clickOnVolume returns true; on false the default
     * volume change happens. Every other key, volume up included, gets default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        Loggers.multiLogger.debug("onKeyDown => keyCode: $keyCode")
        return when (keyCode) {

            KeyEvent.KEYCODE_BACK -> {
                Loggers.multiLogger.debug("onKeyDown => keyCode: KEYCODE_BACK")
                inCallViewModel.clickOnBack()
                true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                Loggers.multiLogger.debug("onKeyDown => keyCode: KEYCODE_VOLUME_DOWN")
                if (inCallViewModel.clickOnVolume()) true else super.onKeyDown(keyCode, event)
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()

        Loggers.multiLogger.debug("onResume => ")

        enableShowWhenScreenLocked()

        // Keeps the display on while the window is visible, while the partial wake lock separately
        // keeps the CPU running; the isHeld check avoids a second acquire on repeated resumes.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        wakeLock?.let {
            if (!it.isHeld) it.acquire()
        }

        // No token leads to onLostToken, and a token without a loaded user response leads to
        // onLostMe; only with both present does the in-call view model resume normally.
        if (AuthSession.INSTANCE.getToken() != null) {
            if (meViewModel.eventsLiveData.value is RingoverApiResponse.UserResponse) inCallViewModel.onActivityResume() else inCallViewModel.onLostMe()
        } else {
            inCallViewModel.onLostToken()
        }

        // Styles the screen after the call whose callId matches the intent extra: incoming calls
        // get the first color and the incoming gradient, any other direction the second color and
        // the outgoing gradient. The casts throw if the call list holds another type.
        if (intent.extras != null) {
            (sipViewModel.callList.find { (it as RingoverCall).callId == intent.extras?.getString("RINGOVER_CALL_ID") })?.also { call ->
                call as RingoverCall

                val (color, gradient) = if (call.direction == SipViewModelInterface.CallDirection.Incoming) {
                    Color.parseColor("#58cbcc") to R.drawable.dialer_incoming_gradient

                } else {
                    Color.parseColor("#4b90e2") to R.drawable.dialer_outgoing_gradient
                }

                window.statusBarColor = color
                binding.rootLayout.background = ContextCompat.getDrawable(this, gradient)
            }
        }

        binding.actionButton.isSelected = true
    }

    /**
     * Above Q, that is from API 30, uses the activity setters and asks the keyguard manager to
     * dismiss the lock screen without a callback. On API 29 and below, the combined DEFAULT_FLAGS
     * window flags are added instead.
     */
    private fun enableShowWhenScreenLocked() {

        val sdk = Build.VERSION.SDK_INT
        Loggers.multiLogger.debug("enableShowWhenScreenLocked => Build: $sdk")

        if (sdk > Build.VERSION_CODES.Q) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)

            val km = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            km.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(DEFAULT_FLAGS)
        }
    }

    /**
     * Releases the wake lock only if it is still held; nothing releases it earlier, in onPause or
     * elsewhere.
     */
    override fun onDestroy() {
        super.onDestroy()

        Loggers.multiLogger.debug("onDestroy =>")

        wakeLock?.let {
            if (it.isHeld) it.release()
        }
    }

    /**
     * Only logs the current calls and the notification flag; no state changes on pause.
     */
    override fun onPause() {
        super.onPause()

        val comeFromNotification = PersistenceManager.getInstance().isIncomingCallReceiveFromNotification()
        Loggers.multiLogger.debug("onPause => sipViewModel.currentCalls: ${sipViewModel.callList}, " +
                                          "comeFromNotification: $comeFromNotification")
    }
}
