/*
 * Contract for a view model that exposes an events LiveData and takes clicks on external or phone
 * contacts by id. It also takes a MeViewModel through setViewModel.
 */
package com.rennotor.ringover.ui.conversations.external;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.rennotor.ringover.business.MeViewModel;

public abstract class ExternalContactsViewModel extends ViewModel {
    public abstract LiveData getEvents();

    public abstract void setViewModel(MeViewModel meViewModel);

    public abstract void clickOnExternalContact(long contactId);

    public abstract void clickOnPhoneContact(long contactId);
}
