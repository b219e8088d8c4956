/*
 * Drives the call log details view: it keeps a call's notes and tags in step with the server,
 * opens links and phone numbers found in notes, and lets the user search and translate the call
 * transcription. Most UI actions end as event objects handed to eventsLiveData, while
 * transcription results go to transcriptionStateLiveData as TranscriptionMessage values. State is
 * shared through the parent CallFlowStateViewModel attached by bindCallLog, the messages list and
 * transcriptionLanguage. Network work goes through the injected use cases as RxJava Completable or
 * Single chains, and each observer is registered with disposables. bindCallLog must run before any
 * method that reads getSelectedCall(), since state stays null until then.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import consumers.ConsumerAction;
import app.logging.Loggers;
import com.rennotor.appcore.business.account.FileDownloaderUseCase;
import com.rennotor.appcore.business.call.CallbackWrapper;
import com.rennotor.appcore.business.calllogs.AddCallLogNotesParams;
import com.rennotor.appcore.business.calllogs.AddCallLogNotesUseCase;
import com.rennotor.appcore.business.calllogs.AddCallLogTagParams;
import com.rennotor.appcore.business.calllogs.AddCallLogTagUseCase;
import com.rennotor.appcore.business.calllogs.CallLogRecordParams;
import com.rennotor.appcore.business.calllogs.GetCallLogRecordUseCase;
import com.rennotor.appcore.business.calllogs.GetTranscriptionTranslateUseCase;
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagParams;
import com.rennotor.appcore.business.calllogs.RemoveCallLogTagUseCase;
import com.rennotor.appcore.business.calllogs.TranscriptionTranslateParams;
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.components.TagItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InTranscriptionMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutTranscriptionMessageItemViewObject;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import e7.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Single;
import schedulers.SchedulerProvider;
import disposables.CompositeDisposable;
import actions.EmptyAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;

/**
 * Overrides the hooks of CallLogsViewModel4, and several overrides do work unrelated to their
 * inherited names, so go by each body and not by the method name.
 */
public final class CallLogDetailsViewModel extends CallLogsViewModel4 {

    /**
     * Needed for the string resource in selectCall and as the first argument of the phone-number
     * formatting call there.
     */
    public final Context context;
    public final AddCallLogNotesUseCase addCallLogNotesUseCase;
    public final AddCallLogTagUseCase addCallLogTagUseCase;
    public final RemoveCallLogTagUseCase removeCallLogTagUseCase;
    public final GetCallLogRecordUseCase getCallLogRecordUseCase;
    public final FileDownloaderUseCase fileDownloaderUseCase;
    public final GetTeamMembersUseCase teamMembersUseCase;
    public final GetTranscriptionTranslateUseCase transcriptionTranslateUseCase;

    /**
     * Single outlet for one-shot UI events: copy id, edit note, open URL, dial, tag picker, call
     * transfer, translate picker and error messages.
     */
    public final androidx.lifecycle.d0_2 eventsLiveData = new androidx.lifecycle.d0_2();

    /**
     * Returned by getLoading(); no code in this class hands it a value.
     */
    public final androidx.lifecycle.d0_2 notesLiveData = new androidx.lifecycle.d0_2();
    /**
     * Returned by getCallLogs(); no code in this class hands it a value.
     */
    public final androidx.lifecycle.d0_2 tagsLiveData = new androidx.lifecycle.d0_2();
    /**
     * Returned by getTranslations(); no code in this class hands it a value.
     */
    public final androidx.lifecycle.d0_2 transcriptionLiveData = new androidx.lifecycle.d0_2();
    /**
     * Gets a new TranscriptionMessage from each publishTranscriptionState call; translate() reads
     * the current language back from it.
     */
    public final androidx.lifecycle.d0_2 transcriptionStateLiveData = new androidx.lifecycle.d0_2();
    /** The local path of the call's recording once fetched. */
    public final androidx.lifecycle.d0_2 recordLiveData = new androidx.lifecycle.d0_2();


    /**
     * Holds the observer of every request started here, so all in-flight requests are reachable
     * from dispose().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays null until the first bindCallLog call, which also acts as the guard against binding
     * twice.
     */
    public CallFlowStateViewModel parentViewModel = null;
    public MeViewModel meViewModel = null;
    /**
     * Derived from the parent's state through CallLogInfoStateMapper and read as CallLogsState2 by
     * the note, tag and dial actions.
     */
    public androidx.lifecycle.x_2 state;
    /**
     * Derived from the parent's transcription live data through
     * ExportTranscriptionStateMapper.INSTANCE; getCalls() exposes it.
     */
    public androidx.lifecycle.x_2 stateExportTranscription;
    /**
     * Used by translate() and changeTranscriptionLanguage(); this is this class's own field, not
     * the parent's getCallId() that the note and tag actions use.
     */
    public String callId;

