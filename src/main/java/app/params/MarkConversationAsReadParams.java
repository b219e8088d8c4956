/*
 * Immutable holder of one long id in uuid; the constructor stores it without checks.
 */
package app.params;

/** The conversation to mark as read, by its id. */
public final class MarkConversationAsReadParams {
    public final long uuid;

    public MarkConversationAsReadParams(long uuid) {
        this.uuid = uuid;
    }
}
