/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer interface, so that function can be
 * passed wherever an io.reactivex Consumer is expected. The constructor stores an integer tag and
 * the function. Each later accept call checks that the function is non-null and then invokes it
 * with the received item. No field changes after construction, so one instance can receive any
 * number of items.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Every case forwards the received value to the wrapped callback.
public final class CallbackForwarder implements Consumer {
    /**
     * Picks the switch branch in accept. Values 0 to 28 have their own case, and any other int,
     * negative or larger, falls to the default branch, so no value is rejected.
     */
    public final int lambdaId;
    /**
     * Function that receives every accepted item. The constructor does not check it, so a null
     * here is only detected on the first accept call.
     */
    public final Function1 callback;

    /**
     * Stores both arguments as given, with no validation. For example, new CallbackForwarder(3, f)
     * and new CallbackForwarder(99, f) both end up calling f with each item.
     */
    public CallbackForwarder(int lambdaId, Function1 callback) {
        super();
        this.lambdaId = lambdaId;
        this.callback = callback;
    }

    /**
     * RxJava calls this with each item. The value returned by the function is discarded because
     * accept returns void, and any exception thrown by the function propagates out of accept to
     * its caller.
     */
    @Override
    public final void accept(Object p0) {
        switch (this.lambdaId) {
            case 0:
                // Fails with an exception naming $tmp0 when callback is null, before the item is
                // handed on, so a null callback never reaches invoke.
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                // Passes the item on unchanged; if accept is called with null, null is what the
                // function receives.
                this.callback.invoke(p0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 23:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 25:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);
                break;
            // Reached for tags outside 0 to 28. It behaves exactly like the numbered cases, so the
            // tag value never changes what an instance does.
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(p0);

        }

    }
}
