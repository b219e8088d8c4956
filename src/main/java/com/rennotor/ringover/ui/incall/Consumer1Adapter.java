/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a lambda can go where a Consumer
 * is expected. accept checks that the stored function is non-null, invokes it with the incoming
 * item and drops whatever it returns. The variant number picks a switch branch, but every branch,
 * default included, runs the same check and call, so any integer gives the same behaviour.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.functions.Function1;

public final class Consumer1Adapter implements io.reactivex.functions.Consumer<Object> {

    /**
     * Branch selector for accept. Values 0 through 21 have their own case and anything else,
     * negatives included, falls to default, all with identical effect.
     */
    public final int variant;

    /**
     * Callback run for each item. It is not checked at construction, so a null here only fails
     * when accept first runs.
     */
    public final Function1 function;

    /**
     * The argument order is variant first, then the function, the reverse of Function2Adapter's
     * constructor.
     */
    public Consumer1Adapter(int variant, Function1 oneArgFunction) {
        this.variant = variant;
        this.function = oneArgFunction;
    }

    @Override
    public final void accept(Object obj) {
        int variant = this.variant;
        Function1 oneArgFunction = this.function;
        switch (variant) {
            case 0:
                // checkNotNullParameter throws a NullPointerException naming $tmp0 when the
                // function is null, before anything is invoked. For example, a Consumer1Adapter(3,
                // null) fails on its first item rather than when it is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 10:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 12:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 14:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 16:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 17:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 18:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 19:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 20:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 21:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            // Reached for any variant outside 0 to 21, and it behaves exactly like the numbered
            // cases.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
}
