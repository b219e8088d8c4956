/*
 * Abstract contract for the choose-contact view model: a result stream, an injected MeViewModel
 * and a contact-click handler.
 */
package com.rennotor.ringover.ui.conversations.internal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ConversationInternalViewModel extends ViewModel {
    public abstract LiveData getResult();
    public abstract void setViewModel(MeViewModel meViewModel);
    public abstract void onContactClicked(long contactId);
}
