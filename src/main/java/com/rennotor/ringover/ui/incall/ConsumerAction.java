/*
 * Packs several RxJava callbacks into one Consumer class whose behaviour is fixed by the kind
 * given at construction. accept routes Throwable-carrying kinds through handleError, turns kind 3
 * into an unbounded request, and drops the value for kind 1.
 */
package com.rennotor.ringover.ui.incall;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import app.logging.Loggers;

import kotlin.jvm.internal.Intrinsics;

import org.reactivestreams.Subscription;

// Kind 0 logs notes text-change errors, 1 ignores the value, 2 reports the error,
// 3 requests everything from a subscription, any other kind reports a missing error handler.
public final class ConsumerAction implements Consumer {
    /**
     * Shared instance with kind 0, so accept treats its value as a Throwable and logs it.
     */
    public static final ConsumerAction EMPTY_CONSUMER = new ConsumerAction(0);
    public final int kind;

    public ConsumerAction(int kind) {
        this.kind = kind;
    }

    /**
     * Reached from accept only for kinds other than 1 and 3; kind 2 passes the throwable on
     * unchanged, while kinds without their own case wrap it in OnErrorNotImplementedException
     * first.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "it");
                Loggers.multiLogger.log(android.support.v4.media.c_2.m("edtNotes => textChanges: error: ", th));
                return;
            case 2:
                com.google.android.play.core.assetpacks.l0_2.x(th);
                return;
            default:
                com.google.android.play.core.assetpacks.l0_2.x(new OnErrorNotImplementedException(th));
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                return;
            case 1:
                return;
            case 2:
                handleError((Throwable) obj);
                return;
            case 3:
                ((Subscription) obj).request(Long.MAX_VALUE);
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
