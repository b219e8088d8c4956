/*
 * Stateless; the private constructor leaves the static field as the sole way to reach it.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class f_2 {

    public static final f_2 a = new f_2();

    private f_2() {
    }
}
