// Stand-in for net.gotev.sipservice.SipService (the pjsip wrapper's service; not served here). No
// real SIP and no SIP server: it keeps the accounts and calls it is told about and answers each
// command with the events the app listens for (BroadcastEventReceiver).
// - setAccount (extra accountData): the account is registered (code 200).
// - makeCall (accountID, number): outgoing call, events calling, early, connecting, confirmed. The
//   outgoing-call event carries the server's answer with a fresh X-Ringover-Call-id, which the SIP
//   server tells the API (the REST stand-in, at the ringover.baseUrl setting) about.
// - incomingCall (accountID, remoteUri, displayName, sipMessage): what a SIP server's INVITE would
//   bring; the call is announced and set to incoming.
// - acceptIncomingCall (accountID, callId): connecting, confirmed.
// - hangUpCall / declineIncomingCall / callTransfer (accountID, callId): disconnected.
// - setCallMute / setCallHold / sendDTMF: kept on the call, no event.
// - resetAccount / removeAccount, stop: calls disconnected, accounts dropped.
package net.gotev.sipservice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.rennotor.appcore.network.ServerUrls;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts and calls live in two maps, and every state change after a command is scheduled on the
 * main looper by setState, either at once or after fixed STEP_MILLIS delays; the real service gets
 * states and codes from the pjsip stack and the remote party.
 */
public class SipService extends Service {
    static final int STATE_CALLING = 1;
    static final int STATE_INCOMING = 2;
    static final int STATE_EARLY = 3;
    static final int STATE_CONNECTING = 4;
    static final int STATE_CONFIRMED = 5;
    static final int STATE_DISCONNECTED = 6;
    /** Time between the progress events of one call. */
    static final long STEP_MILLIS = 300L;

    private static final String TAG = "SipService";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, SipAccountData> accounts = new LinkedHashMap<>();
    private final Map<Integer, Call> calls = new LinkedHashMap<>();
    private int nextCallId;

    static final class Call {
        final String accountID;
        final int id;
        int state;
        long connectTimestamp;
        boolean mute;
        boolean hold;
        final StringBuilder dtmf = new StringBuilder();

        Call(String accountID, int id) {
            this.accountID = accountID;
            this.id = id;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            handle(intent);
        }
        return START_NOT_STICKY;
    }

    void handle(Intent intent) {
        String action = intent.getAction();
        String accountID = intent.getStringExtra("accountID");
        int callId = intent.getIntExtra("callId", -1);
        Log.d(TAG, "command " + action + " account " + accountID + " call " + callId);
        switch (action) {
            case "setAccount": {
                Serializable data = intent.getSerializableExtra("accountData");
                if (data instanceof SipAccountData) {
                    SipAccountData account = (SipAccountData) data;
                    accounts.put(account.b(), account);
                    // Registration is reported as 200 at once and no registrar is contacted,
                    // whereas the real service sends a REGISTER and reports the registrar's
                    // answer.
                    sendRegistration(account.b(), 200);
                }
                break;
            }
            case "makeCall":
                makeCall(accountID, intent.getStringExtra("number"));
                break;
            case "incomingCall":
                incomingCall(accountID, intent.getStringExtra("remoteUri"), intent.getStringExtra("displayName"),
                        intent.getStringExtra("sipMessage"));
                break;
            case "acceptIncomingCall": {
                Call call = calls.get(callId);
                if (call != null && call.state == STATE_INCOMING) {
                    setState(call, STATE_CONNECTING, 0L);
                    setState(call, STATE_CONFIRMED, STEP_MILLIS);
                }
                break;
            }
            case "hangUpCall":
            case "declineIncomingCall":
            case "callTransfer": {
                Call call = calls.get(callId);
                if (call != null) {
                    setState(call, STATE_DISCONNECTED, 0L);
                }
                break;
            }
            case "setCallMute": {
                Call call = calls.get(callId);
                if (call != null) {
                    call.mute = intent.getBooleanExtra("mute", false);
                }
                break;
            }
            case "setCallHold": {
                Call call = calls.get(callId);
                if (call != null) {
                    call.hold = intent.getBooleanExtra("hold", false);
                }
                break;
            }
            case "sendDTMF": {
                Call call = calls.get(callId);
                String digits = intent.getStringExtra("dtmf");
                if (call != null && digits != null) {
                    call.dtmf.append(digits);
                }
                break;
            }
            case "resetAccount":
            case "removeAccount":
                disconnectAll(accountID);
                if (accountID == null) {
                    accounts.clear();
                } else {
                    accounts.remove(accountID);
                }
                break;
            case "stop":
                disconnectAll(null);
                accounts.clear();
                stopSelf();
                break;
            default:
                break;
        }
    }