    public final String transcriptionFileSuffix = "_call_transcription.json";
    /**
     * The language last applied by applyTranslations; setNumberFilter searches the translation
     * stored under this key.
     */
    public String transcriptionLanguage;

    /**
     * The full transcription. Its items are mutated in place by search, grouping and translation,
     * so any change to them persists across later calls.
     */
    public final ArrayList<ConversationMessageItemViewObject> messages = new ArrayList<>();


    /**
     * Only stores the injected use cases; the parent and user view models arrive later through
     * bindCallLog.
     */
    public CallLogDetailsViewModel(Context context, AddCallLogNotesUseCase addCallLogNotesUseCase,
            AddCallLogTagUseCase addCallLogTagUseCase,
            RemoveCallLogTagUseCase removeCallLogTagUseCase,
            GetCallLogRecordUseCase getCallLogRecordUseCase,
            FileDownloaderUseCase fileDownloaderUseCase,
            GetTeamMembersUseCase getTeamMembersUseCase,
            GetTranscriptionTranslateUseCase getTranscriptionTranslateUseCase) {
        super();
        this.context = context;
        this.addCallLogNotesUseCase = addCallLogNotesUseCase;
        this.addCallLogTagUseCase = addCallLogTagUseCase;
        this.removeCallLogTagUseCase = removeCallLogTagUseCase;
        this.getCallLogRecordUseCase = getCallLogRecordUseCase;
        this.fileDownloaderUseCase = fileDownloaderUseCase;
        this.teamMembersUseCase = getTeamMembersUseCase;
        this.transcriptionTranslateUseCase = getTranscriptionTranslateUseCase;
    }

    /**
     * Only the first call has any effect: later calls are ignored even when they pass a different
     * parent, so both derived live data keep following the first parent.
     */
    @Override
    public final void bindCallLog(CallFlowStateViewModel viewModel, MeViewModel meViewModel) {
        if (parentViewModel == null) {
            parentViewModel = viewModel;
            this.meViewModel = meViewModel;
            stateExportTranscription = androidx.lifecycle.q0_2.e(viewModel.getTranscriptionLiveData(), ExportTranscriptionStateMapper.INSTANCE);
            state = androidx.lifecycle.q0_2.e(viewModel.getStateLiveData(), new CallLogInfoStateMapper(meViewModel, this));
        }
    }

    /**
     * Hands disposables its d() call, which is how the requests registered by the note, tag,
     * translation and recording methods are reached on teardown.
     */
    @Override
    public final void dispose() {
        disposables.d();
    }


    /**
     * Returns null until bindCallLog has run, so callers that use d() on the result throw a
     * NullPointerException before binding.
     */
    @Override
    public final androidx.lifecycle.x_2 getSelectedCall() {
        return state;
    }

    /**
     * Returns stateExportTranscription, which is also null before binding.
     */
    @Override
    public final androidx.lifecycle.x_2 getCalls() {
        return stateExportTranscription;
    }

    /**
     * Returns tagsLiveData.
     */
    @Override
    public final androidx.lifecycle.d0_2 getCallLogs() {
        return tagsLiveData;
    }

    /**
     * Returns notesLiveData, not a loading flag.
     */
    @Override
    public final androidx.lifecycle.x_2 getLoading() {
        return notesLiveData;
    }

    /**
     * Returns the shared event outlet.
     */
    @Override
    public final androidx.lifecycle.x_2 getEvents() {
        return eventsLiveData;
    }

    /**
     * Returns transcriptionLiveData.
     */
    @Override
    public final androidx.lifecycle.d0_2 getTranslations() {
        return transcriptionLiveData;
    }

    /**
     * Returns transcriptionStateLiveData, the stream of TranscriptionMessage values built by
     * publishTranscriptionState.
     */
    @Override
    public final androidx.lifecycle.d0_2 getIsLoading() {
        return transcriptionStateLiveData;
    }

    public final androidx.lifecycle.d0_2 getRecording() {
        return recordLiveData;
    }

    /**
     * Copies the call id: sends the parent's call id as an ErrorTextEvent, or only logs an error
     * when there is no parent or no id.
     */
    @Override
    public final void loadMore() {
        final String callId = parentViewModel != null ? parentViewModel.getCallId() : null;

        if (callId != null) {
            Loggers.multiLogger.debug("clickOnCopyCallId => callId: " + callId);
            eventsLiveData.i(new ErrorTextEvent(callId));
        } else {
            Loggers.multiLogger.error("clickOnCopyCallId => No callId");
        }
    }

