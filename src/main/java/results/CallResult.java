package results;

/** What a placeholder callable gives back when it has no response to offer. */
public interface CallResult {
}
