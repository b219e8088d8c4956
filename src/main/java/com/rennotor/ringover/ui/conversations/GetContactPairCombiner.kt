/*
 * Zips the team and the external contact lookups into one ContactPairResult, turning a contact
 * whose id is -1 into null so callers can test for absence.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse

object GetContactPairCombiner : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val team = p1 as RingoverApiResponse.ContactResponse
        val external = p2 as RingoverApiResponse.ContactResponse
        return ContactPairResult(if(team.id==-1L) null else team, if(external.id==-1L) null else external)
    }
}
