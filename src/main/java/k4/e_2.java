/*
 * Holds no state of its own; only the static field gives access to it.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class e_2 {

    public static final e_2 a = new e_2();

    private e_2() {
    }
}
