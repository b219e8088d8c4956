/*
 * Writes each connectivity value into viewModel.resultLiveData through its i method. It returns
 * Unit to fit the Function1 callback shape.
 */
package com.rennotor.ringover.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands whether the network is connected to the screens observing resultLiveData. */
public final class AppViewModelImpl$start$2 implements Function1<Object, Unit> {
    public final AppViewModelImpl viewModel;

    public AppViewModelImpl$start$2(AppViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object connected) {
        viewModel.resultLiveData.i(connected);
        return Unit.INSTANCE;
    }
}
