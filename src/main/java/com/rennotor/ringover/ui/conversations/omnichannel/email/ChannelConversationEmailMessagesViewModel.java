package com.rennotor.ringover.ui.conversations.omnichannel.email;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.rennotor.ringover.business.MeViewModel;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Contract between the email conversation screen and its logic: state through the x_2 getters,
 * user actions and lifecycle through the methods.
 */
public abstract class ChannelConversationEmailMessagesViewModel extends ViewModel
{

    public abstract x_2 getLoading();
    public abstract x_2 getNavigationEvents();
    public abstract x_2 getConversationState();

    /**
     * Loads the conversation with this uuId of the given channel for the signed-in user.
     */
    public abstract void initState(MeViewModel meViewModel, String conversationUuId, String channel);
    public abstract void onResume();
    public abstract void onLostMe();
    public abstract void onLostToken();
    public abstract void onGetConversationError();
    public abstract void onGetMessagesError();

    public abstract void clickOnBack();
    public abstract void clickOnDeleteConversation();
    public abstract void clickOnLastMessageReply();
    public abstract void clickOnLastMessageReplyAll();
    public abstract void clickOnSettings();

    /**
     * Receives a push message while the screen is shown.
     */
    public abstract void receiveNotificationMessage(RemoteMessage remoteMessage);

}
