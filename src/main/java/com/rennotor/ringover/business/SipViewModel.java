package com.rennotor.ringover.business;

import androidx.lifecycle.ViewModel;
import com.rennotor.appcore.sipmanager.SipManagerBase;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

import java.util.ArrayList;

/**
 * Contract for placing, controlling and observing SIP calls; implementations decide threading and
 * state storage.
 */
public abstract class SipViewModel extends ViewModel implements CallSettingsRepository {

    /**
     * Convenience entry point: passes no caller number and no call id, so the implementation
     * chooses both.
     */
    public static void startCall(SipViewModel sipViewModel, MeViewModel viewModel, String number, boolean hideNumber, ContactItemViewObject contact, String scriptUuid) {
        sipViewModel.makeCall(viewModel, null, number, hideNumber, null, contact, scriptUuid);
    }

    public abstract void clearCalls();

    public abstract RingoverCall getCurrentCall();

    public abstract androidx.lifecycle.d0_2 getCallHistoryLiveData();

    public abstract androidx.lifecycle.d0_2 getCallStateLiveData();

    public abstract ArrayList getCallList();

    public abstract androidx.lifecycle.x_2 getErrorLiveData();

    public abstract void useEarpiece(RingoverCall call);

    public abstract boolean isSpeakerOn();

    /**
     * callerNumber and callId may be null, as startCall shows.
     */
    public abstract void makeCall(MeViewModel viewModel, String callerNumber, String number, boolean hideNumber, String callId, ContactItemViewObject contact, String scriptUuid);

    public abstract void onCallEvent(RingoverCall call, String event);

    public abstract void toggleRecord(RingoverCall call);

    public abstract void removeCall(RingoverCall call);

    public abstract void resetCallStates();

    public abstract void useSpeaker(RingoverCall call);

    public abstract void sendDtmf(String digits);

    public abstract void setMute(RingoverCall call, boolean mute);

    public abstract void setHold(RingoverCall call, boolean enabled);

    /** Starts ringing for an incoming call with the user's ringtone (the default one for null). */
    public abstract void setRingtoneName(String ringtoneName);

    public abstract void showCallInfo(RingoverCall call, String info);

    public abstract void transferCall(MeViewModel viewModel);

    public abstract void updateCallState(RingoverCall call, String state);

    public abstract SipManagerBase getSipManager();

    /** Takes over the SIP manager's events for the screen that shows the calls. */
    public abstract void prepare();

    /** Registers the user and dials the call that makeCall added. */
    public abstract void registerForOutgoingCall(MeViewModel viewModel);

    /** Adopts the calls ringing on the SIP manager that the incoming_call push registered. */
    public abstract void registerForIncomingCall(MeViewModel viewModel);

    /** Makes the call with this id the current call. */
    public abstract void selectCall(String callId);

    /** Hangs up every call and stops the SIP manager. */
    public abstract void terminate();
}
