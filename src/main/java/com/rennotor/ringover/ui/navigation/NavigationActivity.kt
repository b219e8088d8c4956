package com.rennotor.ringover.ui.navigation

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager as AppUpdateHolder
import com.google.android.play.core.appupdate.AppUpdateInfo as AppUpdateResult
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions as UpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import app.binding.ActivityNavigationBinding as ScreenBinding
import app.binding.StatusBinding
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.SipEvent as CallEvent
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallNumber
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.InfoMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnPowerDialerCampaignArcep
import com.rennotor.ringover.business.OnPowerDialerCampaignNextCallEmpty
import com.rennotor.ringover.business.CallReleased as SipStateReady
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.service.RingoverFirebaseMessagingService
import com.rennotor.ringover.ui.account.AccountFragment
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.calllogs.CallLogsFragment
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.contacts.ContactsFragment
import com.rennotor.ringover.ui.conversations.ConversationsMainFragment
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelNotificationHandler
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.ringover.ui.navigation.components.ConnexionStatusViews
import com.rennotor.ringover.ui.navigation.dialer.DialerFragment
import com.rennotor.ringover.ui.navigation.dialer.PowerDialerCampaignArcepDialog
import com.rennotor.ringover.ui.splash.SplashActivity
import com.rennotor.ringover.ui.utils.DebouncedClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import common.CoroutineUtils
import compat.ContextColorResolver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.rennotor.ringover.databinding.ProgressBarBinding

class NavigationActivity : BaseActivity(), CoroutineScope {
    private lateinit var binding: ScreenBinding
    private var firstResponse = false
    private var openedFromIntent = false
    private var inAppNotificationListener: ChannelNotificationHandler? =
        null
    var appUpdateManager: AppUpdateHolder? = null
    private val coroutineScope = CoroutineUtils.newScope<CoroutineScope>()

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val viewModel: NavigationViewModel by viewModel()
    private val contactsRepositoryDependency: AppViewModel by inject()
    private val callRepositoryDependency: MeViewModel by inject()
    private val accountRepositoryDependency: SipViewModel by inject()

    fun getCallRepository(): MeViewModel = callRepositoryDependency

    fun getAccountRepository(): SipViewModel = accountRepositoryDependency

    fun navigationViewModel(): NavigationViewModel = viewModel

