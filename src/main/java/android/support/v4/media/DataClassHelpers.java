/*
 * Exposes c_2's hash and string-building steps under readable names. hashString and hashList fold
 * one field into a running hash. startBuilder, appendPairs and finishBuilder build a toString text
 * across calls on one StringBuilder.
 */
package android.support.v4.media;

/**
 * The data class helpers of the conversation view objects (hash steps, toString builders), under
 * the names those files call; each hands on to c_2.
 */
public final class DataClassHelpers {

    private DataClassHelpers() {
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return c_2.a(value, hash, multiplier);
    }

    public static int hashList(Object list, int hash, int multiplier) {
        return c_2.b(list, hash, multiplier);
    }

    /**
     * The builder returned here is the one appendPairs extends any number of times and
     * finishBuilder turns into the final text.
     */
    public static StringBuilder startBuilder(String first, Object second, String third, Object fourth) {
        return c_2.t(first, second, third, fourth);
    }

    public static void appendPairs(StringBuilder builder, Object first, String second, Object third, String fourth) {
        c_2.z(builder, first, second, third, fourth);
    }

    public static String finishBuilder(StringBuilder builder, Object first, String second, Object third) {
        return c_2.q(builder, first, second, third);
    }
}
