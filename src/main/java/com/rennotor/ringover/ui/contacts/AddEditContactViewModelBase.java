/*
 * Abstract view model that the add/edit contact screen is written against. Its LiveData getters
 * are raw types, so callers cast what they read. The form setters take each field's text as typed,
 * and clickOnAddNumber adds a number of the given type.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract of the add/edit contact form: its state, loading flag and one-off events, and the
 * edits and buttons of the screen.
 */
public abstract class AddEditContactViewModelBase extends ViewModel {

    public abstract LiveData getContactState();

    public abstract LiveData getLoadingState();

    public abstract LiveData getEventState();

    public abstract void loadContact(long contactId);

    public abstract void clickOnBack();

    public abstract void addFixNumber(String value);

    public abstract void setContactFirstName(String value);

    public abstract void setContactCompany(String value);

    public abstract void setContactLastName(String value);

    public abstract void clickOnModify();

    public abstract void clickOnShareWithTeam();

    public abstract void clickOnDelete();

    public abstract void setMeViewModel(MeViewModel meViewModel);

    public abstract void clickOnSave();

    public abstract void clickOnAddNumber(RingoverApiResponse.PhoneNumberResponse.PhoneNumberType type, String phoneNumber);
}
