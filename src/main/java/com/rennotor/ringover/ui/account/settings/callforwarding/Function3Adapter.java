/*
 * Wraps a raw Kotlin Function3 so that Rx operators combining three sources can call it. apply
 * passes the three values straight to invoke and returns the result unchanged, with no type checks
 * here.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import io.reactivex.functions.Function3;

/**
 * Adapts a three-argument function to the Rx Function3 interface. The index only tells apart the
 * call sites that share this class.
 */
public final class Function3Adapter implements Function3<Object, Object, Object, Object> {
    public final kotlin.jvm.functions.Function3 function;
    public final int index;

    public Function3Adapter(kotlin.jvm.functions.Function3 function, int index) {
        this.function = function;
        this.index = index;
    }

    @Override
    public Object apply(Object first, Object second, Object third) {
        return function.invoke(first, second, third);
    }
}
