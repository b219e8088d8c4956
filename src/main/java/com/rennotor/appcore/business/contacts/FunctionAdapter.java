package com.rennotor.appcore.business.contacts;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

/**
 * Adapts a one-argument function to both Function and Consumer, so one instance can serve
 * either role.
 */
public final class FunctionAdapter implements Function, Consumer {

    // Identifies the wrapped lambda; every variant delegates the same way.
    public final int variant;
    public final kotlin.jvm.functions.Function1 function;

    public FunctionAdapter(int variant, kotlin.jvm.functions.Function1 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public Object apply(Object t) {
        return function.invoke(t);
    }

    @Override
    public void accept(Object o) {
        // The function's result is dropped because a consumer returns nothing.
        function.invoke(o);
    }
}
