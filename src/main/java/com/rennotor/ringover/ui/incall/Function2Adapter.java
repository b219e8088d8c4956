/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction and casts the result by variant: 0
 * expects a ContactsResult, and any other value expects a CallTagsData.
 */
package com.rennotor.ringover.ui.incall;

import kotlin.jvm.functions.Function2;

public final class Function2Adapter implements io.reactivex.functions.BiFunction<Object, Object, Object> {

    public final int variant;

    public final Function2 function;

    public Function2Adapter(Function2 function2, int variant) {
        this.variant = variant;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int variant = this.variant;
        Function2 function2 = this.function;
        switch (variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (ContactsResult) function2.invoke(obj, obj2);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (CallTagsData) function2.invoke(obj, obj2);
        }
    }
}
