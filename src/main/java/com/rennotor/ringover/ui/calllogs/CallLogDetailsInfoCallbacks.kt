/*
 * Callback objects for the call log's info tab: loading callbacks receive the Disposable when a
 * request starts, success callbacks receive the response, and error callbacks receive the
 * Throwable. Each callback holds the CallLogDetailsViewModel it reports to. It pushes its outcome
 * into one of that view model's LiveData fields or passes it to a view-model method. The two
 * objects hold no state, so every request can share them. CallLogInfoStateMapper is the only
 * callback with side effects: building the tab state also stores the call id on the view model and
 * starts fetching the recording.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel
import io.reactivex.disposables.Disposable

// The callbacks of the call log's info tab view model (CallLogDetailsViewModel): each request's
// start, result and failure.

/** A note is being saved. */
object AddCallLogNotesLoading : (Disposable) -> Unit {
    /**
     * The Disposable is ignored and only a debug line is logged, so nothing here tracks or cancels
     * the request.
     */
    override fun invoke(disposable: Disposable) {
        Loggers.multiLogger.debug("addCallLogNotes => started")
    }
}

/** Saving the note failed. */
class AddCallLogNotesError(private val viewModel: CallLogDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("addCallLogNotes => error: $t")
        // The event text always holds the request name and then the throwable's message; a
        // throwable without a message gives "msg: null" through string interpolation.
        viewModel.eventsLiveData.i(ErrorMessageEvent("addCallLogNotes => Failed: msg: ${t.message}"))
    }
}

/** The recording is being fetched: its loader shows until ResetFlagRunnable(0) hides it. */
class GetCallLogRecordLoading(private val viewModel: CallLogDetailsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.transcriptionLiveData.i(true)
    }
}

/** The recording is saved at this local path; the player takes it. */
class GetCallLogRecordSuccess(private val viewModel: CallLogDetailsViewModel) : (RingoverApiResponse.FileResponse) -> Unit {
    override fun invoke(file: RingoverApiResponse.FileResponse) {
        Loggers.multiLogger.debug("getCallLogRecord => path: ${file.path}")
        // Only the local path is passed on; the FileResponse itself is not kept.
        viewModel.recordLiveData.i(file.path)
    }
}

/** Fetching the recording failed. */
class GetCallLogRecordError(private val viewModel: CallLogDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("getCallLogRecord => error: $t")
        viewModel.eventsLiveData.i(ErrorMessageEvent("getCallLogRecord => Failed: msg: ${t.message}"))
    }
}

/** Tags or a translation are being sent: shown until ResetFlagRunnable clears the flag. */
class CallLogDetailsRequestLoading(private val viewModel: CallLogDetailsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        viewModel.tagsLiveData.i(true)
    }
}

/** A request of the info tab failed; its name tells which. */
class CallLogDetailsRequestError(
    private val viewModel: CallLogDetailsViewModel,
    private val request: String,
) : (Throwable) -> Unit {
    /**
     * The request name is the prefix of both the log line and the message, so one class serves
     * every request that passes its own label.
     */
    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("$request => error: $t")
        viewModel.eventsLiveData.i(ErrorMessageEvent("$request => Failed: msg: ${t.message}"))
    }
}

/** The transcription's translations in this language, one a message, in message order. */
class TranscriptionTranslateSuccess(
    private val viewModel: CallLogDetailsViewModel,
    private val language: String,
) : (List<RingoverApiResponse.TranslateResponse>) -> Unit {
    override fun invoke(translations: List<RingoverApiResponse.TranslateResponse>) {
        // The language goes along with the list because the response items are passed on unchanged
        // and carry no language here.
        viewModel.applyTranslations(language, translations)
    }
}

/** The parent's transcription export state, passed on as it is. */
object ExportTranscriptionStateMapper : (Any?) -> Any? {
    /**
     * Identity mapping: the state is returned unchanged, including null.
     */
    override fun invoke(state: Any?): Any? = state
}

/**
 * The info tab's state from the call log's: what the user may do with it (tags, notes), and its
 * recording or voicemail, which is fetched so the player can play it.
 */
class CallLogInfoStateMapper(
    private val meViewModel: MeViewModel,
    private val viewModel: CallLogDetailsViewModel,
) : (CallLogState2) -> CallLogsState2 {
    override fun invoke(state: CallLogState2): CallLogsState2 {
        // Tags can be added when the team has some; notes need the call-note permission.
        val permissions = (meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.permissions
        val callId = viewModel.parentViewModel?.callId
        // The call id is stored on the view model on every mapping; with no parent view model it
        // is set to null.
        viewModel.callId = callId
        // A recording is preferred over a voicemail when the call has both.
        val record = state.callRecording ?: state.callVoicemail
        if (record != null) {
            // This runs on every mapping, so each new state starts a fresh fetch. A null duration
            // becomes 0, and the Long is narrowed to Int, so 95L gives 95.
            CallLogDetailsViewModel.loadCallLogRecord(viewModel, record, (state.callDuration ?: 0L).toInt())
        }
        // The three booleans come first: a record exists, the team has tags, a transcription
        // exists. The rest is copied from the call log state, apart from the converted tags and
        // the notes permission.
        return CallLogsState2(
            record != null,
            !state.tagList.isNullOrEmpty(),
            state.callTranscription != null,
            state.tagList,
            callId,
            state.callDate,
            state.callTime,
            state.callDuration,
            state.callNotes,
            // The call's tags as the tags row and picker read them: selected tag items.
            ArrayList(state.callTags.orEmpty().filterIsInstance<RingoverApiResponse.TagResponse>()
                .mapNotNull { tag -> tag.id?.let { id -> com.rennotor.ringover.ui.components.TagItemViewObject(id, tag.name, tag.color, true) } }),
            state.callVoicemail,
            state.callRecording,
            state.callTranscription,
            state.callNumber,
            state.callNumberE164,
            state.callIvr,
            state.callIvrColor,
            permissions?.isCallNote == true,
        )
    }
}
