/*
 * Adapts a Kotlin Function1 so it can be passed to RxJava 2 as a Function and also used as a
 * MapFunction. apply returns what the wrapped function returns, while accept calls the same
 * function and discards its result. The kind chosen at construction picks a switch branch in both
 * methods, but branches only differ in apply, where kinds 0 and 1 cast. The mapper is null-checked
 * on every call, not when the wrapper is built.
 */
package com.rennotor.ringover.ui.conversations.components;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import reactive.MapFunction;

public final class ReactiveMapper implements MapFunction, Function {
    /**
     * This branch selector is fixed at construction and accepts any int. Values outside 0 to 28
     * take the default branch, which acts like the pass-through kinds.
     */
    public final int kind;
    /**
     * The wrapped function is shared by apply and accept. It is stored unchecked, so a null mapper
     * is only caught when apply or accept first runs.
     */
    public final Function1 mapper;

    /**
     * No validation here; both values are kept exactly as given.
     */
    public ReactiveMapper(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    // kind only selects the cast applied to the wrapped function's result
    @Override
    public Object apply(Object value) {
        // Kinds 0 and 1 cast the function's result to a Throwable; the others hand it on as it is
        // (the stream, the source or the value their call site asks for).
        int kind = this.kind;
        Function1 mapper = this.mapper;
        // Dispatch happens on every call, but kind never changes, so one instance always takes the
        // same branch.
        switch (kind) {
            case 0:
                // Throws an exception naming "$tmp0" when mapper is null, so the failure appears
                // in the stream at the first item rather than at construction.
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                // A result that is not a Throwable throws ClassCastException here, while a null
                // result passes the cast and is returned as null.
                return (Throwable) mapper.invoke(value);
            // This kind behaves exactly like kind 0: same null check, same cast, same failure on a
            // non-Throwable result.
            case 1:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return (Throwable) mapper.invoke(value);
            // From here through kind 28, every kind returns the function's result uncast, so
            // swapping one of these kinds for another changes nothing.
            case 2:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                // Whatever type the function yields is returned as Object, and the receiving
                // stream decides how it is used.
                return mapper.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 13:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 14:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 15:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 16:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 17:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 18:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 19:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 20:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 21:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 22:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 23:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 24:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 25:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 26:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 27:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            case 28:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
            // Unlisted kinds, including negative ones, fall here.
            default:
                // Same null check and pass-through as kinds 2 to 28.
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                return mapper.invoke(value);
        }
    }

    /**
     * Calls the wrapped function for its side effects and drops the result. No cast happens in any
     * branch, so kinds 0 and 1 accept any return type here. A null mapper still fails at the check
     * before the call.
     */
    @Override
    public void accept(Object value) {
        int kind = this.kind;
        Function1 mapper = this.mapper;
        // The switch mirrors the branch layout of apply, but every branch, default included, runs
        // the same check and call.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                // Unlike kind 0 in apply, the result here is ignored rather than cast to
                // Throwable.
                mapper.invoke(value);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
            // Unlisted and negative kinds land here, and behave the same as every listed case.
            default:
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                mapper.invoke(value);
                return;
        }
    }
}
