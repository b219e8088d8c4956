/*
 * Finishes a builder's text by appending value, then suffix. The builder keeps what was appended,
 * so a second call adds it again. A null value appends "null".
 */
package textformat;

/**
 * String building used by the generated toString methods.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends value then suffix to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
