/*
 * Callable that returns its stored value cast according to kind: 0 yields a team standards
 * response, and any other kind yields a call-log filters object. A value of the wrong type for its
 * kind fails with ClassCastException when call runs.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.models.CallLogsFilters;

import e7.Intrinsics;

import java.util.concurrent.Callable;

public final class FilterResponseCallable implements Callable {
    public final int kind;
    public final Object value;

    public FilterResponseCallable(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter((RingoverApiResponse.TeamStandardsResponse) obj, "$it");
                return (RingoverApiResponse.TeamStandardsResponse) obj;
            default:
                Intrinsics.checkNotNullParameter(obj, "$it");
                return (CallLogsFilters) obj;
        }
    }
}
