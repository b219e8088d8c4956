/*
 * apply forwards all five arguments, in order, to a and returns the result, so implementers write
 * only a.
 */
package r9;

/** An Rx five-argument function; a is its apply. */
public interface f_2 extends io.reactivex.functions.Function5<Object, Object, Object, Object, Object, Object> {
    Object a(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object apply(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return a(p1, p2, p3, p4, p5);
    }
}
