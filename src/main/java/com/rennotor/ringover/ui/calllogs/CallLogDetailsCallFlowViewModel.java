/*
 * Call-flow view model for the call-log details screen. initialize loads the fonts, keeps the
 * Context and, on its first call only, derives the events LiveData from the parent
 * CallFlowStateViewModel through androidx.lifecycle.q0_2.e. loadTeamMember resolves a team member,
 * first from the cached CONTACTS_TEAM_MEMBERS response and otherwise through
 * GetTeamMemberByIdUseCase, and sends the outcome to callbacks that receive the owner and the
 * flow's status, context and role. Each subscription is passed to disposables, which onCleared
 * then calls d() on. findContactById searches the contacts field, which must be set before it can
 * find anything.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;
import android.graphics.Typeface;

import androidx.lifecycle.LiveData;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.business.call.CallbackWrapper;
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase;
import com.rennotor.appcore.business.contacts.GetTeamMemberParams;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;

import e7.t0_2;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

public final class CallLogDetailsCallFlowViewModel extends CallLogViewModel {

    /**
     * Created in the constructor and passed nowhere in the methods shown here.
     */
    public final androidx.lifecycle.d0_2 loadingLiveData;

    @Override
    public final LiveData getState() {
        // The state is the call-flow LiveData created in the constructor, so it exists before
        // initialize is called.
        return callFlowLiveData;
    }

    @Override
    public final LiveData getEvents() {
        LiveData state = this.state;
        // state is null until initialize runs. Calling this before then ends with t0_2.J("state")
        // followed by a thrown null, which in Java raises NullPointerException.
        if (state == null) {
            t0_2.J("state");
            throw null;
        }
        return state;
    }

    public Typeface boldFont;
    public Typeface regularFont;

    public CallFlowStateViewModel viewModel;
    public Context context;
    public final p9.a_2 disposables;

    @Override
    public final void initialize(Context context, CallFlowStateViewModel callLogsViewModel, MeViewModel meViewModel) {
        // The fonts and the context are replaced on every call, even when the view-model link
        // below is kept from an earlier call.
        this.boldFont = h0.p_2.b(context, R.font.opensansbold);
        this.regularFont = h0.p_2.b(context, R.font.opensansregular);
        this.context = context;

        // The guard ties this instance to the first CallFlowStateViewModel it receives. Later
        // calls with another one leave viewModel and state unchanged.
        if (viewModel == null) {
            viewModel = callLogsViewModel;
            state = androidx.lifecycle.q0_2.e(callLogsViewModel.getStateLiveData(),
                    new SetParentViewModelLambda1(this, context));
        }
    }

    @Override
    public final void onCleared() {
        // onCleared only calls disposables.d(), the same object that loadTeamMember passes its
        // observers to.
        disposables.d();
    }

    public final GetTeamMemberByIdUseCase getTeamMemberByIdUseCase;
    public final androidx.lifecycle.d0_2 callFlowLiveData;

    /**
     * Returns the first contact whose id, cast to int, equals the given id. It returns null when
     * contacts is null or nothing matches, so with duplicate ids the earliest one wins.
     */
    public static final RingoverApiResponse.ContactResponse findContactById(
            CallLogDetailsCallFlowViewModel owner,
            int id
    ) {
        List contacts = owner.contacts;
        if (contacts == null) {
            return null;
        }
        for (Object item : contacts) {
            // Every element of contacts is cast to ContactResponse, so the list must hold only
            // that type or a ClassCastException is thrown.
            RingoverApiResponse.ContactResponse contact = (RingoverApiResponse.ContactResponse) item;
            if ((int) contact.getId() == id) {
                return contact;
            }
        }
        return null;
    }

    public static final void loadTeamMember(
            CallLogDetailsCallFlowViewModel owner,
            RingoverApiResponse.CallFlowResponse.CallFlowStatus status,
            RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext ctx,
            int srcRole,
            long id
    ) {
        // Logs the requested user id before any lookup.
        cc.c_2.a.a(AppUtils.concatLong("getTeamMember => userId: ", id));
        // The cache entry is used only if it is a TeamMembersResponse. A missing entry or an entry
        // of another type leaves response null and leads to the fetch further below.
        Object cached = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS");
        RingoverApiResponse.TeamMembersResponse response = cached instanceof RingoverApiResponse.TeamMembersResponse
                ? (RingoverApiResponse.TeamMembersResponse) cached
                : null;
        GetTeamMemberByIdUseCase useCase = owner.getTeamMemberByIdUseCase;

        // Prefer the cached team member; otherwise fetch it by id
        n9.f_2 teamMemberSource = null;

        if (response != null) {
            RingoverApiResponse.ContactResponse existingTeamMember = null;

            // The scan stops at the first id match, so the first of any duplicates is used.
            for (Object element : response.getTeamMembers()) {
                RingoverApiResponse.ContactResponse contact = (RingoverApiResponse.ContactResponse) element;
                if (contact.getId() == id) {
                    existingTeamMember = contact;
                    break;
                }
            }

            // A cache hit wraps the existing contact so it is emitted without calling the use
            // case.
            if (existingTeamMember != null) {
                ContactResponseCallable callable = new ContactResponseCallable(existingTeamMember, 0);
                teamMemberSource = new io.reactivex.internal.operators.observable.o_2(callable);
            } else {
                teamMemberSource = new io.reactivex.internal.operators.observable.c0_2<>(useCase.createSingle(new GetTeamMemberParams(id)).toObservable(), null, 3);
            }
        }

        // Reached only when the cache gave no TeamMembersResponse; it builds the same use-case
        // fetch as the cache-miss branch above.
        if (teamMemberSource == null) {
            teamMemberSource = new io.reactivex.internal.operators.observable.c0_2<>(useCase.createSingle(new GetTeamMemberParams(id)).toObservable(), null, 3);
        }

        // Both kinds of source go through the same h(o9.c_2.a()) and l(ca.e_2.b) steps, so
        // callbacks run the same way whether or not the cache was hit.
        io.reactivex.internal.operators.observable.c0_2 withScheduler = teamMemberSource.h(o9.c_2.a()).l(ca.e_2.b);

        GetTeamMemberLambda1 onStart = new GetTeamMemberLambda1(owner);
        CallbackWrapper onStartWrapper = new CallbackWrapper(5, onStart);
        t9.a_2 emptyAction = com.bumptech.glide.c_2.o;
        // The onStart callback is attached here, before subscription, and is built from the owner
        // alone.
        n9.f_2 withStartCallback = new io.reactivex.internal.operators.observable.e_2(
                withScheduler,
                onStartWrapper,
                emptyAction,
                1
        );

        ResetLoadingRunnable resetLoading = new ResetLoadingRunnable(owner, 0);
        b8.a_2 emptyConsumer = com.bumptech.glide.c_2.p;
        // srcRole, status and ctx reach only the success callback. The error callback and the
        // onStart callback get just the owner.
        GetTeamMemberLambda3 onSuccess = new GetTeamMemberLambda3(owner,
                srcRole, status, ctx);
        CallbackWrapper onSuccessWrapper = new CallbackWrapper(6, onSuccess);
        GetTeamMemberLambda4 onError = new GetTeamMemberLambda4(owner);
        CallbackWrapper onErrorWrapper = new CallbackWrapper(7, onError);
        LambdaObserver observer = new LambdaObserver<>(onSuccessWrapper, onErrorWrapper, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

        // Subscribing can throw. A NullPointerException is rethrown as it is, and any other
        // Throwable goes through AppUtils.toNullPointerException, whose result is thrown.
        try {
            // The f_2 wrapper carries resetLoading, which is built with the owner and the code 0.
            withStartCallback.j(new io.reactivex.internal.operators.observable.f_2(
                    observer,
                    emptyConsumer,
                    emptyConsumer,
                    emptyAction,
                    resetLoading
            ));
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable t) {
            throw AppUtils.toNullPointerException(t, t, "Actually not, but can't throw other exceptions due to RS", t);
        }
        // The observer itself, not the f_2 wrapper, is given to disposables.
        owner.disposables.c(observer);
    }
    /**
     * Read by findContactById and never set in this class. It must contain ContactResponse
     * objects.
     */
    public List contacts;

    public CallLogDetailsCallFlowViewModel(GetTeamMemberByIdUseCase getTeamMemberByIdUseCase) {
        this.getTeamMemberByIdUseCase = getTeamMemberByIdUseCase;
        loadingLiveData = new androidx.lifecycle.d0_2();
        callFlowLiveData = new androidx.lifecycle.d0_2();
        disposables = new p9.a_2();
    }
    /**
     * Assigned only in initialize, from the parent's state LiveData.
     */
    public LiveData state;
}
