package com.rennotor.ringover.ui.conversations.omnichannel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * What the new WhatsApp conversation screen asks of its view model: the sender numbers, the form
 * and its events, and the actions that pick the numbers and the template and send.
 */
public abstract class NewChannelConversationViewModel extends ViewModel {
    public abstract LiveData getNumbersState();
    public abstract LiveData getEvents();
    public abstract LiveData getFormState();
    public abstract void initState(MeViewModel meViewModel, String number);
    public abstract void setDialerNumber(String number);
    public abstract void setFromNumber(long number);
    public abstract void setNumberTemplate(String templateId, String data);
    public abstract void setToContactExternal(long contactId);
    public abstract void setToContactPhone(long contactId);
    public abstract void clickOnBack();
    public abstract void clickOnFrom();
    public abstract void clickOnSend();
    public abstract void clickOnTemplate();
    public abstract void clickOnTo();
}
