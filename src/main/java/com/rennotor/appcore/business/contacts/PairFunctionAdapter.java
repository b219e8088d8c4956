package com.rennotor.appcore.business.contacts;

import io.reactivex.functions.BiFunction;

/**
 * Adapts a two-argument function to BiFunction so it can be passed where that callback is expected.
 */
public final class PairFunctionAdapter implements BiFunction {

    // Identifies the wrapped lambda; every variant delegates the same way.
    public final int variant;
    public final kotlin.jvm.functions.Function2 function;

    public PairFunctionAdapter(kotlin.jvm.functions.Function2 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object apply(Object x, Object y) {
        // Arguments pass through in the same order; variant plays no part in the call.
        return function.invoke(x, y);
    }
}
