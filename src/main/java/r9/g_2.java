package r9;

/** An Rx one-argument function. */
public interface g_2 extends io.reactivex.functions.Function<Object, Object> {
}
