/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a lambda receives each item passed to
 * accept.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import e7.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class FunctionConsumer implements Consumer {
    // Every variant forwards to the wrapped function
    public final int type;
    public final Function1 function;

    public FunctionConsumer(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Fails at once with a clear error if the wrapped function is null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
