/*
 * Pairs a numeric conversation id with the request body. The request is held by reference, so
 * later changes by the caller show through.
 */
package params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A message posted into a conversation. */
public final class ConversationPostMessageParams {
    public final long conversationId;
    public final RingoverApiRequest.ConversationPostMessageRequest request;

    public ConversationPostMessageParams(long conversationId, RingoverApiRequest.ConversationPostMessageRequest request) {
        this.conversationId = conversationId;
        this.request = request;
    }
}
