/*
 * Appends a value and closing text to a builder and returns the whole string. For example, "Id(x="
 * with 3 and ")" gives "Id(x=3)".
 */
package text;

/** Ends a toString built in a StringBuilder: appends the last value and the closing text. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String finish(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
