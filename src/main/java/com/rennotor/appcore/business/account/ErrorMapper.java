/*
 * Lets one adapter object stand wherever an Rx operator wants a Function or a Consumer, forwarding
 * each value to the wrapped Kotlin function.
 */
package com.rennotor.appcore.business.account;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument Kotlin function to the Rx Function and Consumer interfaces, so the same
 * class serves as an error mapper, a retry handler, a mapper or a callback. The index only tells
 * apart the call sites that share this class.
 */
public final class ErrorMapper implements Function, Consumer {
    public final int index;
    public final Function1 function;

    public ErrorMapper(int index, Function1 function) {
        this.index = index;
        this.function = function;
    }

    public ErrorMapper(Function1 function) {
        // The one-argument form stores index -1.
        this(-1, function);
    }

    @Override
    public Object apply(Object value) {
        // apply returns the function's result unchanged; accept below calls the same function and
        // drops the result.
        return this.function.invoke(value);
    }

    @Override
    public void accept(Object value) {
        this.function.invoke(value);
    }
}