    /**
     * Fragments are replaced without adding to the back stack. The back key is routed to the view
     * model in onKeyDown instead of popping fragments.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()
    }

    fun selectTab(tab: Any) {
        val primaryColor = ContextColorResolver.resolveColor(ToastUtils.appContext(), R.color.grey10)
        val primaryColorStateList = ColorStateList.valueOf(primaryColor)

        val blueColor = ContextColorResolver.resolveColor(ToastUtils.appContext(), R.color.blue)
        val blueColorStateList = ColorStateList.valueOf(blueColor)
        
        // All three tab icons are reset to grey first, so only the tab chosen below stays blue.
        // The settings and dialer states highlight no tab.
        val provider = (binding.calllogs as MaterialButton)
        provider.iconTint = primaryColorStateList
        (binding.contacts as MaterialButton).iconTint = primaryColorStateList
        (binding.chatsIcon as AppCompatImageView).imageTintList = primaryColorStateList

        // Highlight active tab
        when (tab) {
            ConnectivityLostState -> (binding.calllogs as MaterialButton).iconTint = blueColorStateList
            CallEndedState -> (binding.chatsIcon as AppCompatImageView).imageTintList = blueColorStateList
            OfflineState -> (binding.contacts as MaterialButton).iconTint = blueColorStateList
            BackPressedState, IncomingCallState -> { }
        }

        (binding.floatingDialerButton as FloatingActionButton).setImageResource(R.drawable.ic_logo_ringover)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Loggers.multiLogger.debug("onCreate => screenDensity: ${android.view.c_2.k(this)}")

        // This is called here and again in onResume, so on first launch it runs twice.
        viewModel.onScreenShown()

        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view model receives its dependencies before any of its LiveData is observed below.
        // viewModel.start() runs only after all observers are attached, so early events are not
        // missed.
        viewModel.setup(
            callRepositoryDependency,
            accountRepositoryDependency,
            contactsRepositoryDependency
        )

        // The status views are bound only when the view model has a connection status to show.
        val connexionStatus = viewModel.connexionStatus()
        if (connexionStatus != null) {
            ConnexionStatusViews.bind((binding.connexionStatusViewLayout as StatusBinding).root, connexionStatus, this)
        }
        android.view.c_2.h(binding.cardNotif as CardView)

        android.view.c_2.l(binding.calllogs as MaterialButton) {
            viewModel.showCallLogs(false)
        }

        android.view.c_2.l(binding.contacts as MaterialButton) {
            viewModel.showContacts(false)
        }

        android.view.c_2.l(binding.conversations as FrameLayout) {
            viewModel.showConversations(false)
        }

        android.view.c_2.l(binding.settings as FrameLayout) {
            viewModel.showSettings(false)
        }

        (binding.floatingDialerButton as FloatingActionButton).setOnClickListener(DebouncedClickListener(NavigationActivityHolder(this)))

        inAppNotificationListener = ChannelNotificationHandler(this, 4)
        // The listener is added to a list shared by the messaging service. It must be removed in
        // onDestroy, or the service keeps a reference to this destroyed activity.
        if (inAppNotificationListener != null) { RingoverFirebaseMessagingService.listeners.add(inAppNotificationListener!!)
        }

        com.bumptech.glide.c_2.r(accountRepositoryDependency.errorLiveData, this) { event ->
            handleCallEvent(event as CallEvent)
        }

        com.bumptech.glide.c_2.q(accountRepositoryDependency.callStateLiveData, this) { state ->
            if (state is SipStateReady && accountRepositoryDependency.callList.isEmpty()) {
                accountRepositoryDependency.resetCallStates()
                viewModel.refreshStatus()
            }
        }

        com.bumptech.glide.c_2.q(callRepositoryDependency.eventsLiveData, this) { value ->
            val response = value as RingoverApiResponse.UserResponse
            val photoPath = response.photoPath
            if (photoPath != null) {
                com.bumptech.glide.e_2.k(binding.avatar as AppCompatImageView, CoroutineUtils.imageUrl(photoPath))
            }

            updateStatus(this, response)

            // Only the first emission of the user profile triggers the initial tab. Later profile
            // updates only refresh the avatar and status. Call logs are opened only when no phone
            // number arrived through the intent, so they don't replace the dialer screen.
            if (firstResponse.not()) {
                firstResponse = true
                // firstResponse is already true at this point, so the call logs are requested with
                // true. The tab buttons pass false.
                if (openedFromIntent.not()) { viewModel.showCallLogs(firstResponse) }
            }
        }

        com.bumptech.glide.c_2.r(callRepositoryDependency.toastLiveData, this) { error ->
            when (error) {
                is ErrorWithMessage -> viewModel.onUserError()
                is NoUserError -> viewModel.onNoUser()
            }
        }

        com.bumptech.glide.c_2.q(viewModel.loading(), this) { isLoading: Boolean ->
            android.view.c_2.n((binding.progressBar as ProgressBarBinding).root as FrameLayout, isLoading)
        }

        com.bumptech.glide.c_2.q(viewModel.dialerButton(), this) { item: BottomNavigationItem ->
            (binding.floatingDialerButton as FloatingActionButton).setImageResource(item.icon)
            if (item.highlighted) {
                (binding.floatingDialerButton as FloatingActionButton).backgroundTintList =
                    ColorStateList.valueOf(ContextColorResolver.resolveColor(this, R.color.blue4))
                (binding.floatingDialerButton as FloatingActionButton).startAnimation(AnimationUtils.loadAnimation(this, R.anim.pulsing))
            } else {
                // When the dialer button stops being highlighted, its tint goes back to the user's
                // status colour. Grey is used only while no profile has loaded yet. The pulsing
                // animation is cleared in both cases.
                val response = callRepositoryDependency.eventsLiveData.value
                if (response != null) {
                    updateStatus(this, response as RingoverApiResponse.UserResponse)
                } else {
                    (binding.floatingDialerButton as FloatingActionButton).backgroundTintList =
                        ColorStateList.valueOf(ContextColorResolver.resolveColor(this, R.color.grey10))
                }
                (binding.floatingDialerButton as FloatingActionButton).clearAnimation()
            }
        }

        com.bumptech.glide.c_2.q(viewModel.unreadChatsCount(), this) { count: Int ->
            when {
                // A zero count hides the badge. A count of 100 or more is capped at the text "+99"
                // (150 shows "+99"), and anything from 1 to 99 shows the exact number (42 shows
                // "42").
                count == 0 -> {
                    android.view.c_2.h(binding.chatsCounter as AppCompatTextView)
                    (binding.chatsCounter as AppCompatTextView).text = count.toString()
                }
                count >= 100 -> {
                    android.view.c_2.p(binding.chatsCounter as AppCompatTextView)
                    (binding.chatsCounter as AppCompatTextView).text = "+99"
                }
                else -> {
                    android.view.c_2.p(binding.chatsCounter as AppCompatTextView)
                    (binding.chatsCounter as AppCompatTextView).text = count.toString()
                }
            }
        }

        com.bumptech.glide.c_2.r(viewModel.navigationEvents(), this) { event: NavigationEvent ->
            handleNavigationEvent(event)
        }

        // The radius is in pixels and is applied to every corner of the badge background.
        val radius = 20f
        val shapeDrawable = MaterialShapeDrawable()
        shapeDrawable.fillColor = ColorStateList.valueOf(ContextColorResolver.resolveColor(this, R.color.red))
        val shapePathBuilder = ShapeAppearanceModel().toBuilder()
        shapePathBuilder.setAllCornerSizes(radius)
        shapeDrawable.shapeAppearanceModel = shapePathBuilder.build()
        (binding.chatsCounter as AppCompatTextView).background = shapeDrawable

        viewModel.start()
        // The update holder is created before checkUpdate runs. Every update call goes through a
        // null-safe reference, so a null holder simply skips the check.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        checkUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        Loggers.multiLogger.debug("onDestroy =>")

        // This mirrors the registration in onCreate. Without it, notifications would keep reaching
        // a finished activity.
        if (inAppNotificationListener != null) { RingoverFirebaseMessagingService.listeners.remove(inAppNotificationListener!!) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenShown()

        // Offer a restart once an update has been downloaded
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateResult: AppUpdateResult ->
            if (appUpdateResult.installStatus() == 11) {
                // The snackbar has no time limit and stays until the user acts on it or it is
                // replaced.
                val snackBar = Snackbar.make(binding.navigationRoot as CoordinatorLayout, "An update has just been downloaded.", -2)
                snackBar.setAction("RESTART") { appUpdateManager?.completeUpdate() }
                snackBar.setActionTextColor(ContextColorResolver.resolveColor(this, R.color.red))

                snackBar.show()
            }
        }

        //Check token and force check user status
        AuthSession.INSTANCE.getToken()?.let { token ->
            callRepositoryDependency.eventsLiveData.value?.let {
                viewModel.onUserAvailable()
                viewModel.refreshStatus()
            } ?: viewModel.onUserMissing()
        } ?: viewModel.onTokenMissing()

        //Check for new phone number
        intent.getStringExtra("TEL")?.let {
            Loggers.multiLogger.debug("onResume => intent extra value: $it")
            // This is set in onResume. It only suppresses the initial call-logs tab if it happens
            // before the first profile response arrives.
            openedFromIntent = true
            viewModel.onPhoneNumber(it)
            // The extra is removed after it is handled. Otherwise every later onResume of the same
            // intent would feed the same number to the view model again.
            intent.removeExtra("TEL")
        }
    }

    fun checkUpdate() {
        Loggers.multiLogger.debug("checkUpdate => ")
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateResult: AppUpdateResult ->
            Loggers.multiLogger.debug("appUpdateManager => Update app availability: ${appUpdateResult.updateAvailability()}")
            val canUpdate = appUpdateResult.updateAvailability() == 2 &&
                appUpdateResult.isUpdateTypeAllowed(UpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))

            // The flow starts either when an update is available and an update intent can be
            // built, or for the other availability value. The null check inside the try still
            // guards the intent in both cases.
            if (canUpdate || appUpdateResult.updateAvailability() == 3) {
                Loggers.multiLogger.debug("appUpdateManager => Ask update app")

                try {
                    if (appUpdateManager != null) {
                        val options = UpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                        // The library launches only when the result has an update intent for these
                        // options and has not launched one yet (it marks the result), so a second
                        // callback on the same result cannot open the update flow twice. The
                        // request code must match the 110 branch in onActivityResult, which is
                        // where the outcome is reported.
                        appUpdateManager!!.startUpdateFlowForResult(appUpdateResult, this, options, 110)
                    }
                } catch (e: IntentSender.SendIntentException) { e.printStackTrace() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            110 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> Toast.makeText(applicationContext, "Update success! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                    Activity.RESULT_CANCELED -> Toast.makeText(applicationContext, "Update canceled by user! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                    else -> {
                        Toast.makeText(applicationContext, "Update Failed! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                        // Any result other than OK or CANCELED counts as a failure, and the update
                        // check runs again. A cancel by the user is not retried.
                        checkUpdate()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                Loggers.multiLogger.debug("onKeyDown => KeyEvent.KEYCODE_BACK")
                viewModel.onBackKey()
                // Returning true consumes the back key. The default behaviour that would finish
                // the activity never runs, and the view model decides what back means.
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun handleCallEvent(event: CallEvent) {
        when (event) {
            is ErrorMessage -> { ToastUtils.show(this, event.message) }
            is CallIdEvent -> { startActivity(io.reactivex.internal.operators.observable.y_2.j(event.id)) }
            is InfoMessage -> {
                val dialog = AlertDialogBuilder(this)
                // The dialog cannot be cancelled, so it can only be closed through its positive
                // button.
                dialog.setCancelable(false)
                dialog.setMessage(getString(R.string.power_dialer_campaign_not_ready, event.text))
                dialog.setPositiveButton(android.R.string.ok, DialogClickListener(0))
                dialog.show()
            }
            is OnPowerDialerCampaignNextCallEmpty -> {
                val dialog = AlertDialogBuilder(this)
                dialog.setCancelable(false)
                dialog.setMessage(getString(R.string.power_dialer_campaign_next_call_empty))
                dialog.setPositiveButton(android.R.string.ok, DialogClickListener(1))
                dialog.show()
            }
            is OnPowerDialerCampaignArcep -> {
                val dialog = PowerDialerCampaignArcepDialog()
                dialog.navigationActivityHolder = NavigationActivityHolder(this)
                // The dialog is given this activity's fragment manager. Its listener is a new
                // DialerAction bound to this activity.
                com.bumptech.glide.d_2.F(supportFragmentManager, dialog)
            }
            is CallNumber -> {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is opened in the system dialer through a tel: URI and is not dialled
                // directly.
                intent.data = Uri.parse("tel:${event.number}")
                startActivity(intent)
            }
        }
    }

    private fun handleNavigationEvent(event: NavigationEvent) {
        when (event) {
            is ShowMessageEvent -> { ToastUtils.show(this, event.message) }

            is RestartEvent -> {
                startActivity(Intent(this, SplashActivity::class.java))
                // finish() is called after starting the splash screen, so this activity does not
                // remain under it.
                finish()
            }

            is DeleteEvent -> moveTaskToBack(true)
            is ContactSelectedEvent -> { startActivity(io.reactivex.internal.operators.observable.y_2.j(null)) }

            is NotAllowedFragmentEvent -> {
                val title = getString(R.string.not_allowed_title)
                val message = getString(R.string.not_allowed_msg)
                val fragment = NavigationIntentFactory.newNotAllowedFragment(title, message, "", false)
                showFragment(fragment)
            }

            is ConfirmEvent -> {
                selectTab(ConnectivityLostState)
                showFragment(CallLogsFragment())
            }

            is RefreshEvent -> {
                selectTab(OfflineState)
                showFragment(ContactsFragment())
            }

            is ReplyEvent -> {
                selectTab(CallEndedState)
                showFragment(ConversationsMainFragment())
            }

            is SettingsEvent -> {
                selectTab(BackPressedState)
                showFragment(AccountFragment())
            }

            is ToggleWithLabelEvent -> {
                // A missing employeeCall flag is treated as false before the dialer fragment is
                // built.
                val employeeCall = event.employeeCall ?: false
                selectTab(IncomingCallState)
                showFragment(DialerFragment(event.label, employeeCall))
            }

            is CancelEvent -> {
                // Leaving for login finishes this activity, so back from the login screen cannot
                // return to a signed-out navigation screen.
                startActivity(OAuthLoginActivity.createIntent())
                finish()
            }

            is HangUpEvent -> {
                // This has the same effect as the cancel branch: login opens and this screen is
                // closed.
                startActivity(OAuthLoginActivity.createIntent())
                finish()
            }

            is AnswerEvent -> {
            }

            is ShowAlertEvent -> {
                val dialog = AlertDialogBuilder(this)
                dialog.setCancelable(false)
                dialog.setTitle(event.title)
                dialog.setMessage(event.message)
                dialog.setPositiveButton(android.R.string.ok, DialogClickListener(2))
                // The retry button is added only for cancelable alerts. The dialog itself can
                // never be dismissed by tapping outside or pressing back.
                if (event.cancelable) {
                    dialog.setNegativeButton("Retry now", DialogClickListener(3))
                }
                dialog.show()
            }
        }
    }

    companion object {

        /** The intent that opens this screen, carrying the extras given (none when null). */
        fun noPermissionsIntent(extras: Bundle?): Intent {
            val intent = Intent(ToastUtils.appContext(), NavigationActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }

        fun updateStatus(activity: NavigationActivity, response: RingoverApiResponse.UserResponse) {

            Loggers.multiLogger.debug("updateStatus => ")
            Loggers.multiLogger.debug("updateStatus => canReceiveCalls: ${response.settings?.canReceiveCalls}")
            Loggers.multiLogger.debug("updateStatus => snooze: ${response.settings?.snooze}")

            // The status is reset before the branches below apply a new one. Snooze takes priority
            // over canReceiveCalls. When settings are null, or canReceiveCalls is null or false,
            // the user is shown as disconnected.
            activity.viewModel.resetStatus()

            if (response.settings?.snooze != null) {
                (activity.binding.status as AppCompatImageView).setBackgroundResource(R.drawable.round_in_snoozed)
                val color = ContextColorResolver.resolveColor(activity, R.color.orange3)
                (activity.binding.floatingDialerButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(color)
                // Only the snoozed branch notifies the view model. The connected and disconnected
                // branches change only the views.
                activity.viewModel.onSnoozed()
            } else if (response.settings?.canReceiveCalls ?: false) {
                (activity.binding.status as AppCompatImageView).setBackgroundResource(R.drawable.round_connected)
                val color = ContextColorResolver.resolveColor(activity, R.color.primary)
                (activity.binding.floatingDialerButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(color)
            } else {
                (activity.binding.status as AppCompatImageView).setBackgroundResource(R.drawable.round_disconnected)
                val color = ContextColorResolver.resolveColor(activity, R.color.orange3)
                (activity.binding.floatingDialerButton as FloatingActionButton).backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }
}
