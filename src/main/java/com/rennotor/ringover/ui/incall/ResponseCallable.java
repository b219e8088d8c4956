/*
 * Callable that returns a response captured at construction, so an already available response can
 * be supplied wherever a Callable is expected.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.concurrent.Callable;

// Returns the wrapped response; kind 0 holds social services, any other kind holds team standards.
public final class ResponseCallable implements Callable {
    public final int kind;
    /**
     * Must be a TeamSocialServicesResponse for kind 0 and a TeamStandardsResponse otherwise, or
     * call throws ClassCastException.
     */
    public final Serializable value;

    public ResponseCallable(int kind, Serializable serializable) {
        this.kind = kind;
        this.value = serializable;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Serializable serializable = this.value;
        switch (kind) {
            case 0: {
                RingoverApiResponse.TeamSocialServicesResponse teamSocialServicesResponse = (RingoverApiResponse.TeamSocialServicesResponse) serializable;
                // A null value fails this check at call time, not at construction, since the
                // constructor checks nothing.
                Intrinsics.checkNotNullParameter(teamSocialServicesResponse, "$it");
                return teamSocialServicesResponse;
            }
            default: {
                RingoverApiResponse.TeamStandardsResponse teamStandardsResponse = (RingoverApiResponse.TeamStandardsResponse) serializable;
                Intrinsics.checkNotNullParameter(teamStandardsResponse, "$it");
                return teamStandardsResponse;
            }
        }
    }
}
