package strings;

/**
 * String building helper of the dialer: appends the two parts to the builder and returns the
 * whole text.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
