package reactive;

/** The Rx consumer side of the adapters that serve both as a mapping function and a consumer. */
@SuppressWarnings("rawtypes")
public interface MapFunction extends io.reactivex.functions.Consumer {
}
