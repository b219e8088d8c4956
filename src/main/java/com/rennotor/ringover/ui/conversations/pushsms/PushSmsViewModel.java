package com.rennotor.ringover.ui.conversations.pushsms;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Contract for the push SMS screen view model; implementations publish form state and events
 * through LiveData.
 */
public abstract class PushSmsViewModel extends ViewModel {
   public abstract void loadUiState();

   public abstract void loadErrorEvents();

   public abstract void initFromPushSms(MeViewModel meViewModel, String mergeId, String number);

   public abstract void loadPhoneContacts();

   public abstract void initState();

   public abstract void onMessageReceived(RemoteMessage remoteMessage);

   public abstract LiveData getContactLiveData();

   public abstract LiveData getFormLiveData();

   public abstract LiveData getEventLiveData();

   public abstract void clickOnBack();

   public abstract void clickOnFrom();

   public abstract void clickOnTo();

   public abstract void clickOnPostMessage(String message);

   public abstract void setDialerNumber();

   public abstract void clickOnSend();

   public abstract void sendPushSms();

   public abstract void refresh();
}
