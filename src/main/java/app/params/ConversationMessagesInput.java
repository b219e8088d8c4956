/*
 * Immutable holder of a single id, stored without checks, so 0 or a negative id passes through.
 */
package app.params;

/** The conversation whose messages are fetched. */
public final class ConversationMessagesInput {
    public final long conversationId;

    public ConversationMessagesInput(long conversationId) {
        this.conversationId = conversationId;
    }
}
