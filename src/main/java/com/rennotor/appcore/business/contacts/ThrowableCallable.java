/*
 * Wraps a Throwable in a Callable so it can be supplied wherever a Callable is expected.
 */
package com.rennotor.appcore.business.contacts;

import java.util.concurrent.Callable;

public final class ThrowableCallable implements Callable {

    // Identifies the wrapped lambda; every variant returns the throwable.
    public final int variant;
    public final Throwable throwable;

    public ThrowableCallable(int variant, Throwable throwable) {
        this.variant = variant;
        this.throwable = throwable;
    }

    @Override
    public final Object call() {
        // Returns the throwable as its value and never throws it.
        return throwable;
    }
}
