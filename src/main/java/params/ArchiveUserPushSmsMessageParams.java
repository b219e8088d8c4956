/*
 * Holds the one string id in a final field set by the constructor.
 */
package params;

/** A push SMS to archive, by its uuid. */
public final class ArchiveUserPushSmsMessageParams {
    public final String messageId;

    public ArchiveUserPushSmsMessageParams(String messageId) {
        this.messageId = messageId;
    }
}
