// Stand-in for net.gotev.sipservice.BroadcastEventReceiver (pjsip wrapper, not served here): the
// app's side of the events SipService sends (registration, incoming call, call state, outgoing
// call), delivered as broadcasts within the app's own package.
package net.gotev.sipservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public class BroadcastEventReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTRATION = "net.gotev.sipservice.REGISTRATION";
    public static final String ACTION_INCOMING_CALL = "net.gotev.sipservice.INCOMING_CALL";
    public static final String ACTION_CALL_STATE = "net.gotev.sipservice.CALL_STATE";
    public static final String ACTION_OUTGOING_CALL = "net.gotev.sipservice.OUTGOING_CALL";

    private Context receiverContext;

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REGISTRATION);
        filter.addAction(ACTION_INCOMING_CALL);
        filter.addAction(ACTION_CALL_STATE);
        filter.addAction(ACTION_OUTGOING_CALL);
        receiverContext = context.getApplicationContext();
        ContextCompat.registerReceiver(receiverContext, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(this);
            receiverContext = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String accountID = intent.getStringExtra("accountID");
        int callID = intent.getIntExtra("callID", -1);
        if (ACTION_REGISTRATION.equals(action)) {
            onRegistration(accountID, intent.getIntExtra("registrationStateCode", 0));
        } else if (ACTION_INCOMING_CALL.equals(action)) {
            onIncomingCall(accountID, callID, intent.getStringExtra("displayName"),
                    intent.getStringExtra("remoteUri"), intent.getStringExtra("sipMessage"));
        } else if (ACTION_CALL_STATE.equals(action)) {
            onCallState(accountID, callID, intent.getIntExtra("callStateCode", 0),
                    intent.getIntExtra("callStatusCode", 0), intent.getLongExtra("connectTimestamp", 0L));
        } else if (ACTION_OUTGOING_CALL.equals(action)) {
            onOutgoingCall(accountID, callID, intent.getStringExtra("number"), intent.getStringExtra("sipMessage"));
        }
    }

    /** registrationStateCode is a SIP status code: 2xx registered, anything else failed. */
    public void onRegistration(String accountID, int registrationStateCode) {
    }

    public void onIncomingCall(String accountID, int callID, String displayName, String remoteUri, String sipMessage) {
    }

    /** callStateCode: 1 calling, 2 incoming, 3 early, 4 connecting, 5 confirmed, 6 disconnected. */
    public void onCallState(String accountID, int callID, int callStateCode, int callStatusCode, long connectTimestamp) {
    }

    /** sipMessage: the SIP server's answer to the INVITE (its headers), or null. */
    public void onOutgoingCall(String accountID, int callID, String number, String sipMessage) {
    }
}
