/*
 * Shows one Google review conversation as a chat-style thread and hands every user action to
 * GoogleReviewsViewModel. onCreate reads the conversation uuid from the intent and asks the view
 * model to load that thread. It then registers a push-notification listener, builds the message
 * list and wires the buttons. The rest of onCreate reacts to the view model's state, edit and
 * event streams and to the SIP and account streams by updating views or opening dialogs, menus,
 * sheets and other screens. The field messages is shared between the state handler, which replaces
 * it, and the adapter, which reads it. The listener added in onCreate is removed in onDestroy.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.app.AlertDialog
import com.rennotor.appcore.AuthSession
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ActivityConversationChannelGoogleReviewsMessagesBinding
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.service.RingoverFirebaseMessagingService
import com.rennotor.ringover.ui.account.NegativeDialogClickListener
import com.rennotor.ringover.ui.account.settings.debug.DialogClickListener
import com.rennotor.ringover.ui.calllogs.NumberLinkChooserListener
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.contacts.ContactMenuItemClickListener
import com.rennotor.ringover.ui.conversations.ConversationExporter
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessageActionsBottomSheet
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelNotificationHandler
import com.rennotor.ringover.ui.conversations.omnichannel.GlobalLayoutCallback
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationItemType
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItem
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.LayoutDefinition
import com.rennotor.uicore.ViewObjectWrapper
import compat.ContextColorResolver
import common.CoroutineUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import utils.ToastUtils
import com.rennotor.ringover.ui.incall.InCallActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import disposables.CompositeDisposable

class ChannelConversationGoogleReviewsMessagesActivity : BaseActivity(), CoroutineScope {

    companion object {
        /** The intent that opens the review thread of the conversation with this uuid. */
        fun newInstance(conversationUuId: String?): Intent =
            Intent(ToastUtils.getAppContext(), ChannelConversationGoogleReviewsMessagesActivity::class.java)
                .putExtra("CONVERSATION_UUID", conversationUuId)
    }

    val scope = CoroutineUtils.async<CoroutineScope>()
    /**
     * Coroutines started with launch in this activity, such as the delayed focus of the edit
     * field, run in scope's context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val viewModel: GoogleReviewsViewModel by viewModel()
    val repository: MeViewModel by inject()
    val service: SipViewModel by inject()
    /**
     * Cleared in onDestroy.
     */
    val disposables = CompositeDisposable()

    /**
     * Passed with the conversation uuid to sendReview so the view model loads this thread as a
     * review thread.
     */
    val reviewType: String = "GOOGLE-REVIEW"
    /**
     * Starts empty and is replaced whole on each state update; the adapter reads it through a
     * lambda, so it always sees the latest list.
     */
    var messages = emptyList<ViewObjectWrapper>()
    /**
     * Kept so onDestroy can remove this exact instance from the shared listener list; it stays
     * null when onCreate finishes early.
     */
    var messageListener: ChannelNotificationHandler? = null
    lateinit var binding: ActivityConversationChannelGoogleReviewsMessagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationChannelGoogleReviewsMessagesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The message input container gets an elevation of 4 and the edit field below gets 0; both
        // use the same tertiary background color and the same corner setting.
        val backgroundDrawable = MaterialShapeDrawable.createWithElevationOverlay(this, 4f)
        val colorInt = ContextColorResolver.getColor(this, R.color.backgroundColorTertiary)
        backgroundDrawable.fillColor = ColorStateList.valueOf(colorInt)
        backgroundDrawable.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(android.view.c_2.g(10))
        binding.conversationPostMessageContainer.background = backgroundDrawable

        val backgroundDrawable2 = MaterialShapeDrawable.createWithElevationOverlay(this, 0f)
        backgroundDrawable2.fillColor = ColorStateList.valueOf(ContextColorResolver.getColor(this, R.color.backgroundColorTertiary))
        backgroundDrawable2.shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(android.view.c_2.g(10))
        binding.conversationEditMessage.background = backgroundDrawable2

        com.bumptech.glide.e_2.k(binding.conversationUserAvatar, R.drawable.ic_default_profil)

        val conversationUuid = intent.getStringExtra("CONVERSATION_UUID")
        // Without a uuid, no listener is registered and no handler is set up; finish and return
        // end onCreate here, so onDestroy finds messageListener null.
        if (conversationUuid != null) {
            viewModel.sendReview(repository, conversationUuid, reviewType)
        } else {
            Loggers.multiLogger.error("onCreate => Error: no conversation id?")
            finish()
            return
        }

        val listener = ChannelNotificationHandler(this, 2)
        messageListener = listener
        // The listener list lives in the messaging service and outlives this activity, so the
        // entry must be removed in onDestroy or the activity stays referenced.
        RingoverFirebaseMessagingService.listeners.add(listener)

        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        // Items are laid out from the bottom, so a short thread sits next to the input and the
        // last message is closest to it.
        layoutManager.stackFromEnd = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setItemViewCacheSize(100)
        binding.recyclerView.setDrawingCacheEnabled(true)
        binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        // The adapter gets a lambda instead of a list so it reads the current messages field on
        // every bind. Its two layout definitions must be the same ones used when wrapping messages
        // in the state handler.
        binding.recyclerView.adapter = ContactListAdapter({ messages }, listOf<LayoutDefinition>(InConversationItemType.definition, OutConversationMessageItem.googleReviewsDef))

        android.view.c_2.l(binding.conversationBack) { viewModel.onScreenStarted() }
        android.view.c_2.l(binding.conversationMenuBtn) { viewModel.onRetryClicked() }
        android.view.c_2.l(binding.conversationPostMessageBtn) {
            // The text is read and sent before the field is cleared; reversing the two lines would
            // send an empty string.
            viewModel.onUrlOpened(binding.conversationPostMessage.text.toString())
            binding.conversationPostMessage.setText("")
            android.view.c_2.i(binding.conversationPostMessage)
        }
        android.view.c_2.l(binding.conversationEditMessageCancel) {
            viewModel.onPostLayoutToggled()
            android.view.c_2.i(binding.conversationEditMessage)
        }
        android.view.c_2.l(binding.conversationEditMessageValidate) {
            viewModel.setUserName(binding.conversationEditMessage.text.toString())
        }

        com.bumptech.glide.c_2.r(service.errorLiveData, this) { errorEvent ->
            when (errorEvent) {
                is ErrorMessage -> ToastUtils.showMessage(this, errorEvent.message)
                is CallIdEvent -> startActivity(Intent(this, InCallActivity::class.java))
            }
        }

        com.bumptech.glide.c_2.q(service.callStateLiveData, this) { callState ->
            if (callState is CallReleased && service.getCallList().isEmpty()) {
                service.clearCalls()
            }
        }

        com.bumptech.glide.c_2.r(repository.toastLiveData, this) { errorEvent ->
            when (errorEvent) {
                is ErrorWithMessage -> {}
                is NoUserError -> viewModel.loadMessages()
                is OnAuthenticateOk -> viewModel.refresh()
            }
        }

        com.bumptech.glide.c_2.q(viewModel.postLayoutLiveData, this) { visibility ->
            android.view.c_2.n(binding.conversationProgressBar.root, visibility == true)
        }

        com.bumptech.glide.c_2.q(viewModel.messagesLiveData, this) { state ->
            state as GoogleReviewsState
            Loggers.multiLogger.debug("viewModel.state => $state")
            android.view.c_2.n(binding.conversationPostMessageLayout, state.postMessageLayoutIsVisible)
            binding.conversationUserName.setText(state.userName)
            binding.conversationUserNameSubtitle.setText(state.userSubtitle)
            // Only incoming and outgoing message view objects are kept; each is wrapped with its
            // layout definition, and any other type is dropped by mapNotNull.
            messages = state.messages.mapNotNull { it ->
                when (it) {
                    is InConversationMessageItemViewObject -> ViewObjectWrapper(InConversationItemType.definition, it)
                    is OutConversationMessageItemViewObject -> ViewObjectWrapper(OutConversationMessageItem.googleReviewsDef, it)
                    else -> null
                }
            }
            (binding.recyclerView.adapter as? ContactListAdapter)?.notifyDataSetChanged()
            // A new layout callback is added on every state update.
            binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(this, 2))
        }

        com.bumptech.glide.c_2.q(viewModel.eventsLiveData, this) { stateEdit ->
            stateEdit as MessageEdit
            Loggers.multiLogger.debug("stateEdit => $stateEdit")
            // The edit bar is shown only while a message uuid is set; a null uuid hides it and the
            // else branch below runs.
            android.view.c_2.n(binding.conversationEditMessageLayout, stateEdit.messageUuId != null)
            binding.conversationEditMessage.setText(stateEdit.message)
            if (stateEdit.messageUuId != null) {
                launch {
                    // The 500 ms wait runs before focusing, and then the cursor goes to the end of
                    // the text, e.g. "hello" gives selection 5. A null text gives 0.
                    delay(500L)
                    android.view.c_2.m(binding.conversationEditMessage)
                    binding.conversationEditMessage.setSelection(binding.conversationEditMessage.getText()?.length ?: 0)
                }
            } else {
                android.view.c_2.i(binding.conversationEditMessage)
            }
        }

        com.bumptech.glide.c_2.r(viewModel.userInfoLiveData, this) { event ->
            when (event) {
                is ShowMessageError -> ToastUtils.showMessage(this, event.message)
                is RetryLoad -> finish()
                is ScrollToBottom -> {
                    startActivity(OAuthLoginActivity.createIntent())
                    finish()
                }
                is ShareFile -> ConversationExporter.shareFile(this, event.file)
                is ShowMessageItem -> {
                    val bottomSheet = ChannelConversationMessageActionsBottomSheet(event.response, event.itemViewObject)
                    // Actions picked in the sheet go to a GoogleReviewsActionHandler built with
                    // this activity.
                    bottomSheet.listener = GoogleReviewsActionHandler(this)
                    com.bumptech.glide.d_2.F(supportFragmentManager, bottomSheet)
                }
                is CopyText -> {
                    android.view.c_2.d(this, event.value)
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this, R.string.text_copied, 0).show()
                }
                is DeleteMessage -> {
                    val builder = AlertDialog.Builder(this)
                    // The dialog cannot be dismissed by tapping outside or pressing back; only
                    // Delete or Cancel close it. Delete hands the message uuid to its click
                    // listener.
                    builder.setCancelable(false)
                    builder.setTitle(getString(R.string.conversation_message_delete_dialog_title))
                    builder.setMessage(getString(R.string.conversation_message_delete_dialog_msg))
                    builder.setPositiveButton(R.string.delete, DialogClickListener(4, this, event.messageUuId))
                    builder.setNegativeButton(R.string.cancel, NegativeDialogClickListener(6))
                    val dialog = builder.create()
                    dialog.show()
                }
                is ShowPostDialog -> {
                    val popupMenu = PopupMenu(this, binding.conversationMenuBtn)
                    popupMenu.menuInflater.inflate(R.menu.conversation_messages, popupMenu.menu)
                    // The shared conversation menu is reused with five items hidden; the remaining
                    // items go to the ContactMenuItemClickListener.
                    popupMenu.menu.findItem(R.id.info_group).setVisible(false)
                    popupMenu.menu.findItem(R.id.block_number).setVisible(false)
                    popupMenu.menu.findItem(R.id.archive).setVisible(false)
                    popupMenu.menu.findItem(R.id.call).setVisible(false)
                    popupMenu.menu.findItem(R.id.call_with).setVisible(false)
                    popupMenu.setOnMenuItemClickListener(ContactMenuItemClickListener(this, 3))
                    popupMenu.show()
                }
                is ClosePostLayout -> {
                    ConversationExporter.showExportDialog(this) { type ->
                        viewModel.onMessageEdited(type as String)
                    }
                }
                is OpenUrl -> {
                    // The URL comes from the event unchanged and is opened by whichever app
                    // handles ACTION_VIEW for it.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                }
                is ShowMessagePair -> {
                    // The listener gets the same list, so the tapped index maps to Call (0) or
                    // Share (1).
                    val choices = arrayListOf(getString(R.string.call), getString(R.string.share))
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setTitle(event.text)
                    builder.setNegativeButton(R.string.cancel, NegativeDialogClickListener(7))
                    builder.setItems(choices.toTypedArray(), NumberLinkChooserListener(choices, event.pair, this, event.text, 3))
                    val dialog = builder.create()
                    dialog.show()
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Loggers.multiLogger.debug("onDestroy =>")
        // This removes the instance added in onCreate; it is skipped when onCreate ended early and
        // the field is null.
        messageListener?.let { RingoverFirebaseMessagingService.listeners.remove(it) }
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // With a token, the view model gets onScrollToBottom if the account view model's events
        // stream already holds a value, and onResume otherwise. Without a token it gets onPause.
        if (AuthSession.INSTANCE.getToken() != null) {
            if (repository.eventsLiveData.value != null) {
                viewModel.onScrollToBottom()
            } else {
                viewModel.onResume()
            }
        } else {
            viewModel.onPause()
        }
    }
}
