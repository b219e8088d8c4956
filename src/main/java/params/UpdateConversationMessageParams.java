/*
 * The two long ids come first, conversation then message, and because both are long, swapped
 * arguments compile, so the order rests on the caller. The request is held by reference.
 */
package params;

import com.rennotor.appcore.network.RingoverApiRequest;

/** A conversation message to update: the conversation id, the message id and the new content. */
public final class UpdateConversationMessageParams {
    public final long conversationId;
    public final long messageId;
    public final RingoverApiRequest.UpdateConversationMessageRequest request;

    public UpdateConversationMessageParams(long conversationId, long messageId, RingoverApiRequest.UpdateConversationMessageRequest request) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.request = request;
    }
}
