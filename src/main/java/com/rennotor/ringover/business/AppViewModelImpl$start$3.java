/*
 * Writes a failure from the network-connectivity observation to the multi-logger as one error line
 * and returns Unit. One shared stateless INSTANCE serves every use, and a null throwable logs as
 * "null".
 */
package com.rennotor.ringover.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Logs a failure of the connectivity stream. */
public final class AppViewModelImpl$start$3 implements Function1<Object, Unit> {
    public static final AppViewModelImpl$start$3 INSTANCE = new AppViewModelImpl$start$3();

    @Override
    public Unit invoke(Object throwable) {
        app.logging.Loggers.multiLogger.error("observeNetworkConnectivity => error: " + throwable);
        return Unit.INSTANCE;
    }
}
