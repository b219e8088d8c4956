/*
 * A stateless static facade over StringsKt. Callers choose ignoreCase for the prefix and suffix
 * checks, while f0 always matches case-sensitively.
 */
package kotlin.text;

/** The app's shrunk copy of the JVM string extensions: each member hands on to StringsKt. */
public final class m_2 {

    private m_2() {
    }

    /** endsWith */
    public static boolean Z(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** isBlank */
    public static boolean c0(CharSequence text) {
        // Also true for an empty string and for one made only of whitespace.
        return StringsKt.isBlank(text);
    }

    /** replace every occurrence, case-sensitive */
    public static String f0(String text, String oldValue, String newValue) {
        // Replaces non-overlapping matches from left to right; for example, replacing "aa" in
        // "aaa" with "b" gives "ba".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** startsWith */
    public static boolean i0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
