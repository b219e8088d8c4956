/*
 * Wraps fixed text. toString returns that text unchanged, so printing or concatenating an entry
 * yields exactly its content.
 */
package storage;

/** One entry written to a store; its text form is what the file holds. */
public final class StoredEntry {
    public final String content;

    public StoredEntry(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
