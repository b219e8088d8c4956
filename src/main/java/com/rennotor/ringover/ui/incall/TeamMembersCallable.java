/*
 * Callable that returns the team members response it was built with, so a stored value can be used
 * wherever a Callable is needed.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

public final class TeamMembersCallable implements Callable {

    public final int variant;

    public final RingoverApiResponse.TeamMembersResponse response;

    public TeamMembersCallable(RingoverApiResponse.TeamMembersResponse teamMembersResponse, int variant) {
        this.variant = variant;
        this.response = teamMembersResponse;
    }

    @Override
    public final Object call() {
        int variant = this.variant;
        RingoverApiResponse.TeamMembersResponse teamMembersResponse = this.response;
        switch (variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamMembersResponse, "$it");
                return teamMembersResponse;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamMembersResponse, "$it");
                return teamMembersResponse;
        }
    }
}
