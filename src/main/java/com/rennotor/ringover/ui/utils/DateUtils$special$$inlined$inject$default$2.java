/*
 * Supplies a MeViewModel on demand: each invoke asks the Koin scope captured at construction, so
 * the view model is looked up only when called and not when built.
 */
package com.rennotor.ringover.ui.utils;

import com.rennotor.ringover.business.MeViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.scope.Scope;

/** DateUtils' lazy MeViewModel: the one registered in the given Koin scope. */
public final class DateUtils$special$$inlined$inject$default$2 implements Function0<MeViewModel> {
    private final Scope scope;

    public DateUtils$special$$inlined$inject$default$2(Scope scope) {
        this.scope = scope;
    }

    @Override
    public MeViewModel invoke() {
        return scope.get(MeViewModel.class);
    }
}
