/*
 * Static forwards to StringsKt, some of them with parameters that are fixed by the method rather
 * than chosen by the caller.
 */
package kotlin.text;

/** The app's shrunk copy of the CharSequence extensions: each member hands on to StringsKt. */
public final class n_2 {

    private n_2() {
    }

    /** trim: drops leading and trailing whitespace. */
    public static CharSequence H0(CharSequence text) {
        // The result is a CharSequence, so callers who need a String must call toString on it.
        return StringsKt.trim(text);
    }

    /** contains, case-sensitive */
    public static boolean k0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /**
     * lastIndexOf with its defaults (the mask 6 says the start index and ignoreCase were not
     * given): the last index of the string, or -1.
     */
    public static int t0(CharSequence text, String string, int defaultsMask) {
        // The search runs backward from the last index and is case-sensitive; for "abcab" and "ab"
        // it returns 3, and for a string that does not occur it returns -1.
        return StringsKt.lastIndexOf(text, string, StringsKt.getLastIndex(text), false);
    }
}
