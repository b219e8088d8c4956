/*
 * Checks ContactResultCombiner both alone and when passed to n9.f_2.e with two single-item
 * observables: a contact with id -1 counts as not found and becomes null, so only the real contact
 * ends up in the ContactResult.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The info screen pairs its team and external contact lookups through the app's zip. */
class ContactResultCombinerTest {
    @Test
    fun zippedLookupsKeepTheFoundContactAndDropTheAbsentMarker() {
        val team = RingoverApiResponse.ContactResponse(id = 42)
        val absent = RingoverApiResponse.ContactResponse(id = -1)

        @Suppress("UNCHECKED_CAST")
        val result = (n9.f_2.e(Observable.just(team), Observable.just(absent), ContactResultCombiner)
            as Observable<ContactResult>).blockingFirst()

        assertSame(team, result.teamContact)
        assertNull(result.externalContact)
        // Called directly with the arguments swapped, the marker in the first slot becomes null
        // and the found contact is kept in the second.
        assertEquals(ContactResult(null, team), ContactResultCombiner(absent, team))
    }
}
