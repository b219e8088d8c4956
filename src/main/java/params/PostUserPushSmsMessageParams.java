/*
 * Wraps the push SMS request in one final field; the request object itself is held, not copied.
 */
package params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A push SMS to send. */
public final class PostUserPushSmsMessageParams {
    public final RingoverApiRequest.PostPushSmsRequest request;

    public PostUserPushSmsMessageParams(RingoverApiRequest.PostPushSmsRequest request) {
        this.request = request;
    }
}
