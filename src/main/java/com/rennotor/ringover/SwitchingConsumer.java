/*
 * Wraps one function callback and exposes it through two interfaces. apply passes the argument to
 * the callback and returns its result, while b calls it only for its effect and drops the result.
 * caseId chooses a branch in b, but every case, default included, runs the same check on the
 * callback and then invokes it, so the id does not change what happens. The callback is fixed at
 * construction and never replaced.
 */
package com.rennotor.ringover;


import e7.t0_2;


import n9.r_2;

import qa.l_2;

import r9.g_2;

public final class SwitchingConsumer implements r9.c_2, g_2 {
    /**
     * Any int is accepted: 1 and values outside 0 to 28 reach the default branch, which behaves
     * like the labelled cases.
     */
    public final int caseId;
    /**
     * Set once in the constructor; apply and b both call invoke on this same object, so one
     * callback serves either interface.
     */
    public final l_2 callback;

    public SwitchingConsumer(int i, kotlin.jvm.functions.Function1<?, ?> callback) {
        this.caseId = i;
        // A Kotlin lambda (MainApplication's Rx error handler) is not an l_2, so it is wrapped.
        this.callback = callback instanceof l_2 ? (l_2) callback : value -> ((kotlin.jvm.functions.Function1) callback).invoke(value);
    }

    /**
     * The callback's result is handed on as is: a SingleSource (r_2) for flatMap on a Single, an
     * ObservableSource for switchMap on an Observable.
     */
    @Override
    public Object apply(Object p0) {
        l_2 callback = this.callback;
        t0_2.l(callback, "$tmp0");
        // Exceptions thrown by the callback reach the caller unchanged, because nothing here
        // catches them.
        return callback.invoke(p0);
    }

    @Override
    public void b(Object p0) {
        int caseId = this.caseId;
        l_2 callback = this.callback;
        // Every branch below runs the same two calls, so caseId 0 and caseId 28, for example, give
        // the same effect for the same argument.
        switch (caseId) {
            case 0: {
                t0_2.l(callback, "$tmp0");
                // The value returned by invoke is discarded here, unlike in apply, so b is useful
                // only for the callback's side effects.
                callback.invoke(p0);
                return;
            }
            // There is no case 1 label; a caseId of 1 reaches default, which runs the same steps.
            case 2: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 3: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 4: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 5: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 6: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 7: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 8: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 9: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 10: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 11: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 12: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 13: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 14: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 15: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 16: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 17: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 18: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 19: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 20: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 21: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 22: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 23: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 24: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 25: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 26: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 27: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            case 28: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                return;
            }
            // Handles 1, negative values and anything above 28, for example caseId 99, and still
            // invokes the callback once.
            default: {
                t0_2.l(callback, "$tmp0");
                callback.invoke(p0);
                // Every path through the switch returns after exactly one invoke, so the callback
                // never runs twice for one call of b.
                return;
            }
        }
    }
}
