/*
 * INSTANCE is the only instance, so callers can test for this result with ==.
 */
package results;

/** The result of a placeholder callable asked for a kind it does not know. */
public final class NoCallResult implements CallResult {
    public static final NoCallResult INSTANCE = new NoCallResult();

    private NoCallResult() {
    }
}
