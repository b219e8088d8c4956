/*
 * INSTANCE is the only instance; the private constructor permits no other.
 */
package results;

/** The default placeholder result. */
public final class CallResults implements CallResult {
    public static final CallResults INSTANCE = new CallResults();

    private CallResults() {
    }
}
