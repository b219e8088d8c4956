/*
 * Checks that the social-data view model turns a JSON object into key/value rows. search() takes
 * the JSON and loadNextPage() publishes the rows in socialDataItems.
 */
package com.rennotor.ringover.ui.contacts

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The contact details social-data tab: the contact's social JSON as one row per key, in key order. */
@RunWith(RobolectricTestRunner::class)
class ContactSocialDataViewModelImplTest {

    @Test
    fun theRowsFollowTheKeysInOrderWithNestedValuesAsMapsAndLists() {
        val viewModel = ContactSocialDataViewModelImpl(RuntimeEnvironment.getApplication())
        // The input keys are deliberately out of order and mix a string, an object, an array with
        // a null, and a bare null.
        viewModel.search("""{"twitter": "@jcooper", "linkedin": {"url": "in/jcooper"}, "phones": ["+33600000011", null], "fax": null}""")
        viewModel.loadNextPage()
        @Suppress("UNCHECKED_CAST")
        val rows = (viewModel.socialDataItems.value as List<ItemState>).map { it.key to it.value }
        assertEquals(
            listOf("fax" to "null", "linkedin" to "{url=in/jcooper}", "phones" to "[+33600000011, null]", "twitter" to "@jcooper"),
            rows
        )
    }
}
