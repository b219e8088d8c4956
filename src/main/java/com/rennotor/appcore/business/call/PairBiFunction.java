/*
 * Adapts a two-argument Kotlin function to RxJava's BiFunction and returns the function's result
 * cast to kotlin.Pair.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiFunction;

public final class PairBiFunction implements BiFunction {
    /**
     * Set from the constructor's kind. Cases 0 to 9 and the default all make the same call, so the
     * value does not change the outcome.
     */
    public final int switching_field;
    /**
     * Not checked when stored; a null function is caught only when apply runs.
     */
    public final Function2 function;

    /**
     * The argument order is function first, then kind, the reverse of CallbackWrapper's
     * constructor.
     */
    public PairBiFunction(Function2 function, int kind) {
        this.switching_field = kind;
        this.function = function;
    }

    /**
     * Passes both arguments in order to function.invoke. A result that is not a Pair throws
     * ClassCastException at the cast, while null passes through.
     */
    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj_2) {
        switch (this.switching_field) {
            case 0:
                Function2 tmp0 = this.function;
                // Throws if the stored function is null; the message names it $tmp0 rather than
                // function.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Pair) tmp0.invoke(obj, obj_2);
            case 1:
                Function2 tmp02 = this.function;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                return (Pair) tmp02.invoke(obj, obj_2);
            case 2:
                Function2 tmp03 = this.function;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                return (Pair) tmp03.invoke(obj, obj_2);
            case 3:
                Function2 tmp04 = this.function;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                return (Pair) tmp04.invoke(obj, obj_2);
            case 4:
                Function2 tmp05 = this.function;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
                return (Pair) tmp05.invoke(obj, obj_2);
            case 5:
                Function2 tmp06 = this.function;
                Intrinsics.checkNotNullParameter(tmp06, "$tmp0");
                return (Pair) tmp06.invoke(obj, obj_2);
            case 6:
                Function2 tmp07 = this.function;
                Intrinsics.checkNotNullParameter(tmp07, "$tmp0");
                return (Pair) tmp07.invoke(obj, obj_2);
            case 7:
                Function2 tmp08 = this.function;
                Intrinsics.checkNotNullParameter(tmp08, "$tmp0");
                return (Pair) tmp08.invoke(obj, obj_2);
            case 8:
                Function2 tmp09 = this.function;
                Intrinsics.checkNotNullParameter(tmp09, "$tmp0");
                return (Pair) tmp09.invoke(obj, obj_2);
            case 9:
                Function2 tmp010 = this.function;
                Intrinsics.checkNotNullParameter(tmp010, "$tmp0");
                return (Pair) tmp010.invoke(obj, obj_2);
            // Any kind outside 0 to 9, including negative values, lands here with identical
            // behavior.
            default:
                Function2 tmp011 = this.function;
                Intrinsics.checkNotNullParameter(tmp011, "$tmp0");
                return (Pair) tmp011.invoke(obj, obj_2);
        }
    }
}
