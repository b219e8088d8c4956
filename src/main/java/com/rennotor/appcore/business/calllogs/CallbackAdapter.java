/*
 * Bridges Rx consumer callbacks to Kotlin lambdas, dropping whatever the function returns.
 */
package com.rennotor.appcore.business.calllogs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands an Rx callback's value to a one-argument Kotlin function. The index only tells apart the
 * call sites that share this class.
 */
public final class CallbackAdapter implements Consumer {
    public final Function1 function;
    public final int index;

    public CallbackAdapter(Function1 function, int index) {
        this.function = function;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        // The value reaches the function uncast, and index is not read here, so it changes no
        // behavior.
        this.function.invoke(value);
    }
}
