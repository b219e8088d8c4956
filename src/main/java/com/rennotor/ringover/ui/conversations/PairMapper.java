/*
 * Adapts a Kotlin two-argument function to the RxJava BiFunction, so two upstream values can be
 * merged into one contact result.
 */
package com.rennotor.ringover.ui.conversations;

import e7.Intrinsics;
import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;

/**
 * Combines two values with a Function2; kind 0 expects a ContactResult, any other kind a
 * ContactPairResult.
 */
public final class PairMapper implements BiFunction {
    public final int kind;
    public final Function2 mapper;

    /**
     * Takes the function first and kind second, the reverse of FunctionAdapter.
     */
    public PairMapper(Function2 twoArgFunction, int i) {
        this.kind = i;
        this.mapper = twoArgFunction;
    }

    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 twoArgFunction = this.mapper;
        switch (i) {
            case 0:
                Intrinsics.l(twoArgFunction, "$tmp0");
                // A function returning any other type fails here with ClassCastException, while a
                // null result passes the cast.
                return (ContactResult) twoArgFunction.invoke(obj, obj2);
            default:
                Intrinsics.l(twoArgFunction, "$tmp0");
                return (ContactPairResult) twoArgFunction.invoke(obj, obj2);
        }
    }
}
