/*
 * Uses the same arithmetic as c_2.a with the null case written out: hash 1, field hash 5 and
 * factor 31 give (1 + 5) * 31 = 186.
 */
package android.support.v4.media;

/**
 * Folds one more field into a running data-class hash code.
 */
public final class HashCodeHelper {
    private HashCodeHelper() {
    }

    /** Adds the field's hash (0 for null) to the running hash, then multiplies by the factor. */
    public static int combine(Object field, int hash, int factor) {
        return (hash + (field == null ? 0 : field.hashCode())) * factor;
    }
}
