/*
 * Merges the team-member and external-contact responses of a contact lookup into one
 * ContactResult, usable both as a Kotlin function and as an RxJava BiFunction.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse

object ContactResultCombiner :
    Function2<RingoverApiResponse.ContactResponse, RingoverApiResponse.ContactResponse, ContactResult>,
    io.reactivex.functions.BiFunction<RingoverApiResponse.ContactResponse, RingoverApiResponse.ContactResponse, ContactResult> {

    // The zip operators (n9.f_2.e) take an RxJava BiFunction.
    override fun apply(p1: RingoverApiResponse.ContactResponse, p2: RingoverApiResponse.ContactResponse) = invoke(p1, p2)

    override fun invoke(
        p1: RingoverApiResponse.ContactResponse,
        p2: RingoverApiResponse.ContactResponse
    ): ContactResult {
        // A response with id -1 becomes null, so either slot may be empty;
        // GetContactSuccessHandler then prefers the first slot.
        return ContactResult(
            if (p1.id != -1L) p1 else null,
            if (p2.id != -1L) p2 else null
        )
    }
}
