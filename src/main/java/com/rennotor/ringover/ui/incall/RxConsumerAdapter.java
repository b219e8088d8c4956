/*
 * Wraps a Kotlin Function1 as an RxJava Consumer and discards the function's result.
 */
package com.rennotor.ringover.ui.incall;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each value of an Rx stream (a result, an error or a subscription) to a Kotlin function;
 * the kind only tells the call sites apart.
 */
public final class RxConsumerAdapter implements Consumer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public RxConsumerAdapter(int kind, Object function) {
        this.kind = kind;
        // An unchecked cast: a non-Function1 object passes here and fails with ClassCastException
        // on the first value.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void accept(Object value) {
        function.invoke(value);
    }
}
