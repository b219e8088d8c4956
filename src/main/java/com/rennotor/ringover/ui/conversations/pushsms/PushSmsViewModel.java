/*
 * Abstract contract for the push-SMS screen's view model. It covers setup from the current user, a
 * uuId and a target number, and callbacks for lost authentication, user and token. It also takes
 * in a Firebase RemoteMessage and exposes three LiveData streams, for a contact flag, the form
 * state and events. The rest are click and call actions, notification cancelling and disposable
 * cleanup.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.google.firebase.messaging.RemoteMessage;

public abstract class PushSmsViewModel extends ViewModel {
   public abstract void initState(MeViewModel meViewModel, String uuId, String toPhoneNumber);

   public abstract void onAuthenticationFailed();

   public abstract void onLostMe();

   public abstract void onLostToken();

   public abstract void receiveNotificationMessage(RemoteMessage remoteMessage);

   public abstract LiveData<Boolean> getContactLiveData();

   public abstract LiveData<PushSmsState2> getFormLiveData();

   public abstract LiveData<PushSmsState> getEventLiveData();

   public abstract void clickOnBack();

   public abstract void clickOnFrom();

   public abstract void callWith(String from);

   public abstract void clickOnCall();

   public abstract void clickOnCallWith();

   public abstract void clickOnSettings();

   public abstract void clickOnArchiveMessage();

   public abstract void clickOnValidateArchiveMessage();

   public abstract void cancelNotification();

   public abstract void clearDisposables();
}
