/*
 * Supplies a Context on demand: each invoke asks the Koin scope captured at construction, so the
 * lookup happens only when called, not when the object is built.
 */
package com.rennotor.ringover.ui.utils;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import org.koin.core.scope.Scope;

/** DateUtils' lazy Context: the one registered in the given Koin scope. */
public final class DateUtils$special$$inlined$inject$default$1 implements Function0<Context> {
    private final Scope scope;

    public DateUtils$special$$inlined$inject$default$1(Scope scope) {
        this.scope = scope;
    }

    @Override
    public Context invoke() {
        return scope.get(Context.class);
    }
}
