package rxfunctions;

/**
 * RxJava's two-argument function under the name the adapters implement; zip hands them on as
 * io.reactivex BiFunctions.
 */
public interface PairFunction extends io.reactivex.functions.BiFunction<Object, Object, Object> {
}
