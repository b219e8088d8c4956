package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

/**
 * Dialer and contact-search side of the in-call screen, with LiveData for state, contacts and the
 * selected contact.
 */
public abstract class DialerViewModel extends ViewModel {

    public abstract void clearFilter();

    public abstract RingoverCall getCallDirection();

    public abstract MutableLiveData getContactsLiveData();

    public abstract LiveData getDialerState();

    public abstract LiveData getSelectedContact();

    public abstract void hangUp();

    public abstract void loadAvatar(com.bumptech.glide.f_2 glide);

    public abstract void loadTeamContacts();

    public abstract void onBackPressed();

    public abstract void refreshContacts();

    public abstract void selectContact(ContactItemViewObject contactItemViewObject);

    /**
     * Switches what the dialer is used for, through the given in-call interface.
     */
    public abstract void setDialerMode(InCallViewModelInterface inCallViewModelInterface);

    /**
     * The identity and call models are passed in for each call.
     */
    public abstract void startCall(MeViewModel meViewModel, SipViewModel sipViewModel, RingoverCall ringoverCall);
}
