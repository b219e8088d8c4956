package consumers;

import io.reactivex.rxjava3.functions.Consumer;

/** A consumer of a view's text changes (rxbinding4 streams are RxJava 3). */
public interface TextChangeConsumer extends Consumer {
}
