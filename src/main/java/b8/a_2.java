/*
 * b has an empty body, so a stream subscribed with this drops its values; toString gives a fixed
 * name for debugging.
 */
package b8;

/** The Rx consumer that ignores what it gets. */
public final class a_2 implements r9.c_2, consumers.ConsumerAction {
    @Override
    public void b(Object value) {
    }

    @Override
    public String toString() {
        return "EmptyConsumer";
    }
}
