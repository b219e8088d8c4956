/*
 * When the class loads, it reads the Koin root scope and wraps a history item mapper injection for
 * that scope in a lazy holder. DEFAULT_INDEX is fixed at 0.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import di.KoinProvider;

import kotlin.LazyKt;

import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

public abstract class KoinHistoryItemModule implements KoinComponent {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Scope scope = KoinProvider.getKoin().getScopeRegistry().getRootScope();
        // Lazy Koin injection; the resulting holder is not stored
        LazyKt.lazy(new HistoryItemMapperInjection(scope));
    }
}
