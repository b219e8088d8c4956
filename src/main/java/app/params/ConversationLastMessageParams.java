/*
 * Value key made of two primitive longs, a conversation id and a last-message id, compared and
 * hashed by value.
 */
package app.params;

public final class ConversationLastMessageParams {
    public final long conversationId;
    public final long lastMessageId;

    public ConversationLastMessageParams(long conversationId, long lastMessageId) {
        this.conversationId = conversationId;
        this.lastMessageId = lastMessageId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationLastMessageParams)) {
            return false;
        }
        ConversationLastMessageParams conversationLastMessageParams = (ConversationLastMessageParams) other;
        // Both ids must be identical, and there is no null case because both are primitives.
        if (this.conversationId != conversationLastMessageParams.conversationId || this.lastMessageId != conversationLastMessageParams.lastMessageId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For conversationId 1 and lastMessageId 2 the result is 1 * 31 + 2 = 33, and the XOR
        // operand order in the second term does not change it.
        return (int) (this.conversationId ^ (this.conversationId >>> 32)) * 31 + (int) ((this.lastMessageId >>> 32) ^ this.lastMessageId);
    }

    @Override
    public final String toString() {
        return "Params(conversationId=" + this.conversationId + ", lastMessageId=" + this.lastMessageId + ")";
    }
}
