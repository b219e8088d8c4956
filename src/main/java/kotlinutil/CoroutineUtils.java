package kotlinutil;

import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.d_2;

import net.gotev.sipservice.SipService;

/**
 * The SIP manager's scope and the commands it sends to the SIP service.
 */
public final class CoroutineUtils {
    /** User agent the SIP service announces; set when an account is registered. */
    public static volatile String userAgent;

    private CoroutineUtils() {
    }

    /** A main-thread scope whose children fail independently. */
    public static d_2 createScope() {
        return new d_2(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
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