    /**
     * Opens note editing by sending a TextEvent with the current callNotes; nothing is sent when
     * there is no selected state, and the notes may be null.
     */
    @Override
    public final void retry() {
        Loggers.multiLogger.debug("clickOnEditCallNote =>");

        final CallLogsState2 curState = (CallLogsState2) getSelectedCall().d();
        if (curState != null) {
            eventsLiveData.i(new TextEvent(curState.callNotes));
        }
    }

    /**
     * Handles a link tapped in a note. URLs that pass the tel: check go down the phone-number
     * branch; any other non-null URL becomes an OpenUrlEvent, and a null URL does nothing.
     */
    @Override
    public final void selectCall(String url) {
        Loggers.multiLogger.debug("clickOnNoteLink => url: " + url);
        Loggers.multiLogger.debug("clickOnMessageLink => url: " + url);

        if (url != null) {
            if (kotlin.text.m_2.i0(url, "tel:", false)) {
                final String number = kotlin.text.m_2.f0(url, "tel:", "");
                Loggers.multiLogger.debug("onClickNoteLink => number: " + number);
                Integer cc = null;
                androidx.lifecycle.LiveData user;
                RingoverApiResponse.UserResponse userResponse;
                RingoverApiResponse.UserSettingsResponse settings;
                // The country code comes from the user's settings; any null link in the chain
                // (view model, live data, user, settings) leaves cc null and the number is
                // formatted without it.
                if (meViewModel != null && (user = meViewModel.getEventsLiveData()) != null
                        && (userResponse = (RingoverApiResponse.UserResponse) user.getValue()) != null
                        && (settings = userResponse.getSettings()) != null) {
                    cc = settings.getCc();
                }
                // A non-null pair leads to a NamedPairEvent holding both the raw number and the
                // pair; a null result leads to an ErrorMessageEvent with the invalid-number
                // string.
                final Pair response = retrofit2.d_2.n(context, number, cc, true, false, 32);
                if (response != null) {
                    Loggers.multiLogger.debug("onClickNoteLink => formatted number: " + response);
                    eventsLiveData.i(new NamedPairEvent(number, response));
                } else{
                    Loggers.multiLogger.error("onClickNoteLink => number is invalid");
                    final String message = context.getString(R.string.error_number_invalid);
                    eventsLiveData.i(new ErrorMessageEvent(message));
                }
            } else {
                Loggers.multiLogger.debug("onClickNoteLink => open url: " + url);
                eventsLiveData.i(new OpenUrlEvent(url));
            }
        }
    }

