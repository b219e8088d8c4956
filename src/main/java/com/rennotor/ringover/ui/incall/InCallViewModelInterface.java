/*
 * Declares the in-call screen's view-model operations without state. These are three activity
 * lifecycle hooks, click handlers, getters for the followed call and its header source, three
 * LiveData streams, initState, and reactions to call and session events.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.AppViewModel;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.incall.components.InCallHeaderSource;

/**
 * Contract of the in-call screen's view model: the activity's lifecycle, its buttons, the call it
 * follows and the events it emits. InCallViewModelImpl is the implementation.
 */
public abstract class InCallViewModelInterface extends ViewModel {

    /** State of the power-dialer campaign as the in-call screen shows it. */
    public enum PowerDialerStatus {
        /**
         * The constants carry no values, so callers tell them apart by identity or name.
         */
        Started,
        Paused,
        Stopped
    }

    public abstract void onActivityCreated();

    public abstract void onActivityStart();

    public abstract void onActivityResume();

    public abstract void clickOnBack();

    public abstract void clickOnHangUp();

    public abstract void clickOnIncallScript();

    public abstract void clickOnPickUp();

    public abstract void clickOnPowerDialer();

    /** Returns true when the press silenced a ringing incoming call. */
    public abstract boolean clickOnVolume();

    /**
     * Takes the RingoverCall to transfer, so the caller chooses the call.
     */
    public abstract void clickOnTransferCall(RingoverCall call);

    public abstract InCallHeaderSource getInCallComponent();

    /**
     * The finish, navigation and in-call state streams are raw LiveData, so observers cast what
     * they receive.
     */
    public abstract LiveData getFinishEvents();

    public abstract LiveData getNavigationEvents();

    public abstract RingoverCall getRingoverCall();

    public abstract LiveData getInCallState();

    /**
     * Identifies the followed call by its ringoverCallId string, alongside the three shared view
     * models.
     */
    public abstract void initState(MeViewModel meViewModel, SipViewModel sipViewModel, AppViewModel appViewModel, String ringoverCallId);

    public abstract void onCallReleased();

    public abstract void onCallUpdated();

    public abstract void onLostMe();

    public abstract void onLostToken();

    public abstract void showDialer();

    public abstract void sipManagerStop();
}
