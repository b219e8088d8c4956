/*
 * Static string helpers; b concatenates, so b("id=", 5) gives "id=5" and a null value gives
 * "id=null".
 */
package r;

/** Outlined string building. */
public final class a_2 {

    private a_2() {
    }

    public static String b(String prefix, Object value) {
        return prefix + value;
    }

    /** Ends a toString: appends the last value and the suffix. */
    public static String c(StringBuilder builder, Object value, String suffix) {
        // Appends to the caller's builder, changing it in place; d only forwards to c.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String d(StringBuilder builder, Object value, String suffix) {
        return c(builder, value, suffix);
    }
}