    /**
     * Saves the notes of callId on the server and is shared by the add-note and clear-note flows.
     * No request is sent when no state is selected or the notes are unchanged.
     */
    public final void addCallLogNotes(String callId, String notes) {
        Loggers.multiLogger.debug("addCallLogNotes => callId: " + callId + ", notes: " + notes);

        final CallLogsState2 curState = (CallLogsState2) getSelectedCall().d();
        // Null callNotes count as "", so clearing notes that are already empty is skipped: with
        // callNotes null and notes "", the two compare equal and nothing is sent.
        if (curState != null && !Intrinsics.areEqual(notes, curState.callNotes != null ? curState.callNotes : "")) {
            AddCallLogNotesParams params = new AddCallLogNotesParams(callId, notes);
            // The use case's Completable is wrapped with SchedulerProvider.mainThread() and
            // ca.e_2.b, then with a CallbackWrapper around AddCallLogNotesLoading on subscribe and
            // a ResetFlagRunnable with flag 1 at the end.
            io.reactivex.internal.operators.completable.d_2 scheduled = new io.reactivex.internal.operators.completable.d_2(addCallLogNotesUseCase.createCompletable(params), SchedulerProvider.mainThread(), 0)
                    .f(ca.e_2.b);
            CallbackWrapper onSubscribe = new CallbackWrapper(20,
                    AddCallLogNotesLoading.INSTANCE);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                    onSubscribe, emptyAction);
            ResetFlagRunnable finallyAction = new ResetFlagRunnable(this, 1);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, finallyAction);
            CallLogUpdateRunnable onComplete = new CallLogUpdateRunnable(this, callId, 0);
            AddCallLogNotesError errorCallback = new AddCallLogNotesError(this);
            CallbackWrapper onError = new CallbackWrapper(21, errorCallback);
            // On completion CallLogUpdateRunnable runs for this callId with mode 0; failures go to
            // AddCallLogNotesError. The observer is added to disposables after subscribing.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            disposables.c(observer);
        }
    }

    /**
     * First step of clearing notes: it only asks for confirmation, and only when the parent has a
     * call id. The clearing itself happens in clearFilters.
     */
    @Override
    public final void refresh() {
        Loggers.multiLogger.debug("clickOnClearCallNotes =>");
        if (parentViewModel != null && parentViewModel.getCallId() != null) {
            this.eventsLiveData.i(OnShowConfirmClearNoteEvent.INSTANCE);
        } else {
            Loggers.multiLogger.error("clickOnClearCallNotes => No callId");
        }
    }

    /**
     * Second step of clearing notes, after confirmation: saves an empty string through
     * addCallLogNotes, which skips the request if the notes are already empty.
     */
    @Override
    public final void clearFilters() {
        Loggers.multiLogger.debug("clickOnConfirmClearCallNotes =>");

        final String callId = parentViewModel != null ? parentViewModel.getCallId() : null;
        if (callId != null) {
            Loggers.multiLogger.debug("clickOnConfirmClearCallNotes => callId: " + callId);
            addCallLogNotes(callId, "");
        } else {
            Loggers.multiLogger.error("clickOnConfirmClearCallNotes => No callId");
        }
    }

    /**
     * Starts a call transfer to the number of the selected call log; the to argument is passed
     * through unchanged. It logs an error when there is no state or no E.164 number.
     */
    @Override
    public final void setSearchText(String to) {
        Loggers.multiLogger.debug("makeCallFromNote => to: " + to);

        boolean callStarted = false;
        final CallLogsState2 curState = (CallLogsState2) getSelectedCall().d();
        if (curState != null) {
            Loggers.multiLogger.debug("clickOnCall => current state: " + curState);

            final String number = curState.callNumberE164;
            if (number != null) {
                String callee = kotlin.text.m_2.f0(number, "-", "");
                callee = kotlin.text.m_2.f0(callee, ".", "");
                // Removes every character that is neither a digit nor a dot, so after this step
                // "+33 (1) 23" would become "33123".
                callee = new Regex("[^\\d.]").replace(callee, "");
                eventsLiveData.i(new CallTransferRequest(callee, to));
                callStarted = true;
            }
        }
        if (!callStarted) {
            Loggers.multiLogger.error("clickOnCall => Error, no state.");
        }
    }


    /**
     * Builds the tag picker for the current call: one TagItemViewObject per known tag, marked
     * selected when the call already carries a tag with the same id.
     */
    @Override
    public final void refreshSearch() {
        final String callId = parentViewModel != null ? parentViewModel.getCallId() : null;

        if (callId != null) {
            Loggers.multiLogger.debug("clickOnAddCallTags => callId: " + callId);
            final CallLogsState2 curState = (CallLogsState2) getSelectedCall().d();
            if (curState != null) {
                ArrayList<TagItemViewObject> tags = new ArrayList<>();
                final CallLogsState2 latestState = (CallLogsState2) getSelectedCall().d();
                List selectedTags;
                // With no state or no call tags, every tag is listed as unselected.
                if (latestState == null || (selectedTags = latestState.callTags) == null) {
                    selectedTags = EmptyList.INSTANCE;
                }
                final List allTags = curState.tagList;
                if (allTags != null) {
                    for (RingoverApiResponse.TagResponse response : (List<RingoverApiResponse.TagResponse>) allTags) {
                        final String id = response.getId();
                        // Tags without an id are left out of the picker, since a tag is later
                        // added or removed by its id.
                        if (id != null) {
                            final String name = response.getName();
                            final String color = response.getColor();
                            // A tag is selected when the call already carries it
                            boolean selected = false;
                            for (Object selectedTag : selectedTags) {
                                if (Intrinsics.areEqual(((TagItemViewObject) selectedTag).getId(), response.getId())) {
                                    selected = true;
                                    break;
                                }
                            }
                            tags.add(new TagItemViewObject(id, name, color, selected));
                        }
                    }
                }
                Loggers.multiLogger.debug("getTags => tag list: " + tags);
                // The CallLogsLoadedEvent is sent only when at least one tag has an id; an empty
                // or null tag list sends nothing.
                if (!tags.isEmpty()) {
                    eventsLiveData.i(new CallLogsLoadedEvent(tags));
                }
            }
        } else {
            Loggers.multiLogger.error("clickOnAddCallTags => No callId");
        }
    }

    /**
     * Saves typed notes for the parent's call; null notes are saved as "", so addCallLogNotes
     * treats them as a clear.
     */
    @Override
    public final void setFilterNumber(String notes) {
        Loggers.multiLogger.debug("clickOnAddCallNotes => notes: " + notes);

        String callId = parentViewModel != null ? parentViewModel.getCallId() : null;
        if (callId != null) {
            Loggers.multiLogger.debug("clickOnAddCallNotes => callId: " + callId);
            this.addCallLogNotes(callId, notes != null ? notes : "");
        } else {
            Loggers.multiLogger.error("clickOnAddCallNotes => No callId");
        }
    }


    /**
     * Searches the transcription. A null search republishes every message with no search text;
     * otherwise only matching items are published, with the search text attached for highlighting.
     */
    @Override
    public final void setNumberFilter(String search) {
        Loggers.multiLogger.debug("searchTranscriptionText => search: " + search);

        // With no messages loaded, nothing is published, not even an empty result.
        if (messages.isEmpty()) {
            return;
        }

        if (search != null) {
            final ArrayList<ConversationMessageItemViewObject> filteredItems = new ArrayList<>();
            for (ConversationMessageItemViewObject item : messages) {
                boolean shouldFilter = false;
                if (item instanceof InTranscriptionMessageItemViewObject) {
                    final InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                    final String text = in.getTranslate().get(transcriptionLanguage);
                    // Matching uses the translation stored under transcriptionLanguage, with a
                    // missing entry read as "". Both sides are lowercased with Locale.ROOT, so the
                    // result does not depend on the device locale. Items that are neither In nor
                    // Out transcription types are never kept.
                    shouldFilter = kotlin.text.n_2.k0((text != null ? text : "").toLowerCase(Locale.ROOT), search.toLowerCase(Locale.ROOT));
                } else if (item instanceof OutTranscriptionMessageItemViewObject) {
                    final OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                    final String text = out.getTranslate().get(transcriptionLanguage);
                    shouldFilter = kotlin.text.n_2.k0((text != null ? text : "").toLowerCase(Locale.ROOT), search.toLowerCase(Locale.ROOT));
                }

                if (shouldFilter) {
                    filteredItems.add(item);
                }
            }

            publishTranscriptionState(transcriptionLanguage, search, filteredItems);
        } else  {
            // The unfiltered list is the shared messages list itself, so its items lose any
            // earlier search text.
            publishTranscriptionState(transcriptionLanguage, null, messages);
        }
    }

    /**
     * Syncs the call's tags with the picker result in tags, whose items must be TagItemViewObject.
     * Selected tags the call lacks are added, unselected tags the call carries are removed, and
     * both kinds of request run as one combined Completable.
     */
    @Override
    public final void setTags(List tags) {
        String callId = parentViewModel != null ? parentViewModel.getCallId() : null;

        if (callId != null) {
            CallLogsState2 state = (CallLogsState2) getSelectedCall().d();
            // tagsToAdd is the list that AppUtils.logAndNewList returns after it is given the
            // message with the old tags; additions are appended to it.
            final ArrayList tagsToAdd = AppUtils.logAndNewList(Loggers.multiLogger, "updateCallTags => old callTags selected: " + (state != null ? state.callTags : null), new Object[0]);

            ArrayList tagsSelected = new ArrayList();
            for (Object t : tags) {
                if (((TagItemViewObject) t).isSelected()) {
                    tagsSelected.add(t);
                }
            }

            // Selected tags the call does not carry yet
            for (Object t : tagsSelected) {
                TagItemViewObject tag = (TagItemViewObject) t;
                state = (CallLogsState2) getSelectedCall().d();
                List callTags;
                if (state == null || (callTags = state.callTags) == null) {
                    callTags = EmptyList.INSTANCE;
                }
                boolean isNew = true;
                for (Object callTag : callTags) {
                    if (Intrinsics.areEqual(((TagItemViewObject) callTag).getId(), tag.getId())) {
                        isNew = false;
                        break;
                    }
                }
                if (isNew) {
                    tagsToAdd.add(tag);
                }
            }

            Loggers.multiLogger.error("updateCallTags => new callTags selected: " + tagsToAdd);
            // Worked case: the call carries ids 1 and 2, and the picker has 1 selected, 2
            // unselected and 3 selected. Id 3 is added, id 2 is removed, and id 1 is left alone.
            ArrayList tagsToDelete = new ArrayList();
            state = (CallLogsState2) getSelectedCall().d();
            List callTags;
            if (state == null || (callTags = state.callTags) == null) {
                callTags = EmptyList.INSTANCE;
            }

            // Tags the call carries that were unselected
            for (TagItemViewObject callTag : (List<TagItemViewObject>) callTags) {
                ArrayList unselected = new ArrayList();
                for (Object t : tags) {
                    TagItemViewObject tag = (TagItemViewObject) t;
                    if (Intrinsics.areEqual(tag.getId(), callTag.getId()) && !tag.isSelected()) {
                        unselected.add(t);
                    }
                }
                tagsToDelete.addAll(unselected);
            }
            Loggers.multiLogger.debug("updateCallTags => new callTags unselected: " + tagsToDelete);
            // Nothing changed, so no request is made and neither the loading nor the completion
            // callbacks run.
            if (tagsToAdd.isEmpty() && tagsToDelete.isEmpty()) {
                return;
            }

            // One Completable per tag: all additions are listed first, then all removals, and they
            // are combined by completable.c_2.
            ArrayList actions = new ArrayList<>();
            for (TagItemViewObject tag : (ArrayList<TagItemViewObject>) tagsToAdd) {
                actions.add(addCallLogTagUseCase.createCompletable(new AddCallLogTagParams(callId, tag.getId())));
            }
            for (TagItemViewObject tag : (ArrayList<TagItemViewObject>) tagsToDelete) {
                actions.add(removeCallLogTagUseCase.createCompletable(new RemoveCallLogTagParams(callId, tag.getId())));
            }

            // The combined request is wrapped in the same way as the notes request, with
            // CallLogDetailsRequestLoading on subscribe and ResetFlagRunnable flag 2. On
            // completion CallLogUpdateRunnable runs with mode 1, and failures are logged under
            // saveCallLogTags.
            io.reactivex.internal.operators.completable.d_2 scheduled = new io.reactivex.internal.operators.completable.c_2(actions,
                    0).b(SchedulerProvider.mainThread()).f(ca.e_2.b);
            CallLogDetailsRequestLoading subscribeCallback = new CallLogDetailsRequestLoading(this);
            CallbackWrapper onSubscribe = new CallbackWrapper(22, subscribeCallback);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(scheduled,
                    onSubscribe, emptyAction);
            ResetFlagRunnable finallyAction = new ResetFlagRunnable(this, 2);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            Completable completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, finallyAction);
            CallLogUpdateRunnable onComplete = new CallLogUpdateRunnable(this, callId, 1);
            CallLogDetailsRequestError errorCallback = new CallLogDetailsRequestError(this, "saveCallLogTags");
            CallbackWrapper onError = new CallbackWrapper(23, errorCallback);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            disposables.c(observer);
        } else {
            Loggers.multiLogger.error("clickOnAddCallTags => No callId");
        }
    }

    /**
     * Rebuilds the display state of the given items and publishes it. Each item gets the search
     * text and is grouped with its neighbours so that only the first item of a run from the same
     * side shows its sender.
     */
    public final void publishTranscriptionState(String language, String search, ArrayList<ConversationMessageItemViewObject> searchMessages) {
        final ArrayList<ConversationMessageItemViewObject> messages  = new ArrayList<>();

        // The items are the objects stored in messages, so these setters change the shared
        // transcription in place.
        for (ConversationMessageItemViewObject item : searchMessages) {
            if (item instanceof OutTranscriptionMessageItemViewObject) {
                OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                out.setSearchText(search);
                out.setSenderVisible(false);
            } else if (item instanceof InTranscriptionMessageItemViewObject) {
                InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                in.setSearchText(search);
                in.setSenderVisible(false);
            }

            // The first item of the list always shows its sender.
            if (messages.isEmpty()) {
                if (item instanceof OutTranscriptionMessageItemViewObject) {
                    OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                    out.setSenderVisible(true);
                } else if (item instanceof InTranscriptionMessageItemViewObject) {
                    InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                    in.setSenderVisible(true);
                }
            } else {
                // Worked case with items In, In, Out. The second In follows an In, so it becomes
                // Middle. The Out follows a Middle In, so that In is turned into End and the Out
                // shows its sender.
                final ConversationMessageItemViewObject previous = (ConversationMessageItemViewObject) kotlin.collections.n_2.Y(messages);
                if ((previous instanceof InTranscriptionMessageItemViewObject && item instanceof InTranscriptionMessageItemViewObject) || (previous instanceof OutTranscriptionMessageItemViewObject && item instanceof OutTranscriptionMessageItemViewObject)) {
                    item.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.Middle);
                } else {
                    if (previous.getPosition() == ConversationMessageItemViewObject.ConversationMessagePosition.Middle) {
                        previous.setPosition(ConversationMessageItemViewObject.ConversationMessagePosition.End);
                    }
                    if (item instanceof OutTranscriptionMessageItemViewObject) {
                        OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                        out.setSenderVisible(true);
                    } else if (item instanceof InTranscriptionMessageItemViewObject) {
                        InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                        in.setSenderVisible(true);
                    }
                }
            }

            messages.add(item);
        }

        // The flag is chosen by the language's uppercase form; a null language or any other code
        // gives a null flag.
        Integer flagResId = null;
        String upperCase = null;
        if (language != null) {
            upperCase = language.toUpperCase(Locale.ROOT);
        }
        if (upperCase != null) {
            // The case labels are String.hashCode values: "EN" gives 69*31+78 = 2217. Each equals
            // check rules out other strings that share the hash.
            switch (upperCase.hashCode()) {
                case 2217:
                    if (!upperCase.equals("EN")) break;
                    flagResId = R.drawable.ic_flag_en;
                    break;

                case 2222:
                    if (!upperCase.equals("ES")) break;
                    flagResId = R.drawable.ic_flag_es;
                    break;

                case 2252:
                    if (!upperCase.equals("FR")) break;
                    flagResId = R.drawable.ic_flag_fr;
                    break;
            }

        }


        // The last argument is true whenever a search string was given, even an empty one.
        transcriptionStateLiveData.i(new TranscriptionMessage(messages, language, flagResId, search != null));
    }

    /**
     * Opens the translation language choice, sending this class's callId and the language of the
     * last published TranscriptionMessage, or null if none was published yet.
     */
    @Override
    public final void translate() {
        Loggers.multiLogger.debug("clickOnTranscriptionTranslate =>");

        final TranscriptionMessage transcription = (TranscriptionMessage) transcriptionStateLiveData.d();
        final String language = transcription != null ? transcription.language : null;
        eventsLiveData.i(new OnContactEditEvent(callId, language));
    }

    /**
     * Switches the transcription to a language. If the item checked by hasTranslation already
     * holds that language, it is reused without a request; otherwise every message text is sent
     * for translation.
     */
    @Override
    public final void changeTranscriptionLanguage(String language) {
        Loggers.multiLogger.debug("changeTranscriptionLanguage => language: " + language);
        // Uppercased so that "fr" and "FR" share one key in the translate maps and match the flag
        // lookup. The language must not be null.
        String languageSelected = language.toUpperCase(Locale.ROOT);

        final String callId = this.callId;
        if (callId != null) {

            // Nothing happens at all when this class's callId is null.
            if (hasTranslation(languageSelected)) {
                applyTranslations(languageSelected, EmptyList.INSTANCE);
            } else {

                // Null message texts are skipped, so the list sent holds fewer entries than
                // messages whenever some text is missing. applyTranslations depends on this order
                // to map the results back.
                ArrayList<String> translations = new ArrayList<>();
                for (ConversationMessageItemViewObject item : this.messages) {
                    final String content = item.getMessage();
                    if (content != null) {
                        translations.add(content);
                    }
                }

                // The translate Single is wrapped with the scheduler, CallLogDetailsRequestLoading
                // on subscribe and ResetFlagRunnable flag 3; failures are logged under
                // getTranscriptionTranslate.
                TranscriptionTranslateParams params = new TranscriptionTranslateParams(callId, languageSelected, translations);
                io.reactivex.internal.operators.single.i_2 scheduled = new io.reactivex.internal.operators.single.i_2(transcriptionTranslateUseCase.createSingle(params), SchedulerProvider.mainThread(), 0)
                        .h(ca.e_2.b);
                CallLogDetailsRequestLoading subscribeCallback = new CallLogDetailsRequestLoading(this);
                CallbackWrapper onSubscribe = new CallbackWrapper(24, subscribeCallback);
                io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled,
                        onSubscribe, 1);
                ResetFlagRunnable finallyAction = new ResetFlagRunnable(this, 3);
                Single single = new io.reactivex.internal.operators.single.i_2(withSubscribe, finallyAction, 2);
                // The success handler is given the uppercased language that the results belong to.
                TranscriptionTranslateSuccess successCallback = new TranscriptionTranslateSuccess(this,
                        languageSelected);
                CallbackWrapper onSuccess = new CallbackWrapper(25, successCallback);
                CallLogDetailsRequestError errorCallback = new CallLogDetailsRequestError(this, "getTranscriptionTranslate");
                CallbackWrapper onError = new CallbackWrapper(26, errorCallback);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                disposables.c(observer);
            }
        }
    }

    /**
     * Stores language as the current transcription language, then applies the translations to the
     * shared messages and republishes the full list with no search text. When the translation
     * already exists, the translations argument is ignored.
     */
    public final void applyTranslations(String language, List translations) {
        transcriptionLanguage = language;

        final List<ConversationMessageItemViewObject> messages = new ArrayList<>();
        // The translation already exists, so each In and Out item only switches its displayed
        // language.
        if (hasTranslation(language)) {
            for (ConversationMessageItemViewObject item : this.messages) {
                if (item instanceof InTranscriptionMessageItemViewObject) {
                    InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                    in.setLanguage(language);
                } else if (item instanceof OutTranscriptionMessageItemViewObject) {
                    OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                    out.setLanguage(language);
                }

                messages.add(item);
            }
        } else {
            // Worked case: messages A (text), B (null text), C (text) and translations t0, t1. t0
            // goes to A at index 0, then for t1 index 1 is skipped because B is null, and t1 goes
            // to C at index 2.
            int index = 0;

            // Each translation is applied by position: the i-th response goes onto the i-th entry
            // of messages with non-null text, since only those were sent. The response list must
            // line up with those messages in order and size, or an
            // IndexOutOfBoundsException is thrown.
            for (Object ref : translations) {
                while (index < this.messages.size() && this.messages.get(index).getMessage() == null) {
                    index ++;
                }
                int i1 = index;
                index ++;
                if (i1 < 0) {
                    com.google.android.play.core.assetpacks.l0_2.G();
                }

                RingoverApiResponse.TranslateResponse it = (RingoverApiResponse.TranslateResponse)ref;
                ConversationMessageItemViewObject item = this.messages.get(i1);

                String text;
                if (item instanceof InTranscriptionMessageItemViewObject) {
                    InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) item;
                    final HashMap<String, String> translation = in.getTranslate();
                    text = it.getText();

                    // A null translated text is stored as "", so the language key still counts as
                    // present for hasTranslation and the search.
                    translation.put(language, text != null ? text : "");
                    in.setLanguage(language);
                    in.setTranslate(translation);
                } else if (item instanceof OutTranscriptionMessageItemViewObject) {
                    OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) item;
                    final HashMap<String, String> translation = out.getTranslate();
                    text = it.getText();

                    translation.put(language, text != null ? text : "");
                    out.setLanguage(language);
                    out.setTranslate(translation);
                }

                messages.add(this.messages.get(i1));
            }
        }

        // The list published is the shared messages list, not the local copy built above, and any
        // active search is cleared.
        publishTranscriptionState(language, null, this.messages);
    }

    /**
     * Checks a single item, the one n_2.U picks from messages. It returns false when that item is
     * null or is neither an In nor an Out transcription item.
     */
    public final boolean hasTranslation(String language) {
        boolean has = false;
        final ConversationMessageItemViewObject last = (ConversationMessageItemViewObject) kotlin.collections.n_2.U(messages);
        if (last != null) {
            if (last instanceof InTranscriptionMessageItemViewObject) {
                InTranscriptionMessageItemViewObject in = (InTranscriptionMessageItemViewObject) last;
                has = in.getTranslate().containsKey(language);
            } else if (last instanceof OutTranscriptionMessageItemViewObject) {
                OutTranscriptionMessageItemViewObject out = (OutTranscriptionMessageItemViewObject) last;
                has = out.getTranslate().containsKey(language);
            }
        }

        return has;
    }

    /**
     * Fetches the recording of a call. The method is static and receives the view model
     * explicitly, using its use case and disposables.
     */
    public static final void loadCallLogRecord(CallLogDetailsViewModel viewModel, final String path, final int duration) {
        Loggers.multiLogger.debug("getCallLogRecord => fullPath: " + path);

        // Strip the CDN host to keep only the record file path
        final String fullPath = kotlin.text.m_2.f0(path, com.rennotor.appcore.network.ServerUrls.getCdn(), "");
        Loggers.multiLogger.debug("getCallLogRecord => recordFile: " + fullPath);

        // Sends the remaining path together with the duration, unchanged.
        CallLogRecordParams params = new CallLogRecordParams(fullPath, duration);
        io.reactivex.internal.operators.single.i_2 scheduled = new io.reactivex.internal.operators.single.i_2(viewModel.getCallLogRecordUseCase.createSingle(params), SchedulerProvider.mainThread(), 0)
                .h(ca.e_2.b);
        GetCallLogRecordLoading subscribeCallback = new GetCallLogRecordLoading(viewModel);
        CallbackWrapper onSubscribe = new CallbackWrapper(14, subscribeCallback);
        io.reactivex.internal.operators.single.d_2 withSubscribe = new io.reactivex.internal.operators.single.d_2(scheduled, onSubscribe, 1);
        // Uses ResetFlagRunnable flag 0, GetCallLogRecordLoading on subscribe,
        // GetCallLogRecordSuccess for the result and GetCallLogRecordError for failures.
        ResetFlagRunnable finallyAction = new ResetFlagRunnable(viewModel, 0);
        Single callLogRecordRequest = new io.reactivex.internal.operators.single.i_2(withSubscribe, finallyAction, 2);
        GetCallLogRecordSuccess successCallback = new GetCallLogRecordSuccess(viewModel);
        CallbackWrapper onSuccess = new CallbackWrapper(15, successCallback);
        GetCallLogRecordError errorCallback = new GetCallLogRecordError(viewModel);
        CallbackWrapper onError = new CallbackWrapper(16, errorCallback);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        callLogRecordRequest.subscribe(observer);
        viewModel.disposables.c(observer);
    }
}
