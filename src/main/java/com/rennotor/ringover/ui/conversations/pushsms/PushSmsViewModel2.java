/*
 * Abstract ViewModel contract for the push-SMS screen. It exposes UI state, error events and phone
 * contacts as LiveData, takes setup through initState and selections through the setters, and
 * handles the back, from, to and post-message clicks.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class PushSmsViewModel2 extends ViewModel {
    public abstract LiveData getUiState();

    public abstract LiveData getErrorEvents();

    public abstract LiveData getPhoneContacts();

    public abstract void initState(MeViewModel viewModel);

    public abstract void setDialerNumber(String number);

    public abstract void setFromBrand(long l);
    public abstract void setToContactExternal(long l);

    public abstract void setToContactPhone(long l);

    public abstract void clickOnBack();
    public abstract void clickOnFrom();
    public abstract void clickOnTo();
    public abstract void clickOnPostMessage(String message);
}
