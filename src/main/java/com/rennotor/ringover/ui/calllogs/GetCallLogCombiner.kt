/*
 * Merges a call log, its call flow, the team tags and the team standards into one CallLogDetails;
 * as a Function4 it can act as the combining function over four sources. Both lists it builds are
 * new ArrayLists.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse.CallFlowResponse
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse
import com.rennotor.appcore.network.RingoverApiResponse.ContactNameResponse
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamStandardsResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamTagsResponse
import app.logging.Loggers

class GetCallLogCombiner(
    private val viewModel: CallLogDetailsViewModelImpl,
) : Function4<CallLogResponse, List<CallFlowResponse>, TeamTagsResponse, TeamStandardsResponse, CallLogDetails> {

    override fun invoke(
        callLog: CallLogResponse,
        callFlow: List<CallFlowResponse>,
        tags: TeamTagsResponse,
        standards: TeamStandardsResponse,
    ): CallLogDetails {
        Loggers.multiLogger.apply {
            debug("getCallLog => tagList: $tags")
            debug("getCallLog => ivrList: $standards")
            debug("getCallLog => callLog: $callLog")
            debug("getCallLog => callFlow: $callFlow")
        }
        // A tag is kept only if it is assignable and its standardFilters are null or empty or
        // contain callLog.standardId; with standardId S, a tag filtered to [S, T] is kept, one
        // filtered to [T] is dropped, one with no filters is kept.
        return CallLogDetails(
            /* tagList = */ ArrayList(tags.tags
                .filter { tagResponse ->
                    tagResponse.isAssignable && (tagResponse.standardFilters.isNullOrEmpty() || tagResponse.standardFilters.any {
                        it == callLog.standardId
                    })
                }),
            /* ivrList = */ ArrayList(standards.standards
                .map {
                    // Each standard becomes a ContactResponse flagged isRingover, its name serving
                    // as both firstName and formatted, so standards can be listed like contacts.
                    ContactResponse(
                        id = it.id,
                        name = ContactNameResponse(firstName = it.name, formatted = it.name),
                        color = it.color,
                        phoneNumbers = it.phoneNumbers,
                        isRingover = true,
                        toggleRecord = it.toggleRecord,
                    )
                }),
            /* callLog = */ callLog,
            /* callFlow = */ callFlow,
        )
    }
}
