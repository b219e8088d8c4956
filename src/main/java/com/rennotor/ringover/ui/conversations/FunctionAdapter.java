/*
 * Bridges a Kotlin one-argument function into the RxJava callback types, so one object can serve
 * either as an element consumer or as a mapping step that yields a Publisher. Both apply and
 * accept read kind and the stored function, take a branch, and call the function with the incoming
 * element. The adapter holds no mutable state: its two fields are final and set once in the
 * constructor.
 */
package com.rennotor.ringover.ui.conversations;

import e7.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import org.reactivestreams.Publisher;

/**
 * Adapts one Kotlin function to both consumer interfaces; kind only selects a branch, and every
 * branch does the same thing.
 */
public final class FunctionAdapter implements Consumer, Function {
    /**
     * Selects a branch. Since the branches match, any int is accepted, and values past the last
     * numbered case fall to default.
     */
    public final int kind;
    /**
     * Called for each element by both apply and accept: it acts as a mapper in one role and as a
     * side-effect callback in the other.
     */
    public final Function1 mapper;

    /**
     * Takes kind first and the function second, the reverse of the PairMapper constructor's order.
     */
    public FunctionAdapter(int i, Function1 oneArgFunction) {
        this.kind = i;
        this.mapper = oneArgFunction;
    }

    /**
     * Result is cast to Publisher, so the mapper must return one or a ClassCastException is thrown
     * at this call.
     */
    public Object apply(Object obj) {
        // Cases 0 through 6 and default are identical, so kind 9, for example, runs default and
        // returns the same cast result as kind 0.
        int i = this.kind;
        Function1 oneArgFunction = this.mapper;
        // No branch inspects or alters obj, so the element reaches the function unchanged.
        switch (i) {
            case 0:
                Intrinsics.l(oneArgFunction, "$tmp0");
                // The cast is checked only at run time, and a null result passes it, so null is
                // returned as is.
                return (Publisher) oneArgFunction.invoke(obj);
            case 1:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            case 2:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            case 3:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            case 4:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            case 5:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            case 6:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
            default:
                Intrinsics.l(oneArgFunction, "$tmp0");
                return (Publisher) oneArgFunction.invoke(obj);
        }
    }

    /**
     * Calls the function only for its effect and drops the return value; unlike apply, no cast is
     * made, so the function may return anything.
     */
    public void accept(Object obj) {
        int i = this.kind;
        Function1 oneArgFunction = this.mapper;
        // All twenty-five numbered cases and default make the same call, so kind 24 and kind 100
        // behave alike.
        switch (i) {
            case 0:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 1:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 2:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 3:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 4:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 5:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 6:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 7:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 8:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 9:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 10:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 11:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 12:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 13:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 14:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 15:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 16:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 17:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 18:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 19:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 20:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 21:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 22:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 23:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 24:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            // Exceptions thrown by the function are not caught here and pass straight to the
            // caller.
            default:
                Intrinsics.l(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }
}
