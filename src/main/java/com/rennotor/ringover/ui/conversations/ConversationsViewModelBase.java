/*
 * Abstract ViewModel contract for a single conversation screen. Subclasses expose LiveData for the
 * main, edit and reply states, plus MutableLiveData for events and effects. They handle commands
 * for messages (send text, file or audio; edit, reply, copy, delete, retry, open), for media
 * picks, calls, blacklist, contacts, search, paging and lifecycle. Most message commands take a
 * long message id, but onMessageClicked takes the item view object. No implementation or call
 * order is given here.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.google.firebase.messaging.RemoteMessage;

import java.io.File;
import java.util.List;

public abstract class ConversationsViewModelBase extends ViewModel {
    public abstract LiveData getState();

    public abstract LiveData getEditState();

    public abstract MutableLiveData getEvents();

    public abstract MutableLiveData getEffects();

    /**
     * conversationId is a primitive long here, unlike the nullable Long in the list contract, so
     * every caller must supply a value.
     */
    public abstract void init(Context context, MeViewModel meViewModel, long conversationId, String number);

    public abstract void onAddFilesClicked();

    public abstract void onCallClicked();

    public abstract void onCancelEdit();

    public abstract void onCopyMessage(long messageId);

    public abstract void onDeleteMessage(long messageId);

    public abstract void onMessageClicked(ConversationMessageItemViewObject message);

    public abstract void onEditMessage(long messageId);

    public abstract void onReplyMessage(long messageId);

    public abstract void onCancelReply();

    public abstract void onMediaSelected(Uri uri, String name, boolean isImage);

    /**
     * Accepts a Firebase Cloud Messaging RemoteMessage; subclasses decide how it is applied.
     */
    public abstract void onRemoteMessage(RemoteMessage remoteMessage);

    public abstract void onRetryMessage(long messageId);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onTextChanged(String text);

    public abstract void onAddBlacklist();

    public abstract void onRemoveBlacklist();

    public abstract void loadMore();

    public abstract void refresh();

    public abstract void sendFile(File file);

    public abstract void onErrorDismissed();

    public abstract void onOpenContact();

    public abstract void onSearch(String query);

    public abstract void onScrolledToBottom();

    public abstract void markAsRead();

    public abstract void onAuthenticate();

    public abstract void onBack();

    public abstract void onLinkClicked(String url);

    public abstract void onCreateContact();

    public abstract void sendAudio(File file);

    /**
     * targets is an untyped List; the contract leaves its element type to implementations.
     */
    public abstract void sendMessage(String message, List targets);

    public abstract void onChangeCallFrom();

    public abstract void onOpenFile(long messageId);

    public abstract void onCallNumber(String number);

    public abstract LiveData getReplyState();
}
