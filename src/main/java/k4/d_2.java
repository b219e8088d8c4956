/*
 * Stateless; since the constructor is private, every user shares the single static instance.
 */
package k4;

/** An encoder of the app's shrunk transport encoders; a is its one instance. */
public final class d_2 {

    public static final d_2 a = new d_2();

    private d_2() {
    }
}
