/*
 * Shows the e-mail thread of one conversation, whose uuid comes from the launching intent, and
 * turns the view model's output into screen updates and activity launches. onCreate hands the uuid
 * and the "MAIL" channel type to the view model. It then observes the view model's loading,
 * conversationState and navigationEvents streams, along with error, call and auth streams from the
 * two injected view models, and forwards taps on the header and reply buttons back to the view
 * model. A ChannelNotificationHandler sits in the messaging service's shared listener list from
 * onCreate until onDestroy. On every resume the view model is told whether the session has a token
 * and user data.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennotor.appcore.AuthSession
import com.rennotor.ringover.R
import com.rennotor.ringover.business.AuthState
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.CallState
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipEvent
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.databinding.ActivityConversationChannelEmailMessagesBinding
import com.rennotor.ringover.service.RingoverFirebaseMessagingService
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.contacts.ContactMenuItemClickListener
import com.rennotor.ringover.ui.conversations.ImageViewerActivity
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelNotificationHandler
import com.rennotor.ringover.ui.conversations.omnichannel.GlobalLayoutCallback
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailItemTypes
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailMessageItemViewObject
import com.rennotor.ringover.ui.dialogs.EmailHeaderBottomSheet
import com.rennotor.ringover.ui.incall.InCallActivity
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.logging.Loggers
import utils.ToastUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own CoroutineScope, delegating to a MainScope created for each instance.
 */
class ChannelConversationEmailMessagesActivity : BaseActivity(), CoroutineScope by MainScope() {

    /**
     * Assigned first thing in onCreate; being lateinit, any read before that throws.
     */
    lateinit var binding: ActivityConversationChannelEmailMessagesBinding
    /**
     * Kept so onDestroy removes the same instance it added; it stays null when onCreate finishes
     * early for lack of a uuid.
     */
    private var messageListener: ChannelNotificationHandler? = null

    val viewModel by viewModel<ChannelConversationEmailMessagesViewModel>()
    private val conversationRepository by inject<MeViewModel>()
    private val emailRepository by inject<SipViewModel>()

    private val disposables = CompositeDisposable()
    private val channelType = "MAIL"

    /**
     * The adapter reads this through a lambda, so the list is replaced wholesale on each state and
     * never mutated in place.
     */
    private var messages: List<ViewObjectWrapper> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationChannelEmailMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the uuid extra the screen logs and finishes; the return stops listeners and
        // observers from being set up for an activity that is closing.
        intent.getStringExtra("CONVERSATION_UUID")?.let { cUuid ->
            viewModel.initState(conversationRepository, cUuid, channelType)
        } ?: run {
            Loggers.multiLogger.error("onCreate => Error: no conversation id?")
            finish()
            return
        }

        // Added to a shared static list, so it must be removed in onDestroy or the list keeps a
        // reference to this activity.
        messageListener = ChannelNotificationHandler(this, 1).also {
            RingoverFirebaseMessagingService.listeners.add(it)
        }

        binding.recyclerView.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(it.context).apply {
                // Items are stacked from the bottom, so the last messages of the thread are the
                // ones in view when the list opens.
                stackFromEnd = true
            }
            it.setItemViewCacheSize(100)
            it.isDrawingCacheEnabled = true
            it.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH

