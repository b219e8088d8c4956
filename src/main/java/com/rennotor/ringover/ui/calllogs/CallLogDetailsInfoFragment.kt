/*
 * Shows one call log in detail: number, IVR label, call id, date, time, duration, notes, tags, the
 * recording with a waveform player, and a searchable transcription list. onCreateView links the
 * view model to the shared call-flow state and the user view model before the layout is inflated.
 * onViewCreated then forwards clicks to the view model and observes its streams, so screen state
 * always flows from the view model into the binding. One-off events from the view model open
 * dialogs, copy text, share files, open URLs or place calls. Search text is debounced with
 * coroutines on a MainScope, and Rx subscriptions are held in a CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.onClick
import android.view.setVisible
import android.view.visible
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CallLogDetailsBinding
import app.logging.Loggers
import disposables.CompositeDisposable
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag
import com.rennotor.ringover.ui.components.BaseFragment
import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.InTranscriptionMessageItemDefinition
import com.rennotor.ringover.ui.conversations.viewobjects.InTranscriptionMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.OutTranscriptionMessageItemHolder
import com.rennotor.ringover.ui.conversations.viewobjects.OutTranscriptionMessageItemViewObject
import com.rennotor.ringover.ui.dialogs.ChooseTagsDialog
import com.rennotor.ringover.ui.dialogs.TagsSelectionListener
import com.rennotor.ringover.ui.conversations.ConversationExporter
import com.bumptech.glide.observeWith
import com.bumptech.glide.observeEventsWith
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.rennotor.ringover.ui.dialogs.EditTextDialog
import com.rennotor.ringover.ui.utils.DateUtils
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.uicore.ViewObjectWrapper
import com.rennotor.uicore.ContactListAdapter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/**
 * Implements CoroutineScope through its own MainScope, so the bare launch calls in this fragment
 * run on the main thread.
 */
class CallLogDetailsInfoFragment : BaseFragment(), CoroutineScope {

    /**
     * This is a getter, not an initialized property, so it reads scope only when called, after
     * scope's initializer has run, even though scope is declared below it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val scope = MainScope()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CallLogDetailsBinding

    @JvmField
    var hasPendingRefresh: Boolean = false

    val viewModel: CallLogDetailsViewModel by viewModel()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state is shared with other
     * fragments of that activity.
     */
    val sharedViewModel: CallFlowStateViewModel by sharedViewModel()

    val meViewModel: MeViewModel by inject()

    /**
     * Used only to place the call for a CallTransferRequest event.
     */
    val callMaker: SipViewModel by inject()

    val disposables = CompositeDisposable()

    /**
     * The adapter reads this field through a lambda, so new rows appear only after the field is
     * reassigned and refreshItems is called.
     */
    var transcriptionItems: List<ViewObjectWrapper> = listOf()

    /**
     * Holds the latest text from the search field; delayed checks compare against it to drop
     * queries that have since been replaced.
     */
    @JvmField
    var searchText: String = ""

    var autoScroll = true

    @JvmField
    var isVolumeBoosted = false

