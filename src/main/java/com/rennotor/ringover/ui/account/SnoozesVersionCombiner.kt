/*
 * Combines a version response and a team snoozes response into one SnoozesVersionResult, usable
 * both as a Kotlin function and as an RxJava BiFunction.
 */
package com.rennotor.ringover.ui.account

import com.rennotor.appcore.network.RingoverApiResponse

object SnoozesVersionCombiner :
    Function2<RingoverApiResponse.VersionResponse, RingoverApiResponse.TeamSnoozesResponse, SnoozesVersionResult>,
    io.reactivex.functions.BiFunction<RingoverApiResponse.VersionResponse, RingoverApiResponse.TeamSnoozesResponse, SnoozesVersionResult> {
    /**
     * Delegates to invoke, so both interfaces give the same result.
     */
    override fun apply(lastVersion: RingoverApiResponse.VersionResponse, snoozes: RingoverApiResponse.TeamSnoozesResponse) =
        invoke(lastVersion, snoozes)

    override fun invoke(
        lastVersion: RingoverApiResponse.VersionResponse,
        snoozes: RingoverApiResponse.TeamSnoozesResponse
    ): SnoozesVersionResult {
        // The constructor takes snoozes first and the version second.
        return SnoozesVersionResult(snoozes, lastVersion)
    }
}
