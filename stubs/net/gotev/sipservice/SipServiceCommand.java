// Stand-in for net.gotev.sipservice.SipServiceCommand (pjsip wrapper, not served here): the static
// helpers that send commands to SipService (see SipService for what each command does).
package net.gotev.sipservice;

import android.content.Context;
import android.content.Intent;

public final class SipServiceCommand {
    /** User agent the SIP service announces; set when an account is registered. */
    public static volatile String userAgent;

    private SipServiceCommand() {
    }

    /** Account ids have the form "sip:user@host". */
    public static void checkAccountId(String accountId) {
        if (accountId == null || !accountId.startsWith("sip:")) {
            throw new IllegalArgumentException("Invalid accountID! Example: sip:user@domain");
        }
    }

    public static void makeCall(Context context, String accountId, String number, String from, String deviceId, String token, boolean hideOutNumber) {
        checkAccountId(accountId);
        Intent intent = new Intent(context, SipService.class);
        intent.setAction("makeCall");
        intent.putExtra("accountID", accountId);
        intent.putExtra("number", number);
        intent.putExtra("from", from);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("token", token);
        intent.putExtra("hideOutNumber", hideOutNumber);
        intent.putExtra("userAgent", userAgent);
        context.startService(intent);
    }
}
