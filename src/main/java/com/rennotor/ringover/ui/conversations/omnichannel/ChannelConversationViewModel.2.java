/*
 * Declares the contract for a channel conversation screen's view model as abstract methods only.
 * User input such as clicks, typed text, search, filters and attachments arrives as calls, and
 * state leaves through the LiveData getters. initState receives the MeViewModel, the channel type
 * and the conversation uuid. Subclasses hold all behaviour and state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.List;

public abstract class ChannelConversationViewModel extends ViewModel {

    // Actions
    public abstract void setMessageText(String message);

    public abstract void clickOnRecord();

    public abstract void clickOnCamera();

    public abstract void clickOnMessage(ConversationMessageItemViewObject messageViewObject);

    public abstract void clickOnLoadMore();

    /**
     * Takes the attachment as a Uri, plus the id of the message being replied to and an isRecorder
     * flag; null handling is left to each subclass.
     */
    public abstract void sendAttachment(Uri file, String replyToId, boolean isRecorder);

    public abstract void setSearchQuery(String query);

    /**
     * Takes a Firebase Cloud Messaging RemoteMessage as the app receives it.
     */
    public abstract void onRemoteMessage(RemoteMessage message);

    public abstract void clickOnCallBack();

    public abstract void setFilter(String filter);

    public abstract void setSelectedItem(String item);

    public abstract void clickOnStart();

    public abstract void clickOnCancel();

    public abstract void setRecipient(String recipient);

    public abstract void clickOnSend();

    public abstract void showFilePreview(File file);

    public abstract void sendFile(File file);

    public abstract void clickOnTemplate();

    /**
     * Takes the template uuid and a raw List of its data.
     */
    public abstract void setNumberTemplate(String uuId, List data);

    public abstract void setNumber(String number);

    public abstract void clickOnBack();

    public abstract void clickOnClose();

    public abstract void clickOnSave();

    public abstract void clickOnDelete();

    public abstract void clickOnMenu();

    public abstract void clickOnRefresh();

    // Observables
    public abstract MutableLiveData getMutableState();

    /**
     * Unlike getMutableState, these getters hand out read-only LiveData, so observers cannot post
     * values.
     */
    public abstract LiveData getFormState();

    public abstract LiveData getNumbersState();

    public abstract LiveData getEvents();

    public abstract void initState(MeViewModel meViewModel, String channelType, String conversationUuid);

}
