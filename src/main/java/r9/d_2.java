/*
 * apply passes its three arguments, in order, to a and returns what a returns.
 */
package r9;

/** An Rx three-argument function; a is its apply. */
public interface d_2 extends io.reactivex.functions.Function3<Object, Object, Object, Object> {
    Object a(Object first, Object second, Object third);

    @Override
    default Object apply(Object first, Object second, Object third) {
        return a(first, second, third);
    }
}
