/*
 * Immutable holder of one long id, stored unchecked in the field uuid.
 */
package app.params;

/** The conversation whose attached files are listed, by its id. */
public final class GetConversationFilesParams {
    public final long uuid;

    public GetConversationFilesParams(long uuid) {
        this.uuid = uuid;
    }
}
