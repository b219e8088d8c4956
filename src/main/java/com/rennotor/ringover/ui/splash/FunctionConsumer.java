/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so that lambdas can act as success
 * or error callbacks. accept hands each value straight to the function, whatever the variant.
 */
package com.rennotor.ringover.ui.splash;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    public final int variant;
    public final Function1 function;

    public FunctionConsumer(int i, Function1 oneArgFunction) {
        this.variant = i;
        this.function = oneArgFunction;
    }

    @Override
    public final void accept(Object obj) {
        Function1 oneArgFunction = this.function;
        switch (this.variant) {
            case 0:
                // A null function makes checkNotNullParameter throw from accept instead of
                // invoking anything.
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
}
