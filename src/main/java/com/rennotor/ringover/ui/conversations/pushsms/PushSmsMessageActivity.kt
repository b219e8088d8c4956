/*
 * Shows one pushed SMS message, identified by a UUID and a recipient number taken from the
 * launching intent, and finishes at once if either is missing. Rendering and user actions go
 * through PushSmsViewModel: clicks are forwarded to it, form state comes back to fill the views,
 * and one-shot events drive toasts, calls, menus, dialogs, the login redirect and closing the
 * screen. A ChannelNotificationHandler is added to the messaging service's shared listener
 * collection in onCreate and removed in onDestroy. onResume checks the auth token and the cached
 * user response before clearing the notification.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.databinding.ActivityPushSmsMessageBinding
import com.rennotor.ringover.service.RingoverFirebaseMessagingService
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource
import com.rennotor.ringover.ui.account.PositiveDialogClickListener
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.contacts.ContactMenuItemClickListener
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelNotificationHandler
import com.rennotor.ringover.ui.dialogs.ChooseOutNumberBottomSheetDialog
import com.rennotor.ringover.ui.incall.InCallActivity
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import disposables.CompositeDisposable
import android.content.Intent
import android.view.dpToPx as dpToPxInt
import android.view.onClick
import android.view.setVisible as showIf
import android.view.toCornerRadius
import com.bumptech.glide.observeEventsWith as observeEvent
import com.bumptech.glide.observeWith as observeState
import common.CoroutineUtils
import app.logging.Loggers
import utils.ToastUtils

/**
 * Holds no state of its own beyond the binding, the registered listener and a disposable
 * container; all screen data lives in the view model.
 */
class PushSmsMessageActivity : BaseActivity() {
    companion object
    val viewModel: PushSmsViewModel by viewModel()
    /**
     * Used as the source of the signed-in user response, output numbers and user-related toast
     * events, and is handed to the view model and to makeCall.
     */
    private val smsService: MeViewModel by inject()
    /**
     * Supplies call errors, call state and the call list, and places outgoing calls.
     */
    private val callService: SipViewModel by inject()

    private lateinit var binding: ActivityPushSmsMessageBinding

    /**
     * Nullable because it is only created after the intent extras pass validation, so onDestroy
     * can skip removal on the early-finish path.
     */
    private var messageListener: ChannelNotificationHandler? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPushSmsMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both extras are required; a null in either logs an error and closes the activity before
        // any view model or listener setup happens.
        val uuid = intent.getStringExtra("PUSHSMSMESSAGE_UUID")
        val toNumber = intent.getStringExtra("PUSHSMSMESSAGE_TO_NUMBER")

        if (uuid == null || toNumber == null) {
            Loggers.multiLogger.error("onCreate => Error: no push sms message uuid or to number?")
            finish()
            return
        }

        // The view model is seeded with the SMS service and both extras before any observer below
        // is attached.
        viewModel.initState(smsService, uuid, toNumber)

        messageListener = ChannelNotificationHandler(this, 3)

        // unregistered again in onDestroy
        RingoverFirebaseMessagingService.listeners.add(messageListener!!)

        binding.backBtn.onClick { viewModel.clickOnBack() }

        binding.callBtn.onClick { viewModel.clickOnCall() }

        binding.settingsBtn.onClick { viewModel.clickOnSettings() }

