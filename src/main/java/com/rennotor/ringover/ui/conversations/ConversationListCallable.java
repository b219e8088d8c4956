/*
 * Returns the list given at construction each time it is called, after checking that it is
 * non-null. The mode selects a branch, but every branch does the same thing.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationListCallable implements Callable {
    public final int mode;
    public final List items;

    public ConversationListCallable(int mode, List list) {
        this.mode = mode;
        this.items = list;
    }

    @Override
    public final Object call() {
        List list;
        switch (this.mode) {
            case 0:
                list = this.items;
                // Throws NullPointerException naming $it when the list is null, so a null list
                // fails on each call rather than at construction.
                Intrinsics.checkNotNullParameter(list, "$it");
                return list;
            case 1:
                list = this.items;
                Intrinsics.checkNotNullParameter(list, "$it");
                return list;
            default:
                list = this.items;
                Intrinsics.checkNotNullParameter(list, "$it");
                return list;
        }
    }
}
