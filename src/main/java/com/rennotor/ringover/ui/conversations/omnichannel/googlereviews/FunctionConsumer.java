/*
 * RxJava Consumer that hands each received value to a stored Kotlin one-argument function. Every
 * key, from 0 to 28 and any other value through the default branch, takes the same path: check
 * that the function is not null, then invoke it with the value and drop its result. The key
 * therefore only tells instances apart and never changes behaviour. Nothing is shared between
 * instances, and accept can be called any number of times in any order.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

/**
 * Adapts a one-argument function to a Consumer so each value received is passed to that
 * function.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * Any int is accepted, including negatives; no branch of accept reads it beyond choosing the
     * case.
     */
    public final int key;
    /**
     * Stored as given; a null function is not rejected here and only fails later, when a value
     * arrives.
     */
    public final Function1 function;

    /**
     * Does no validation, so building an instance cannot throw.
     */
    public FunctionConsumer(int i, Function1 oneArgFunction) {
        this.key = i;
        this.function = oneArgFunction;
    }

    /**
     * Declared by Consumer as able to throw Exception, so whatever the function throws leaves
     * accept unchanged.
     */
    @Override
    public final void accept(Object obj) {
        // The switch cannot change the outcome: key 3 and key 99 both reach a branch that calls
        // function.invoke(obj). Changing how a single key behaves means editing that case alone,
        // because the default covers every key not listed.
        switch (key) {
            case 0:
                // Throws before the call if function is null, so an instance built with null fails
                // on every value instead of failing once at construction.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The value is passed through unchanged, null included, and an exception from the
                // function propagates out of accept to the RxJava caller.
                function.invoke(obj);
                // The result of invoke is discarded because Consumer.accept returns void.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            // Reached by negative keys and keys above 28, and forwards just like the numbered
            // cases.
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