        // dynamic shape
        val dmd = MaterialShapeDrawable.createWithElevationOverlay(this@PushSmsMessageActivity, 4F)
        // Fills the elevation-aware drawable with the tertiary background color.
        dmd.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(this@PushSmsMessageActivity,
            R.color.backgroundColorTertiary)))
        // Rounds all four corners with a radius derived from 10 via toCornerRadius.
        dmd.setShapeAppearanceModel(
            ShapeAppearanceModel().toBuilder()
                .setAllCorners(
                    CornerFamily.ROUNDED,
                    10.toCornerRadius()
                )
                .build()
        )

        // Replaces the message text view's background with the rounded drawable built above.
        binding.messageData.background = dmd

        // errors
        callService.errorLiveData.observeEvent(this) {
            // Only two error cases act: an ErrorMessage becomes a toast and a CallIdEvent opens
            // the in-call screen; everything else is ignored.
            when (it) {
                is ErrorMessage ->
                    ToastUtils.showToast(this@PushSmsMessageActivity,
                        it.message)
                is CallIdEvent ->
                    startActivity(Intent(this, InCallActivity::class.java))
                else -> {
                }
            }
        }


        // call state
        callService.callStateLiveData.observeState(this) {
            when (it) {
                is CallReleased -> {
                    // Calls are cleared only when the released call leaves the list empty, so a
                    // remaining call keeps its state.
                    if (callService.callList.isEmpty()) {
                        callService.clearCalls()
                    }
                }
                else -> {
                }
            }
        }

        smsService.toastLiveData.observeEvent(this) {
            // Only NoUserError acts, handing the lost-user case to the view model;
            // ErrorWithMessage and all other events are ignored here.
            when (it) {
                is ErrorWithMessage -> {
                }
                is NoUserError -> {
                    viewModel.onLostMe()
                }

                else -> {

                }
            }
        }

        viewModel.contactLiveData.observeState(this) {
            // The progress bar visibility follows the boolean from contactLiveData directly.
            binding.progressBar.root.showIf(it)
        }

        viewModel.formLiveData.observeState(this) {
            it.apply {
                // For a non-local contact, a picture is turned into an avatar model; a local
                // contact's picture is used as is; a null picture gives the default profile
                // drawable in both cases.
                val placeHolder =
                    if (!isContactLocal) {
                        if (toUserPicture != null)
                            CoroutineUtils.toAvatarModel(
                                toUserPicture
                            )
                        else {
                            R.drawable.ic_default_profil
                        }
                    } else {
                        toUserPicture ?: R.drawable.ic_default_profil
                    }

                // Receives the avatar view, the chosen placeholder and 20 dp converted to pixels.
                com.bumptech.glide.e_2.m(binding.toUserAvatar, placeHolder, dpToPxInt(20))

                // Falls back to the unknown-contact string when no name is known; the number is
                // shown as given.
                binding.toUserName.text = toUserName ?: getString(R.string.unknown_contact)
                binding.toUserNumber.text = toUserNumber

                binding.fromName.text = fromName
                binding.messageDate.text = date
                binding.messageTime.text = time
                binding.messageData.text = message
            }
        }

        // One-shot events from the view model; SendingStatus and unlisted events do nothing, while
        // SentStatus and IdleState close the screen.
        viewModel.eventLiveData.observeEvent(this) {
            when (it) {
                is PushSmsStatus -> {
                    ToastUtils.showToast(this@PushSmsMessageActivity,
                        it.message)
                }
                is IdleStatus -> {
                    // The activity finishes after starting login, so going back does not return to
                    // this message.
                    startActivity(OAuthLoginActivity.createIntent())

                    finish()
                }

                is SendingStatus -> {
                }
                is SentStatus -> finish()

                is ContactSelection -> {
                    Loggers.multiLogger.debug("OneShotAction.OnCall => from: ${it.number}; to: ${it.label}, contact: ${it.contact}")

                    // Places the call through the SIP service using the event's number, label and
                    // saved flag, with the last three arguments left null.
                    callService.makeCall(smsService, it.number, it.label, it.isSaved, null, null, null)
                }
                is LoadingState -> {
                    // Lets the user pick an outgoing number from the SMS service's output numbers,
                    // with the result going to a BlacklistSelectListener.
                    val dialog = ChooseOutNumberBottomSheetDialog(smsService.outputNumbers, false, false)
                    dialog.valueCallback = BlacklistSelectListener(this, 0)
                    com.bumptech.glide.d_2.F(supportFragmentManager, dialog)
                }
                is SuccessState -> {
                    // Builds the settings menu anchored on the settings button and hides the
                    // export, block and group-info items.
                    val popup = PopupMenu(this, binding.settingsBtn)
                    popup.menuInflater.inflate(R.menu.conversation_messages,
                        popup.menu)

                    popup.menu.findItem(R.id.export_messages).isVisible = false
                    popup.menu.findItem(R.id.block_number).isVisible = false
                    popup.menu.findItem(R.id.info_group).isVisible = false

                    // Reads the latest user response without observing; it is null when no value
                    // has been posted yet.
                    val userInfos =
                        smsService.eventsLiveData.value as RingoverApiResponse.UserResponse?

                    val hasCalleeRightsOn =
                        userInfos?.let { userInfos ->
                            userInfos.oNumber?.let { myNumberUser ->
                                popup.menu.findItem(R.id.call).isVisible = true
                                // Shows the call item with a "+" prepended to the formatted call
                                // label for the user's number.
                                popup.menu.findItem(R.id.call).title = "+" + getString(R.string.calllogs_action_call,
                                    myNumberUser)
                            }
                        }

                    // hasCalleeRightsOn is null when there is no user response or no oNumber, and
                    // Unit otherwise, so the call item is hidden only in the null case.
                    if (hasCalleeRightsOn == null) {
                        popup.menu.findItem(R.id.call).isVisible = false
                    }

                    popup.setOnMenuItemClickListener(ContactMenuItemClickListener(this, 4))

                    popup.show() // showing popup menu
                }
                is ErrorState -> {
                    // Confirms archiving the message; the positive button archives through a
                    // PositiveDialogClickListener and the negative one dismisses.
                    AlertDialog.Builder(this).apply {
                        // Not cancelable, so the dialog can only be left through one of its two
                        // buttons.
                        setCancelable(false)
                        setTitle(getString(R.string.conversation_message_archive_dialog_title))
                        setMessage(getString(R.string.conversation_message_archive_dialog_msg))
                        setPositiveButton(R.string.archive, PositiveDialogClickListener(this@PushSmsMessageActivity, 4))
                        setNegativeButton(R.string.cancel, DismissClickListener(2))
                    }.create().show()
                }

                is IdleState -> finish()
                else -> {
                }
            }
        }
    }

    /**
     * Undoes onCreate's setup: the listener is removed from the shared collection and both
     * disposable containers are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        Loggers.multiLogger.debug("onDestroy =>")

        // Skipped when onCreate finished early and never created the listener.
        messageListener?.let {
            RingoverFirebaseMessagingService.listeners.remove(it)
        }

        disposables.dispose()
        viewModel.clearDisposables()
    }

    /**
     * Three outcomes: no token calls onLostToken, a token without a cached user response calls
     * onLostMe, and a token with a user response cancels the notification for this message.
     */
    override fun onResume() {
        super.onResume()

        AuthSession.INSTANCE.getToken()?.let { token ->
            val userInfos = smsService.eventsLiveData.value as RingoverApiResponse.UserResponse?
            userInfos?.let {
                viewModel.cancelNotification()
            } ?: run {
                viewModel.onLostMe()
            }
        } ?: run {
            viewModel.onLostToken()
        }
    }

}
