/*
 * Turns each contact-dialog click into a log line and a ContactSelectedEvent posted on one
 * LiveData, which the dialog reads through getSelectedContact. All five click handlers share that
 * one stream, so each new event replaces the previous one.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.business.MeViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class ContactDialogViewModelImpl extends ContactDialogViewModel {
    /**
     * The single stream every handler writes to; getSelectedContact hands it out typed as
     * read-only LiveData.
     */
    public final MutableLiveData<ContactEvent> contactSelection;
    public final p9.a_2 disposables;

    public ContactDialogViewModelImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Allocated but never kept
        new MutableLiveData<ContactEvent>();
        this.contactSelection = new MutableLiveData<ContactEvent>();
        this.disposables = new p9.a_2();
    }

    @Override
    public final void onTeamContactSelected(long value) {
        Loggers.multiLogger.log("clickOnTeamContact => contactId: " + value);
        // setValue must run on the main thread, as LiveData requires, and observers then see only
        // the newest event.
        this.contactSelection.setValue(new ContactSelectedEvent(value));
    }

    @Override
    public final void onContactExternalClicked(long value) {
        Loggers.multiLogger.log("clickOnContactExternal => contactId: " + value);
        this.contactSelection.setValue(new ContactSelectedEvent(value));
    }

    @Override
    public final void onTeamContactClicked(long value) {
        Loggers.multiLogger.log("clickOnTeamContact => contactId: " + value);
        this.contactSelection.setValue(new ContactSelectedEvent(value));
    }

    @Override
    public final void onContactIvrClicked(long value) {
        Loggers.multiLogger.log("clickOnContactIvr => contactId: " + value);
        this.contactSelection.setValue(new ContactSelectedEvent(value));
    }

    @Override
    public final void onContactGroupClicked(long value) {
        Loggers.multiLogger.log("clickOnContactGroup => groupId: " + value);
        // The group id is wrapped in the same ContactSelectedEvent as contact ids, so an observer
        // cannot tell a group click from a contact click by the event type.
        this.contactSelection.setValue(new ContactSelectedEvent(value));
    }

    @Override
    public final LiveData<ContactEvent> getSelectedContact() {
        return this.contactSelection;
    }

    @Override
    public final void bindViewModel(MeViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }
}
