/*
 * Turns clicks on a call log detail screen into backend requests and one-off UI events. A log
 * comes either from the network by call id or from one of two caches. Every path ends in
 * loadCallLog, which joins that log with its call flow, the team tags and the team standards and
 * hands all four to GetCallLogCombiner. Each write action (star, delete, processed, contact,
 * conversation, blacklist lookup) builds its own request chain with loading, end, success and
 * error handlers taken from helper classes. init must run before actions that read meViewModel,
 * and loadCallLog stores the callId that the processed action later sends.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.PersistenceManager;
import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase;
import com.rennotor.appcore.business.account.GetUserBlackListUseCase;
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase;
import com.rennotor.appcore.business.auth.OAuthParams;
import com.rennotor.appcore.business.call.CallbackWrapper;
import com.rennotor.appcore.business.calllogs.CallIdParams;
import com.rennotor.appcore.business.calllogs.CallLogQueryParams;
import com.rennotor.appcore.business.calllogs.DeleteCallLogParams;
import com.rennotor.appcore.business.calllogs.DeleteCallLogUseCase;
import com.rennotor.appcore.business.calllogs.GetCallFlowByCallIdUseCase;
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase;
import com.rennotor.appcore.business.calllogs.SetCallLogProcessParams;
import com.rennotor.appcore.business.calllogs.SetCallLogProcessUseCase;
import com.rennotor.appcore.business.calllogs.SetCallLogStarParams;
import com.rennotor.appcore.business.calllogs.SetCallLogStarUseCase;
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase;
import com.rennotor.appcore.business.contacts.GetExternalContactParams;
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase;
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase;
import com.rennotor.appcore.business.contacts.GetTeamTagsUseCase;
import com.rennotor.appcore.business.conversations.CreateConversationUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.DispatchRunnable;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;

import params.CreateConversationParams;
import format.MessageFormatter;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

/**
 * Presentation logic for a single call log screen. Every user action reads the current
 * CallLogState2 from stateLiveData and does nothing but log an error when it is null, so actions
 * fired before a load completes are dropped. Results reach the view only through the four LiveData
 * fields, and every subscription goes into disposables so onCleared can cancel it.
 */
public final class CallLogDetailsViewModelImpl extends CallFlowStateViewModel {
    /**
     * Use cases injected through the constructor; each action builds a new request chain from one
     * of these on every click, so two quick clicks start two independent requests.
     */
    public final GetUserBlackListUseCase getBlackListUseCase;
    public final GetCallLogQueryUseCase getCallLogQueryUseCase;
    public final GetCallFlowByCallIdUseCase getCallFlowByCallIdUseCase;
    public final GetTeamTagsUseCase getTeamTagsUseCase;
    public final AddNumberToBlackListUseCase addNumberToBlackListUseCase;
    public final DeleteCallLogUseCase deleteCallLogUseCase;
    public final SetCallLogStarUseCase setCallLogStarUseCase;
    public final GetTeamStandardsUseCase getTeamStandardsUseCase;
    public final GetTeamMemberByIdUseCase getTeamMemberByIdUseCase;
    public final SetCallLogProcessUseCase setCallLogProcessUseCase;
    public final GetExternalContactByIdUseCase getExternalContactByIdUseCase;
    public final OAuthFromPersistentUseCase oauthFromPersistentUseCase;
    public final CreateConversationUseCase createConversationUseCase;
    /**
     * A chain whose observer is not added here after subscribing is not reached by onCleared and
     * can still post into the LiveData fields after the screen is gone.
     */
    public final p9.a_2 disposables;
    /**
     * context and meViewModel are set only by init; onMessageClick and refreshMe read meViewModel,
     * and onMessageClick cannot get past its null check without it.
     */
    public Context context;
    public MeViewModel meViewModel;
    /**
     * Written at the start of loadCallLog, before any response arrives. It stays null until a
     * loader finds a log; getCallLogByCallId always reaches loadCallLog, while the two cache
     * loaders reach it only on a hit.
     */
    public String callId;
    /**
     * Created empty in the constructor. onSessionLost and onError post false to loadingLiveData,
     * actionLiveData carries one-shot UI events, and transcriptionLiveData only ever gets
     * StateExportTranscription values from this class.
     */
    public final androidx.lifecycle.d0_2 loadingLiveData;
    public final androidx.lifecycle.d0_2 actionLiveData;
    public final androidx.lifecycle.d0_2 stateLiveData;
    public final androidx.lifecycle.d0_2 transcriptionLiveData;

