/*
 * Derives the contact details rows from a shared contact view model. initialize stores that view
 * model with the MeViewModel and builds state from its state through StateItemsMapper, which also
 * receives this view model. getNavigationEvents hands out that built state, and getLoadingState
 * hands out the conversationResult holder.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import com.rennotor.appcore.business.conversations.CreateConversationUseCase;
import com.rennotor.ringover.business.MeViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Contact details view model; it only becomes usable after initialize has run once.
 */
public final class ContactDetailsInfoViewModelImpl extends ContactsViewModel2 {
    public final Context context;
    public final CreateConversationUseCase createConversationUseCase;
    public MeViewModel meViewModel;
    /**
     * Disposed in onCleared; any Disposable added after that is disposed at once instead of being
     * kept.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final androidx.lifecycle.d0_2 conversationResult = new androidx.lifecycle.d0_2();
    public ContactSharedViewModel viewModel;
    /**
     * Null until the first initialize; getNavigationEvents reads it.
     */
    public androidx.lifecycle.x_2 state;

    @Override
    public final void initialize(ContactSharedViewModel contactSharedViewModel, MeViewModel meViewModel) {
        // Both arguments are checked before any field is set, so a null argument leaves the view
        // model untouched.
        Intrinsics.checkNotNullParameter(contactSharedViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        // Only the first call binds the shared view model; later calls are ignored, so the state
        // source cannot be swapped after setup.
        if (this.viewModel == null) {
            this.viewModel = contactSharedViewModel;
            this.meViewModel = meViewModel;
            // State is derived from the shared view model's state, so it changes whenever that
            // state changes.
            this.state = androidx.lifecycle.q0_2.e((androidx.lifecycle.LiveData) contactSharedViewModel.getState(),
                    StateItemsMapperKt.StateItemsMapper(contactSharedViewModel, this, meViewModel));
        }
    }

    /**
     * The loading state is the conversation result holder, not a separate flag.
     */
    @Override
    public final androidx.lifecycle.x_2 getLoadingState() {
        return this.conversationResult;
    }

    /**
     * Returns the derived state and throws if initialize has not yet been called.
     */
    @Override
    public final androidx.lifecycle.x_2 getNavigationEvents() {
        androidx.lifecycle.x_2 liveData = this.state;
        if (liveData != null) {
            return liveData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        // throwUninitializedPropertyAccessException always throws, so this line is never reached
        // and the method never returns null.
        throw null;
    }

    public ContactDetailsInfoViewModelImpl(Context context, CreateConversationUseCase createConversationUseCase) {
        // A null argument throws before any field is assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(createConversationUseCase, "createConversationUseCase");
        this.context = context;
        this.createConversationUseCase = createConversationUseCase;
    }

    /**
     * Clears all subscriptions in the group when the view model goes away.
     */
    @Override
    protected final void onCleared() {
        // It uses dispose rather than clear, so the group cannot be reused once the view model is
        // cleared.
        this.disposables.dispose();
    }
}