            // Only the e-mail message type is registered, which matches the state mapping below
            // that drops every other kind of item.
            val binderRegistry = listOf(
                ConversationEmailItemTypes.emailMessageItemType
            )
            // Passing a lambda rather than the list lets refresh() pick up whatever list
            // `messages` holds at that moment.
            it.adapter = ContactListAdapter({
                messages
            }, binderRegistry)
        }

        android.view.c_2.l(binding.conversationBack) {
            viewModel.clickOnBack()
        }

        android.view.c_2.l(binding.conversationMenuBtn) {
            viewModel.clickOnSettings()
        }

        android.view.c_2.l(binding.conversationMessageReplyAllBtn) {
            viewModel.clickOnLastMessageReplyAll()
        }

        android.view.c_2.l(binding.conversationMessageReplyBtn) {
            viewModel.clickOnLastMessageReply()
        }

        // ErrorMessage becomes a toast and CallIdEvent opens the in-call screen; every other error
        // value is ignored.
        com.bumptech.glide.c_2.r(emailRepository.errorLiveData, this) { err ->
            when (err) {
                is ErrorMessage -> {
                    ToastUtils.showMessage(this, err.message)
                }
                is CallIdEvent -> {
                    startActivity(Intent(this, InCallActivity::class.java))
                }
                else -> Unit
            }
        }

        // Calls are cleared only when a release arrives and no call remains in callList.
        com.bumptech.glide.c_2.q(emailRepository.callStateLiveData, this) { state ->
            if (state is CallReleased && emailRepository.callList.isEmpty()) {
                emailRepository.clearCalls()
            }
        }

        // OnAuthenticateOk reloads through viewModel.onResume, NoUserError goes to onLostMe, and
        // ErrorWithMessage leads to no action here.
        com.bumptech.glide.c_2.r(conversationRepository.toastLiveData, this) { state ->
            when (state) {
                is ErrorWithMessage -> {
                }
                is OnAuthenticateOk -> {
                    viewModel.onResume()
                }
                is NoUserError -> {
                    viewModel.onLostMe()
                }
                else -> Unit
            }
        }

        // The comparison with true treats a null loading value as false.
        com.bumptech.glide.c_2.q(viewModel.loading, this) { processing ->
            android.view.c_2.n(binding.conversationProgressBar.root, processing == true)
        }

        // The cast throws ClassCastException if conversationState ever emits something other than
        // MailThreadState.
        com.bumptech.glide.c_2.q(viewModel.conversationState, this) { state ->
            state as MailThreadState
            Loggers.multiLogger.debug("viewModel.state => $state")
            binding.conversationSubject.text = state.subject

            messages = state.messages
                .mapNotNull {
                    when (it) {
                        is ConversationEmailMessageItemViewObject -> ViewObjectWrapper(ConversationEmailItemTypes.emailMessageItemType, it)
                        else -> null
                    }
                }

            (binding.recyclerView.adapter as? ContactListAdapter)?.refresh()
            // A new GlobalLayoutCallback is added each time a state arrives, after the adapter
            // refresh, so it is invoked on later layout passes of the list.
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(this, 1))
        }

        // OpenEvent and CloseEvent both just finish the screen.
        com.bumptech.glide.c_2.r(viewModel.navigationEvents, this) { event ->
            when (event) {
                is MessageEvent -> {
                    ToastUtils.showMessage(this, event.message)
                }
                is OpenEvent -> finish()
                is DismissEvent -> {
                    // Finishing after starting login keeps Back from returning to this thread.
                    startActivity(OAuthLoginActivity.createIntent())
                    finish()
                }
                is CloseEvent -> finish()
                is IdleState2 -> {
                    // Of the six items toggled here only archive is shown.
                    val menu = PopupMenu(this, binding.conversationMenuBtn)
                    menu.menuInflater.inflate(R.menu.conversation_messages, menu.menu)
                    menu.menu.findItem(R.id.export_messages).isVisible = false
                    menu.menu.findItem(R.id.block_number).isVisible = false
                    menu.menu.findItem(R.id.info_group).isVisible = false
                    menu.menu.findItem(R.id.archive).isVisible = true
                    menu.menu.findItem(R.id.call).isVisible = false
                    menu.menu.findItem(R.id.call_with).isVisible = false
                    menu.setOnMenuItemClickListener(ContactMenuItemClickListener(this, 2))
                    menu.show()
                }
                is AccountSelected -> {
                    // The event's email and uuid go into an EmailHeaderBottomSheet, which is
                    // passed to d_2.F along with the fragment manager.
                    com.bumptech.glide.d_2.F(
                        supportFragmentManager,
                        EmailHeaderBottomSheet(event.email, event.uuid)
                    )
                }
                is ReplyEvent -> {
                    // The reply screen gets the conversation uuid, the message uuid and the reply
                    // type from the event.
                    startActivity(
                        PostEmailMessageActivity
                            .intent(event.conversationUuid, event.messageUuid, event.replyType)
                    )
                }
                is ContentEvent -> {
                    // The image viewer gets a one-item URL list and starts at position 0.
                    startActivity(Intent(this, ImageViewerActivity::class.java)
                        .putExtra(ImageViewerActivity.ARGS_IMAGE_URLS, arrayListOf(event.value))
                        .putExtra(ImageViewerActivity.ARGS_INITIAL_POSITION, 0))
                }
                is AttachmentEvent -> {
                    // FileProvider resolves this authority against a provider declared in the
                    // manifest and throws IllegalArgumentException if the file lies outside that
                    // provider's configured paths.
                    val uri = FileProvider.getUriForFile(this, "$packageName.provider", event.file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, event.mimeType)
                    // The read grant lets the chosen app open the content URI; NO_HISTORY keeps
                    // that viewer off the back stack.
                    intent.flags = (Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val chooser = Intent.createChooser(intent, "Open File")
                    startActivity(chooser)
                }
                else -> Unit
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Loggers.multiLogger.debug("onDestroy =>")

        // This removes the exact instance added in onCreate; if onCreate finished early, nothing
        // was added.
        messageListener?.let { listener ->
            RingoverFirebaseMessagingService.listeners.remove(listener)
        }

        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // A token plus a loaded eventsLiveData value reloads the thread; a token without that
        // value reloads the user through onLostMe; no token at all goes to onLostToken.
        AuthSession.INSTANCE.token?.let {
            // user is authenticated
            conversationRepository.eventsLiveData.value?.let {
                viewModel.onResume()
            } ?: run {
                // load user informations
                viewModel.onLostMe()
            }
        } ?: run {
            viewModel.onLostToken()
        }
    }

    /**
     * The application context comes from ToastUtils, so any caller can build this intent; a null
     * uuid makes onCreate log and finish.
     */
    companion object {
        /** The intent that opens the e-mail thread of the conversation with this uuid. */
        fun newInstance(conversationUuId: String?): Intent =
            Intent(utils.ToastUtils.getAppContext(), ChannelConversationEmailMessagesActivity::class.java)
                .putExtra("CONVERSATION_UUID", conversationUuId)
    }
}
