/*
 * accept hands each value to b, so implementers write only b.
 */
package r9;

/** An Rx consumer; b is its accept. */
public interface c_2 extends io.reactivex.functions.Consumer<Object> {
    void b(Object value);

    @Override
    default void accept(Object value) {
        b(value);
    }
}
