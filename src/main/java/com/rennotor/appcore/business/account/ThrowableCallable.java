/*
 * Callable that returns the throwable it was built with, so an error can be passed where a
 * Callable is taken; a null throwable is rejected only when call runs.
 */
package com.rennotor.appcore.business.account;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ThrowableCallable implements Callable {
    public final Throwable throwable;

    public ThrowableCallable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object call() {
        Throwable throwable = this.throwable;
        Intrinsics.checkNotNullParameter(throwable, "$it");
        return throwable;
    }
}
