/*
 * A single stateless Consumer that forwards every Throwable it receives to RxJavaPlugins.onError,
 * so it can be passed as an onError argument.
 */
package com.rennotor.ringover.ui.account.groups;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Shared error consumer handed to subscriptions as their onError; the error goes to the global Rx
 * error handler that the application installs. Activities also keep an instance as their Companion.
 */
public final class AccountGroupsTag implements Consumer<Throwable> {
    public static final AccountGroupsTag ON_ERROR = new AccountGroupsTag();
    /**
     * All four constants point to the one ON_ERROR object, so any of the names can be used and
     * they compare equal by reference.
     */
    public static final AccountGroupsTag ERROR_HANDLER = ON_ERROR;
    public static final AccountGroupsTag errorHandler = ON_ERROR;
    public static final AccountGroupsTag errorConsumer = ON_ERROR;

    @Override
    public void accept(Throwable throwable) {
        RxJavaPlugins.onError(throwable);
    }
}
