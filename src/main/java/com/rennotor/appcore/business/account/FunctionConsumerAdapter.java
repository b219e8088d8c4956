/*
 * Wraps a one-argument Kotlin function so it can serve both as an RxJava Function, through apply,
 * and as a c_2, through b. apply returns the function's result, while b calls the function and
 * drops its result. The index chosen at construction matters only in apply, where some indexes
 * cast the result to n9.c_2; in b every branch does the same thing.
 */
package com.rennotor.appcore.business.account;

import e7.t0_2;

import r9.c_2;

import io.reactivex.functions.Function;

public final class FunctionConsumerAdapter implements Function, c_2 {
    /**
     * Any int is valid: apply casts its result for every index except 0, 1 and 3, and b treats all
     * values alike.
     */
    public final int index;
    public final kotlin.jvm.functions.Function1 function;

    /**
     * The argument order is index then function, the reverse of BiFunctionAdapter's constructor;
     * mixing the two up fails to compile because the parameter types differ.
     */
    public FunctionConsumerAdapter(int index, kotlin.jvm.functions.Function1 function) {
        this.index = index;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        switch (this.index) {
            case 0:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(value);
            case 1:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(value);
            case 2:
                t0_2.l(this.function, "$tmp0");
                return (n9.c_2)this.function.invoke(value);
            case 3:
                t0_2.l(this.function, "$tmp0");
                return this.function.invoke(value);
            default:
                // The default branch covers index 4 and above as well as negatives, and shares
                // case 2's cast.
                t0_2.l(this.function, "$tmp0");
                return (n9.c_2)this.function.invoke(value);
        }
    }

    @Override
    public void b(Object value) {
        switch (this.index) {
            case 0:
                // t0_2.l is called on the function with the label "$tmp0" before each invocation,
                // in both apply and b.
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 1:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 2:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 3:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 4:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 5:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 6:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 7:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 8:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 9:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 10:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 11:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 12:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 13:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 14:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 15:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 16:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 17:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 18:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 19:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 20:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 21:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 22:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 23:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 24:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 25:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 26:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 27:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            case 28:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
                break;
            default:
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(value);
        }

    }
}
