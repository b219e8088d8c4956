/*
 * Turns the SIP service's broadcast events into changes on the PjSipManager fields it holds
 * directly, such as registered, registerAttempts, calls, ringing, connected and lastCallId. It
 * then notifies the manager's listener. Calls are tied to service call ids in two steps:
 * onOutgoingCall or onIncomingCall sets a CallManager's sipCallId, and after that onCallState
 * finds the call through findCallBySipId. A failed registration moves on to the next entry of
 * sipAccounts through register, and this receiver feeds each registration result back into that
 * loop.
 */
package com.rennotor.appcore.sipmanager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import app.logging.Loggers;

import net.gotev.sipservice.BroadcastEventReceiver;

/**
 * PjSipManager's receiver of the SIP service events. It keeps the manager's calls and registration
 * state up to date and hands each change to the manager's SipEventListener: onCallEnded when the
 * account is registered, onError when every registration URI failed, and onStateChanged with
 * CallHungUp (ringing), CallAccepted (connecting) then CallEnded (confirmed, media running), CallFailed
 * (released) or CallError (refused).
 */
final class PjSipManager$eventsReceiver$1 extends BroadcastEventReceiver {
    private final PjSipManager manager;

    PjSipManager$eventsReceiver$1(PjSipManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRegistration(String accountID, int registrationStateCode) {
        PjSipManager m = this.manager;
        Loggers.multiLogger.debug("onRegistration => accountID: " + accountID + ", code: " + registrationStateCode);
        // Events for another account, or events that arrive after the manager is stopped, are
        // dropped before any state changes.
        if (m.stopped || !Objects.equals(accountID, m.accountId)) {
            return;
        }
        SipEventListener listener = m.eventListener;
        // Any 2xx code counts as success: 200 / 100 == 2, while 403 / 100 == 4 takes the failure
        // path below.
        if (registrationStateCode / 100 == 2) {
            // Further successes are ignored while registered stays true, so the listener fires and
            // queued calls are placed once per registration.
            if (m.registered) {
                return;
            }
            m.registered = true;
            if (listener != null) {
                listener.onCallEnded();
            }
            // Calls waiting for the registration are placed now.
            if (m.callStatus == RegisterAndCall.INSTANCE) {
                // The loop runs over a copy, so changes that makeCall makes to m.calls do not
                // affect it. Only calls with no sipCallId, meaning calls not yet handed to the
                // service, are placed.
                for (Object call : new ArrayList<>(m.calls)) {
                    if (((CallManager) call).sipCallId == null) {
                        PjSipManager.makeCall(m, (CallManager) call);
                    }
                }
            }
            return;
        }
        // The next registration URI is tried; when none is left the listener is told.
        m.registered = false;
        m.registerAttempts++;
        // registerAttempts doubles as the index of the next URI in sipAccounts. For example, if it
        // starts at 0 with maxRetries 3 and two accounts, the first failure registers account 1.
        // The second failure calls onError, because 2 is not below the size 2.
        if (m.registerAttempts < m.maxRetries && m.registerAttempts < m.sipAccounts.size()) {
            m.register(m.sipAccounts.get(m.registerAttempts).getUri(), m.lastCallerId, m.password);
        } else if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onOutgoingCall(String accountID, int callID, String number, String sipMessage) {
        PjSipManager m = this.manager;
        Loggers.multiLogger.debug("onOutgoingCall => callID: " + callID + ", number: " + number);
        CallManager pending = null;
        // The first pending call (sipCallId null) is taken, and a later pending call replaces it
        // only if its to equals the dialed number. So a number match beats list order, and among
        // several matches the last one wins.
        for (Object item : m.calls) {
            CallManager call = (CallManager) item;
            if (call.sipCallId == null && (pending == null || Objects.equals(call.to, number))) {
                pending = call;
            }
        }
        if (pending != null) {
            pending.sipCallId = callID;
            pending.rMessageBuffer = sipMessage;
            m.lastCallId = callID;
        }
    }

    @Override
    public void onIncomingCall(String accountID, int callID, String displayName, String remoteUri, String sipMessage) {
        PjSipManager m = this.manager;
        Loggers.multiLogger.debug("onIncomingCall => callID: " + callID + ", remoteUri: " + remoteUri);
        // Once maxCalls calls are tracked, an incoming call is not recorded at all.
        if (m.calls.size() >= m.maxCalls) {
            return;
        }
        String number = numberOf(remoteUri);
        // The fourth argument is true only when the user part is exactly "anonymous". The
        // service's callID goes in at creation, so onCallState can match this call straight away.
        CallManager call = new CallManager(UUID.randomUUID().toString(), number, m.lastCallerId,
                "anonymous".equals(number), false, null, callID, 0);
        call.rMessageBuffer = sipMessage;
        m.calls.add(call);
        m.lastCallId = callID;
        m.ringing = true;
    }

    @Override
    public void onCallState(String accountID, int callID, int callStateCode, int callStatusCode, long connectTimestamp) {
        PjSipManager m = this.manager;
        Loggers.multiLogger.debug("onCallState => callID: " + callID + ", state: " + callStateCode + ", status: " + callStatusCode);
        CallManager call = m.findCallBySipId(callID);
        if (call == null) {
            return;
        }
        // The stored status is updated before the switch, so it is also updated for state codes
        // that notify nobody.
        call.callStateValue = PjSipManager.toCallStatus(m, callStateCode);
        SipEventListener listener = m.eventListener;
        switch (callStateCode) {
            case 2:
            case 3:
                if (listener != null) {
                    listener.onStateChanged(new CallHungUp(call.callId));
                }
                break;
            case 4:
                // The call is answered (200 OK); its media runs once confirmed.
                if (listener != null) {
                    listener.onStateChanged(new CallAccepted(call.callId));
                }
                break;
            case 5:
                m.ringing = false;
                m.connected = true;
                m.audioSwitch.activate();
                if (listener != null) {
                    listener.onStateChanged(new CallEnded(call.callId));
                }
                // A transfer asked for before the call was answered is sent now.
                if (m.transferPending && Objects.equals(call.callId, m.pendingTransferId)) {
                    String number = m.pendingTransferNumber;
                    m.transferPending = false;
                    m.placeCall(call.callId, number);
                }
                break;
            case 6:
                // The call leaves the list first. Ringing, connected and the audio route are reset
                // only when no call remains, so ending one of two calls keeps audio active. Status
                // 400 or above gives CallError; anything lower, e.g. 200, gives CallFailed.
                m.calls.remove(call);
                if (m.calls.isEmpty()) {
                    m.ringing = false;
                    m.connected = false;
                    m.audioSwitch.deactivate();
                }
                if (listener != null) {
                    listener.onStateChanged(callStatusCode >= 400 ? new CallError(call.callId) : new CallFailed(call.callId));
                }
                break;
            default:
                break;
        }
    }

    /** The user part of a SIP URI: "\"Bob\" <sip:+331@host>" gives "+331". */
    static String numberOf(String remoteUri) {
        // A null URI gives an empty string instead of throwing.
        if (remoteUri == null) {
            return "";
        }
        String uri = remoteUri;
        int open = uri.indexOf('<');
        if (open >= 0) {
            // When '>' is missing, the rest of the string is taken: "<sip:42@h" gives "sip:42@h".
            int close = uri.indexOf('>', open);
            uri = uri.substring(open + 1, close > open ? close : uri.length());
        }
        // At most one scheme prefix is removed. Input with no scheme and no '@', such as "1234",
        // comes back unchanged.
        if (uri.startsWith("sip:") || uri.startsWith("tel:")) {
            uri = uri.substring(4);
        } else if (uri.startsWith("sips:")) {
            uri = uri.substring(5);
        }
        int at = uri.indexOf('@');
        return at >= 0 ? uri.substring(0, at) : uri;
    }
}
