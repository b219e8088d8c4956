/*
 * Holds no state; the private constructor means the shared field is the only instance.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class b_2 {

    public static final b_2 a = new b_2();

    private b_2() {
    }
}