    /**
     * Posted as a runnable on the player view; onStop removes it from the view's callbacks.
     */
    @JvmField
    val progressUpdater = PlaybackProgressUpdater(this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // Runs before inflation, so the view model's streams may already hold state by the time
        // onViewCreated starts observing them.
        viewModel.bindCallLog(sharedViewModel, meViewModel)
        val view = inflater.inflate(R.layout.fragment_call_log_details_info, container, false)
        binding = CallLogDetailsBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons keep no state of their own; each click only calls a view model method, which
        // decides what happens.
        binding.callLogDetailsInfoNoteEditBtn.onClick {
            viewModel.retry()
        }

        binding.callLogDetailsInfoNoteDeleteBtn.onClick {
            viewModel.refresh()
        }

        binding.callLogDetailsInfoTagsAddBtn.onClick {
            viewModel.refreshSearch()
        }

        // The second argument tells the shared CallLogClickListener which of the two buttons was
        // clicked.
        binding.playPauseButton.setOnClickListener(CallLogClickListener(this, 0))
        binding.toggleHp.setOnClickListener(CallLogClickListener(this, 1))

        binding.callLogDetailsInfoCallIdBtn.onClick {
            viewModel.loadMore()
        }

        binding.resetSearch.onClick {
            // Clearing the field emits an empty string through textChanges, and the debounced
            // search turns that into a null filter.
            binding.edtSearch.setText("")
        }

        binding.transcriptionTranslateBtn.onClick {
            viewModel.translate()
        }

        binding.edtSearch.hint = getString(R.string.search)
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the empty
        // field is processed once at startup and calls setNumberFilter(null) after 250 ms.
        binding.edtSearch.textChanges()
            .subscribe(
                { text ->
                    val query = text.toString()
                    searchText = query
                    // Every emission starts its own coroutine, and earlier ones are not cancelled.
                    // Typing "ab" quickly starts two: after 250 ms the first sees "a" differ from
                    // searchText "ab" and does nothing, while the second sends "ab".
                    launch {
                        // Only filter once the text has stayed the same for 250 ms
                        delay(250L)
                        // A query is sent only if no newer text arrived during the 250 ms and it
                        // has at least two characters or is empty. Clearing the field sends null,
                        // which restores the full list; typing one character never calls
                        // setNumberFilter.
                        if (query == searchText && (searchText.length >= 2 || searchText.isEmpty())) {
                            viewModel.setNumberFilter(searchText.ifEmpty { null })
                        }
                    }
                },
                AccountGroupsTag.errorConsumer)
            .addTo(disposables)

        // setHasFixedSize tells the RecyclerView that its own size does not change with the
        // adapter's contents.
        LinearLayoutManager(binding.transcriptionRecyclerView.context)
            .also { linearLayoutManager ->
                binding.transcriptionRecyclerView.setHasFixedSize(true)
                binding.transcriptionRecyclerView.isNestedScrollingEnabled = true
                binding.transcriptionRecyclerView.layoutManager = linearLayoutManager
                // A lambda rather than the list is passed in, so the adapter always reads the
                // current transcriptionItems after it is reassigned.
                val items = { transcriptionItems }
                // This must cover every definition used by the wrappers built in the isLoading
                // observer.
                val definitions =
                    listOf(
                        InTranscriptionMessageItemDefinition.inTranscriptionItem,
                        OutTranscriptionMessageItemHolder.outTranscriptionItem)
                ContactListAdapter(items, definitions)
                    .also { adapter ->
                        binding.transcriptionRecyclerView.adapter = adapter
                    }
            }

        // The value of this stream is cast to TranscriptionMessage; a value of any other type
        // throws ClassCastException here.
        viewModel.isLoading.observeWith(this) { state ->
            state as TranscriptionMessage
            val flag = state.flag
            // A null flag falls back to the world flag drawable.
            if (flag != null) {
                binding.transcriptionTranslateBtn.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), flag))
            } else {
                binding.transcriptionTranslateBtn.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.flag_world))
            }
            // Each view object is paired with its row definition; items of any other type are
            // dropped by returning null.
            transcriptionItems =
                state.items
                    .mapNotNull { item ->
                        when (item) {
                            is InTranscriptionMessageItemViewObject -> {
                                return@mapNotNull ViewObjectWrapper(
                                    InTranscriptionMessageItemDefinition.inTranscriptionItem, item)
                            }
                            is OutTranscriptionMessageItemViewObject -> {
                                return@mapNotNull ViewObjectWrapper(
                                    OutTranscriptionMessageItemHolder.outTranscriptionItem, item)
                            }
                            else -> {}
                        }
                        return@mapNotNull null
                    }
            // In search mode the container stays visible, so the search field stays usable with
            // zero matches and only the list hides. Outside search, the whole container hides when
            // there are no items.
            if (state.isSearch) {
                binding.transcriptionContainer.visible()
                binding.transcriptionRecyclerView.setVisible(transcriptionItems.isNotEmpty())
            } else {
                binding.transcriptionContainer.setVisible(transcriptionItems.isNotEmpty())
                binding.transcriptionRecyclerView.visible()
            }
            (binding.transcriptionRecyclerView.adapter as? ContactListAdapter)?.refreshItems()
        }

        // This stream carries a Boolean that switches between the recording loader and the
        // recording layout.
        viewModel.translations.observeWith(this) { isLoading ->
            isLoading as Boolean
            binding.loaderRecording.setVisible(isLoading)
            binding.sublayoutRecording.setVisible(!isLoading)
        }

        // A null path leaves the player unchanged.
        viewModel.recording.observeWith(this) { recording ->
            (recording as String?)?.let { path ->
                val file = File(path)
                binding.playerView.setAudioFile(file)
                // The whole file is read into memory as waveform data: a 48,000-byte file gives a
                // 48,000-byte array. For a missing file, length() is 0, FileInputStream throws
                // FileNotFoundException, which is caught, and an empty array is used.
                val size = file.length().toInt()
                val fileBytes = ByteArray(size)
                try {
                    val stream = BufferedInputStream(FileInputStream(file))
                    stream.read(fileBytes, 0, size)
                    stream.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The waveform is set and progress reset to the start before playback begins;
                // PlayerPreparedListener receives the prepared callback.
                binding.playerView.waveform = fileBytes
                binding.playerView.setProgressFraction(0.0f)
                binding.playerView.startPlayback(PlayerPreparedListener(this))
            }
        }

        // Values from this stream are only logged.
        viewModel.calls.observeWith(this) {
            Loggers.multiLogger.log("initObservables => stateExportTranscription: $it")
        }

        viewModel.loading.observeWith(this) { isLoading ->
            binding.progressBar.setVisible(isLoading as Boolean)
        }

        // Each emission is a complete CallLogsState2 and refreshes every field below, so no
        // earlier value is kept.
        viewModel.selectedCall.observeWith(this) { state ->
            state as CallLogsState2
            Loggers.multiLogger.log("initObservables => viewModel.state: $state")
            binding.callLogDetailsInfoTagsAddBtn.setVisible(state.isCanAddTag)
            // Enabled only when there are tags to choose from (tagList is neither null nor empty);
            // visibility is controlled separately by isCanAddTag.
            binding.callLogDetailsInfoTagsAddBtn.isEnabled = !state.tagList.isNullOrEmpty()
            binding.layoutRecording.setVisible(state.isRecordingVisible)
            binding.transcriptionContainer.setVisible(state.isTranscriptionVisible)
            binding.callLogDetailsInfoTagsFlowContainer.setVisible(!state.callTags.isNullOrEmpty())
            binding.callLogDetailsInfoNoteContainer.setVisible(state.canAddNotes)
            binding.callLogDetailsInfoNoteEditBtn.setVisible(!state.callNotes.isNullOrEmpty())
            binding.callLogDetailsInfoNoteDeleteBtn.setVisible(!state.callNotes.isNullOrEmpty())
            // The IVR label is shown only when a color is provided.
            binding.callLogDetailsInfoStandard.setVisible(state.callIvrColor != null)
            val callIvrColor = state.callIvrColor
            binding.callLogDetailsInfoNumber.text = state.callNumber
            binding.callLogDetailsInfoStandard.text = state.callIvr
            if (callIvrColor != null) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything else. Only the branch matching the
                // background's drawable type recolors it; other backgrounds are left unchanged.
                val colorInt = Color.parseColor(callIvrColor)
                (binding.callLogDetailsInfoStandard.background as? ColorDrawable)?.apply {
                    color = colorInt
                }
                (binding.callLogDetailsInfoStandard.background as? ShapeDrawable)?.apply {
                    paint.color = colorInt
                }
                (binding.callLogDetailsInfoStandard.background as? GradientDrawable)?.apply {
                    setColor(colorInt)
                }
            }
            binding.callLogDetailsInfoCallIdTxt.text = state.callLogCallId
            binding.callLogDetailsInfoDateTxt.text = state.callLogDate
            binding.callLogDetailsInfoTimeTxt.text = state.callLogTime
            // callLogDuration is in seconds and is multiplied by 1000 for milliseconds: 125
            // becomes 125000. A null duration sets the text to null.
            binding.callLogDetailsInfoDurationTxt.text =
                state.callLogDuration?.toLong()?.let { DateUtils.formatDurationHms(it * 1000) }
            binding.callLogDetailsInfoNoteTxt.text = state.callNotes
            // Tags are rebuilt on every state; tapping one calls refreshSearch.
            binding.callLogDetailsInfoTagsFlow.setup(
                binding.callLogDetailsInfoTagsFlowContainer, state.callTags as List<TagItemViewObject>?) {
                    viewModel.refreshSearch()
                }
            // With no notes, tapping the note text calls retry. Once notes exist the click
            // listener is cleared, so the text no longer triggers that action.
            if (state.callNotes.isNullOrEmpty()) {
                binding.callLogDetailsInfoNoteTxt.onClick { viewModel.retry() }
            } else {
                binding.callLogDetailsInfoNoteTxt.setOnClickListener(null)
            }
            // Assigned again on every state update, replacing the previous movement method.
            binding.callLogDetailsInfoNoteTxt.movementMethod =
                TranscriptionLinkClickListener(this, 0)
        }

        // Events are handled once each; the parameter is named error but carries every event kind
        // listed below.
        viewModel.events.observeEventsWith(this) { error ->
            when (error) {
                is ErrorTextEvent -> {
                    (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("callId", error.text))
                    Toast.makeText(requireContext(), R.string.text_copied, Toast.LENGTH_SHORT)
                        .show()
                }
                is ErrorMessageEvent -> {
                    Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                }
                is InfoMessageEvent -> {
                    // This dialog cannot be cancelled, so it closes only through its refresh
                    // button, which is handled by DialogClickListener with index 0.
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setCancelable(false)
                    dialog.setTitle(requireContext().getString(R.string.main_dialog_error_title))
                    dialog.setMessage(error.message)
                    dialog.setPositiveButton(
                        R.string.refresh, DialogClickListener(this, 0))
                    dialog.show()
                }
                is TextEvent -> {
                    // Opens a text dialog prefilled with the event text; the text entered is
                    // passed to setFilterNumber.
                    EditTextDialog(error.text)
                        .also { dialog ->
                            dialog.listener = { notes -> viewModel.setFilterNumber(notes) }
                        }
                        .also { dialog ->
                            com.bumptech.glide.d_2.F(childFragmentManager, dialog)
                        }
                }
                is NamedPairEvent -> {
                    // The listener receives this same list together with the event's value and
                    // text.
                    val choices =
                        arrayListOf(
                            getString(R.string.call),
                            getString(R.string.share),
                        )
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setCancelable(false)
                    dialog.setTitle(error.text)
                    dialog.setNegativeButton(R.string.cancel, DismissDialogListener(2))
                    dialog.setItems(
                        choices.toTypedArray(),
                        NumberLinkChooserListener(
                            choices, error.value, this, error.text, 0))
                    dialog.create().show()
                }
                is OnContactEditEvent -> {
                    // Opens the translation sheet; the chosen language is passed to
                    // changeTranscriptionLanguage.
                    val dialog =
                        TranscriptionTranslateBottomSheetDialog(error.name, error.number)
                    dialog.listener = TranslateLanguageListener { viewModel.changeTranscriptionLanguage(it) }
                    com.bumptech.glide.d_2.F(childFragmentManager, dialog)
                }
                is OnShowConfirmClearNoteEvent -> {
                    // Asks for confirmation before clearing the note: OK goes to
                    // DialogClickListener with index 1, and Cancel only dismisses.
                    val dialog = AlertDialog.Builder(requireContext())
                    dialog.setCancelable(true)
                    dialog.setTitle(getString(R.string.dialog_delete_call_note_title))
                    dialog.setMessage(getString(R.string.dialog_delete_call_note_msg))
                    dialog.setPositiveButton(
                        android.R.string.ok,
                        DialogClickListener(
                            this,
                            1,
                        ))
                    dialog.setNegativeButton(
                        android.R.string.cancel,
                        DismissDialogListener(0),
                    )
                    dialog.show()
                }
                is CallLogsLoadedEvent -> {
                    // Lets the user pick tags from the event's list; the selection is passed to
                    // setTags.
                    val dialog = ChooseTagsDialog(error.callLogs).also { dialog ->
                        dialog.listener = TagsSelectionListener { viewModel.setTags(it) }
                    }
                    com.bumptech.glide.d_2.F(childFragmentManager, dialog)
                }
                is FileReady -> {
                    ConversationExporter.shareFile(requireContext(), error.file)
                }
                is OpenUrlEvent -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(error.url))
                    startActivity(intent)
                }
                is CallTransferRequest -> {
                    // Places the call from the event's source number to its target, tagged as
                    // started from call log details.
                    callMaker.makeCall(
                        meViewModel,
                        error.from,
                        error.to,
                        false,
                        null,
                        null,
                        utils.ToastUtils.callSourceTag(
                            TaggingManagerImpl.Companion.SipMakeCallSource
                                .FromCallLogDetails))
                }
                else -> {}
            }
        }
    }

    /** SearchQueryListener's delayed search: filters the transcription once the text has stayed the same for 250 ms. */
    suspend fun searchAfterDelay(text: String) {
        // Unlike the inline check in onViewCreated, this sends the text unchanged, including empty
        // or one-character text.
        delay(250L)
        if (text == searchText) {
            viewModel.setNumberFilter(text)
        }
    }

    /**
     * Disposing ends the textChanges subscription along with any other Rx subscriptions added
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        binding.playerView.releasePlayer()
    }

    /**
     * The progress runnable is removed before the player is released, so no further progress
     * updates are posted.
     */
    override fun onStop() {
        super.onStop()
        binding.playerView.removeCallbacks(progressUpdater)
        binding.playerView.releasePlayer()
    }

    companion object {
        const val defaultPosition = 0

        /**
         * Integer division truncates throughout. For 3725000 ms: 3725 s, hours 1, minutes 62 - 60
         * = 2, seconds 3725 - 3600 - 120 = 5, giving "02:05"; hours are not shown. String.format
         * uses the default locale.
         */
        @JvmStatic
        fun formatDuration(milliSeconds: Int): String {
            val seconds = milliSeconds / 1000
            val hours = seconds / 3600
            val minutes = seconds / 60 - hours * 60
            return String.format(
                "%02d:%02d", minutes, seconds - (hours * 3600) - (minutes * 60))
        }
    }
}
