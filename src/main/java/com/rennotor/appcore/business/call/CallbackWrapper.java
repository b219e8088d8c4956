/*
 * Adapts a one-argument Kotlin function to RxJava's Function and Consumer interfaces, so one
 * object can serve either as a mapper or as a callback. apply returns the function's result after
 * a cast chosen by the kind, while accept runs the function and drops its result. The use cases in
 * this package pass kind 11, 12, 13, 15 or 18 with retry handlers given to retryWhen. They pass
 * kind 14, 16 or 19 with fallbacks that are combined with the request Single.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import io.reactivex.SingleSource;

/* Delegates to the wrapped function; the kind only selects the cast applied to its result. */
public final class CallbackWrapper implements Function, Consumer {
    /**
     * Selects a case in apply and accept and never changes after construction. In apply it only
     * decides between the Throwable, Publisher and SingleSource casts; in accept every value
     * behaves the same.
     */
    public final int switching_field;
    /**
     * Stored without a null check. Each case checks it when used, so a null function is reported
     * only when apply or accept first runs, under the label $tmp0.
     */
    public final kotlin.jvm.functions.Function1 function;

    /**
     * The kind comes first and the function second, the reverse of PairBiFunction's constructor.
     * Any int is accepted; values without their own case go to the default branch.
     */
    public CallbackWrapper(int kind, kotlin.jvm.functions.Function1 function) {
        this.switching_field = kind;
        this.function = function;
    }

    /**
     * Invokes the function once with obj and casts the result. A value of the wrong type throws
     * ClassCastException at the cast, while null passes every cast and is returned as null.
     */
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        kotlin.jvm.functions.Function1 tmp0;
        // Kinds 0 to 10 cast to Throwable. Kinds 14, 16, 19 and 21 cast to SingleSource. Every
        // other kind casts to Publisher.
        switch (this.switching_field) {
            // Kinds 0 through 10 share one behavior: the result must be a Throwable or null.
            case 0:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // The cast happens after the call, so the function's side effects still take place
                // even when its result then fails the cast.
                return (Throwable) tmp0.invoke(obj);
            case 1:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 2:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 3:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 4:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 5:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 6:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 7:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 8:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 9:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            case 10:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Throwable) tmp0.invoke(obj);
            // Kind 11, used by GetCallIdUseCase with GetCallIdErrorHandler, casts to Publisher.
            // retryWhen takes a function from the error Flowable to a Publisher whose emissions
            // trigger a resubscription.
            case 11:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 12 is GetCallInfoUseCase's retry handler and kind 13 is the IVR script retry
            // handler, both under the same Publisher cast as kind 11.
            case 12:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            case 13:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 14 casts to SingleSource. GetCallScriptByIvrUseCase passes it with
            // GetCallScriptByIvrFallback, so that fallback's result must be a SingleSource.
            case 14:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (SingleSource) tmp0.invoke(obj);
            // Kind 15 is GetCallScriptUseCase's retry handler, again cast to Publisher.
            case 15:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 16 pairs with GetCallScriptFallback in GetCallScriptUseCase, whose result must
            // therefore be a SingleSource.
            case 16:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (SingleSource) tmp0.invoke(obj);
            case 17:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 18 is the power dialer retry flow, NextCallRetryFlow, under the Publisher cast.
            case 18:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 19 carries NextCallErrorFallback, which is created for each call with the
            // campaign params, under the same SingleSource cast.
            case 19:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (SingleSource) tmp0.invoke(obj);
            case 20:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Kind 21 is the last SingleSource case; kinds 17, 20 and 22 to 24 cast to Publisher.
            case 21:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (SingleSource) tmp0.invoke(obj);
            case 22:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            case 23:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            case 24:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
            // Every kind above 24 or below 0 takes the Publisher cast, including 25 to 28, which
            // have their own cases only in accept. A new SingleSource kind needs its own case
            // here, or its result will fail the cast.
            default:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Publisher) tmp0.invoke(obj);
        }
    }

    /**
     * Runs the function for its side effects and discards whatever it returns. Unlike apply there
     * is no cast, so any return type works.
     */
    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        kotlin.jvm.functions.Function1 tmp0;
        // Cases 0 through 28 and the default are identical, so the kind has no effect here, and an
        // instance of any kind can act as a Consumer.
        switch (this.switching_field) {
            case 0:
                tmp0 = this.function;
                // Throws if function is null, before invoking it; obj is passed through without
                // any check.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 3:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 4:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 5:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 6:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 8:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 9:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 10:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 11:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 12:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 13:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 14:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 15:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 16:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 17:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 18:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 19:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 20:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 21:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 22:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 23:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 24:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 25:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 26:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 27:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 28:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            // Kinds above 28 or below 0 reach here and behave exactly like the numbered cases.
            default:
                tmp0 = this.function;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
        }
    }
}