    /**
     * Public Action Handler
     */
    @Override
    public final void onBlockCallNumberClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        androidx.lifecycle.x_2 stateData = this.stateLiveData;
        CallLogState2 state = (CallLogState2) stateData.d();
        // The state is read here only to log the raw number, which logs as null when nothing is
        // loaded yet; the check below reads the state again.
        multiLogger.a(MessageFormatter.format("clickOnBlockCallNumber => ", state != null ? state.callNumberRaw : null));
        CallLogState2 callLogState = (CallLogState2) stateData.d();
        if (callLogState != null) {
            String str = callLogState.callNumberRaw;
            if (str != null) {
                multiLogger.a("getBlackListNumbers => number: ".concat(str));
                // Fetches the whole blacklist rather than querying one number. The raw number str
                // is handed to GetBlackListNumbersResult below, so that handler receives both the
                // number and the fetched list.
                io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(this.getBlackListUseCase.execute(null), o9.c_2.a(), 0).h(ca.e_2.b);
                CallLogResponseConsumer callLogResponseConsumer = new CallLogResponseConsumer(18, new GetBlackListLoading(this));
                io.reactivex.internal.operators.single.d_2 withSuccess = new io.reactivex.internal.operators.single.d_2(source, callLogResponseConsumer, 1);
                // GetBlackListLoading and action runnable 8 are bound into the chain before
                // single.f subscribes the observer.
                CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 8);
                n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withSuccess, callLogDetailActionRunnable, 2);
                CallLogResponseConsumer onResult = new CallLogResponseConsumer(19, new GetBlackListNumbersResult(this, str));
                CallLogResponseConsumer onError = new CallLogResponseConsumer(20, new GetBlackListNumbersError(this));
                // ConsumerSingleObserver calls onResult with the list on success or onError with
                // the failure, never both.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onResult, onError);
                single.f(observer);
                this.disposables.c(observer);
                // The early return skips the error log below, which is reached only when the state
                // or its raw number is missing.
                return;
            }
        }
        multiLogger.c("clickOnContact => Error, no state.");
    }

    @Override
    public final void onBgBottomSheetClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnBgBottomSheet =>");
        // The event carries no data, so only the presence of a loaded state is checked; its
        // contents are not passed on.
        if (((CallLogState2) this.stateLiveData.d()) != null) {
            this.actionLiveData.i(OnBgBottomSheetAction.INSTANCE);
        } else {
            multiLogger.c("clickOnBgBottomSheet => Error, no state.");
        }
    }

    @Override
    public final void onBackClick() {
        cc.c_2.a.a("clickOnBack =>");
        // Unlike the other click handlers this one needs no loaded state, so back still works
        // during loading or after a failed load.
        this.actionLiveData.i(OnBackAction.INSTANCE);
    }

    @Override
    public final void onProcessedClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnProcessed =>");
        if (((CallLogState2) this.stateLiveData.d()) != null) {
            this.actionLiveData.i(OnShowProcessedEvent.INSTANCE);
        } else {
            multiLogger.c("clickOnProcessed => Error, no state.");
        }
    }

    @Override
    public final void onSettingsClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnSettings =>");
        if (((CallLogState2) this.stateLiveData.d()) != null) {
            this.actionLiveData.i(OnShowSettingsEvent.INSTANCE);
        } else {
            multiLogger.c("clickOnContact => Error, no state.");
        }
    }

    @Override
    public final void exportTranscription(String type) {
        // type is joined into the log message with String.concat, so a null type throws
        // NullPointerException before the state is read.
        cc.c_2.a.a("exportTranscription => type: ".concat(type));
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        // With no state, nothing is posted and nothing is logged.
        if (callLogState != null) {
            // Picks the name for the export: a non-empty contact name first, then a non-empty raw
            // number, then the empty string. For example, a name of "" with raw number "0123"
            // gives "0123", and a null name with a null raw number gives "".
            String str = callLogState.callContactName;
            if (str != null) {
                if (str.length() <= 0) {
                    str = null;
                }
            } else {
                str = null;
            }
            if (str == null) {
                str = callLogState.callNumberRaw;
                if (str == null || str.length() <= 0) {
                    str = null;
                }
            }
            if (str == null) {
                str = "";
            }
            // type is passed through unchanged; this method does not check it against any set of
            // formats.
            this.transcriptionLiveData.i(new StateExportTranscription(type, str));
        }
    }

    @Override
    public final void onExportTranscriptionClick() {
        cc.c_2.a.a("clickOnExportCallLogTranscription =>");
        // Posted without a state check, unlike exportTranscription, which needs a loaded state
        // before it posts anything.
        this.actionLiveData.i(OnExportTranscription.INSTANCE);
    }

    @Override
    public final void onCallClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnCall =>");
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            multiLogger.a("clickOnCall => current state: " + callLogState);
            // The call target is the E164 number of the other party. Without an E164 number the
            // method falls through to the same error log as a missing state.
            String str = callLogState.callNumberE164;
            if (str != null) {
                String fromNumber = null;
                // The calling line is chosen by direction: an inbound log yields its to number and
                // an outbound log its from number. Any other direction throws
                // NoWhenBranchMatchedException.
                RingoverApiResponse.CallLogResponse.CallLogDirection callLogDirection = callLogState.direction;
                boolean anonymousOutbound = true;
                switch (callLogDirection) {
                    case Inbound: {
                        String str2 = callLogState.to.getE164();
                        if (str2 != null) {
                            str2 = kotlin.text.m_2.f0(kotlin.text.m_2.f0(str2, "-", ""), ".", "");
                            // After the two f0 calls, the Regex removes every character that is
                            // neither a digit nor a dot, so "+33 (1) 23" becomes "33123". A null
                            // E164 value leaves fromNumber null.
                            Regex regex = new Regex("[^\\d.]");
                            fromNumber = regex.replace(str2, "");
                        }
                        break;
                    }
                    case Outbound: {
                        String str3 = callLogState.from.getE164();
                        if (str3 != null) {
                            str3 = kotlin.text.m_2.f0(kotlin.text.m_2.f0(str3, "-", ""), ".", "");
                            Regex regex = new Regex("[^\\d.]");
                            fromNumber = regex.replace(str3, "");
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // anonymousOutbound stays true only for an anonymous outbound log. An anonymous
                // inbound log gives false, and a non-anonymous log gives false in either
                // direction.
                if (!callLogState.isAnonymous || callLogDirection != RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound) {
                    anonymousOutbound = false;
                }
                ContactItemViewObject contactItemViewObject = null;
                RingoverApiResponse.ContactResponse contactResponse = callLogState.contact;
                // The contact is mapped with a null first argument. With no contact on the log,
                // the action carries a null view object.
                if (contactResponse != null) {
                    MeViewModel meViewModel = ContactItemViewObjectMapper.INSTANCE.getUserSession();
                    contactItemViewObject = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contactResponse);
                }
                // Argument order is contact, calling number, target number and flag;
                // onCallWithClick builds the same action with a differently derived fourth value.
                this.actionLiveData.i(new ContactCallAction(contactItemViewObject, fromNumber, str, anonymousOutbound));
                return;
            }
        }
        multiLogger.c("clickOnCall => Error, no state.");
    }

    @Override
    public final void onCallWithClick(String number) {
        cc.a_2 multiLogger = cc.c_2.a;
        // number is the calling line the user picked; null means no explicit choice was made.
        multiLogger.a(MessageFormatter.format("clickOnCallWith => number: ", number));
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            multiLogger.a("clickOnCallWith => current state: " + callLogState);
            String str2 = callLogState.callNumberE164;
            if (str2 != null) {
                multiLogger.a("clickOnCallWith => to: ".concat(str2));
                String fromNumber = null;
                // Same direction rule as onCallClick, reduced to digits and dots. It runs even
                // when number is given, so an unknown direction still throws here.
                switch (callLogState.direction) {
                    case Inbound: {
                        String str3 = callLogState.to.getE164();
                        if (str3 != null) {
                            str3 = kotlin.text.m_2.f0(kotlin.text.m_2.f0(str3, "-", ""), ".", "");
                            Regex regex = new Regex("[^\\d.]");
                            fromNumber = regex.replace(str3, "");
                        }
                        break;
                    }
                    case Outbound: {
                        String str4 = callLogState.from.getE164();
                        if (str4 != null) {
                            str4 = kotlin.text.m_2.f0(kotlin.text.m_2.f0(str4, "-", ""), ".", "");
                            Regex regex = new Regex("[^\\d.]");
                            fromNumber = regex.replace(str4, "");
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // An explicit number wins over the derived one. If number is "33123", fromNumber
                // is computed but ignored.
                String str5 = number == null ? fromNumber : number;
                ContactItemViewObject contactItemViewObject = null;
                RingoverApiResponse.ContactResponse contactResponse = callLogState.contact;
                if (contactResponse != null) {
                    MeViewModel meViewModel = ContactItemViewObjectMapper.INSTANCE.getUserSession();
                    contactItemViewObject = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contactResponse);
                }
                // Here the fourth flag is true exactly when no number was passed, whatever
                // isAnonymous or the direction is; onCallClick derives it from the log instead.
                boolean z = true;
                if (number != null) {
                    z = false;
                }
                this.actionLiveData.i(new ContactCallAction(contactItemViewObject, str5, str2, z));
                return;
            }
        }
        multiLogger.c("clickOnCallWith => Error, no state.");
    }

    @Override
    public final void onDeleteCallLogClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnDeleteCallLog =>");
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            // The delete request uses the numeric log id from the state, not callId.
            int i = callLogState.id;
            multiLogger.a("deleteCallLog => callLogId: " + i);
            DeleteCallLogParams deleteCallLogParams = new DeleteCallLogParams(i);
            // DeleteCallLogLoading and action runnable 6 are bound into the chain around the
            // request before completable.d subscribes.
            io.reactivex.internal.operators.completable.d_2 source = new io.reactivex.internal.operators.completable.d_2(this.deleteCallLogUseCase.createCompletable(deleteCallLogParams), o9.c_2.a(), 0).f(ca.e_2.b);
            CallLogResponseConsumer onSubscribe = new CallLogResponseConsumer(16, new DeleteCallLogLoading(this));
            t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source, onSubscribe, emptyAction);
            CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 6);
            b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
            n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, callLogDetailActionRunnable);
            CallLogDetailActionRunnable onComplete = new CallLogDetailActionRunnable(this, 7);
            CallLogResponseConsumer onError = new CallLogResponseConsumer(17, new DeleteCallLogError(this));
            // CallbackCompletableObserver runs action runnable 7 when the delete completes and
            // DeleteCallLogError when it fails.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.d(observer);
            this.disposables.c(observer);
            return;
        }
        multiLogger.c("clickOnContact => Error, no state.");
    }

    @Override
    public final void onStarClick() {
        RingoverApiResponse.CallLogResponse.CallLogStar callLogStar;
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnStar =>");
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            RingoverApiResponse.CallLogResponse.CallLogStar callLogStar2 = callLogState.callLogStar;
            // Picks the star to set from the current one
            switch (callLogStar2 == null ? -1
                    : v1_2.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar[callLogStar2.ordinal()]) {
                // A null current star maps to -1 and lands with case 1, so an unstarred log and
                // case 1 both set Star1. Any switch value outside -1 to 6 throws
                // NoWhenBranchMatchedException.
                case -1:
                case 1:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Star1;
                    break;
                case 2:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Star2;
                    break;
                case 3:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Star3;
                    break;
                case 4:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Warning;
                    break;
                case 5:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Check;
                    break;
                case 6:
                    callLogStar = RingoverApiResponse.CallLogResponse.CallLogStar.Null;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The request sends the numeric log id together with the chosen star, not callId.
            int i = callLogState.id;
            multiLogger.a("setCallLogStar => callLogId: " + i);
            SetCallLogStarParams setCallLogStarParams = new SetCallLogStarParams(i, callLogStar);
            io.reactivex.internal.operators.completable.d_2 source = new io.reactivex.internal.operators.completable.d_2(this.setCallLogStarUseCase.createCompletable(setCallLogStarParams), o9.c_2.a(), 0).f(ca.e_2.b);
            // Loading and error handlers here are wrapped in CallbackWrapper rather than
            // CallLogResponseConsumer. The loading wrapper and action runnable 0 are bound into
            // the chain before completable.d subscribes.
            CallbackWrapper onSubscribe = new CallbackWrapper(27, new SetCallLogStarLoading(this));
            t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
            io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source, onSubscribe, emptyAction);
            CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 0);
            b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
            n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, callLogDetailActionRunnable);
            DispatchRunnable onComplete = new DispatchRunnable(1, this, callLogStar);
            CallbackWrapper onError = new CallbackWrapper(28, new SetCallLogStarError(this));
            // On completion DispatchRunnable runs with this view model and the chosen star; on
            // failure SetCallLogStarError runs instead.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.d(observer);
            this.disposables.c(observer);
            return;
        }
        multiLogger.c("clickOnStar => Error, no state.");
    }

    @Override
    public final void onContactClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnContact =>");
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            RingoverApiResponse.ContactResponse contactResponse = callLogState.contact;
            androidx.lifecycle.d0_2 mutableLiveData = this.actionLiveData;
            // A contact on the log wins over its number. Its id and a type string go out as
            // OnEditNoteEvent: CONTACT_TYPE_TEAM when isRingover is true, otherwise
            // CONTACT_TYPE_EXTERNAL.
            if (contactResponse != null) {
                multiLogger.a(AppUtils.concatContactResponse("clickOnContact => contact: ", contactResponse));
                String str = contactResponse.isRingover() ? "CONTACT_TYPE_TEAM" : "CONTACT_TYPE_EXTERNAL";
                CallLogUiState action = new OnEditNoteEvent(contactResponse.getId(), str);
                mutableLiveData.i(action);
                return;
            }
            // Without a contact, the E164 number goes out in a MessageEvent. A log with neither
            // falls through to the error log.
            String str2 = callLogState.callNumberE164;
            multiLogger.a("clickOnContact => callNumberE164: " + str2);
            if (str2 != null) {
                CallLogUiState action = new MessageEvent(str2);
                mutableLiveData.i(action);
                return;
            }
        }
        multiLogger.c("clickOnContact => Error, no state.");
    }

    @Override
    public final void onMessageClick() {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnMessage =>");
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        // result doubles as a flag. It becomes Unit once a branch takes the click and stays null
        // only when the state is missing or, outside the internal branch, callNumberRaw is null;
        // both cases write the same error log.
        Object result = null;
        if (callLogState != null) {
            RingoverApiResponse.ContactResponse contactResponse = callLogState.contact;
            // The internal branch needs a contact whose isRingover is true. A contact with
            // isRingover false is handled like an unknown caller, through callNumberRaw.
            boolean z = contactResponse != null ? contactResponse.isRingover() : false;
            RingoverApiResponse.ContactResponse contactResponse2 = callLogState.contact;
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            p9.a_2 compositeDisposable = this.disposables;
            CreateConversationUseCase createConversationUseCase = this.createConversationUseCase;
            if (contactResponse2 != null && z) {
                multiLogger.a(AppUtils.concatLong("clickOnMessage => create Internal conversation with: ", contactResponse2.getId()));
                long id = contactResponse2.getId();
                MeViewModel meViewModel = this.meViewModel;
                // meViewModel is set only by init. If it is still null, the call to e7.t0_2.J is
                // followed by throw null, so the click ends in an exception instead of a request.
                if (meViewModel == null) {
                    e7.t0_2.J("meViewModel");
                    throw null;
                }
                // With no user value in the events LiveData no request is sent, yet result is
                // still set, so nothing is logged either.
                RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
                if (userResponse != null) {
                    multiLogger.a(AppUtils.concatLong("createNewInternalConversation => contactId: ", id));
                    HashMap hashMap = new HashMap<>();
                    // Both user ids are sent with a 10000 offset
                    Long[] users = new Long[2];
                    long userId = userResponse.getId();
                    long offset = 10000;
                    // For user id 42 and contact id 7, the list holds 10042 and then 10007, with
                    // the current user first.
                    users[0] = userId + offset;
                    users[1] = id + offset;
                    hashMap.put("users", com.google.android.play.core.assetpacks.l0_2.u(users));
                    // The request type is Internal and the users entry is its only parameter.
                    // Success goes to CreateInternalConversationSuccess, and failure goes to the
                    // shared CreateInternalConversationError instance.
                    io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(createConversationUseCase.createSingle(new CreateConversationParams(RingoverApiResponse.ConversationResponse.ConversationType.Internal,
                            hashMap)), o9.c_2.a(), 0).h(ca.e_2.b);
                    CallLogResponseConsumer callLogResponseConsumer = new CallLogResponseConsumer(12, new CreateInternalConversationLoading(this));
                    io.reactivex.internal.operators.single.d_2 withSuccess = new io.reactivex.internal.operators.single.d_2(source, callLogResponseConsumer, 1);
                    CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 5);
                    n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withSuccess, callLogDetailActionRunnable, 2);
                    CallLogResponseConsumer onResult = new CallLogResponseConsumer(13, new CreateInternalConversationSuccess(this));
                    CallLogResponseConsumer onError = new CallLogResponseConsumer(14, CreateInternalConversationError.INSTANCE);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onResult, onError);
                    single.f(observer);
                    compositeDisposable.c(observer);
                }
                result = unit;
            } else {
                String str = callLogState.callNumberRaw;
                if (str != null) {
                    multiLogger.a("clickOnMessage => create External conversation with number: ".concat(str));
                    // The external branch continues only when retrofit2.d_2.r accepts the raw
                    // number; otherwise the click ends silently with result already counted as
                    // handled.
                    if (retrofit2.d_2.r(str)) {
                        MeViewModel meViewModel2 = this.meViewModel;
                        if (meViewModel2 == null) {
                            e7.t0_2.J("meViewModel");
                            throw null;
                        }
                        Object found = null;
                        // Takes the first output number in list order that has isCanSendSms set;
                        // later SMS-capable numbers are never tried. If none qualifies, nothing is
                        // sent and nothing is logged.
                        Iterator it = meViewModel2.getOutputNumbers().iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (((OutputNumber) next).isCanSendSms) {
                                found = next;
                                break;
                            }
                        }
                        OutputNumber outputNumber = (OutputNumber) found;
                        // A sending number that is missing or has no digits sends nothing, instead
                        // of throwing NumberFormatException on the main thread.
                        if (outputNumber != null && !retrofit2.d_2.j(outputNumber.number == null ? "" : outputNumber.number).isEmpty()) {
                            cc.a_2 logger = cc.c_2.a;
                            StringBuilder builder = new StringBuilder("createNewExternalConversation => fromNumber: ");
                            String str2 = outputNumber.number;
                            logger.a(android.support.v4.media.c_2.q(builder, str2, ", toNumber: ", str));
                            HashMap hashMap2 = new HashMap<>();
                            // The sending number was checked above to hold digits.
                            hashMap2.put("from_number", Long.parseLong(retrofit2.d_2.j(str2 == null ? "" : str2)));
                            // to_number is built from the raw number in the same way; both map
                            // values are Long, not String.
                            hashMap2.put("to_number", Long.parseLong(retrofit2.d_2.j(str)));
                            io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(createConversationUseCase.createSingle(new CreateConversationParams(RingoverApiResponse.ConversationResponse.ConversationType.External,
                                    hashMap2)), o9.c_2.a(), 0).h(ca.e_2.b);
                            // Same chain shape as the internal branch, with the External type and
                            // the external loading, success and error handlers.
                            CallLogResponseConsumer callLogResponseConsumer2 = new CallLogResponseConsumer(6, new CreateExternalConversationLoading(this));
                            io.reactivex.internal.operators.single.d_2 withSuccess2 = new io.reactivex.internal.operators.single.d_2(source, callLogResponseConsumer2, 1);
                            CallLogDetailActionRunnable callLogDetailActionRunnable2 = new CallLogDetailActionRunnable(this, 3);
                            n9.n_2 single2 = new io.reactivex.internal.operators.single.i_2(withSuccess2, callLogDetailActionRunnable2, 2);
                            CallLogResponseConsumer onResult2 = new CallLogResponseConsumer(7, new CreateExternalConversationSuccess(this));
                            CallLogResponseConsumer onError2 = new CallLogResponseConsumer(8, CreateExternalConversationError.INSTANCE);
                            ConsumerSingleObserver observer2 = new ConsumerSingleObserver<>(onResult2, onError2);
                            single2.f(observer2);
                            compositeDisposable.c(observer2);
                        }
                    }
                    result = unit;
                }
            }
        }
        if (result == null) {
            cc.c_2.a.c("clickOnMessage => Error, no state.");
        }
    }

    @Override
    public final void onProcessedValidateClick(RingoverApiResponse.CallLogResponse.CallLogProcessedType selected) {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("clickOnProcessedValidate => selected: " + selected);
        if (((CallLogState2) this.stateLiveData.d()) != null) {
            // The request is keyed by the callId stored in loadCallLog, not by the state's numeric
            // id. If callId is null, no request is sent but the event below still goes out.
            String str = this.callId;
            if (str != null) {
                SetCallLogProcessParams setCallLogProcessParams = new SetCallLogProcessParams(selected, str);
                io.reactivex.internal.operators.completable.d_2 source = new io.reactivex.internal.operators.completable.d_2(this.setCallLogProcessUseCase.createCompletable(setCallLogProcessParams), o9.c_2.a(), 0).f(ca.e_2.b);
                CallLogResponseConsumer onSubscribe = new CallLogResponseConsumer(4, new SetCallLogProcessLoading(this));
                t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
                io.reactivex.internal.operators.completable.f_2 withSubscribe = new io.reactivex.internal.operators.completable.f_2(source, onSubscribe, emptyAction);
                CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 2);
                b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
                n9.a_2 completable = new io.reactivex.internal.operators.completable.f_2(withSubscribe, emptyConsumer, callLogDetailActionRunnable);
                // DispatchRunnable receives the callId for use when the request completes.
                DispatchRunnable onComplete = new DispatchRunnable(2, this, str);
                CallLogResponseConsumer onError = new CallLogResponseConsumer(5, new SetCallLogProcessError(this));
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                completable.d(observer);
                this.disposables.c(observer);
            }
            // Posted as soon as the request is started, before it completes or fails, so the view
            // does not wait on the network.
            this.actionLiveData.i(OnProcessedValidatedEvent.INSTANCE);
            return;
        }
        multiLogger.c("clickOnProcessedValidate => Error, no state.");
    }

    /**
     * State Handler
     */
    @Override
    public final void getCallLogByCallId(String callId) {
        cc.c_2.a.a("getCallLogByCallId => callId: ".concat(callId));
        // The only query parameter is call_id, and this path always goes through the query use
        // case, never the caches.
        HashMap hashMap = new HashMap<>();
        hashMap.put("call_id", callId);
        CallLogQueryParams callLogQueryParams = new CallLogQueryParams(hashMap);
        io.reactivex.Single single = this.getCallLogQueryUseCase.createSingle(callLogQueryParams);
        // CallLogByCallIdMapper maps the query result before it reaches loadCallLog, whose
        // combiner casts its first value to CallLogResponse.
        CallLogResponseConsumer mapper = new CallLogResponseConsumer(15, CallLogByCallIdMapper.INSTANCE);
        n9.f_2 observable = new io.reactivex.internal.operators.single.g_2(single, mapper, 2).i();
        loadCallLog(callId, observable);
    }

    @Override
    public final void getCallLogByCallLogId(int callLogId) {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a(android.support.v4.media.c_2.f("getCallLogByCallLogId => callLogId: ", callLogId));
        // Reads the list cached under CALL_LOGS. A missing entry or a value that is not a List
        // ends the method with no request and no error log.
        Object cached = CacheHelper.instance.getObjectFromPath("CALL_LOGS");
        List list = cached instanceof List ? (List) cached : null;
        if (list != null) {
            multiLogger.a(AppUtils.concatList("getCallLogByCallLogId => cache: ", list));
            Object found = null;
            // Linear search for the first entry with a matching id. With duplicates the earlier
            // one is used, and no match also ends silently.
            for (Object obj : list) {
                if (((RingoverApiResponse.CallLogResponse) obj).getId() == callLogId) {
                    found = obj;
                    break;
                }
            }
            RingoverApiResponse.CallLogResponse callLogResponse = (RingoverApiResponse.CallLogResponse) found;
            if (callLogResponse != null) {
                // The cached log is served through CallLogResponseCallable as an observable, so
                // loadCallLog treats it like a network result. The call flow, tags and standards
                // are still fetched.
                loadCallLog(callLogResponse.getCallId(), new io.reactivex.internal.operators.observable.o_2(new CallLogResponseCallable(callLogResponse, 1)));
            }
        }
    }

    @Override
    public final void getCallLogFromContactDetails(int callLogId, long contactId) {
        cc.a_2 multiLogger = cc.c_2.a;
        multiLogger.a("getCallLogFromContactDetails => contactId: " + contactId + ", callLogId: " + callLogId);
        // The key joins the prefix with the contact id, so contact 123 reads
        // CONTACTS_DETAILS_CALL_LOGS_123; logs cached for other contacts are not searched.
        Object cached = CacheHelper.instance.getObjectFromPath("CONTACTS_DETAILS_CALL_LOGS_" + contactId);
        List list = cached instanceof List ? (List) cached : null;
        if (list != null) {
            multiLogger.a(AppUtils.concatList("getCallLogFromContactDetails => cache: ", list));
            Object found = null;
            for (Object obj : list) {
                if (((RingoverApiResponse.CallLogResponse) obj).getId() == callLogId) {
                    found = obj;
                    break;
                }
            }
            RingoverApiResponse.CallLogResponse callLogResponse = (RingoverApiResponse.CallLogResponse) found;
            if (callLogResponse != null) {
                // Same as getCallLogByCallLogId except for the cache key and the second argument
                // to CallLogResponseCallable.
                loadCallLog(callLogResponse.getCallId(), new io.reactivex.internal.operators.observable.o_2(new CallLogResponseCallable(callLogResponse, 0)));
            }
        }
    }

    @Override
    public final void setContact(long contactId) {
        // Without a loaded state the method returns at once, with no log.
        CallLogState2 callLogState = (CallLogState2) this.stateLiveData.d();
        if (callLogState != null) {
            cc.a_2 multiLogger = cc.c_2.a;
            multiLogger.a(AppUtils.concatLong("setContact => contactId: ", contactId));
            multiLogger.a("setContact => state: " + callLogState);
            GetExternalContactParams getExternalContactParams = new GetExternalContactParams(contactId);
            // Fetches the contact by id through the external-contact use case. The state captured
            // at the start of this method, not a later one, is handed to SetContactSuccess.
            io.reactivex.internal.operators.single.i_2 source = new io.reactivex.internal.operators.single.i_2(this.getExternalContactByIdUseCase.createSingle(getExternalContactParams), o9.c_2.a(), 0).h(ca.e_2.b);
            CallLogResponseConsumer callLogResponseConsumer = new CallLogResponseConsumer(1, new SetContactLoading(this));
            io.reactivex.internal.operators.single.d_2 withSuccess = new io.reactivex.internal.operators.single.d_2(source, callLogResponseConsumer, 1);
            CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 1);
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(withSuccess, callLogDetailActionRunnable, 2);
            CallLogResponseConsumer onResult = new CallLogResponseConsumer(2, new SetContactSuccess(this, callLogState));
            CallLogResponseConsumer onError = new CallLogResponseConsumer(3, new SetContactError(this));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onResult, onError);
            single.f(observer);
            this.disposables.c(observer);
        }
    }

    @Override
    public final void init(Context context, MeViewModel meViewModel) {
        // Only stores the two references and starts no request. It must run before onMessageClick,
        // and before refreshMe is expected to refresh anything.
        this.meViewModel = meViewModel;
        this.context = context;
    }

    /** Logical Handler
     */
    public final void loadCallLog(String callId, n9.f_2 callLogObservable) {
        // callId is stored before anything is subscribed, so onProcessedValidateClick and
        // getCallId see the new id while the load runs or after it fails.
        this.callId = callId;
        // Team tags and team standards are fetched again on every load, alongside the call flow
        // for this callId.
        n9.f_2 observable = ((n9.n_2) this.getTeamTagsUseCase.execute(null)).i();
        n9.f_2 observable2 = ((n9.n_2) this.getTeamStandardsUseCase.execute(null)).i();
        CallIdParams callIdParams = new CallIdParams(callId);
        n9.f_2 observable3 = new io.reactivex.internal.operators.observable.c0_2<>(this.getCallFlowByCallIdUseCase.createSingle(callIdParams).toObservable(), null, 3);
        GetCallLogCombiner callLogDetailsViewModelImpl$getCallLog$1 = new GetCallLogCombiner(this);
        // GetCallLogCombiner receives one value from each of the four sources. The casts depend on
        // this argument order, so reordering the sources needs the same change in the lambda, or a
        // ClassCastException follows.
        io.reactivex.internal.operators.observable.c0_2 combined = n9.f_2.f(callLogObservable, observable3, observable, observable2,
                (io.reactivex.functions.Function4<Object, Object, Object, Object, Object>) (callLog, callFlow, tags, standards) -> callLogDetailsViewModelImpl$getCallLog$1.invoke(
                        (RingoverApiResponse.CallLogResponse) callLog, (List) callFlow, (RingoverApiResponse.TeamTagsResponse) tags, (RingoverApiResponse.TeamStandardsResponse) standards)).h(o9.c_2.a()).l(ca.e_2.b);
        CallLogResponseConsumer onSubscribe = new CallLogResponseConsumer(9, new GetCallLogLoading(this));
        t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
        n9.f_2 withSubscribe = new io.reactivex.internal.operators.observable.e_2(combined, onSubscribe, emptyAction, 1);
        CallLogDetailActionRunnable callLogDetailActionRunnable = new CallLogDetailActionRunnable(this, 4);
        b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
        // LambdaObserver sends each combined result to GetCallLogSuccess and any error to
        // GetCallLogError. Its completion and subscribe callbacks are the library's empty ones.
        CallLogResponseConsumer onNext = new CallLogResponseConsumer(10, new GetCallLogSuccess(this));
        CallLogResponseConsumer onError = new CallLogResponseConsumer(11, new GetCallLogError(this));
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // A NullPointerException from subscribing is rethrown unchanged, and any other Throwable
        // is rethrown through AppUtils.toNullPointerException. Either way the observer is never
        // added to disposables.
        try {
            withSubscribe.j(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, callLogDetailActionRunnable));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        this.disposables.c(observer);
    }

    /**
     * Does nothing: no state, LiveData or subscription is reset here.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void refreshMe() {
        // Only asks meViewModel to refresh; with meViewModel still null, the error log is the only
        // effect.
        cc.c_2.a.c("onLostMe => something wrong, no user defined, try to refresh.");
        MeViewModel meViewModel = this.meViewModel;
        if (meViewModel != null) {
            if (meViewModel != null) {
                meViewModel.refresh();
            } else {
                e7.t0_2.J("meViewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onSessionLost() {
        // Loading is switched off before the event is posted, in the same order as onError.
        this.loadingLiveData.i(Boolean.FALSE);
        this.actionLiveData.i(OnAuthenticateFailed.INSTANCE);
    }

    @Override
    public final void onError() {
        this.loadingLiveData.i(Boolean.FALSE);
        this.actionLiveData.i(OnErrorEvent.INSTANCE);
    }

    @Override
    public final void reauthenticate() {
        cc.c_2.a.c("onLostToken => something wrong, no token, try to authenticate from cache");
        Object companion = PersistenceManager.Companion;
        // The persisted OAuth response is the only input. If none is stored, unit stays null and
        // onSessionLost runs at once instead of a request.
        RingoverApiResponse.OAuthResponse oAuthResponse = com.rennotor.appcore.PersistenceManager.getInstance().getOAuthResponse();
        kotlin.Unit unit = null;
        if (oAuthResponse != null) {
            OAuthParams oAuthParams = new OAuthParams(oAuthResponse);
            n9.n_2 single = new io.reactivex.internal.operators.single.i_2(this.oauthFromPersistentUseCase.createSingle(oAuthParams), o9.c_2.a(), 0).h(ca.e_2.b);
            // On success OnLostTokenAuthenticated runs with this view model. A failed
            // re-authentication goes to OnLostTokenError, not to onSessionLost directly.
            CallbackWrapper onResult = new CallbackWrapper(29, new OnLostTokenAuthenticated(this));
            CallLogResponseConsumer onError = new CallLogResponseConsumer(0, new OnLostTokenError(this));
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onResult, onError);
            single.f(observer);
            this.disposables.c(observer);
            unit = kotlin.Unit.INSTANCE;
        }
        if (unit == null) {
            onSessionLost();
        }
    }

    @Override
    public final androidx.lifecycle.x_2 getActionLiveData() {
        return this.actionLiveData;
    }

    @Override
    public final androidx.lifecycle.x_2 getLoadingLiveData() {
        return this.loadingLiveData;
    }

    @Override
    public final androidx.lifecycle.x_2 getStateLiveData() {
        return this.stateLiveData;
    }

    @Override
    public final androidx.lifecycle.x_2 getTranscriptionLiveData() {
        return this.transcriptionLiveData;
    }

    @Override
    public final String getCallId() {
        return this.callId;
    }

    /**
     * Only stores the use cases and creates the four empty LiveData fields and the disposables; no
     * request starts until a loader or an action is called.
     */
    public CallLogDetailsViewModelImpl(GetUserBlackListUseCase getBlackListUseCase, GetCallLogQueryUseCase getCallLogQueryUseCase, GetCallFlowByCallIdUseCase getCallFlowByCallIdUseCase, GetTeamTagsUseCase getTeamTagsUseCase, AddNumberToBlackListUseCase addNumberToBlackListUseCase, DeleteCallLogUseCase deleteCallLogUseCase, SetCallLogStarUseCase setCallLogStarUseCase, GetTeamStandardsUseCase getTeamStandardsUseCase, GetTeamMemberByIdUseCase getTeamMemberByIdUseCase, SetCallLogProcessUseCase setCallLogProcessUseCase, GetExternalContactByIdUseCase getExternalContactByIdUseCase, OAuthFromPersistentUseCase oauthFromPersistentUseCase, CreateConversationUseCase createConversationUseCase) {
        this.getBlackListUseCase = getBlackListUseCase;
        this.getCallLogQueryUseCase = getCallLogQueryUseCase;
        this.getCallFlowByCallIdUseCase = getCallFlowByCallIdUseCase;
        this.getTeamTagsUseCase = getTeamTagsUseCase;
        this.addNumberToBlackListUseCase = addNumberToBlackListUseCase;
        this.deleteCallLogUseCase = deleteCallLogUseCase;
        this.setCallLogStarUseCase = setCallLogStarUseCase;
        this.getTeamStandardsUseCase = getTeamStandardsUseCase;
        this.getTeamMemberByIdUseCase = getTeamMemberByIdUseCase;
        this.setCallLogProcessUseCase = setCallLogProcessUseCase;
        this.getExternalContactByIdUseCase = getExternalContactByIdUseCase;
        this.oauthFromPersistentUseCase = oauthFromPersistentUseCase;
        this.createConversationUseCase = createConversationUseCase;
        this.actionLiveData = new androidx.lifecycle.d0_2();
        this.loadingLiveData = new androidx.lifecycle.d0_2();
        this.stateLiveData = new androidx.lifecycle.d0_2();
        this.transcriptionLiveData = new androidx.lifecycle.d0_2();
        this.disposables = new p9.a_2();
    }
}
