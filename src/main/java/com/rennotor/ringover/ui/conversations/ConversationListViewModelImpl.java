/*
 * Keeps one MutableLiveData for the dialog and sets it to a shared singleton per event, so
 * observers compare instances rather than data. refresh goes through loadConversations and
 * therefore also resets the value to null.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of the voice message dialog: turns its buttons and the end of a recording into the
 * states the dialog acts on (EmptyState: send the file, EmptyState2: drop it, ClearState: the
 * recording stopped by itself, ask whether to post it).
 */
public final class ConversationListViewModelImpl extends ConversationListViewModel {
    public final Context context;
    public final MutableLiveData<ViewState> state = new MutableLiveData<>();

    public ConversationListViewModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public LiveData getConversationLiveData() {
        // Returned as LiveData, whose setValue is not public, so only this class changes the
        // state.
        return state;
    }

    @Override
    public void onPrimaryActionClick() {
        // setValue delivers at once and must be called on the main thread, as LiveData requires.
        state.setValue(EmptyState.instance);
    }

    @Override
    public void onSecondaryActionClick() {
        state.setValue(EmptyState2.instance);
    }

    /** The recorder stopped or failed on its own. */
    @Override
    public void clearSelection() {
        state.setValue(ClearState.instance);
    }

    /** A new recording starts from no state. */
    @Override
    public void loadConversations() {
        state.setValue(null);
    }

    @Override
    public void refresh() {
        loadConversations();
    }
}
