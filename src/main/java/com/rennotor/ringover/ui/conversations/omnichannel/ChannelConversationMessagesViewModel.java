/*
 * An abstract view model for a single conversation thread. Subclasses supply the loading, event
 * and state streams that the screen observes. They also supply the handlers for bar actions,
 * message actions, incoming notifications, session or token loss and paging. No behaviour or call
 * order is defined here; all of it belongs to the subclass.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.RemoteMessage;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import java.io.File;
import java.util.List;

/**
 * What the WhatsApp, Instagram or Messenger conversation screen asks of its view model: the thread's
 * state, loader and events, and the actions of its bars.
 */
public abstract class ChannelConversationMessagesViewModel extends ViewModel {
    public abstract void onCopyMessage(String message);
    public abstract void onLostMe();
    public abstract void onLostToken();
    public abstract void onMessageDownload(ConversationMessageItemViewObject itemVo);
    public abstract void onDisplayed();
    public abstract void postMessageContent(Uri uri, String message, boolean loading);
    public abstract void postTemplate(String uuId);
    public abstract void receiveNotificationMessage(RemoteMessage message);
    public abstract void onSessionExpired();
    public abstract void clickOnClose();
    public abstract void clickOnBack();
    public abstract void clickOnCall();
    public abstract void clickOnCancelMessageVocal(File outputFile);
    public abstract void clickOnExport();
    public abstract void clickOnInfoGroup();
    public abstract void clickOnMessageAddFiles();
    public abstract void clickOnMessageVocal();
    public abstract void clickOnPostMessage(String message);
    public abstract void clickOnPostMessageVocal(File outputFile);
    /**
     * attachedFiles is a raw List, so its element type is set only by the implementation and its
     * callers.
     */
    public abstract void clickOnPostMessageWithAttachedFiles(String message, List attachedFiles);
    public abstract void clickOnSettings();
    public abstract void clickOnTemplate();
    public abstract void clickOnValidateDeleteMessage(String messageUuid);
    public abstract void exportConversation(String type);
    /**
     * These streams are raw LiveData, so observers must cast whatever values the implementation
     * publishes.
     */
    public abstract LiveData getLoading();
    public abstract LiveData getEvent();
    public abstract LiveData getState();
    /**
     * This is the only stream exposed as mutable, so callers outside the view model can set the
     * reply target directly.
     */
    public abstract MutableLiveData getReplyMessage();
    /**
     * This method receives the MeViewModel, the conversation uuid and the channel string; the
     * other methods take no conversation identifier.
     */
    public abstract void initState(MeViewModel meViewModel, String conversationUuId, String channel);
    public abstract void loadNextPaging();
    public abstract void onArchiveMessage(String messageUuid);
}
