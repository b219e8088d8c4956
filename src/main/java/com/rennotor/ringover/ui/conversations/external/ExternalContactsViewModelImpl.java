/*
 * Turns contact clicks into events: each click method passes a text containing the id to
 * cc.c_2.a.a. It then sets an ExternalContactEvent or a PhoneContactEvent on the events LiveData,
 * which getEvents exposes to observers.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.rennotor.ringover.business.MeViewModel;

public final class ExternalContactsViewModelImpl extends ExternalContactsViewModel {
    /**
     * Holds only the latest event, and setValue must be called on the main thread; an observer
     * that is inactive when two clicks happen receives only the latest one.
     */
    public final MutableLiveData events = new MutableLiveData();
    public final p9.a_2 disposables = new p9.a_2();

    public ExternalContactsViewModelImpl(Context context) {
        new MutableLiveData();
    }

    @Override
    public final void setViewModel(MeViewModel viewModel) {
    }

    @Override
    public final LiveData getEvents() {
        return this.events;
    }

    @Override
    public final void clickOnExternalContact(long contactId) {
        cc.c_2.a.a("clickOnExternalContact => contactId: " + contactId);
        this.events.setValue(new ExternalContactEvent(contactId));
    }

    @Override
    public final void clickOnPhoneContact(long contactId) {
        cc.c_2.a.a("clickOnPhoneContact => contactId: " + contactId);
        this.events.setValue(new PhoneContactEvent(contactId));
    }

    /**
     * Runs when the ViewModel is discarded under androidx lifecycle rules, and calls d on
     * disposables.
     */
    @Override
    public final void onCleared() {
        this.disposables.d();
    }
}
