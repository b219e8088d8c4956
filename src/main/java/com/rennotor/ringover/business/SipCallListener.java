/*
 * Turns SIP manager callbacks into state on the shared SipViewModelImpl. Registration results and
 * stop go to errorLiveData. Each call-state change finds the matching RingoverCall in
 * viewModel.currentCalls by callId, then updates that call, the in-call notification, ringing and
 * audio routing before publishing to callStateLiveData. Handlers call LiveData.setValue, so they
 * must run on the main thread.
 */
package com.rennotor.ringover.business;

import androidx.lifecycle.MutableLiveData;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.CallAccepted;
import com.rennotor.appcore.sipmanager.CallEnded;
import com.rennotor.appcore.sipmanager.CallError;
import com.rennotor.appcore.sipmanager.CallFailed;
import com.rennotor.appcore.sipmanager.CallHungUp;
import com.rennotor.appcore.sipmanager.SipEventListener;
import com.google.android.play.core.assetpacks.l0_2;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import app.logging.MulticastLogger;
import sip.SipCallState;
import tagging.TaggingManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class SipCallListener implements SipEventListener {
    public final SipViewModelImpl viewModel;

    public SipCallListener(final SipViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Records a tagging event for registration success, then signals it through errorLiveData, the
     * same channel used for failure and stop.
     */
    @Override
    public final void onCallEnded() {
        Loggers.multiLogger.debug("onSipManagerRegisterSuccess => ");
        final SipViewModelImpl callController = this.viewModel;
        final TaggingManager taggingManager = callController.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "sip_register_success_out", "sip_event", "sip_register_success_out", null, 56);
        callController.errorLiveData.setValue(OnSipManagerRegistrationSuccess.INSTANCE);
    }

    /**
     * Registration failure is tagged and published the same way as success, with its own event
     * name and object.
     */
    @Override
    public final void onError() {
        Loggers.multiLogger.debug("onSipManagerRegisterFailed => ");
        final SipViewModelImpl callController = this.viewModel;
        final TaggingManager taggingManager = callController.taggingManager;
        Intrinsics.checkNotNullParameter(taggingManager, "<this>");
        l0_2.k(taggingManager, "sip_register_failed", "sip_event", "sip_register_failed", null, 56);
        callController.errorLiveData.setValue(OnSipManagerRegistrationFailed.INSTANCE);
    }

    /**
     * Only publishes SipManagerStop; no tagging event is sent for it.
     */
    @Override
    public final void onCallStarted() {
        Loggers.multiLogger.debug("onSipManagerStop => ");
        this.viewModel.errorLiveData.setValue(SipManagerStop.INSTANCE);
    }

    @Override
    public final void onStateChanged(SipCallState ringoverCall) {
        final MulticastLogger multiLogger = Loggers.multiLogger;
        multiLogger.debug("onCallStateChanged => state: " + ringoverCall);
        final SipViewModelImpl viewModel = this.viewModel;
        // Each branch handles one state type. Every lookup below takes the first call in
        // currentCalls whose callId is equal, or null if none matches.
        if (ringoverCall instanceof CallAccepted) {
            final CallAccepted callAccepted = (CallAccepted) ringoverCall;
            final String id = callAccepted.callId;
            multiLogger.debug("onCallConnected => id: " + id);
            // Ringing and vibration stop even when no matching call is found.
            final CallAlertManager alertManager = viewModel.phoneManager;
            alertManager.stopRinging();
            alertManager.stopVibrate();
            Object next = null;
            for (final Object next2 : viewModel.currentCalls) {
                if (Intrinsics.areEqual(((RingoverCall) next2).callId, id)) {
                    next = next2;
                    break;
                }
            }
            final RingoverCall ringoverCall2 = (RingoverCall) next;
            if (ringoverCall2 != null) {
                // callStartDate is stamped at connection time, in epoch milliseconds.
                ringoverCall2.callStartDate = Calendar.getInstance().getTimeInMillis();
                ringoverCall2.callState = viewModel.getCallState(ringoverCall2);
                viewModel.appNotificationManager.updateInCall(ringoverCall2);
                // Reapplies the call's chosen route: speaker when isUseSpeaker is set, earpiece
                // otherwise.
                if (ringoverCall2.isUseSpeaker) {
                    viewModel.useSpeaker(ringoverCall2);
                } else {
                    viewModel.useEarpiece(ringoverCall2);
                }
            }
            // Published even when the id matched no call.
            viewModel.callStateLiveData.setValue(CallConnectedState.INSTANCE);
            return;
        } else if (ringoverCall instanceof CallFailed) {
            final CallFailed callFailed = (CallFailed) ringoverCall;
            final String id2 = callFailed.callId;
            multiLogger.debug("onCallReleased => id: " + id2);
            // A release without an id is dropped entirely: no sound, no state and no power dialer
            // update.
            if (id2 == null) {
                return;
            } else {
                Object next3 = null;
                for (final Object next4 : viewModel.currentCalls) {
                    if (Intrinsics.areEqual(((RingoverCall) next4).callId, id2)) {
                        next3 = next4;
                        break;
                    }
                }
                final RingoverCall ringoverCall3 = (RingoverCall) next3;
                // Stays "0" when the call is unknown, has no ringoverCallId, or that response has
                // a null callId; this value is what the power dialer update receives.
                String id3 = "0";
                if (ringoverCall3 != null) {
                    final RingoverApiResponse.CallIdResponse callIdResponse = ringoverCall3.ringoverCallId;
                    if (callIdResponse != null) {
                        final String callId = callIdResponse.getCallId();
                        if (callId != null) {
                            id3 = callId;
                        }
                    }
                    // Removed before the size is read below, so playSound receives the number of
                    // calls left; releasing one of two calls passes 1.
                    viewModel.currentCalls.remove(ringoverCall3);
                    ringoverCall3.callState = viewModel.getCallState(ringoverCall3);
                    viewModel.appNotificationManager.releaseInCall(ringoverCall3);
                    final TaggingManager taggingManager = viewModel.taggingManager;
                    Intrinsics.checkNotNullParameter(taggingManager, "<this>");
                    l0_2.k(taggingManager, "sip_call_release", "sip_event", "sip_call_release", null, 56);
                }
                final int size = viewModel.currentCalls.size();
                viewModel.phoneManager.playSound(size);
                viewModel.callStateLiveData.setValue(CallReleased.INSTANCE);
                // Runs last, after observers have already seen CallReleased.
                viewModel.updatePowerDialerCallList(id3);
                return;
            }
        } else if (ringoverCall instanceof CallEnded) {
            final CallEnded callEnded = (CallEnded) ringoverCall;
            final String id4 = callEnded.callId;
            multiLogger.debug("onCallStreamRunning => id: " + id4);
            Object next6 = null;
            for (final Object next5 : viewModel.currentCalls) {
                if (Intrinsics.areEqual(((RingoverCall) next5).callId, id4)) {
                    next6 = next5;
                    break;
                }
            }
            final RingoverCall ringoverCall4 = (RingoverCall) next6;
            // Requests the call id only for a tracked call that has no ringoverCallId yet, so a
            // call that already has one is not queried again.
            if (ringoverCall4 != null && viewModel.currentCalls.contains(ringoverCall4) && ringoverCall4.ringoverCallId == null) {
                viewModel.updateCallId(ringoverCall4);
            }
            viewModel.callStateLiveData.setValue(CallStreamsRunning.INSTANCE);
            return;
        } else if (ringoverCall instanceof CallError) {
            // Hands the event's id straight to the view model, which does all the CallError
            // handling.
            viewModel.handleCallError(((CallError) ringoverCall).callId);
            return;
        } else if (!(ringoverCall instanceof CallHungUp)) {
            return;
        } else {
            final CallHungUp callHungUp = (CallHungUp) ringoverCall;
            final ArrayList list = viewModel.currentCalls;
            final String id5 = callHungUp.callId;
            multiLogger.debug("onCallRinging => id: " + id5 + ", currentCalls: " + list);
            final Iterator iterator2 = list.iterator();
            Object next;
            while (true) {
                if (!iterator2.hasNext()) {
                    next = null;
                    break;
                }
                final Object next7 = iterator2.next();
                if (Intrinsics.areEqual(((RingoverCall) next7).callId, id5)) {
                    next = next7;
                    break;
                }
            }
            final RingoverCall ringoverCall5 = (RingoverCall) next;
            if (ringoverCall5 != null) {
                viewModel.appNotificationManager.updateInCall(ringoverCall5);
                // Ordinals 0 and 1 select the state. Any other direction returns before anything
                // is published, although the notification has already been updated.
                final int ordinal = ringoverCall5.direction.ordinal();
                final androidx.lifecycle.d0_2<Object> callStateLiveData = viewModel.callStateLiveData;
                CallState callState;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        return;
                    } else {
                        // Ordinal 1: the same singleton is both stored on the call and published.
                        callState = CallOutgoingRingingState.INSTANCE;
                        ringoverCall5.callState = callState;
                    }
                } else {
                    // Ordinal 0: the stored state holds no call, while the published state wraps
                    // the call itself, so observers receive the call object.
                    ringoverCall5.callState = new CallStartedState(null);
                    callState = new CallStartedState(ringoverCall5);
                }
                callStateLiveData.setValue(callState);
            }
            return;
        }
    }
}
