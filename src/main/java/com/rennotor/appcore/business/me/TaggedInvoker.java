/*
 * Adapts one Kotlin single-argument function to two call shapes. The RxJava apply returns the
 * function's result unchanged, while b calls the function and discards the result. Both read the
 * same final field set in the constructor, so an instance keeps no per-call state and can serve
 * many items in a row.
 */
package com.rennotor.appcore.business.me;

import e7.t0_2;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Wraps one Function1 behind two interfaces. kind is fixed at construction, but every branch
 * of both methods does the same thing, so behaviour does not depend on it.
 */
public final class TaggedInvoker implements Function, r9.c_2 {

    // Selects which of the bundled callbacks this instance performs.
    public final int kind;
    /**
     * Called once per apply or b call with that call's argument; its return value becomes the
     * result of apply.
     */
    public final Function1 function;


    /**
     * Takes kind first and the function second, the reverse of TaggedDispatcher's constructor; no
     * check limits kind to any range.
     */
    public TaggedInvoker(int i, Function1 oneArgFunction) {
        this.kind = i;
        this.function = oneArgFunction;
    }

    /**
     * The switch has no case 8, but 8 and any value outside 0 to 13 reach the default. An
     * exception thrown by the function propagates unchanged, and a null result is returned as
     * null.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                // Each branch first passes the function and the label "$tmp0" to t0_2.l, so
                // whatever that call does with a given function happens before the function runs.
                t0_2.l(this.function, "$tmp0");
                // Example: with a function that doubles an Integer, apply(3) returns 6 whatever
                // kind holds.
                return  this.function.invoke(obj);
            }
            case 1: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 2: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 3: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 4: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 5: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 6: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 7: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 9: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 10: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 11: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 12: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            case 13: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
            // Covers 8, negatives and anything above 13.
            default: {
                t0_2.l(this.function, "$tmp0");
                return  this.function.invoke(obj);
            }
        }
    }

    /**
     * Cases here run from 0 to 28 without gaps, and negatives or values above 28 reach the
     * default. Example: kind 8 has its own case here but reaches the default in apply, and the
     * call made is the same either way.
     */
    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0: {
                t0_2.l(this.function, "$tmp0");
                // The returned value is ignored, so only the function's side effects matter on
                // this path.
                this.function.invoke(obj);
                return;
            }
            case 1: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 2: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 3: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 4: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 5: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 6: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 7: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 8: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 9: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 10: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 11: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 12: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 13: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 14: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 15: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 16: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 17: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 18: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 19: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 20: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 21: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 22: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 23: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 24: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 25: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 26: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 27: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            case 28: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
            // Covers negatives and anything above 28.
            default: {
                t0_2.l(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            }
        }
    }
}
