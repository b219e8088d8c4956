/*
 * Adapts a Kotlin one-argument function to the two r9 interfaces this class implements, so one
 * object can serve as either callback. Method b passes its argument to the function and drops the
 * return value. apply passes its argument and casts the return value to a call log response. In b,
 * the type field chooses a switch branch, but every branch makes the same null check and call,
 * including default for values below 0 or above 28. apply ignores type entirely.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogResponseConsumer implements r9.c_2, r9.g_2 {

    /**
     * Any int is accepted. No value changes what b does, since its 29 numbered cases and the
     * default all run identical code.
     */
    public final int type;

    /**
     * The function that both b and apply invoke. It is not checked at construction, so a null
     * fails only when one of those methods runs, through the null check labelled $tmp0.
     */
    public final Function1 function;

    public CallLogResponseConsumer(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void b(Object obj) {
        Function1 function = this.function;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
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
            default:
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
        }
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (RingoverApiResponse.CallLogResponse) function.invoke(obj);
    }
}
