/*
 * Adapts one Kotlin function to both the RxJava Consumer and Function interfaces: accept passes
 * each value to the function and drops the result, while apply passes the value and returns the
 * result cast to Throwable. The kind field selects a switch branch in each method, but all 30
 * branches per method, default included, run the same check and call, so kind never changes
 * behavior. Both methods share the one function stored at construction.
 */
package com.rennotor.ringover.ui.conversations;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing both interfaces on one object lets the same instance be passed wherever either an
 * RxJava Consumer or an RxJava Function is expected.
 */
public final class ThrowableMapperConsumer implements Consumer, Function {
    /**
     * Any int is accepted; values outside 0 to 28 fall to the default branch, which behaves the
     * same as the numbered cases.
     */
    public final int kind;
    /**
     * Not checked when stored, so a null function is accepted at construction and fails only when
     * apply or accept runs.
     */
    public final kotlin.jvm.functions.Function1 mapper;

    public ThrowableMapperConsumer(int kind, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.kind = kind;
        this.mapper = oneArgFunction;
    }

    /**
     * Returns whatever the function produces for obj, cast to Throwable. A non-Throwable result
     * throws ClassCastException, while a null result passes the cast and is returned as null.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws a NullPointerException naming $tmp0 when the
                // function is null, before any call, so the function never receives obj in that
                // case.
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                // For example, a function that maps an error to an IllegalStateException returns
                // that exception, while one that returns a String fails at this cast.
                return (Throwable) this.mapper.invoke(obj);
            // Cases 1 through 28 repeat case 0 exactly; editing one branch without the others
            // would make kind start to matter.
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 6:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 20:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 21:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 22:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 23:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 24:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 25:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 26:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 27:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            case 28:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
            // Reached for negative kinds and for kinds of 29 or more, with the same result as
            // every numbered case.
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Throwable) this.mapper.invoke(obj);
        }
    }

    /**
     * Calls the function only for its side effect. Its return value, of whatever type, is
     * discarded, so unlike apply no cast can fail here.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A null function throws a NullPointerException naming $tmp0, and an exception
                // thrown by the function itself also propagates out of accept.
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                // The same function object serves both apply and accept, so any state it keeps is
                // shared between the two methods.
                this.mapper.invoke(obj);
                return;
            // As in apply, cases 1 through 28 copy case 0 line for line, so every kind leads to
            // the same call.
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
            // Negative kinds and kinds from 29 up end here and behave exactly like case 0.
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(obj);
                return;
        }
    }
}
