/*
 * Adapts a Kotlin one-argument function to RxJava's Function and Consumer, so one wrapper type can
 * be passed to map-style operators or to subscribe-style callbacks. classId picks a switch branch.
 * In accept, every branch, the default included, invokes the function and discards its result. In
 * apply, each branch invokes it and casts the result to the type named for that id. Ids 1, 6, 8
 * and 11 have cases only in accept; 0, 2 to 5, 7, 9, 10, 12 to 17 and 19 only in apply.
 */
package com.rennotor.appcore.business.auth;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.functions.Function1;
import results.ApiResult;
import rx.ContactItem;
import rx.SourceResult;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class FunctionWrapper implements Function, Consumer {
    /**
     * Selects the branch in both accept and apply; it is final, so it never changes after
     * construction.
     */
    public final int classId;
    /**
     * The wrapped function; it is checked for null on every call rather than at construction, so a
     * null function fails only when first used.
     */
    public final Function1 function;

    public FunctionWrapper(int classId, Function1 oneArgFunction) {
        this.classId = classId;
        this.function = oneArgFunction;
    }

    @Override
    public final void accept(Object obj) {
        int classId = this.classId;
        Function1 oneArgFunction = this.function;
        // All branches behave the same, so the id has no effect here beyond the shared null check.
        switch (classId) {
            case 1:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                oneArgFunction.invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        int classId = this.classId;
        Function1 oneArgFunction = this.function;
        // Each cast only narrows the declared type: if the function returns another type, a
        // ClassCastException is thrown inside the operator, which RxJava passes on as an error.
        // For example, id 12 must yield an AuthResponse and id 14 an ApiResult.
        switch (classId) {
            case 0:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Throwable) oneArgFunction.invoke(obj);
            case 2:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (AuthResult) oneArgFunction.invoke(obj);
            case 3:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Throwable) oneArgFunction.invoke(obj);
            case 4:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Throwable) oneArgFunction.invoke(obj);
            case 5:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Throwable) oneArgFunction.invoke(obj);
            case 7:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContactItem) oneArgFunction.invoke(obj);
            case 9:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (AuthMappingResult) oneArgFunction.invoke(obj);
            case 10:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (SourceResult) oneArgFunction.invoke(obj);
            case 12:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (RingoverApiResponse.AuthResponse) oneArgFunction.invoke(obj);
            case 13:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContactItem) oneArgFunction.invoke(obj);
            case 14:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ApiResult) oneArgFunction.invoke(obj);
            case 15:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ApiResult) oneArgFunction.invoke(obj);
            case 16:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (AuthUserResult) oneArgFunction.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (SourceResult) oneArgFunction.invoke(obj);
            case 19:
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (Pair) oneArgFunction.invoke(obj);
            default:
                // Every id without its own case, including 1, 6, 8, 11 and 18, lands here and must
                // yield a ContactItem.
                Intrinsics.checkNotNullParameter(oneArgFunction, "$tmp0");
                return (ContactItem) oneArgFunction.invoke(obj);
        }
    }
}
