/*
 * Supplies an already-received TeamMembersResponse wherever a Callable is expected. Both kind
 * branches pass the stored response to e7.t0_2.l under the name $it and then return that same
 * object. The result therefore does not depend on kind.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

public final class TeamMembersResponseCallable implements Callable {
    public final int kind;
    public final RingoverApiResponse.TeamMembersResponse response;

    public TeamMembersResponseCallable(RingoverApiResponse.TeamMembersResponse teamMembersResponse, int i) {
        this.kind = i;
        this.response = teamMembersResponse;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                RingoverApiResponse.TeamMembersResponse tempResponse = this.response;
                e7.t0_2.l(tempResponse, "$it");
                return tempResponse;
            default:
                RingoverApiResponse.TeamMembersResponse tempResponse2 = this.response;
                e7.t0_2.l(tempResponse2, "$it");
                return tempResponse2;
        }
    }
}
