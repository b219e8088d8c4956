/*
 * Picks map or plain pass-through by c at each subscription. Raw types let one class route any
 * item type.
 */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * The app's shrunk flowable operator over one source. Kinds: 1 = map(Function), 3 = the source as
 * it is (the argument unused).
 */
public final class v_2<T> extends n9.d_2<T> {

    public final Object a;

    public final Object b;

    public final int c;

    public v_2(Object source, Object argument, int kind) {
        this.a = source;
        this.b = argument;
        this.c = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable source = Flowable.fromPublisher((Publisher) a);
        switch (c) {
            case 1:
                // The function runs once per item. If it returns null, the stream ends with a
                // NullPointerException.
                source.map((Function) b).subscribe(subscriber);
                return;
            case 3:
                // Kind 3 ignores b entirely.
                source.subscribe(subscriber);
                return;
            // Only 1 and 3 are valid values of c. Any other value fails when someone subscribes.
            default:
                throw new IllegalStateException("Unknown kind " + c);
        }
    }
}
