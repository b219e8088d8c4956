/*
 * Hands the hash step on to c_2.a. A null value adds 0, so hash 2 and multiplier 31 give 62.
 */
package android.support.v4.media;

/** The hash step of the data classes under the name the params classes call it by. */
public final class HashHelper {

    private HashHelper() {
    }

    /** Adds the value's hash to the running hash, then multiplies. */
    public static int combine(Object value, int hash, int multiplier) {
        return c_2.a(value, hash, multiplier);
    }
}
