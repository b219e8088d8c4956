/*
 * Logs each connectivity value and wraps it in Observable.just, so the inner source emits that one
 * value and completes. In RxJava 2, a null value makes Observable.just throw NullPointerException.
 */
package com.rennotor.ringover.business;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/** Each connectivity change becomes the one-item source that the switchMap follows. */
public final class AppViewModelImpl$start$1 implements Function1<Object, Object> {
    public final AppViewModelImpl viewModel;

    public AppViewModelImpl$start$1(AppViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object connected) {
        app.logging.Loggers.multiLogger.debug("observeNetworkConnectivity => connected: " + connected);
        return Observable.just(connected);
    }
}
