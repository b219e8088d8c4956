/*
 * Adapts one Kotlin Function1 so it can be registered both as an RxJava Consumer and as a Play
 * Services OnSuccessListener. The constructor stores an integer case tag and the callback. accept
 * and onSuccess each switch on that tag, but every branch does the same two things: it fails fast
 * if the callback reference is null, then passes the received value straight to the callback and
 * drops whatever it returns. The tag therefore has no effect on what either method does.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ObserverCallback implements Consumer, OnSuccessListener {
    /**
     * Any int is accepted, including values with no label of their own, because both switches fall
     * to a default that behaves like the labelled cases.
     */
    public final int caseIndex;
    /**
     * Invoked synchronously on whichever thread calls accept or onSuccess, and held by reference.
     */
    public final Function1 callback;

    public ObserverCallback(int caseIndex, Function1 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p0) {
        // Both values are read into locals before the switch, and every case then checks e and
        // calls e.invoke(p0); for example, caseIndex 3 and caseIndex 99 end in the same call.
        int c = caseIndex;
        Function1 e = callback;
        switch (c) {
            case 0:
                // checkNotNullParameter throws when the callback is null, so a null given to the
                // constructor only surfaces here, when the first value arrives.
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            // Catches every tag without its own label, such as 22, 23 or a negative value; its
            // position in the middle of the switch doesn't change which tags it matches.
            default:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 25:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
        }
    }

    @Override
    public final void onSuccess(Object p0) {
        // Forwards exactly as accept does: tag 22 and every other value take the one shared
        // branch, so a success result reaches the callback unchanged.
        int c = caseIndex;
        Function1 e = callback;
        switch (c) {
            case 22:
            default:
                Intrinsics.checkNotNullParameter(e, "$tmp0");
                e.invoke(p0);
                break;
        }
    }
}
