/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, for operators that combine two
 * values. Every classId branch, the default included, invokes the function and casts the result to
 * Pair, so the id does not change behaviour. A function that returns anything else fails with
 * ClassCastException.
 */
package com.rennotor.appcore.business.auth;

import kotlin.jvm.functions.Function2;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class PairFunctionWrapper implements BiFunction {
    public final int classId;
    public final Function2 function;

    /**
     * The argument order is the function first and then the id, the reverse of FunctionWrapper's
     * constructor.
     */
    public PairFunctionWrapper(Function2 twoArgFunction, int classId) {
        this.classId = classId;
        this.function = twoArgFunction;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int classId = this.classId;
        Function2 twoArgFunction = this.function;
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(twoArgFunction, "$tmp0");
                return (Pair) twoArgFunction.invoke(obj, obj2);
            case 1:
                Intrinsics.checkNotNullParameter(twoArgFunction, "$tmp0");
                return (Pair) twoArgFunction.invoke(obj, obj2);
            case 2:
                Intrinsics.checkNotNullParameter(twoArgFunction, "$tmp0");
                return (Pair) twoArgFunction.invoke(obj, obj2);
            default:
                Intrinsics.checkNotNullParameter(twoArgFunction, "$tmp0");
                return (Pair) twoArgFunction.invoke(obj, obj2);
        }
    }
}
