/*
 * Shows one call log entry in detail. onCreate reads flags from the launching intent's extras,
 * builds a tab pager whose tabs depend on those flags, and sends every button press to
 * CallFlowStateViewModel. The view model's state stream feeds renderState, which redraws the
 * status icon, star tint, contact fields and "processed" label. Its action stream feeds
 * handleEvent, which opens other screens, starts calls, toggles the processed bottom sheet or
 * finishes with a result. Session checks run in onResume and in the callLogBusiness observer, and
 * lead to a refresh, a reauthentication or session-lost handling.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogProcessedType
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar
import com.rennotor.ringover.R
import com.rennotor.ringover.business.CallIdEvent
import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.ErrorMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.components.TabPagerAdapter
import com.rennotor.ringover.ui.contacts.ContactDetailsActivity
import com.rennotor.ringover.ui.contacts.NewAddEditContactActivity
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.conversations.ConversationExporter
import com.rennotor.ringover.ui.incall.InCallActivity
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.rennotor.ringover.ui.navigation.NavigationActivity
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ActivityCallLogDetailsBinding
import app.logging.Loggers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

class CallLogDetailActivity : BaseActivity() {

    /**
     * Assigned at the start of onCreate; every later method reads views through it, so none may
     * run before onCreate.
     */
    lateinit var binding: ActivityCallLogDetailsBinding
    /**
     * Stays null until onCreate reaches the bottom sheet setup, which is why every use goes
     * through a safe call.
     */
    var behavior: BottomSheetBehavior<*>? = null
    val viewModel: CallFlowStateViewModel by viewModel()
    val callLogBusiness: MeViewModel by inject()
    private val contactBusiness: SipViewModel by inject()
    /**
     * Set from the "CALL_IS_ANONYMOUS" extra; Bundle.getBoolean gives false when the key is
     * absent, so a missing extra counts as not anonymous.
     */
    @JvmField
    var isAnonymous = false
    /**
     * Null when the extra is missing or holds another type, because of the as? cast; with null,
     * only the anonymous check decides whether the call flow tab appears.
     */
    private var callDirection: RingoverApiResponse.CallLogResponse.CallLogDirection? = null
    private var isContactRingover = false
    private var isContactLocal = false

    /**
     * Built in onCreate with this activity and index 0 or 1, then attached to processedBtnGroup1
     * and processedBtnGroup2 respectively.
     */
    lateinit var grpListener1: RadioGroupCheckListener
    lateinit var grpListener2: RadioGroupCheckListener

    /**
     * Loaded once per activity through the application context. getFont may give null, and
     * renderState then skips the matching span instead of failing.
     */
    private val bold: Typeface? = ResourcesCompat.getFont(ToastUtils.appContext(), R.font.opensansbold)
    private  val regular: Typeface? = ResourcesCompat.getFont(ToastUtils.appContext(), R.font.opensansregular)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(
            R.layout.activity_call_log_details,
            null,
            false
        )
        binding = ActivityCallLogDetailsBinding.bind(contentView)
        setContentView(binding.root)
        // Runs before the extras are read and before any observer or click handler can call into
        // the view model.
        viewModel.init(this, callLogBusiness)

        intent?.extras?.let {
            isAnonymous = it.getBoolean("CALL_IS_ANONYMOUS")
            callDirection = it.get("CALL_DIRECTION") as? RingoverApiResponse.CallLogResponse.CallLogDirection
            isContactRingover = it.getBoolean("CALL_CONTACT_IS_RINGOVER")
            isContactLocal = it.getBoolean("CALL_CONTACT_IS_LOCAL")
        }

        Loggers.multiLogger.debug("onCreate => isAnonymous: $isAnonymous, callDirection: $callDirection, callContactIsRingover: $isContactRingover, callContactIsLocal: $isContactLocal")

        // Setup ViewPager
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        fragments.add(CallLogDetailsInfoFragment())
        titles.add(getString(R.string.call_log_details_tab_details))
        // The call flow tab is left out only for an anonymous call whose direction is not
        // Outbound. An anonymous outbound call gets Details and Call flow; an anonymous inbound
        // call gets only Details.
        if (!isAnonymous || callDirection == RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound) {
            fragments.add(CallLogDetailsCallFlowFragment())
            titles.add(getString(R.string.call_log_details_tab_call_flow))
        }

        // History needs a known, non-Ringover contact; a non-anonymous Ringover contact therefore
        // gets Details and Call flow but no History tab.
        if (!isAnonymous && !isContactRingover) {
            fragments.add(CallLogDetailsHistoryFragment(0))
            titles.add(getString(R.string.call_log_details_tab_history))
        }
        // titles is filled in step with fragments, so index i of each list describes the same tab;
        // adding one without the other would mislabel tabs.
        binding.viewpager.adapter = TabPagerAdapter(this, fragments)
        TabLayoutMediator(binding.calllogsDetailsTabs, binding.viewpager, CallLogsDelegate(titles))
            .attach()
        // Swiping is turned off, so pages change only through the tabs.
        binding.viewpager.isUserInputEnabled = false

        val processedBackground = MaterialShapeDrawable()
        processedBackground.fillColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                R.color.backgroundCallLogProcessed
            )
        )
        processedBackground.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCornerSizes(android.view.c_2.g(10))
            .build()
        // The rounded, tinted shape is the background behind the processed label that renderState
        // fills in.
        binding.txtProcessed.background = processedBackground

        // Setup bottom sheet
        behavior = BottomSheetBehavior.from(binding.bottomSheetProcessed)

        behavior?.addBottomSheetCallback(BottomSheetCallbackAdapter(this, 0))
        // Starts disabled, so the sheet opens with validation unavailable.
        binding.btnProcessedValidate.isEnabled = false
        grpListener1 = RadioGroupCheckListener(
            this,
            0
        )
        grpListener2 = RadioGroupCheckListener(
            this,
            1
        )
        binding.processedBtnGroup1.setOnCheckedChangeListener(
            grpListener1
        )
        binding.processedBtnGroup2.setOnCheckedChangeListener(
            grpListener2
        )
        android.view.c_2.l(binding.btnProcessedValidate) {
                val id1 = binding.processedBtnGroup1.checkedRadioButtonId
                val id2 = binding.processedBtnGroup2.checkedRadioButtonId
                // A RadioGroup reports -1 when nothing is checked, so group 1's choice is
                // preferred and group 2's is used only when group 1 is empty; with neither
                // checked, id stays -1.
                val id = if (id1 == -1) id2 else id1
                val type: CallLogProcessedType
                // Any id other than the call, SMS or email buttons, including -1, falls to Avoid.
                // For example, nothing checked in either group sends Avoid to
                // onProcessedValidateClick.
                when (id) {
                    binding.btnProcessedCall.id -> type =
                        CallLogProcessedType.Call
                    binding.btnProcessedSms.id -> type =
                        CallLogProcessedType.Sms
                    binding.btnProcessedEmail.id -> type =
                        CallLogProcessedType.Email
                    else -> type =
                        CallLogProcessedType.Avoid
                }
                viewModel.onProcessedValidateClick(type)
            }
        android.view.c_2.l(binding.back) {
            viewModel.onBackClick()
        }

        android.view.c_2.l(binding.btnCall) {
            viewModel.onCallClick()
        }
        android.view.c_2.l(binding.btnMessage) {
            viewModel.onMessageClick()
        }
        android.view.c_2.l(binding.btnContact) {
            viewModel.onContactClick()
        }
        android.view.c_2.l(binding.settings) {
            viewModel.onSettingsClick()
        }
        android.view.c_2.l(binding.btnStar) {
            viewModel.onStarClick()
        }
        android.view.c_2.l(binding.btnProcessed) {
            viewModel.onProcessedClick()
        }
        android.view.c_2.l(binding.bgBottomsheet) {
            viewModel.onBgBottomSheetClick()
        }
        // All loading and observers are set up only when extras exist; without them the block
        // below shows an error and finishes.
        intent?.extras?.let { extras ->
            val id = extras.getInt("CALL_LOG_ID")
            viewModel.getCallLogByCallLogId(id)

            // containsKey is checked first because getLong would give 0 for a missing key, which
            // could not be told apart from a real id.
            if (extras.containsKey("CONTACT_ID")) {
                val contactId = extras.getLong("CONTACT_ID")
                viewModel.getCallLogFromContactDetails(
                    id,
                    contactId
                )
            }
            // Session events from callLogBusiness: NoUserError hands off to the view model's
            // session-lost path, OnAuthenticateOk triggers refreshMe, and other values are
            // ignored.
            com.bumptech.glide.c_2.r(callLogBusiness.toastLiveData, this) { user ->
                when (user) {
                    is NoUserError -> viewModel.onSessionLost()
                    is OnAuthenticateOk -> viewModel.refreshMe()
                    else -> Unit
                }
            }
            // An ErrorMessage is shown as a toast, and a CallIdEvent starts the activity built
            // from its id; other events are ignored.
            com.bumptech.glide.c_2.r(contactBusiness.errorLiveData, this) { event ->
                when (event) {
                    is ErrorMessage -> ToastUtils.showToast(this, event.message)
                    is CallIdEvent -> startActivity(io.reactivex.internal.operators.observable.y_2.j(event.id))
                    else -> Unit
                }
            }
            // Call states are reset only once a call is released and contactBusiness holds no
            // further calls, so releasing one of several calls leaves states alone.
            com.bumptech.glide.c_2.q(contactBusiness.callStateLiveData, this) { state ->
                if (state is CallReleased && contactBusiness.callList.isEmpty()) {
                    contactBusiness.resetCallStates()
                }
            }

            // The emitted value must be a Boolean; any other type throws at the cast.
            com.bumptech.glide.c_2.q(viewModel.loadingLiveData, this) { visible ->
                android.view.c_2.n(binding.progressBar.root, visible as Boolean)
            }

            com.bumptech.glide.c_2.q(viewModel.transcriptionLiveData, this) { s ->
                Loggers.multiLogger.debug("viewModel.stateExportTranscription => $s")
            }

            // Each state emission is cast to CallLogState2 and drawn in full by renderState.
            com.bumptech.glide.c_2.q(viewModel.stateLiveData, this) { r ->
                renderState(r as CallLogState2)

            }
            // One-shot actions are cast to CallLogUiState and dispatched by handleEvent.
            com.bumptech.glide.c_2.r(viewModel.actionLiveData, this) { q ->
                handleEvent(q as CallLogUiState)
            }
        }
        // Without extras there is no call log id to load, so a toast is shown and the screen
        // closes.
        if (intent?.extras == null) {
            ToastUtils.showToast(
                this,
                "Error: no call log ?"
            )
            finish()
        }

    }

    /**
     * Redraws the whole header from one state. The first three calls reset the call and contact
     * buttons and the privacy icon, so the anonymous branch below starts from the same baseline on
     * each emission.
     */
    private fun renderState(r: CallLogState2) {
        Loggers.multiLogger.debug("viewModel.state => $r")
        Loggers.multiLogger.debug("viewModel.state => contact: ${r.contact}")
        android.view.c_2.p(binding.btnContact)
        android.view.c_2.p(binding.btnCall)
        android.view.c_2.h(binding.icCallPrivacy)

        android.view.c_2.n(binding.btnMessage, r.canSendSms)
        android.view.c_2.n(binding.btnProcessed, r.isUnProcessed && r.canAddBlacklist)

        // The first matching case wins: a voicemail drop beats any status, and a status beats the
        // direction. For example, a missed inbound call gets ic_missed rather than the inbound
        // icon.
        binding.callLogDetailsStatus.setImageResource(
            when {
                r.isVoicemailDrop -> R.drawable.ic_voicemaildrop
                r.status == RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived -> R.drawable.ic_voicemail
                r.status == RingoverApiResponse.CallLogResponse.CallLogStatus.Missed -> R.drawable.ic_missed
                r.direction == RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound -> R.drawable.ic_inbound_call
                r.direction == RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound -> R.drawable.ic_outbound_call
                else -> R.drawable.ic_inbound_call
            }
        )
        // The star drawable is reset on each render because Warning and Check replace it; without
        // this, a change from Warning to Star1 would keep the report icon.
        binding.btnStar.setImageResource(R.drawable.ic_star)
        when (r.callLogStar) {
            // A null star is treated like CallLogStar.Null, clearing any earlier tint.
            null, CallLogStar.Null -> {
                binding.btnStar.colorFilter = null
            }
            CallLogStar.Star1 -> {
                binding.btnStar.setColorFilter(ContextCompat.getColor(this, R.color.yellow2))
            }
            CallLogStar.Star2 -> {
                binding.btnStar.setColorFilter(ContextCompat.getColor(this, R.color.blue5))
            }
            CallLogStar.Star3 -> {
                binding.btnStar.setColorFilter(ContextCompat.getColor(this, R.color.orange))
            }
            CallLogStar.Warning -> {
                binding.btnStar.setColorFilter(ContextCompat.getColor(this, R.color.red))
                binding.btnStar.setImageResource(R.drawable.ic_report_black_24dp)
            }
            CallLogStar.Check -> {
                binding.btnStar.setColorFilter(ContextCompat.getColor(this, R.color.green))
                binding.btnStar.setImageResource(R.drawable.ic_check_circle_black_24dp)
            }
            else -> Unit
        }
        // For an anonymous inbound call the name shows the anonymous string and the contact, call
        // and message buttons are changed again; contactNumber is not touched in this branch.
        if (r.isAnonymous && r.direction == RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound) {
            binding.contactName.setText(R.string.anonymous)
            android.view.c_2.h(binding.btnContact)
            android.view.c_2.h(binding.btnCall)
            android.view.c_2.h(binding.btnMessage)
        } else {
            // Any other anonymous call, such as an outbound one, keeps its number and also changes
            // the privacy icon.
            if (r.isAnonymous) {
                android.view.c_2.p(binding.icCallPrivacy)
            }
            android.view.c_2.n(binding.contactName, r.contact != null)

            if (r.contact != null) {
                binding.contactName.text = r.callContactName
            }
            binding.contactNumber.text = r.callNumber
        }

        // The label depends on canAddBlacklist as well as on having either a processed type or a
        // processing user.
        android.view.c_2.n(
            binding.txtProcessed,
            (r.processedType != null || r.processedUserName != null) && r.canAddBlacklist
        )
        var processedText: CharSequence =
            getString(R.string.call_log_details_call_log_processed)
        val processedUser = getString(R.string.call_log_details_call_log_processed_via)
        val processedBy = getString(R.string.call_log_details_call_log_processed_by)
        // Call and SMS join the base text with the "via" string; Email uses the "by" string; Avoid
        // replaces the whole text with the ignored string; null keeps the base text.
        processedText = when (r.processedType) {
            CallLogProcessedType.Call ->
                "$processedText $processedUser ${getString(R.string.call_log_details_call_log_processed_call)}"
            CallLogProcessedType.Sms ->
                "$processedText $processedUser ${getString(R.string.call_log_details_call_log_processed_sms)}"
            CallLogProcessedType.Email ->
                "$processedText $processedBy ${getString(R.string.call_log_details_call_log_processed_email)}"
            CallLogProcessedType.Avoid -> getString(R.string.call_log_details_call_log_processed_ignored)
            else -> processedText
        }
        val processedUserName = r.processedUserName
        if (processedUserName != null) {
            // Inside apply, processedText still holds the earlier value, since the assignment
            // happens only after apply returns. The regular span covers that text, processedBy and
            // both spaces, and the bold span covers the name. For example, "X by Ann" gives
            // regular 0 to 5 ("X by ") and bold 5 to 8 ("Ann").
            processedText = SpannableStringBuilder("$processedText $processedBy $processedUserName")
                .apply {
                    regular?.let {
                        setSpan(
                            CustomTypeFaceSpan(
                                it
                            ), 0, processedText.length + processedBy.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    bold?.let {
                        setSpan(
                            CustomTypeFaceSpan(
                                it
                            ), this.length - processedUserName.length, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }
        binding.txtProcessed.text = processedText


    }

    /**
     * Dispatches one-shot actions from the view model to toasts, navigation, calls, the bottom
     * sheet or finishing with a result.
     */
    private fun handleEvent(q: CallLogUiState) {
        when (q) {
            is ErrorMessageState -> ToastUtils.showToast(
                this,
                q.message
            )
            is OnAuthenticateFailed -> {
                // The screen finishes after opening login, so going back does not return to a call
                // log without a session.
                startActivity(OAuthLoginActivity.createIntent())
                finish()
            }
            is OnErrorEvent ->
                startActivity(NavigationActivity.noPermissionsIntent(null))
            is OnBlockAction -> Toast.makeText(
                ToastUtils.appContext(),
                getString(R.string.calllogs_block_number_successfull),
                Toast.LENGTH_SHORT
            ).show()
            is OnShowSettingsEvent -> showSettingsMenu()
            is ContactCallAction -> {
                // The action carries the line to call from as its name and the anonymous flag as
                // isVideo.
                Loggers.multiLogger.debug("OneShotAction.OnCall => from:  ${q.name}, to: ${q.number}, isAnonymous: ${q.isVideo}, contact: ${q.contact}")
                contactBusiness.makeCall(
                    callLogBusiness,
                    q.name,
                    q.number,
                    q.isVideo,
                    null,
                    q.contact,
                    ToastUtils.makeCallSource(TaggingManagerImpl.Companion.SipMakeCallSource.FromCallLogDetails)
                )
            }
            is InternalConversationCreated ->
                startActivity(NavigationIntentFactory.createConversationIntent(q.id, "INTERNAL"))
            is ExternalConversationCreated ->
                startActivity(NavigationIntentFactory.createConversationIntent(q.id, "EXTERNAL"))
            // The contact's id and its contact type.
            is OnEditNoteEvent -> startActivity(
                ContactDetailsActivity.newIntent(q.callLogId, q.note, "OPEN_FROM_CALL_LOG_DETAILS")
            )
            // No contact yet: the number opens the contact creation.
            is MessageEvent -> {
                val intent = Intent(ToastUtils.appContext(), NewAddEditContactActivity::class.java)
                intent.putExtra("CONTACT_NUMBER", q.text)
                // Request code 2 is matched in onActivityResult, which picks up the created
                // contact's id.
                startActivityForResult(intent, 2)
            }
            is OnShowProcessedEvent -> {
                // Opens the processed sheet; OnBgBottomSheetAction and OnProcessedValidatedEvent
                // collapse it again.
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                android.view.c_2.p(binding.bgBottomsheet)
            }
            is OnBgBottomSheetAction, is OnProcessedValidatedEvent ->
                behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            is OnBackAction -> finish()
            is OnDelete -> {
                // Result 87 with the deleted row (from the list's "CALL_LOGS" cache) makes the call
                // logs list drop it.
                val id = intent.getIntExtra("CALL_LOG_ID", 0)
                // Looks up the row by id in the cached "CALL_LOGS" list; a missing cache or no
                // matching id leaves deleted null, and the result then carries a null extra.
                val deleted = (CacheHelper.instance.getObjectFromPath("CALL_LOGS") as? List<*>)
                    ?.firstOrNull { (it as? RingoverApiResponse.CallLogResponse)?.id == id }
                setResult(87, Intent().putExtra("calllog", deleted as? RingoverApiResponse.CallLogResponse))
                finish()
            }
            is NumberAlreadyAdded -> showNumberAlreadyAddedDialog()
            is OnExportTranscription -> ConversationExporter.showExportDialog(this, object : (Any?) -> Any? {
                override fun invoke(type: Any?): Any {
                    viewModel.exportTranscription(type as String)
                    return Unit
                }
            })
            else -> Unit
        }
    }

    /**
     * Shows the overflow menu, with item visibility taken from the latest state. Without a state,
     * the export, call-with and block items are all hidden.
     */
    private fun showSettingsMenu() {
        val menu = PopupMenu(this, binding.settings)
        menu.menuInflater.inflate(R.menu.calllog_detail, menu.menu)
        val state = viewModel.stateLiveData.value as? CallLogState2
        if (state != null) {
            // Export needs both a transcription on the call and the transcription permission of
            // the cached user; a missing user counts as no permission.
            val canExportTranscription = state.callTranscription != null &&
                    ((callLogBusiness.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.permissions?.isTranscription ?: false)
            menu.menu.findItem(R.id.export_transcription).isVisible = canExportTranscription
            // Menu entries depend on the call direction's ordinal
            when (state.direction.ordinal) {
                // Direction ordinal 1 always shows call_with and shows block_number when
                // blacklisting is allowed; ordinal 0 hides both for anonymous calls. Any other
                // ordinal keeps the menu resource's defaults.
                1 -> {
                    menu.menu.findItem(R.id.call_with).isVisible = true
                    menu.menu.findItem(R.id.block_number).isVisible = state.canAddBlacklist
                }
                0 -> {
                    menu.menu.findItem(R.id.call_with).isVisible = !state.isAnonymous
                    menu.menu.findItem(R.id.block_number).isVisible = !state.isAnonymous && state.canAddBlacklist
                }
            }
        } else {
            menu.menu.findItem(R.id.export_transcription).isVisible = false
            menu.menu.findItem(R.id.call_with).isVisible = false
            menu.menu.findItem(R.id.block_number).isVisible = false
        }
        // Item clicks go to PopupMenuItemClickListener, which receives this activity.
        menu.setOnMenuItemClickListener(PopupMenuItemClickListener(this))
        menu.show()
    }

    /**
     * Shown when the number to block is already on the blacklist; the dialog can be cancelled or
     * closed with OK.
     */
    private fun showNumberAlreadyAddedDialog() {
        Loggers.multiLogger.debug("showNumberAlreadyAddedDialog => ")
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.main_dialog_error_title))
        builder.setMessage(getString(R.string.settings_blacklist_number_already_added))
        builder.setPositiveButton(android.R.string.ok, DismissDialogListener(1))
        builder.show()
    }

    /**
     * Back first collapses an expanded processed sheet; otherwise it goes to the view model's back
     * handling, which may finish the screen through OnBackAction. Returning true stops the default
     * back handling, and other keys go to the superclass.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean =
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                Loggers.multiLogger.debug("onKeyDown => KeyEvent.KEYCODE_BACK")
                if (behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    viewModel.onBackClick()
                }
                true
            }
            else -> super.onKeyDown(
                keyCode,
                event
            )
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        when (requestCode) {
            // Request 2 comes from the MessageEvent contact creation. -1 marks a result without a
            // contact id, and then the contact is left unchanged.
            2 -> {
                if (data != null) {
                    val contactId = data.getLongExtra("CONTACT_ID", -1L)
                    if (contactId != -1L) {
                        viewModel.setContact(contactId)
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume, including the return from contact creation. With no token the session
     * is treated as lost; with a token and a cached user the data is refreshed; with a token but
     * no user a reauthentication is started.
     */
    override fun onResume() {
        super.onResume()
        val token = AuthSession.INSTANCE.getToken()
        if(token != null) {
            val user = callLogBusiness.eventsLiveData.value as? RingoverApiResponse.UserResponse
            if (user != null) {
                viewModel.refreshMe()
            } else {
                viewModel.reauthenticate()
            }
        } else {
            viewModel.onSessionLost()
        }
    }

    companion object {
        /** Request code under which the call-log list opens this screen. */
        const val REQUEST_CODE = 1929
    }
}
