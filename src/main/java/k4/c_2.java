/*
 * Has no fields beyond the shared instance, and no other instance can be built.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class c_2 {

    public static final c_2 a = new c_2();

    private c_2() {
    }
}
