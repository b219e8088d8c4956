/*
 * Wraps a two-argument Kotlin function so it can be passed where b_2 is expected; g calls the
 * function and hands back its result. The stored index picks a switch branch, but every branch,
 * default included, runs the same check and call, so the result never depends on the index.
 */
package com.rennotor.appcore.business.account;

import e7.t0_2;

import kotlin.jvm.functions.Function2;

import r9.b_2;

public final class BiFunctionAdapter implements b_2 {
    /**
     * Any int is accepted; values outside 0 to 14 go to the default branch, which behaves like the
     * others.
     */
    public final int index;
    public final kotlin.jvm.functions.Function2 function;

    /**
     * The argument order is function then index, the reverse of FunctionConsumerAdapter's
     * constructor.
     */
    public BiFunctionAdapter(kotlin.jvm.functions.Function2 function, int index) {
        this.index = index;
        this.function = function;
    }

    /** For call sites that share no index. */
    public BiFunctionAdapter(kotlin.jvm.functions.Function2 function) {
        // Uses index 0; because all branches match, this behaves exactly like an adapter built
        // with any other index.
        this(function, 0);
    }

    @Override
    public final Object g(Object first, Object second) {
        switch (this.index) {
            case 0:
                // t0_2.l receives the function and the label "$tmp0" before each call. Both
                // arguments are passed through unchanged, and whatever the function returns, null
                // included, is returned as is.
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 1:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 2:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 3:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 4:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 5:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 6:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 7:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 8:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 9:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 10:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 11:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 12:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 13:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            case 14:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
            default:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(first, second);
        }
    }
}
