/*
 * A constant holder that is never instantiated, because its only constructor is private.
 */
package kotlin.text;

import java.nio.charset.Charset;

/** The app's shrunk copy of kotlin.text.Charsets. */
public final class a_2 {

    /** UTF-8 */
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
