/*
 * Abstract contract for a screen's view model: four observable getters, lifecycle hooks, an entry
 * point for incoming push messages, message loading and refresh, a review reply operation, and
 * per-message actions addressed by UUID string. Each method is abstract, so every behaviour comes
 * from the subclass.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.x_2;

import com.rennotor.ringover.business.MeViewModel;
import com.google.firebase.messaging.RemoteMessage;

public abstract class GoogleReviewsViewModel extends ViewModel
{

    public abstract x_2 getMessagesLiveData();
    public abstract x_2 getPostLayoutLiveData();
    public abstract x_2 getUserInfoLiveData();
    /**
     * Returns a different type from the other three getters.
     */
    public abstract d0_2 getEventsLiveData();

    public abstract void onScreenStarted();
    public abstract void onResume();
    public abstract void onPause();

    public abstract void onScrollToBottom();

    /**
     * Takes a Firebase Cloud Messaging RemoteMessage, which carries a data map and an optional
     * notification payload.
     */
    public abstract void onMessageReceived(RemoteMessage message);

    public abstract void loadMessages();
    public abstract void refresh();

    /**
     * The reply needs the caller's MeViewModel along with the review id and the reply text.
     */
    public abstract void sendReview(MeViewModel meViewModel, String reviewId, String reviewReply);
    public abstract void deleteMessage(String messageUuId);
    /** The delete confirmation dialog's answer: the message is deleted. */
    public abstract void onMessageDialogConfirmed(String messageUuId);
    /** The menu's export entry: asks which format to export to. */
    public abstract void exportMessages();
    public abstract void editMessage(String messageUuId);
    public abstract void resendMessage(String messageUuId);

    public abstract void onRetryClicked();
    public abstract void onPostLayoutToggled();
    public abstract void onUrlOpened(String url);
    public abstract void onMessageCopied(String message);
    public abstract void onMessageEdited(String message);
    public abstract void setUserName(String name);
    public abstract void hideKeyboard();

}
