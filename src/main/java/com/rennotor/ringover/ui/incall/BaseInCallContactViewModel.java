/*
 * Declares abstract operations only, with no state: two streams (button visibility and voicemail
 * transfer events), setup through init and setParentViewModel, the contact choice, and four button
 * actions.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

/**
 * Contract of the transfer sheet's confirm page: the chosen contact is transferred to, called
 * first (ask transfer) or sent to voicemail, or the call is hung up.
 */
public abstract class BaseInCallContactViewModel extends ViewModel {

    public abstract void clickOnAskTransfer();

    /**
     * Ends the call rather than transferring it.
     */
    public abstract void clickOnHangup();

    public abstract void clickOnTransferCallToContact();

    public abstract void clickOnTransferToVoicemail();

    /** The voicemail transfer's events (VoicemailAction). */
    public abstract androidx.lifecycle.x_2<Object> getTransferState();

    /** Which of the page's buttons show (ButtonVisibilityState). */
    public abstract androidx.lifecycle.x_2<ButtonVisibilityState> getAskTransferState();

    /**
     * Receives the shared MeViewModel and SipViewModel.
     */
    public abstract void init(MeViewModel meViewModel, SipViewModel sipViewModel);

    /**
     * Takes the contact that the page's transfer actions refer to.
     */
    public abstract void onContactSelected(ContactItemViewObject contact);

    /** The transfer sheet's view model, which holds the call to transfer; the first one is kept. */
    public abstract void setParentViewModel(DialerViewModel viewModel);
}
