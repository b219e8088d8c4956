package consumers;

import io.reactivex.functions.Consumer;

/** An Rx consumer of the values a stream emits. */
public interface ValueConsumer extends Consumer {
}
