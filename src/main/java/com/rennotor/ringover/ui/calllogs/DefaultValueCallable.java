/*
 * Returns a fallback value chosen by kind. Kind 0 gives a new ChannelConversationsResponse with
 * zero counts and an empty list. Kind 1 gives the static field a of the completable a_2 class. Any
 * other kind gives a new default CallLogsFilters.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.models.CallLogsFilters;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class DefaultValueCallable implements Callable {
    public final int kind;

    public DefaultValueCallable(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return new RingoverApiResponse.ChannelConversationsResponse(0, 0, 0, 0, EmptyList.INSTANCE);
            case 1:
                return io.reactivex.internal.operators.completable.a_2.a;
            default:
                return new CallLogsFilters();
        }
    }
}
