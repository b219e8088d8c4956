/*
 * Two final numeric ids passed as one argument, conversation first; both are set only by the
 * constructor.
 */
package params;

/** A message to archive: its conversation's id and its own id. */
public final class ArchiveConversationMessageParams {
    public final long conversationUuid;
    public final long messageId;

    public ArchiveConversationMessageParams(long conversationUuid, long messageId) {
        this.conversationUuid = conversationUuid;
        this.messageId = messageId;
    }
}
