/*
 * Has no state or methods; all code shares the one static instance.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class g_2 {

    public static final g_2 a = new g_2();

    private g_2() {
    }
}
