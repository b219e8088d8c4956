/*
 * Shows the splash layout, then waits for appViewModel to report network connectivity before
 * deciding where to send the user. When connected, it gives meViewModel to splashViewModel and
 * observes splash state and meViewModel toasts: SplashDone or OnAuthenticateOk leads toward
 * NavigationActivity, NoUserError leads to OnBoardingActivity after a two-second delay, and no
 * connection shows a blocking dialog that finishes the activity. The navigated flag is shared by
 * both navigation methods, so only their first call acts. Before NavigationActivity is reached, a
 * missing permission redirects to onboarding and a rooted device gets a dialog instead.
 */
package com.rennotor.ringover.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.databinding.ActivitySplashscreenBinding
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.navigation.NavigationActivity
import com.rennotor.ringover.ui.login.OnBoardingActivity
import com.scottyab.rootbeer.RootBeer
import app.logging.Loggers
import utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

/**
 * Initial splash screen activity
 */
class SplashActivity : BaseActivity(), CoroutineScope {
    /**
     * Set to true after the first call to either navigation method, whichever branch ran, so later
     * triggers do nothing; SplashDone and OnAuthenticateOk can both arrive.
     */
    private var navigated = false
    /**
     * Never changes from false and is only read by debug log lines.
     */
    private val incomingCallMissed = false

    private val scope = MainScope()
    private val splashViewModel by viewModel<SplashViewModel>()
    private val appViewModel by inject<AppViewModel>()
    private val sipViewModel by inject<SipViewModel>()
    private val meViewModel by inject<MeViewModel>()

    /**
     * Delegates to MainScope, so coroutines launched in this scope run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Returns true only when every listed permission is already granted; it requests nothing and
     * gathers the missing ones only for logging, e.g. RECORD_AUDIO and READ_PHONE_STATE denied
     * gives permAsk of those two and false.
     */
    private fun checkPermissions(): Boolean {
        Loggers.multiLogger.debug("checkPermissions =>")
        val mandatoryPermissions = arrayOf(
                Manifest.permission.INTERNET,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.BROADCAST_STICKY,
                Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.DISABLE_KEYGUARD
        )
        val permAsk = mutableListOf<String>()
        mandatoryPermissions.forEach { perm ->
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                Loggers.multiLogger.debug("checkPermissions => perm: $perm")
                permAsk.add(perm)
            }
        }
        Loggers.multiLogger.debug("checkPermissions => permAsk: $permAsk")
        return permAsk.isEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Loggers.multiLogger.debug("onCreate => ")
        setContentView(ActivitySplashscreenBinding.inflate(layoutInflater).root)

        // Runs once per creation, before onResume starts observing appViewModel.
        appViewModel.bindSipViewModel(sipViewModel)
    }

    override fun onResume() {
        super.onResume()

        // A null or false value both take the no-connection branch, since only an exact true
        // passes this check.
        appViewModel.resultLiveData.observe(this) { networkConnected ->
            if (networkConnected == true) {
                // Must run before splash state is observed, because the OAuth success callback
                // reads viewModel.meViewModel to call onAuthenticated.
                splashViewModel.setMeViewModel(meViewModel)
                splashViewModel.state.observe(this) { event ->
                    when (event) {
                        is SplashDone -> {
                            // SplashDone is also posted on OAuth failure, so the splash still ends
                            // after 2000 ms; goToMainActivity ignores it if navigation already
                            // happened.
                            Handler(Looper.getMainLooper()).postDelayed({
                                goToMainActivity()
                            }, 2000)
                        }

                    }
                }
                meViewModel.eventsLiveData.observe(this) { uiEvent ->
                    Loggers.multiLogger.debug("meViewModel => $uiEvent")
                }
                meViewModel.toastLiveData.observe(this) { uiEvent ->
                    when (uiEvent) {
                        is ErrorWithMessage -> {
                            // Only shows the message and leaves the screen as it is.
                            ToastUtils.show(this, uiEvent.message)
                        }
                        is NoUserError -> {
                            Handler(Looper.getMainLooper()).postDelayed({
                                goToOnBoardingActivity()
                            }, 2000)
                        }
                        is OnAuthenticateOk -> {
                            // Authentication success navigates at once, without the two-second
                            // delay used for the other events.
                            initObservables()
                        }
                    }
                }
            } else {
                // Not cancellable, so the only way out is OK, which finishes this activity.
                AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.splash_dialog_no_connection_title))
                    .setMessage(getString(R.string.splash_dialog_no_connection_msg))
                    .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                    .show()
            }
        }

    }

    private fun initObservables() {
        Loggers.multiLogger.debug("initObservables => meViewModel.oneShotAction.OnAuthenticateOk: incomingCallMissed: $incomingCallMissed")
        goToMainActivity()
    }

    // May redirect to on boarding
    private fun goToMainActivity() {
        if (!navigated) {
            Loggers.multiLogger.debug("goToMainActivity => incomingCallMissed: $incomingCallMissed")
            // Any missing permission routes to onboarding instead of the main screen.
            if (!checkPermissions()) {
                startActivity(Intent(ToastUtils.appContext(), OnBoardingActivity::class.java))
                finish()
            } else {
                // Rooted devices get a blocking dialog instead of the main screen
                if (RootBeer(this).isRooted) {
                    // The button calls finishAffinity, which closes this activity and those below
                    // it in the task that share its affinity.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.rooted_device_dialog_title))
                        .setMessage(getString(R.string.rooted_device_dialog_desc))
                        .setPositiveButton(getString(R.string.dialogue_extra_settings_positive_btn)) { _, _ -> finishAffinity() }
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show()
                } else {
                    val navigationIntent = NavigationActivity.noPermissionsIntent(null)
                    // Copies the launch intent's extras onto the outgoing intent so they reach
                    // NavigationActivity.
                    intent.extras?.let { navigationIntent.putExtras(it) }
                    startActivity(navigationIntent)
                    finish()
                }
            }
        }
        // Set outside the check, so the rooted-device branch, which starts no activity, also
        // blocks any later navigation.
        navigated = true
    }

    private fun goToOnBoardingActivity() {
        if (!navigated) {
            Loggers.multiLogger.debug("goToOnBoardingActivity => incomingCallMissed: $incomingCallMissed")
            startActivity(Intent(ToastUtils.appContext(), OnBoardingActivity::class.java))
            finish()
        }
        navigated = true
    }
}
