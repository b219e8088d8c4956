/*
 * Returns an empty result whose kind is picked by the constructor index. The result is an empty
 * team members response, an empty list, a push SMS response with zero counts, or the no-call
 * result.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import results.CallResult;
import results.CallResults;
import results.NoCallResult;

public final class EmptyResultCallable implements Callable {
    // Selects which empty result is returned.
    public final int index;

    public EmptyResultCallable(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        // Indexes 0 and 1 both build a new TeamMembersResponse. Indexes 2 to 6 all return the one
        // shared EmptyList instance rather than a new list on each call.
        switch (this.index) {
            case 0:
                return new RingoverApiResponse.TeamMembersResponse(EmptyList.INSTANCE);
            case 1:
                return new RingoverApiResponse.TeamMembersResponse(EmptyList.INSTANCE);
            case 2:
                return EmptyList.INSTANCE;
            case 3:
                return EmptyList.INSTANCE;
            case 4:
                return EmptyList.INSTANCE;
            case 5:
                return EmptyList.INSTANCE;
            case 6:
                return EmptyList.INSTANCE;
            case 7: {
                Integer zero = Integer.valueOf(0);
                // All four counts share one boxed zero, and the item list is empty.
                return new RingoverApiResponse.UserPushSmsResponse(zero, zero, zero, zero, EmptyList.INSTANCE);
            }
            // Any index above 7 or below 0 returns NoCallResult.INSTANCE.
            default: {
                CallResult defaultResult = CallResults.INSTANCE;
                return NoCallResult.INSTANCE;
            }
        }
    }
}
