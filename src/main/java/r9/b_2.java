/*
 * apply forwards both arguments, in order, to g and returns the result, so implementers write only
 * g.
 */
package r9;

/** An Rx two-argument function; g is its apply. */
public interface b_2 extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return g(first, second);
    }
}
