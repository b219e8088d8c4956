/*
 * Lets the user pick a team contact to start an internal conversation. A click reads the list
 * cached under "CONVERSATION_INTERNAL" and runs it through an Rx pipeline whose result callbacks
 * receive the contact id and this view model. createConversation is a static helper that takes the
 * view model explicitly and sends a create request for the current user and the chosen contact.
 * setViewModel must be called before createConversation. Every subscription is collected in
 * disposables, which onCleared acts on.
 */
package com.rennotor.ringover.ui.conversations.internal;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.conversations.CreateConversationUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.CompletionTask;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.contacts.ImmediateListCallable;
import com.rennotor.ringover.ui.conversations.external.CallbackConsumer;
import com.google.android.play.core.assetpacks.l0_2;

import app.logging.Loggers;
import params.CreateConversationParams;

import errors.ErrorLogger;
import io.reactivex.Observable;
import io.reactivex.Single;
import schedulers.SchedulerProvider;
import disposables.CompositeDisposable;
import actions.EmptyAction;
import consumers.ConsumerAction;

import e7.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.c0_2;
import io.reactivex.internal.operators.observable.o_2;

import java.util.HashMap;
import java.util.List;

public final class ConversationInternalChooseContactViewModel extends ConversationInternalViewModel {

    public final CreateConversationUseCase createConversationUseCase;
    public final MutableLiveData resultLiveData;
    /**
     * Stays null until setViewModel runs; createConversation reads it and fails if it is still
     * null.
     */
    public MeViewModel meViewModel;
    /**
     * Holds the observers of both the cached-list pipeline and the create-conversation pipeline.
     */
    public final CompositeDisposable disposables;

    public ConversationInternalChooseContactViewModel(Context context, CreateConversationUseCase createConversationUseCase) {
        Intrinsics.l(context, "context");
        Intrinsics.l(createConversationUseCase, "createConversationUseCase");
        this.createConversationUseCase = createConversationUseCase;
        new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final LiveData getResult() {
        return this.resultLiveData;
    }

    /**
     * Called by the framework when the view model is cleared; the subscriptions collected by both
     * pipelines are handed to the composite here.
     */
    @Override
    public final void onCleared() {
        this.disposables.d();
    }

    @Override
    public final void setViewModel(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "viewModel");
        this.meViewModel=meViewModel;
    }

    @Override
    public final void onContactClicked(long contactId) {
        Loggers.multiLogger.log(AppUtils.concatLong("clickOnTeamContact => contactId: ", contactId));
        // The cache entry is used only if it is a List; a missing entry or any other type leaves
        // chache null, so the click does nothing, with no request and no error.
        Object objectFromPath=CacheHelper.instance.getObjectFromPath("CONVERSATION_INTERNAL");
        List chache = objectFromPath instanceof List ? (List)objectFromPath : null;
        if (chache != null) {
            ImmediateListCallable callable = new ImmediateListCallable(8, chache);
            // The cached list is processed on the io scheduler; the outcome, on the main thread, by the
            // onNext and onError callbacks, which both get contactId.
            c0_2 scheduled = new o_2(callable).h(SchedulerProvider.mainThread()).l(ErrorLogger.INSTANCE);
            CallbackConsumer sideEffectConsumer = new CallbackConsumer(2, CachedConversationsStarted.INSTANCE);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            Observable source = new io.reactivex.internal.operators.observable.e_2(scheduled, sideEffectConsumer, emptyAction, 1);
            CompletionTask completionTask = new CompletionTask(18);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            // Success and failure both carry contactId and this view model, so the follow-up step
            // knows which contact was picked.
            CallbackConsumer onNext = new CallbackConsumer(3, new CachedConversationsFound(contactId, this));
            CallbackConsumer onError = new CallbackConsumer(4, new CachedConversationsFailed(contactId, this));
            // Only onNext and onError matter; completion and subscription use the no-op handlers.
            LambdaObserver observer = new LambdaObserver<>(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            try {
                // Subscribing starts the pipeline; the observer wrapped inside is the one
                // registered for disposal below.
                source.subscribe(new io.reactivex.internal.operators.observable.f_2(observer, emptyConsumer, emptyConsumer, emptyAction, completionTask));
            } catch (NullPointerException e) {
                // Only a NullPointerException may leave subscribe, so one is rethrown as is.
                throw e;
            } catch (Throwable e) {
                // Any other Throwable is wrapped into a NullPointerException before it is thrown.
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            CompositeDisposable compositeDisposable = this.disposables;
            Intrinsics.l(compositeDisposable, "disposables");
            // Each click adds one more observer, so the subscriptions from repeated clicks stay in
            // the composite until onCleared.
            compositeDisposable.c(observer);
        }
    }

    public static final void createConversation(long contactId, ConversationInternalChooseContactViewModel viewModel) {
        MeViewModel meViewModel = viewModel.meViewModel;
        // setViewModel must have run first; otherwise this ends in an exception instead of a
        // request.
        if (meViewModel == null) {
            Intrinsics.J("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        // If no current user is held in the events LiveData yet, no conversation is created and
        // nothing is reported.
        if (currentUser != null) {
            HashMap map = new HashMap<>();
            Long[] userIds = new Long[2];
            // both user ids are sent with a 10000 offset
            long userIdOffset = 10000;
            // Example: current user 42 and contact 7 give the ids 10042 and 10007.
            userIds[0] = currentUser.getId() + userIdOffset;
            userIds[1] = contactId + userIdOffset;
            map.put("users", l0_2.u(userIds));
            // The request is typed as an internal conversation, with the two offset ids under the
            // "users" key.
            CreateConversationParams params = new CreateConversationParams(RingoverApiResponse.ConversationResponse.ConversationType.Internal, map);
            io.reactivex.internal.operators.single.i_2 single = new io.reactivex.internal.operators.single.i_2(new io.reactivex.internal.operators.single.i_2(viewModel.createConversationUseCase.createSingle(params), SchedulerProvider.mainThread(), 0), ErrorLogger.INSTANCE, 1);
            CallbackConsumer sideEffectConsumer = new CallbackConsumer(5, CreateNewConversationStarted.INSTANCE);
            io.reactivex.internal.operators.single.d_2 withSideEffect = new io.reactivex.internal.operators.single.d_2(single, sideEffectConsumer, 1);
            CompletionTask completionTask = new CompletionTask(19);
            Single c3 = new io.reactivex.internal.operators.single.i_2(withSideEffect, completionTask, 2);
            // On success CreateNewConversationCompleted gets the view model; a failure goes to the
            // shared CreateNewConversationFailed instance, which gets no view model.
            CallbackConsumer onSuccess = new CallbackConsumer(6, new CreateNewConversationCompleted(viewModel));
            CallbackConsumer onError = new CallbackConsumer(7, CreateNewConversationFailed.INSTANCE);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            c3.subscribe(observer);
            CompositeDisposable compositeDisposable = viewModel.disposables;
            Intrinsics.l(compositeDisposable, "disposables");
            // Added to the same composite that onCleared acts on, next to the click subscriptions.
            compositeDisposable.c(observer);
        }
    }

}
