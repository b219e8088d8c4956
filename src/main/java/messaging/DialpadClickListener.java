/*
 * Only a shared monitor object; the private constructor stops instantiation.
 */
package messaging;

/** The lock that message deliveries share while a wakeful service start is in flight. */
public final class DialpadClickListener {
    public static final Object lock = new Object();

    private DialpadClickListener() {
    }
}