    private void makeCall(String accountID, String number) {
        if (accountID == null || !accounts.containsKey(accountID)) {
            Log.w(TAG, "makeCall => account not registered: " + accountID);
            return;
        }
        Call call = new Call(accountID, ++nextCallId);
        calls.put(call.id, call);
        Intent outgoing = event(BroadcastEventReceiver.ACTION_OUTGOING_CALL, accountID, call.id);
        outgoing.putExtra("number", number);
        outgoing.putExtra("sipMessage", "SIP/2.0 200 OK\r\nX-Ringover-Call-id: " + register(number) + "\r\n");
        sendBroadcast(outgoing);
        setState(call, STATE_CALLING, 0L);
        // Progress follows fixed delays, so confirmed comes at 3 × 300 = 900 ms whatever the
        // number; in the real service these states follow the remote side's replies, and an
        // unanswered call never reaches confirmed.
        setState(call, STATE_EARLY, STEP_MILLIS);
        setState(call, STATE_CONNECTING, 2 * STEP_MILLIS);
        setState(call, STATE_CONFIRMED, 3 * STEP_MILLIS);
    }

    /** A fresh server call id for an outgoing call, told to the API as a call of the user to number. */
    private String register(String number) {
        String callId = "c-" + UUID.randomUUID();
        String api = System.getProperty(ServerUrls.PROPERTY);
        if (api == null) {
            return callId;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(api.replaceAll("/+$", "") + "/sip/calls").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"call_id\":\"" + callId + "\",\"to\":\"" + number + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            Log.d(TAG, "makeCall => the API knows call " + callId + ": " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            Log.w(TAG, "makeCall => the API was not told of call " + callId + ": " + e);
        }
        return callId;
    }

    private void incomingCall(String accountID, String remoteUri, String displayName, String sipMessage) {
        if (accountID == null || !accounts.containsKey(accountID)) {
            Log.w(TAG, "incomingCall => account not registered: " + accountID);
            return;
        }
        Call call = new Call(accountID, ++nextCallId);
        calls.put(call.id, call);
        Intent incoming = event(BroadcastEventReceiver.ACTION_INCOMING_CALL, accountID, call.id);
        incoming.putExtra("remoteUri", remoteUri);
        incoming.putExtra("displayName", displayName);
        incoming.putExtra("sipMessage", sipMessage);
        sendBroadcast(incoming);
        setState(call, STATE_INCOMING, 0L);
    }

    private void disconnectAll(String accountID) {
        for (Call call : new ArrayList<>(calls.values())) {
            if (accountID == null || accountID.equals(call.accountID)) {
                setState(call, STATE_DISCONNECTED, 0L);
            }
        }
    }

    /** Moves the call to state after delayMillis, unless it was disconnected in between. */
    private void setState(final Call call, final int state, long delayMillis) {
        Runnable change = new Runnable() {
            @Override
            public void run() {
                if (call.state == STATE_DISCONNECTED) {
                    return;
                }
                call.state = state;
                if (state == STATE_CONFIRMED) {
                    call.connectTimestamp = System.currentTimeMillis();
                }
                if (state == STATE_DISCONNECTED) {
                    calls.remove(call.id);
                }
                Intent intent = event(BroadcastEventReceiver.ACTION_CALL_STATE, call.accountID, call.id);
                intent.putExtra("callStateCode", state);
                // The status code is fixed at 180, or 200 on disconnect, instead of the last SIP
                // status actually received for the call.
                intent.putExtra("callStatusCode", state == STATE_DISCONNECTED ? 200 : 180);
                intent.putExtra("connectTimestamp", call.connectTimestamp);
                sendBroadcast(intent);
            }
        };
        if (delayMillis == 0L) {
            change.run();
        } else {
            handler.postDelayed(change, delayMillis);
        }
    }

    private void sendRegistration(String accountID, int code) {
        Intent intent = new Intent(BroadcastEventReceiver.ACTION_REGISTRATION);
        intent.setPackage(getPackageName());
        intent.putExtra("accountID", accountID);
        intent.putExtra("registrationStateCode", code);
        sendBroadcast(intent);
    }

    private Intent event(String action, String accountID, int callID) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        intent.putExtra("accountID", accountID);
        intent.putExtra("callID", callID);
        return intent;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
