/*
 * Wraps a Throwable as a Callable whose call method returns that same Throwable rather than
 * throwing it.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class ThrowableCallable implements Callable {
    /**
     * Every case, 0 to 3 and the default, returns the same stored Throwable, so the kind has no
     * observable effect.
     */
    public final int switching_field;
    public final Throwable throwable;

    public ThrowableCallable(int kind, Throwable th) {
        this.switching_field = kind;
        this.throwable = th;
    }

    /**
     * The null check runs on each call rather than at construction, so the constructor accepts a
     * null throwable and the failure appears only when call runs.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                Throwable it = this.throwable;
                Intrinsics.checkNotNullParameter(it, "$it");
                return it;
            case 1:
                Throwable it_2 = this.throwable;
                Intrinsics.checkNotNullParameter(it_2, "$it");
                return it_2;
            case 2:
                Throwable it_3 = this.throwable;
                Intrinsics.checkNotNullParameter(it_3, "$it");
                return it_3;
            case 3:
                Throwable it_4 = this.throwable;
                Intrinsics.checkNotNullParameter(it_4, "$it");
                return it_4;
            default:
                Throwable it_5 = this.throwable;
                Intrinsics.checkNotNullParameter(it_5, "$it");
                return it_5;
        }
    }
}
