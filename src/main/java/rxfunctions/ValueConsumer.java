package rxfunctions;

/**
 * RxJava's consumer under the name the adapters implement; subscribe hands them on as
 * io.reactivex Consumers.
 */
public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {
}
