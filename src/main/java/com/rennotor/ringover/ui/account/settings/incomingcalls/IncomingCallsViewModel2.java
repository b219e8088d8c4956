/*
 * Abstract view model that the incoming calls screen codes against. bindMeViewModel and
 * bindViewModel supply the user data and the account navigator, and the remaining methods are the
 * screen's actions.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import ringtones.Ringtone;

/**
 * Contract of the incoming calls settings screen's view model: the user's incoming call settings,
 * the ring duration and the ringtone.
 */
public abstract class IncomingCallsViewModel2 extends ViewModel {
    public abstract x_2<Boolean> getDialogs();

    public abstract x_2<Object> getEffects();

    /** An IncomingCallsState, set by loadState. */
    public abstract x_2<IncomingCallsState> getState();

    public abstract void bindMeViewModel(MeViewModel me);

    public abstract void bindViewModel(AccountViewModel3 account);

    public abstract void loadState();

    public abstract void dispose();

    /**
     * The three toggles take no argument, so the new value has to come from the current state.
     * Only the ring duration and ringtone setters carry a chosen value, as an int and as a
     * Ringtone.
     */
    public abstract void toggleSendToVoicemail();

    public abstract void goBack();

    public abstract void toggleDualCall();

    public abstract void toggleRedirect();

    public abstract void openRingDuration();

    public abstract void openRingtone();

    public abstract void setRingDuration(int duration);

    public abstract void setRingtone(Ringtone ringtone);
}
