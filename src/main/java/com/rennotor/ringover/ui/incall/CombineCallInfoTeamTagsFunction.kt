/*
 * Combines a call-info response and the team tag list into CallTagsData, keeping only the tags
 * that the call's contact may be given, while notes and tag ids pass through unchanged.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.RingoverCall
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject

internal class CombineCallInfoTeamTagsFunction(
    private val ringoverCall: RingoverCall
) : (Any?, Any?) -> Any? {
    override fun invoke(callInfo: Any?, teamTags: Any?): Any? {
        callInfo as RingoverApiResponse.CallInfoResponse
        teamTags as RingoverApiResponse.TeamTagsResponse

        // Get contact of the call
        val contact = when (ringoverCall.direction.ordinal) {
            0 -> ringoverCall.fromContact
            1 -> ringoverCall.toContact
            else -> throw NoWhenBranchMatchedException()
        }
        cc.c_2.a.a("getCallInfo => contact: $contact")

        val isIvrCall = contact is IvrContactItemViewObject

        return CallTagsData(
            callInfo.note,
            ArrayList(teamTags.tags.filter { tagResponse ->
                if (isIvrCall) {
                    // IVR contacts keep assignable tags that have no filters or whose filters
                    // contain the contact's id, so filters [a] survive only for contact id a,
                    // while other contacts keep only unfiltered tags.
                    tagResponse.isAssignable && (tagResponse.standardFilters.isNullOrEmpty()
                        || tagResponse.standardFilters!!.contains((contact as IvrContactItemViewObject).id))
                } else {
                    tagResponse.isAssignable && tagResponse.standardFilters.isNullOrEmpty()
                }
            }),
            callInfo.tagIdList.orEmpty()
        )
    }
}
