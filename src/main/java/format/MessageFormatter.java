/*
 * Static string joins: either a prefix plus one value, or a builder that receives a last value and
 * a suffix and is then turned into the result. Every builder method ends in format, so they all
 * behave the same.
 */
package format;

/**
 * The string building that the Kotlin compiler outlines from string templates and data-class
 * toString methods: a prefix and one value, or a builder, its last value and the closing text.
 */
public class MessageFormatter {

    protected MessageFormatter() {
    }

    /**
     * Plain concatenation, so a null value renders as "null": concat("id=", null) gives "id=null".
     */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Appends to the caller's own builder, which keeps the added text afterwards. For example, a
     * builder holding "User(id=" with 7 and ")" gives "User(id=7)".
     */
    public static String format(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String complete(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String appendToString(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String appendNullable(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    public static String build(StringBuilder builder, Object value, String suffix) {
        return format(builder, value, suffix);
    }

    /**
     * Takes an int, so the value is appended without boxing.
     */
    public static String formatInt(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
