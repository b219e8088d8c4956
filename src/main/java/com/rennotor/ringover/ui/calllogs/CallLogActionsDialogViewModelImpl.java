/*
 * Backs a dialog of actions on one call log: block the other party's number, delete the log, call
 * back, or share. initState must run first, since it sets the call log and both view models and
 * publishes one CallLogState into state. Each click method reads those late-set fields and throws
 * an uninitialized-property exception if they are still unset. Each click method resolves the
 * other party from the direction: the from side for Inbound and the to side for Outbound. Block
 * and delete start RxJava chains whose observers are kept in disposables for onCleared, while call
 * and share report back through events.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.rennotor.appcore.business.account.AddNumberToBlackListUseCase;
import com.rennotor.appcore.business.account.GetUserBlackListUseCase;
import com.rennotor.appcore.business.call.CallbackWrapper;
import com.rennotor.appcore.business.calllogs.DeleteCallLogParams;
import com.rennotor.appcore.business.calllogs.DeleteCallLogUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper;

import disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import kotlin.NoWhenBranchMatchedException;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import tagging.TaggingManager;
import utils.ToastUtils;

public final class CallLogActionsDialogViewModelImpl extends CallLogsViewModel3 {
    public final Context context;
    public final GetUserBlackListUseCase getUserBlackListUseCase;
    public final AddNumberToBlackListUseCase addNumberToBlackListUseCase;
    public final DeleteCallLogUseCase deleteCallLogUseCase;
    /**
     * Holds the CallLogState built by initState; getErrors hands out this same holder.
     */
    public final androidx.lifecycle.d0_2 state;
    /**
     * Receives OnFinishEvent after a call is placed and ShareAction on share; getCallLogs hands
     * out this holder.
     */
    public final androidx.lifecycle.d0_2 events;
    /**
     * Collects every observer started by clickOnBlockNumber and clickOnDelete, so onCleared
     * reaches them all in one call.
     */
    public final CompositeDisposable disposables;
    /**
     * Set only by initState, together with meViewModel and sipViewModel; before that every click
     * method throws on reading them.
     */
    public RingoverApiResponse.CallLogResponse callLog;
    public MeViewModel meViewModel;
    public SipViewModel sipViewModel;

    /**
     * Each of the five parameters is checked for null before anything is stored. The two holders
     * and the disposable set start empty, so nothing is published until initState runs.
     */
    public CallLogActionsDialogViewModelImpl(Context context, GetUserBlackListUseCase getUserBlackListUseCase, AddNumberToBlackListUseCase addNumberToBlackListUseCase, DeleteCallLogUseCase deleteCallLogUseCase, TaggingManager taggingManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getUserBlackListUseCase, "getUserBlackListUseCase");
        Intrinsics.checkNotNullParameter(addNumberToBlackListUseCase, "addNumberToBlackListUseCase");
        Intrinsics.checkNotNullParameter(deleteCallLogUseCase, "deleteCallLogUseCase");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.context = context;
        this.getUserBlackListUseCase = getUserBlackListUseCase;
        this.addNumberToBlackListUseCase = addNumberToBlackListUseCase;
        this.deleteCallLogUseCase = deleteCallLogUseCase;
        this.state = new androidx.lifecycle.d0_2();
        this.events = new androidx.lifecycle.d0_2();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Called when the view model is cleared; the composite it acts on holds every subscription
     * begun by the block and delete clicks.
     */
    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void clickOnBlockNumber() {
        MulticastLogger logger;

        logger = Loggers.multiLogger;
        logger.debug("clickOnBlockNumber =>");

        // A click that arrives before initState fails here, at the first read, rather than deeper
        // in the chain.
        RingoverApiResponse.CallLogResponse callLog = this.callLog;
        if (callLog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callLog");
            throw null;
        }
        RingoverApiResponse.CallLogResponse callLogResponse2;
        RingoverApiResponse.PhoneNumberFormatResponse from;
        // The number to block is the other party: the caller of an Inbound log, the callee of an
        // Outbound one.
        switch (callLog.getDirection()) {
            case Inbound:
                callLogResponse2 = this.callLog;
                if (callLogResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = callLogResponse2.getFrom();
                break;
            case Outbound:
                callLogResponse2 = this.callLog;
                if (callLogResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = callLogResponse2.getTo();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Uses the raw form, unlike call and share, which use E.164. A null raw number means
        // nothing is subscribed and the click only logs.
        final String number = from.getRaw();
        if (number != null) {
            logger.debug("clickOnBlockNumber => number: ".concat(number));
            logger.debug("verifyNumberIsNotBlacklisted => number: ".concat(number));
            // The chain is built inside out: the blacklist fetch with null params is wrapped with
            // o9.c_2.a() and then ca.e_2.b, then with a CallbackWrapper around
            // CallLogActionsViewModelVerifyNumberIsNotBlacklisted1, then with NoOpRunnable.
            io.reactivex.internal.operators.single.i_2 blackListSingle = new io.reactivex.internal.operators.single.i_2(new io.reactivex.internal.operators.single.i_2(this.getUserBlackListUseCase.execute(null), o9.c_2.a(), 0), ca.e_2.b, 1);
            CallbackWrapper callbackWrapper = new CallbackWrapper(0, CallLogActionsViewModelVerifyNumberIsNotBlacklisted1.INSTANCE);
            io.reactivex.internal.operators.single.d_2 loggedSingle = new io.reactivex.internal.operators.single.d_2(blackListSingle, callbackWrapper, 1);
            NoOpRunnable noOpRunnable = new NoOpRunnable(0);
            Single checkedSingle = new io.reactivex.internal.operators.single.i_2(loggedSingle, noOpRunnable, 2);
            // RxJava's ConsumerSingleObserver passes the fetched value to its first consumer and
            // any error to its second, so this handler, built with this view model and the number,
            // sees the blacklist.
            CallLogActionsViewModelVerifyNumberIsNotBlacklisted3 onSuccess = new CallLogActionsViewModelVerifyNumberIsNotBlacklisted3(this, number);
            CallbackWrapper successCallbackWrapper = new CallbackWrapper(1, onSuccess);
            CallLogActionsViewModelVerifyNumberIsNotBlacklisted4 onError = new CallLogActionsViewModelVerifyNumberIsNotBlacklisted4(this);
            CallbackWrapper errorCallbackWrapper = new CallbackWrapper(2, onError);
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(successCallbackWrapper, errorCallbackWrapper);
            // Subscribing starts the fetch; the observer is then added to disposables so that
            // onCleared covers it.
            checkedSingle.subscribe(consumerSingleObserver);
            CompositeDisposable disposables = this.disposables;
            Intrinsics.checkNotNullParameter(disposables, "disposables");
            disposables.c(consumerSingleObserver);
        }
    }

    @Override
    public final void clickOnDelete() {
        MulticastLogger logger;
        logger = Loggers.multiLogger;
        RingoverApiResponse.CallLogResponse callLog = this.callLog;
        if (callLog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callLog");
            throw null;
        }
        logger.debug("clickOnDelete => callLogId: " + callLog.getId());
        RingoverApiResponse.CallLogResponse callLogResponse = this.callLog;
        if (callLogResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callLog");
            throw null;
        }
        int callLogId = callLogResponse.getId();
        logger.debug("deleteCallLog => callLogId: " + callLogId);

        // Under RxJava semantics the deletion is subscribed on ca.e_2.b and its outcome is
        // delivered on o9.c_2.a(). The execute result is cast to Completable, so any other return
        // type throws ClassCastException here.
        Completable completable = ((Completable) this.deleteCallLogUseCase.execute(new DeleteCallLogParams(callLogId))).observeOn(o9.c_2.a()).subscribeOn(ca.e_2.b);
        CompletionRunnable deleteCallLogCallback = new CompletionRunnable(this, 0);
        CallLogActionsViewModelDeleteCallLog2 onDeleted = new CallLogActionsViewModelDeleteCallLog2(this);
        CallbackWrapper callbackWrapper = new CallbackWrapper(3, onDeleted);
        // RxJava's CallbackCompletableObserver takes the error consumer first and the completion
        // action second. So CompletionRunnable(this, 0) runs when the deletion completes, and the
        // wrapper around CallLogActionsViewModelDeleteCallLog2 receives any failure.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(callbackWrapper, deleteCallLogCallback);
        completable.subscribe(observer);
        CompositeDisposable disposables = this.disposables;
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        disposables.c(observer);
    }

    /**
     * Calls the other party back from the line the log used. For example, an Outbound log from
     * line A to B dials from A to B, and an Inbound log from B to A also dials from A to B.
     */
    @Override
    public final void clickOnMakeCall() {
        final boolean isAnonymous;
        RingoverApiResponse.PhoneNumberFormatResponse from;
        RingoverApiResponse.PhoneNumberFormatResponse to;
        String e164;
        MulticastLogger logger;
        logger = Loggers.multiLogger;
        logger.debug("clickOnMakeCall =>");
        RingoverApiResponse.CallLogResponse callLog = this.callLog;
        if (callLog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callLog");
            throw null;
        }
        // Puts the other party into from and this user's line into to: Inbound keeps the log's
        // order and Outbound swaps it.
        switch (callLog.getDirection()) {
            case Inbound:
                RingoverApiResponse.CallLogResponse fromCallLog = this.callLog;
                if (fromCallLog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = fromCallLog.getFrom();
                RingoverApiResponse.CallLogResponse toCallLog = this.callLog;
                if (toCallLog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                to = toCallLog.getTo();
                break;
            case Outbound:
                RingoverApiResponse.CallLogResponse fromCallLog2 = this.callLog;
                if (fromCallLog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = fromCallLog2.getTo();
                RingoverApiResponse.CallLogResponse toCallLog2 = this.callLog;
                if (toCallLog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                to = toCallLog2.getFrom();
                break;
            default:
                from = null;
                to = null;
                break;
        }

        // Without an E.164 number for the other party the click only logs: no call is made and no
        // OnFinishEvent is sent.
        e164 = from.getE164();
        if (e164 != null) {
            RingoverApiResponse.CallLogResponse callLogForContact = this.callLog;
            if (callLogForContact == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callLog");
                throw null;
            }
            RingoverApiResponse.ContactResponse contact = callLogForContact.getContact();
            ContactItemViewObject contactItemViewObject = null;
            // A log without a contact passes null as the contact to makeCall.
            if (contact != null) {
                contactItemViewObject = ContactItemViewObjectMapper.INSTANCE.toContactItemViewObject(null, contact);
            }

            RingoverApiResponse.CallLogResponse callLogForAnon = this.callLog;
            if (callLogForAnon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callLog");
                throw null;
            }
            // The call is placed anonymously only for anonymous outbound logs
            if (callLogForAnon.isAnonymous()) {
                RingoverApiResponse.CallLogResponse callLogForDirection = this.callLog;
                if (callLogForDirection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                isAnonymous = callLogForDirection.getDirection() == RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound;
            } else {
                isAnonymous = false;
            }

            logger.debug("clickOnMakeCall => from: " + to.getRaw() + ", to: " + e164 + ", isAnonymous: " + isAnonymous + ", contact: " + contactItemViewObject);
            SipViewModel sipViewModel = this.sipViewModel;
            if (sipViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
                throw null;
            }
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
                throw null;
            }
            // Dials from the local line's raw number to the other party's E.164 number, tagged
            // with the FromCallLogActions source. OnFinishEvent follows only if makeCall returns
            // normally.
            sipViewModel.makeCall(meViewModel, to.getRaw(), e164, isAnonymous, null, contactItemViewObject, ToastUtils.toSipMakeCallSource(SipMakeCallSource.FromCallLogActions));
            this.events.i(OnFinishEvent.INSTANCE);
        }
    }

    @Override
    public final void clickOnShare() {
        MulticastLogger logger;
        RingoverApiResponse.PhoneNumberFormatResponse from;

        logger = Loggers.multiLogger;
        logger.debug("clickOnShare =>");

        RingoverApiResponse.CallLogResponse callLog = this.callLog;
        if (callLog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callLog");
            throw null;
        }
        // Same direction rule as clickOnBlockNumber, but the guard below reads the E.164 form
        // instead of the raw one.
        switch (callLog.getDirection()) {
            case Inbound:
                RingoverApiResponse.CallLogResponse callLogResponse3 = this.callLog;
                if (callLogResponse3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = callLogResponse3.getFrom();
                break;
            case Outbound:
                RingoverApiResponse.CallLogResponse callLogResponse4 = this.callLog;
                if (callLogResponse4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callLog");
                    throw null;
                }
                from = callLogResponse4.getTo();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        final String e164 = from.getE164();
        if (e164 != null) {
            logger.debug("clickOnShare => number: ".concat(e164));
            // ShareAction is a shared instance with no data, so the number serves only as the
            // guard and in the log line.
            this.events.i(ShareAction.INSTANCE);
        }
    }

    /**
     * Returns the events holder, the one that carries OnFinishEvent and ShareAction.
     */
    @Override
    public final LiveData getCallLogs() {
        return this.events;
    }

    /**
     * Returns the state holder, the one that receives the CallLogState from initState.
     */
    @Override
    public final LiveData getErrors() {
        return this.state;
    }

    /**
     * Must come before any click method, because it fills the three late-set fields and then
     * derives one CallLogState from the log. Only the two view models are null-checked; callLog is
     * dereferenced directly.
     */
    @Override
    public final void initState(MeViewModel meViewModel, SipViewModel sipViewModel, RingoverApiResponse.CallLogResponse callLog) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
        Loggers.multiLogger.debug("initState => callLog: " + callLog);
        this.sipViewModel = sipViewModel;
        this.meViewModel = meViewModel;
        this.callLog = callLog;

        RingoverApiResponse.PhoneNumberFormatResponse from;
        RingoverApiResponse.PhoneNumberFormatResponse to;
        // Same split as clickOnMakeCall: from is the other party and to is this user's line.
        switch (callLog.getDirection()) {
            case Inbound:
                from = callLog.getFrom();
                to = callLog.getTo();
                break;
            case Outbound:
                from = callLog.getTo();
                to = callLog.getFrom();
                break;
            default:
                from = null;
                to = null;
                break;
        }

        androidx.lifecycle.d0_2 state = this.state;

        // Contact name when known, otherwise the remote number
        RingoverApiResponse.ContactResponse contact = callLog.getContact();
        RingoverApiResponse.ContactNameResponse name;
        String formatted;
        // For example, a log with no contact, or with a contact lacking a formatted name, gets the
        // other party's international number as its title. A contact named "Sales desk" gets that
        // name instead.
        if (contact == null || (name = contact.getName()) == null || (formatted = name.getFormatted()) == null) {
            formatted = from.getInternational();
        }

        // Remote number shown under the contact name, only when a name is known
        RingoverApiResponse.ContactResponse contact2 = callLog.getContact();
        RingoverApiResponse.ContactNameResponse name2;
        String number;
        // Uses the same test as the title, so a named contact yields the name plus the number, and
        // any other log yields the number plus null.
        if (contact2 != null && (name2 = contact2.getName()) != null && name2.getFormatted() != null) {
            number = from.getInternational();
        } else {
            number = null;
        }

        // The international form of this user's own line.
        String international = to.getInternational();

        // Same rule as the anonymous flag in clickOnMakeCall: true only for an anonymous Outbound
        // log.
        boolean isAnonymousOutbound = callLog.isAnonymous() && callLog.getDirection() == RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound;

        String standard = callLog.getStandard();
        String color = callLog.getStandardColor();
        // The color arrives without a leading hash: "FF8800" becomes "#FF8800", and a missing
        // color stays null.
        String standardColor = color != null ? "#".concat(color) : null;

        // Reads the current user value once. A null user or null permissions leave blocking
        // disallowed, and later changes to that value do not rebuild this state.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        boolean blacklist = false;
        if (userResponse != null) {
            RingoverApiResponse.UserPermissionsResponse permissions = userResponse.getPermissions();
            if (permissions != null) {
                blacklist = permissions.isBlacklist();
            }
        }

        boolean isAllowedToAddToBlacklist = blacklist;

        state.i(new CallLogState(formatted, number, international, isAnonymousOutbound, standard, standardColor, isAllowedToAddToBlacklist));
    }

}
