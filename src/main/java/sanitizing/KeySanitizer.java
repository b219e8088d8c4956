/*
 * Trims first and then cuts, so surrounding spaces never use up the length limit.
 */
package sanitizing;

/** Trims a crash-report key or value and cuts it to the longest length the reporter keeps. */
public final class KeySanitizer {
    private KeySanitizer() {
    }

    /** Null stays null; "  abc " with 2 gives "ab". */
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // A maxLength of 0 gives ""; a negative one makes substring throw
        // StringIndexOutOfBoundsException for any non-null value.
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
