/*
 * Callable whose call returns Kotlin's shared EmptyList for every caseIndex, because case 0 and
 * default share one branch, so no new list is allocated.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class EmptyListCallable implements Callable {
    public final int caseIndex;

    public EmptyListCallable(int n) {
        this.caseIndex = n;
    }

    @Override
    public final Object call() {
        switch (caseIndex) {
            case 0:
            default:
                return EmptyList.INSTANCE;
        }
    }
}
